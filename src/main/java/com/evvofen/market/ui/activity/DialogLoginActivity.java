/*
 * One screen serves both login and registration. The radio group switches type, which toggles the
 * confirmation field and the button label, and commit checks the fields before calling the
 * presenter. The commit button is disabled while a request is out and re-enabled in requestOver,
 * while loginOK and registOK close the screen. A list of earlier accounts can be toggled open, and
 * tapping an entry fills the account field.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.evvofen.market.R;
import com.evvofen.market.mvp.presenter.MePresenter;
import com.evvofen.market.mvp.view.MeView;
import com.evvofen.market.ui.adapter.AccountAdapter;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.ui.adapter.OnItemClickListener;
import com.zqhy.mvplib.ui.adapter.ViewHolder;
import com.zqhy.mvplib.utils.UIHelper;

/**
 * Login and registration in one screen, opened wherever an action needs a logged-in user. It
 * closes once the presenter has stored the new session.
 */
public class DialogLoginActivity extends BaseMvpActivity<MeView, MePresenter> implements MeView {

    private EditText etAccount;
    private EditText etPwd;
    private EditText etPwd2;
    private Button btnCommit;
    private RecyclerView rlvAccounts;
    /**
     * 0 logs in, 1 registers. Only registration shows the confirmation field.
     */
    private int type = 0;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_dialog_login;
    }

    @Override
    protected void initView() {
        etAccount = (EditText) findViewById(R.id.et_account);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwd2 = (EditText) findViewById(R.id.et_pwd2);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        // Every tap goes through commit, which uses type to decide which request, if any, is sent.
        btnCommit.setOnClickListener(v -> commit());
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        ((RadioGroup) findViewById(R.id.rg)).setOnCheckedChangeListener((group, checkedId) -> {
            type = checkedId == R.id.rb_register ? 1 : 0;
            // GONE means the field takes no space while logging in. Its text is kept and is read
            // only when registering.
            etPwd2.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            btnCommit.setText(type == 1 ? "注册" : "登录");
        });
        findViewById(R.id.tv_forget).setOnClickListener(v -> startActivity(new Intent(this, ForgetPwdActivity.class)));
        findViewById(R.id.tv_service).setOnClickListener(v -> startActivity(new Intent(this, ServiceTermActivity.class)));

        // Accounts that logged in or registered here before, newest first; a tap fills the field.
        rlvAccounts = (RecyclerView) findViewById(R.id.rlv_accounts);
        rlvAccounts.setLayoutManager(new LinearLayoutManager(this));
        // The account list is read once here, so accounts saved while this screen is open appear
        // only the next time it opens.
        AccountAdapter adapter = new AccountAdapter(this, UserUtil.getAccounts());
        adapter.setmOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onCommonItemClick(ViewHolder viewHolder, String account, int position) {
                etAccount.setText(account);
                // Choosing an account also closes the list.
                rlvAccounts.setVisibility(View.GONE);
            }

            @Override
            public void onLoadItemClick() {

            }
        });
        rlvAccounts.setAdapter(adapter);
        // The accounts label toggles the list between shown and hidden.
        findViewById(R.id.tv_accounts).setOnClickListener(v ->
                rlvAccounts.setVisibility(rlvAccounts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /**
     * Both modes need an account and a password. Registration also follows RegisterActivity's
     * rules, since the presenter sends the password as its own confirmation.
     */
    private void commit() {
        // Both values are trimmed, so spaces around the account or password are neither sent nor
        // counted toward the length.
        String account = etAccount.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // This check runs first for both modes, so an empty field never reaches either request.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            UIHelper.showToast("请输入账号和密码!");
        } else if (type == 0) {
            // Disabled before the call so that repeated taps cannot send a second request.
            // requestOver turns it back on.
            btnCommit.setEnabled(false);
            mPresenter.login(account, pwd);
        } else if (account.length() < 6 || pwd.length() < 6) {
            UIHelper.showToast("账号和密码至少需要6位字符!");
        } else if (!pwd.equals(etPwd2.getText().toString().trim())) {
            UIHelper.showToast("您两次输入的密码不一致!请重新输入.");
            // Only the confirmation is cleared, and the first password stays for the user to
            // retype against.
            etPwd2.setText("");
        } else {
            btnCommit.setEnabled(false);
            mPresenter.register(account, pwd);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MePresenter initPresenter() {
        return new MePresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void registOK() {
        finish();
    }

    @Override
    public void loginOK() {
        // Closing here returns the user to the screen that needed the login.
        finish();
    }

    @Override
    public void requestOver() {
        // Re-enables the button disabled in commit, so a failed request can be retried.
        btnCommit.setEnabled(true);
    }
}
