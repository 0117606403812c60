// Stand-in for the maker's mvplib font cache: Typeface.createFromAsset once per asset path;
// null (the default font) when the asset is missing.

package com.zqhy.mvplib.utils.text;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FontManager {

    private static FontManager instance;

    private final AssetManager assets;
    private final Map<String, Typeface> fonts = new HashMap<>();

    private FontManager(AssetManager assets) {
        this.assets = assets;
    }

    public static synchronized FontManager getInstance(AssetManager assets) {
        if (instance == null) {
            instance = new FontManager(assets);
        }
        return instance;
    }

    public Typeface getFont(String path) {
        if (!fonts.containsKey(path)) {
            Typeface font = null;
            try {
                font = Typeface.createFromAsset(assets, path);
            } catch (RuntimeException e) {
                Log.e("FontManager", "no font asset " + path, e);
            }
            fonts.put(path, font);
        }
        return fonts.get(path);
    }
}
