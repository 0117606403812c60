/*
 * Shows three full-screen images in a swipeable pager and picks what the last page does from the
 * "activity" extra. onCreate builds every ImageView up front through getPics or getZks, both using
 * createImageView, and an inline PagerAdapter attaches and detaches those same views as pages
 * scroll. When opened with "splash", tapping the last image sets the Hawk "guide" flag and opens
 * MainActivity; from anywhere else the tap just closes the screen.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orhanobut.hawk.Hawk;
import com.evvofen.market.R;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity {
 /**
  * Pages for the non-splash path; must be non-empty because getZks fetches the view at index
  * length - 1.
  */
 int[] zhekous = new int[]{
            R.drawable.index1,
            R.drawable.index2,
            R.drawable.index3,
    };
 int[] guides = new int[]{
            R.drawable.index1,
            R.drawable.index2,
            R.drawable.index3,
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        String from = getIntent().getStringExtra("activity");
        ArrayList<ImageView> finalViews;

        // A missing extra and any value other than "splash" both fall through to the getZks set.
        if (from != null && from.equals("splash"))
            finalViews = getPics();

        else finalViews = getZks();


        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_pager);
        // Pages are the prebuilt views themselves, so nothing is inflated here and the list size
        // fixes the page count.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return finalViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = finalViews.get(position);
                // A view may have only one parent, so destroyItem removing it is what lets the
                // same instance be added again when the page scrolls back.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * 折扣介绍
     */
    private ArrayList<ImageView> getZks() {
        ArrayList<ImageView> views = new ArrayList<>();
        for (int i = 0; i < zhekous.length; i++) {
            ImageView view = createImageView(zhekous[i]);
            views.add(view);
        }
        views.get(zhekous.length - 1).setOnClickListener((View v) -> finish());
        return views;
    }

    private ArrayList<ImageView> getPics() {
        ArrayList<ImageView> views = new ArrayList<>();
        for (int i = 0; i < guides.length; i++) {
            ImageView view = createImageView(guides[i]);
            views.add(view);
        }
        views.get(guides.length - 1).setOnClickListener((View v) -> {
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            // The flag is stored before leaving, and finish drops the guide from the back stack so
            // Back from MainActivity does not return here.
            Hawk.put("guide", true);
            startActivity(intent);
            finish();
        });
        return views;
    }

    private ImageView createImageView(int res) {
        ImageView view = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // FIT_XY stretches each image to the page bounds without keeping its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageResource(res);
        return view;
    }
}
