/*
 * Shows the "me" tab: a header with the user's name, avatar and a login/logout button, plus a list
 * of entries that open other screens. After the views are bound in initView, click listeners send
 * most entries through turnPage, which opens a screen only when UserUtil reports a logged-in user.
 * The header is redrawn by assinLogin on resume, when the fragment is shown again, and after
 * logout, so it follows the login state held by UserUtil.
 */
package com.evvofen.market.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.data.User;
import com.evvofen.market.ui.activity.ActiveActivity;
import com.evvofen.market.ui.activity.BindMobileActivity;
import com.evvofen.market.ui.activity.ChangePwdActivity;
import com.evvofen.market.ui.activity.CustomerServiceActivity;
import com.evvofen.market.ui.activity.DialogLoginActivity;
import com.evvofen.market.ui.activity.FeedBackActivity;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.evvofen.market.ui.activity.HasBindMobileActivity;
import com.evvofen.market.ui.activity.MyGiftActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.ui.fragment.BaseFragment;
import com.zqhy.mvplib.utils.UIHelper;

public class MeFragment extends BaseFragment{

    private TextView mTvClean;
    private TextView mTvService;
    private TextView mTvVersion;
    private TextView mTvActive;
    private TextView mTvFeedback;
    private ImageView ivUser;
    private TextView mUserName;
    private TextView mTvGift;
    private TextView mTvBindmobile;
    private TextView mTvChangepwd;
    private Button mBtnLoginLogout;
    private TextView myGame;

    private Dialog loginDialog;
    private EditText etAccount;
    private EditText etPwd1;
    private EditText etPwd2;

    /**
     * Binds each field from mRootView. It must run before assignLisener and assinLogin, which call
     * methods on these fields and would throw a NullPointerException if a lookup were skipped.
     */
    private void assignViews() {
        myGame= (TextView) mRootView.findViewById(R.id.tv_mygame);
        mTvActive = (TextView) mRootView.findViewById(R.id.tv_active);
        mTvService = (TextView) mRootView.findViewById(R.id.tv_service);
        mTvVersion = (TextView) mRootView.findViewById(R.id.tv_version);
        mTvClean = (TextView)mRootView.findViewById(R.id.tv_clear);
        ivUser = (ImageView) mRootView.findViewById(R.id.iv_user);
        mUserName = (TextView) mRootView.findViewById(R.id.user_name);
        mTvGift = (TextView) mRootView.findViewById(R.id.tv_gift);
        mTvBindmobile = (TextView) mRootView.findViewById(R.id.tv_bindmobile);
        mTvChangepwd = (TextView) mRootView.findViewById(R.id.tv_changepwd);
        mTvFeedback = (TextView)mRootView.findViewById(R.id.tv_feedback);
        mBtnLoginLogout = (Button)mRootView.findViewById(R.id.btn_login_logout);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the header is refreshed here
        // when the fragment becomes visible again.
        if (!hidden){
            assinLogin();
        }
    }

    private void assignLisener() {
        ivUser.setOnClickListener(v -> iconClick());
        mTvActive.setOnClickListener(v -> turnPage(ActiveActivity.class));
        mTvVersion.setOnClickListener(v -> UIHelper.showToast("当前已是最新版本."));
        mTvClean.setOnClickListener(v -> {//点击清理
            mActivity.loading("正在清理...");
            // The Handler is created on the calling (UI) thread. After 2000 ms it dismisses the
            // loading indicator and shows the completion toast.
            new Handler().postDelayed(() -> {
                mActivity.loadingComplete();
                UIHelper.showToast("清理缓存完成...");
            },2000);
        });
        mTvGift.setOnClickListener(v -> turnPage(MyGiftActivity.class));
        mTvBindmobile.setOnClickListener(v -> turnPage(BindMobileActivity.class));
        mTvChangepwd.setOnClickListener(v -> turnPage(ChangePwdActivity.class));
        mTvFeedback.setOnClickListener(v -> turnPage(FeedBackActivity.class));
        mTvService.setOnClickListener(v -> turnPage(CustomerServiceActivity.class));
        mBtnLoginLogout.setOnClickListener(v -> logOut());
        myGame.setOnClickListener(v -> turnToMyGame());
    }

    private void turnToMyGame() {
        startActivity(new Intent(getActivity(), GameDownloadActivity.class));
    }

    /**
     * Clears the login through UserUtil, then redraws the header so the logout button hides and
     * the name reads as not logged in.
     */
    private void logOut() {
        UserUtil.logOut();
        assinLogin();
    }
    int type=0;
    boolean pwd1Flag=true;
    boolean pwd2Flag=true;
    private void iconClick() {
        // Only a logged-out user is sent to the login screen. A tap while logged in does nothing.
        if (!UserUtil.isLogin()) {
            startActivity(new Intent(getActivity(), DialogLoginActivity.class));
        }
    }

    /**
     * Opens clazz only when a user is logged in; otherwise it shows a toast and does not navigate.
     */
    private void turnPage(Class clazz) {
        if (UserUtil.isLogin()){
            // The bind-mobile entry is redirected when a number is already stored. A mobile of
            // "13800000000" opens HasBindMobileActivity, while a null or "" mobile falls through
            // and opens BindMobileActivity.
            if (clazz.equals(BindMobileActivity.class)
                    &&UserUtil.getUserInfo().getMobile()!=null
                    &&!UserUtil.getUserInfo().getMobile().isEmpty()){
                getActivity().startActivity(new Intent(getActivity(),HasBindMobileActivity.class));
            }else {

                getActivity().startActivity(new Intent(getActivity(), clazz));
            }
        }else {
            UIHelper.showToast("您还没有登录,请登录后重试...");
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        assignViews();
        assignLisener();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header on each resume, so returning from DialogLoginActivity after a login
        // shows the user's name and the logout button.
        assinLogin();
    }

    /**
     * Sets the name, avatar and logout-button visibility from UserUtil's login state. When logged
     * out, the button is GONE, so logOut can only be reached while logged in.
     */
    private void assinLogin() {
        if (UserUtil.isLogin()){
            User user=UserUtil.getUser();
            mUserName.setText(user.getUserName());
            mBtnLoginLogout.setVisibility(View.VISIBLE);
            ivUser.setImageResource(R.mipmap.pic_me_header_icon);
        }else {
            mBtnLoginLogout.setVisibility(View.GONE);
            mUserName.setText("未登录");
            ivUser.setImageResource(R.mipmap.pic_user_not_login);
        }
    }


    /****************
     *
     * 发起手Q客户端申请加群流程
     *
     * @param key 加群用的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to the end of the fixed deep-link URI as given, without encoding.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
