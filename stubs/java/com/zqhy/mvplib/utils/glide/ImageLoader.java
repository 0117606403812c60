// Stand-in for the maker's mvplib image loader, on Glide 3.7. The int of load(.., type) is a
// picture kind (2 banner, 3 screenshot); both get a plain grey placeholder.

package com.zqhy.mvplib.utils.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    public static void load(Context context, String url, ImageView iv, int type) {
        Glide.with(context).load(url).placeholder(new ColorDrawable(Color.LTGRAY)).into(iv);
    }

    public static void load(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }

    public static void loadNo(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(iv);
    }
}
