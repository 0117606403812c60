/*
 * Resets a password in two steps. getCode sends an 11-character phone to ForgetPresenter, and the
 * codeok callback starts a 60-second countdown on the get-code label. commit checks the phone,
 * code and both passwords before calling reset, and ok closes the screen. The fields are the only
 * state between the two steps, because commit reads the phone again rather than reusing the one
 * the code was sent to.
 */
package com.evvofen.market.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.mvp.presenter.ForgetPresenter;
import com.evvofen.market.mvp.view.ForgetView;
import com.evvofen.market.util.CountDownTimerUtils;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.utils.UIHelper;

/**
 * Resets a forgotten password through the bound phone: request an SMS code, then submit it with
 * the new password twice.
 */
public class ForgetPwdActivity extends BaseMvpActivity<ForgetView, ForgetPresenter> implements ForgetView {
    private TextView tvGetCode;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etPwd2;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(v -> getCode());
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwd2 = (EditText) findViewById(R.id.et_pwd2);
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass, digits or not.
        if (phone.length() == 11) {
            mPresenter.getCode(phone);
        } else {
            UIHelper.showToast("请输入正确的手机号.");
        }
    }

    private void commit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd1 = etPwd.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast.
        if (phone.length() != 11) {
            UIHelper.showToast("请输入正确的手机号.");
        } else if (code.isEmpty()) {
            UIHelper.showToast("请输入验证码！");
        } else if (pwd1.length() < 6 || pwd2.length() < 6) {
            UIHelper.showToast("请输入6-16位的密码.");
        } else if (!pwd1.equals(pwd2)) {
            UIHelper.showToast("您两次输入的密码不一致!请重新输入.");
        } else {
            // Both passwords are sent even though they are equal by this point.
            mPresenter.reset(phone, code, pwd1, pwd2);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ForgetPresenter initPresenter() {
        return new ForgetPresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void ok() {
        // The presenter has asked the user to log in again; the login screen is underneath.
        finish();
    }

    @Override
    public void codeok() {
        // A 60000 ms total with a 1000 ms tick makes the label count down once a second for 60
        // seconds. A new timer is created for each successful code request.
        new CountDownTimerUtils(tvGetCode, 60000L, 1000L).start();
    }
}
