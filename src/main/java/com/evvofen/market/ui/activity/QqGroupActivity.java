/*
 * Shows the activity_zhekou layout and nothing else; no views are wired and no data is loaded.
 */
package com.evvofen.market.ui.activity;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.activity.BaseActivity;

public class QqGroupActivity extends BaseActivity {
    @Override
    protected int initLayoutId() {
        return R.layout.activity_zhekou;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
