/*
 * Lets the user change their password: the commit button reads three fields, checks them here for
 * a six-character minimum and for a new password that differs from the old one, then passes them
 * to PwdPresenter. The presenter answers through the PwdView callbacks, and ok() moves the user on
 * to LoginActivity. The header buttons close the screen or open the share dialog.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.evvofen.market.R;
import com.evvofen.market.mvp.presenter.PwdPresenter;
import com.evvofen.market.mvp.view.PwdView;
import com.evvofen.market.share.ShareUtils;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.utils.UIHelper;

public class ChangePwdActivity extends BaseMvpActivity<PwdView, PwdPresenter> implements PwdView {

    /**
     * These are bound in initView and read only when commit runs.
     */
    private EditText old, pwd1, pwd2;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        findViewById(R.id.header_share).setOnClickListener(v -> share());

        old = (EditText) findViewById(R.id.et_pwd_old);
        pwd1 = (EditText) findViewById(R.id.et_pwd);
        pwd2 = (EditText) findViewById(R.id.et_pwd2);
    }

    private void share() {
        ShareUtils.showDlg(this, null);
    }

    private void commit() {
        String oldpwd = old.getText().toString().trim();
        String npwd1 = pwd1.getText().toString().trim();
        String npwd2 = pwd2.getText().toString().trim();

        // Lengths are measured after trimming, so "  abc12  " counts as 5 characters and is
        // rejected; only the lower bound of six is checked here.
        if (TextUtils.isEmpty(oldpwd) || TextUtils.isEmpty(npwd1) || TextUtils.isEmpty(npwd2)
                || oldpwd.length() < 6 || npwd1.length() < 6 || npwd2.length() < 6) {
            UIHelper.showToast("请输入6-16位的密码.");
            return;
        }

        if (oldpwd.equals(npwd1)) {
            UIHelper.showToast("新密码不能与旧密码一致.");
            return;
        }

        // The two new-password entries are not compared here; both are passed to the presenter
        // unchanged.
        mPresenter.changePwd(oldpwd, npwd1, npwd2);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected PwdPresenter initPresenter() {
        return new PwdPresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void ok() {
        // After a successful change this screen is finished, so pressing back from the login
        // screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onError() {

    }
}
