/*
 * Shows the game ranking screen: it tints the status bar, sets the header title, and wires two
 * header buttons. The download button opens the share dialog, and the back button closes the
 * screen.
 */
package com.evvofen.market.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.share.ShareUtils;
import com.zqhy.mvplib.ui.activity.BaseActivity;

public class RankActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        TextView tv_title = (TextView) findViewById(R.id.header_title);
        tv_title.setText("游戏排行");

        findViewById(R.id.header_download).setOnClickListener(v -> {
            // The second argument to the share dialog is passed as null.
            ShareUtils.showDlg(this, null);
        });

        findViewById(R.id.header_back).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {

    }

}
