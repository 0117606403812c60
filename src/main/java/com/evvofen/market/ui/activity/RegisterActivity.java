/*
 * Registration screen that checks the account and both password fields locally before handing the
 * account and password to RegisterPresenter. register() disables the submit button before the
 * request. The presenter's callbacks re-enable it (requestOver) or close the screen on success
 * (registOK). The go-to-login button swaps this screen for LoginActivity.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evvofen.market.R;
import com.evvofen.market.mvp.presenter.RegisterPresenter;
import com.evvofen.market.mvp.view.RegisterView;
import com.zqhy.mvplib.ui.activity.FullScreenBaseMvpActivity;
import com.zqhy.mvplib.utils.UIHelper;

public class RegisterActivity extends FullScreenBaseMvpActivity<RegisterView, RegisterPresenter>
        implements RegisterView, View.OnClickListener {

    private EditText etAccount;
    private EditText etPwd;
    private EditText etPwd2;
    private Button btnRegister;
    private Button btnGoLogin;

    private void assignViews() {
        etAccount = (EditText) findViewById(R.id.et_account);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwd2 = (EditText) findViewById(R.id.et_pwd2);
        btnRegister = (Button) findViewById(R.id.btn_register);
        btnGoLogin = (Button) findViewById(R.id.btn_goLogin);
    }

    private void assignLisener() {
        btnGoLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        assignViews();
        // Must follow assignViews; otherwise the button fields are still null and setting
        // listeners throws.
        assignLisener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void requestOver() {
        // Undoes the disable done in register() just before the presenter call, so the user can
        // submit again.
        btnRegister.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                register();

                break;
            case R.id.btn_goLogin:
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing means Back from the login screen does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    private void register() {
        // Values are trimmed, so surrounding spaces don't count toward the 6-character minimum;
        // for example, "  abc  " becomes "abc" with length 3 and is rejected.
        String account = etAccount.getText().toString().trim();

        String pwd1 = etPwd.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();


        // Checks run in a fixed order: account, password, confirmation, then match. Only the first
        // failing field is reported, and only that field is cleared.
        if (!(TextUtils.isEmpty(account)) && account.length() >= 6) {

            if (!TextUtils.isEmpty(pwd1) && pwd1.length() >= 6) {//先验证密码

                if (!TextUtils.isEmpty(pwd2) && pwd2.length() >= 6) {//再验证确认密码

                    // Compared after trimming, so "abc123 " and "abc123" count as equal.
                    if (pwd1.equals(pwd2)) {
                        //提交注册
                        btnRegister.setEnabled(false);
                        mPresenter.register(account, pwd1);
                    } else {
                        UIHelper.showToast("您两次输入的密码不一致!请重新输入.");
                        // On a mismatch both password fields are cleared, but the account is kept.
                        etPwd.setText("");
                        etPwd2.setText("");
                    }

                } else {
                    UIHelper.showToast("您输入6-30位字符的确认密码!");
                    etPwd2.setText("");
                }

            } else {
                UIHelper.showToast("您输入6-30位字符的密码!");
                etPwd.setText("");
            }


        } else {
            UIHelper.showToast("您输入至少6位字符的账号!");
            etAccount.setText("");

        }
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void registOK() {
        finish();
    }
}
