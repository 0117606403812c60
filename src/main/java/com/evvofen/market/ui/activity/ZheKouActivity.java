/*
 * Displays the activity_zhekou layout with no view setup or data loading.
 */
package com.evvofen.market.ui.activity;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.activity.BaseActivity;

public class ZheKouActivity extends BaseActivity {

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
