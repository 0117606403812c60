/*
 * Mostly static screen drawn from its layout: initView only colours the status bar, sets the
 * header title and makes the back button finish the activity, and initData does nothing.
 */
package com.evvofen.market.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.activity.BaseActivity;

public class ShouChongQuanActivity extends BaseActivity{
    @Override
    protected int initLayoutId() {
        return R.layout.activity_shouchongquan;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);

        TextView title = (TextView)findViewById(R.id.header_title);
        title.setText("首充券");

        findViewById(R.id.header_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }
}
