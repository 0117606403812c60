/*
 * login refuses an empty account or password after trimming. Otherwise it disables the login
 * button and calls LoginPresenter.login; requestOver enables the button again and loginOK closes
 * the screen. The register link swaps this screen for RegisterActivity, while the forgot-password
 * link opens ForgetPwdActivity on top of it.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.evvofen.market.R;
import com.evvofen.market.mvp.presenter.LoginPresenter;
import com.evvofen.market.mvp.view.LoginView;
import com.zqhy.mvplib.ui.activity.FullScreenBaseMvpActivity;
import com.zqhy.mvplib.utils.UIHelper;

/**
 * Login form, the twin of RegisterActivity. The presenter reports back through requestOver, and
 * through loginOK on success.
 */
public class LoginActivity extends FullScreenBaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    private EditText etAccount;
    private EditText etPwd;
    private Button btnLogin;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        etAccount = (EditText) findViewById(R.id.et_account);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> login());
        // The register screen replaces this one, as its "go login" button does the other way.
        findViewById(R.id.btn_goRegister).setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });
        // This screen is not finished here, so closing the reset screen returns to this form.
        findViewById(R.id.tv_forget).setOnClickListener(v -> startActivity(new Intent(this, ForgetPwdActivity.class)));
    }

    private void login() {
        String account = etAccount.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            UIHelper.showToast("请输入账号和密码!");
        } else {
            // Disabled before the request so repeated taps cannot send a second login. Only
            // requestOver enables it again, so the presenter must call it on every outcome or the
            // button stays off.
            btnLogin.setEnabled(false);
            mPresenter.login(account, pwd);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void loginOK() {
        // The presenter stores the user only after this call, so nothing here reads UserUtil.
        finish();
    }

    @Override
    public void requestOver() {
        btnLogin.setEnabled(true);
    }
}
