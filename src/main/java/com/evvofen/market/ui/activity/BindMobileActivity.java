/*
 * Binds a mobile number to the signed-in user in two steps through MobilePresenter. getCode
 * requests a verification code for an 11-character number, and codeok then starts a 60-second
 * countdown on the get-code button. commit sends the number and the entered code to bind. ok then
 * writes the number into the stored user info and opens HasBindMobileActivity. The number is saved
 * in a field at commit time, so ok records the number that was actually submitted.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.userinfo.UserInfoData;
import com.evvofen.market.mvp.presenter.MobilePresenter;
import com.evvofen.market.mvp.view.MobileView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.util.CountDownTimerUtils;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.utils.UIHelper;

public class BindMobileActivity extends BaseMvpActivity<MobileView, MobilePresenter> implements MobileView {
    private TextView tvGetCode;
    private EditText et;
    private EditText et_code;
    /**
     * Number captured by commit and read by ok once the bind succeeds.
     */
    private String mobile;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bindmobile;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_light_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        findViewById(R.id.header_share).setOnClickListener(v -> share());
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(v -> getCode());
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        et = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);

    }

    private void getCode() {
        String mobile = et.getText().toString().trim();
        // Length is the only format check, so any 11 characters pass; any other input is ignored
        // without a message.
        if (mobile != null && !TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            mPresenter.getCode(mobile);
        }
    }

    private void share() {
        ShareUtils.showDlg(this,null);
    }

    private void commit() {
        String code = et_code.getText().toString().trim();
        // The code is checked before the number, so with both fields empty only the code prompt
        // appears.
        if (code.isEmpty()){
            UIHelper.showToast("请输入验证码！");
        }else {
            mobile = et.getText().toString().trim();
            if (mobile == null || TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                UIHelper.showToast("请输入正确的手机号.");
            } else {
                mPresenter.bind(mobile,code);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MobilePresenter initPresenter() {
        return new MobilePresenter();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void ok() {
        // Writes the bound number into the user info held by UserUtil, then replaces this screen
        // with the confirmation screen.
        UserInfoData user = UserUtil.getUserInfo();
        user.setMobile(mobile);
        UserUtil.setUserInfo(user);
        startActivity(new Intent(this,HasBindMobileActivity.class));
        finish();
    }

    @Override
    public void codeok() {
        // The countdown runs 60000 ms in 1000 ms ticks on the get-code button, which gives 60
        // ticks.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
    }
}
