/*
 * Unbinds the user's phone number. initView takes the number from the stored user info and wires
 * the back, share, get-code and submit actions. Requests go through UnBindMobilePresenter, which
 * reports back through MobileView. codeok starts a 60-second countdown on the get-code view. ok
 * clears the stored mobile number and closes the screen. onError does nothing.
 */
package com.evvofen.market.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.userinfo.UserInfoData;
import com.evvofen.market.mvp.presenter.UnBindMobilePresenter;
import com.evvofen.market.mvp.view.MobileView;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.util.CountDownTimerUtils;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.activity.BaseMvpActivity;
import com.zqhy.mvplib.utils.UIHelper;

public class UnBindMobileActivity extends BaseMvpActivity<MobileView, UnBindMobilePresenter> implements MobileView {

    private TextView tvGetCode, tvPhone;
    private EditText et_code;

    /**
     * Defaults to "" so the length checks fail quietly when there is no user or no stored number;
     * tvPhone then shows empty text.
     */
    private String mobile = "";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_unbind_mobile;
    }

    @Override
    protected void initView() {
        UserInfoData user =  UserUtil.getUserInfo();
        if(user != null && user.getMobile() != null){
            mobile = user.getMobile();
        }
        setStatesBar(R.color.app_light_qing);

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.header_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        et_code = (EditText) findViewById(R.id.et_code);

        tvPhone.setText(mobile);
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests a code only when the number has exactly 11 characters. Unlike commit(), it shows no
     * message otherwise.
     */
    private void getCode(){
        if (mobile.length() == 11) {
            mPresenter.getCode(mobile);
        }
    }

    private void share() {
        ShareUtils.showDlg(this, null);
    }

    /**
     * The code is trimmed first. An empty code and a number that is not 11 characters each show a
     * toast instead of calling the presenter.
     */
    private void commit() {
        String code = et_code.getText().toString().trim();
        if (code.isEmpty()) {
            UIHelper.showToast("请输入验证码！");
        } else {
            if (mobile.length() == 11) {
             mPresenter.unBind(mobile,code);
            } else {
                UIHelper.showToast("请输入正确的手机号.");
            }
        }
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onError() {

    }

    /**
     * Reads the user info again and stores an empty string, not null, as the mobile number. The
     * user info is assumed to be non-null here.
     */
    @Override
    public void ok() {
        UserInfoData user =  UserUtil.getUserInfo();
        user.setMobile("");
        UserUtil.setUserInfo(user);
        finish();
    }
    @Override
    public void codeok() {
        // Counts down 60000 ms in 1000 ms ticks on tvGetCode, which is 60 ticks.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);
        timerUtils.start();
    }

    @Override
    protected UnBindMobilePresenter initPresenter() {
        return new UnBindMobilePresenter();
    }
}
