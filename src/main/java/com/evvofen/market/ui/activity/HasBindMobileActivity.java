/*
 * Shows the mobile number from UserUtil's stored user info. A button swaps this screen for
 * UnBindMobileActivity, and the header share button opens the share dialog with no game.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.activity.BaseActivity;

/**
 * Shows the phone number bound to the account. Both callers open it only when the stored user
 * info has one. Unbinding happens on UnBindMobileActivity, which reads the number itself.
 */
public class HasBindMobileActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_has_bind_mobile;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        findViewById(R.id.header_share).setOnClickListener(v -> ShareUtils.showDlg(this, null));
        ((TextView) findViewById(R.id.tv_phone)).setText(UserUtil.getUserInfo().getMobile());
        // The unbind screen replaces this one, so the old number is not shown after unbinding.
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            startActivity(new Intent(this, UnBindMobileActivity.class));
            finish();
        });
    }

    @Override
    protected void initData() {

    }
}
