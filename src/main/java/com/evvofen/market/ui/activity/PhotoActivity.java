/*
 * Shows a full-screen, swipeable gallery of the images named in the "photo" string list of the
 * launching Intent, with a dot indicator for the current page. initView builds one stretched
 * ImageView per entry up front through getIvs and createImageView, then hands that fixed list to
 * an inline PagerAdapter. The adapter attaches and detaches those same views as pages come and go.
 * Tapping any image closes the activity.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvofen.market.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.zqhy.mvplib.ui.activity.BaseActivity;
import com.zqhy.mvplib.utils.glide.ImageLoader;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {


    @Override
    protected int initLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // If the extra is missing, photo is null and getIvs returns an empty list, so the pager
        // shows zero pages instead of failing.
        ArrayList<String> photo = intent.getStringArrayListExtra("photo");
        // Every view is created and starts loading here, once, so all pages stay in memory for the
        // life of the activity; the list is final so the anonymous adapter can capture it.
        final ArrayList<ImageView> ivs = getIvs(photo);
        ViewPager pagers = (ViewPager) findViewById(R.id.vp);
        CirclePageIndicator civ = (CirclePageIndicator) findViewById(R.id.civ);

        pagers.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ivs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison is enough because instantiateItem returns the ImageView
                // itself as the page key.
                return view == object;
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same prebuilt view is reused each time a position is shown again; this only
                // works because destroyItem removes it first, since adding a view that already has
                // a parent throws.
                ImageView view = ivs.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // Bound after setAdapter so the indicator can read the pager's page count.
        civ.setViewPager(pagers);

    }


    @Override
    protected void initData() {
    }

    private ArrayList<ImageView> getIvs(ArrayList<String> photo) {
        ArrayList<ImageView> views = new ArrayList<>();
        if (photo != null) {
            for (String s : photo) {
                final ImageView view = createImageView(s);
                views.add(view);
            }
        }
        return views;
    }

    private ImageView createImageView(String res) {

        ImageView iv = new ImageView(this);


        // MATCH_PARENT in both directions together with FIT_XY stretches each image to fill the
        // page without keeping its aspect ratio.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        iv.setLayoutParams(params);

        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(this, res, iv, 3);
        iv.setOnClickListener(view -> {
            finish();
        });

        return iv;
    }


}
