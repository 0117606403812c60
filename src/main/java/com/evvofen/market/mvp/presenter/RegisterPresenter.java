/*
 * Builds signed, encrypted requests for account registration and for an app update check, and
 * handles the responses. Both methods follow the same steps: put the parameters in a TreeMap, add
 * a signature from AppUtils.getSignKey, serialize and encode the map with Des.encode, then
 * subscribe through RxManager. A successful registration stores the account and a logged-in User
 * in Hawk and then asks a LoginPresenter for user info. The update check only caches its response
 * in Hawk under "version".
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.MainService;
import com.evvofen.market.data.Update;
import com.evvofen.market.data.User;
import com.evvofen.market.data.reg_login.Simple;
import com.evvofen.market.data.reg_login.SimpleData;
import com.evvofen.market.mvp.model.IRegisterModel;
import com.evvofen.market.mvp.model.impl.RegisterModelImpl;
import com.evvofen.market.mvp.view.RegisterView;
import com.evvofen.market.ui.activity.RegisterActivity;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.DeviceUtils;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    /**
     * Created in the constructor and supplies the registration observable; updata does not use it
     * and builds MainService directly.
     */
    private IRegisterModel mModel = null;

    public RegisterPresenter() {
        mModel = new RegisterModelImpl();
    }

    /**
     * Sends the same password as both password and repassword, so the two fields always agree. The
     * view must be a RegisterActivity, because the progress callbacks cast mView to it.
     */
    public void register(String account, String pwd1) {

        //参数
        Map<String, String> params = new TreeMap<>();
        // The TreeMap keeps its keys in ascending order whatever the insertion order, so
        // getSignKey and MapToString always see the same order for the same fields.
        params.put("api", "reg");
        params.put("username", account);
        params.put("device", DeviceUtils.getDeviceStr());
        try {
            // Form-encoded before signing, so "a b&c" is sent as "a+b%26c"; the catch cannot
            // trigger in practice because every Java platform supports UTF-8.
            params.put("password", URLEncoder.encode(pwd1, "UTF-8"));
            params.put("repassword", URLEncoder.encode(pwd1, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("tgid", AppUtils.getChannelFromApk(""));
        // getSignKey runs before the sign entry exists, so it receives only the entries above; a
        // parameter put after this line would not be in the map it signs.
        params.put("sign", AppUtils.getSignKey(params));
        // Only key names are logged, so the password values stay out of the log.
        Logger.e("params:" + params.keySet());
        Map<String, String> map = new TreeMap<>();
        // Only this encoded string is sent; the outer map just holds it under "data".
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        RxManager.getInstance().doSubscribe(mModel.getRegData(map.get("data")), new RxSubscriber<Simple>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((RegisterActivity) mView).loading();
                    mView.requestOver();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((RegisterActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(Simple gift) {
                Logger.e(gift.toString());
                if (gift.isOK()) {
                    // The view hears of success before the account is written to Hawk.
                    mView.registOK();

                    SimpleData data = gift.getData();

                    //上次登录的账号
                    Hawk.put("user_name", data.getUsername());
                    //游戏联盟的渠道号
                    Hawk.put("channelid",data.getTgid());
                    // Two records are kept: last_login_key holds only name and password, while
                    // user_login_key also holds uid, token and tgid and is flagged as logged in.
                    User lastLoginUser = new User(data.getUsername(), pwd1);
                    User user = new User(data.getUsername(), pwd1,data.getUid(),data.getToken(),data.getTgid());
                    user.setLogin(true);
                    Hawk.put("last_login_key", lastLoginUser);
                    Hawk.put("user_login_key", user);
                    // A fresh LoginPresenter, separate from this presenter's view, fetches user
                    // info with the token just issued.
                    new LoginPresenter().getUserInfo(data.getUsername(), data.getToken());
                } else {
                    UIHelper.showToast(gift.getMsg());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
                // Errors show no toast and only release the view through requestOver.
                mView.requestOver();
            }
        });
    }
    /**
     * Runs with no progress UI and no view callbacks; the Update is cached under "version" only
     * when its state equals "ok", and errors are only logged.
     */
    public void updata() {

        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "updateapp");
        params.put("tgid", AppUtils.getChannelFromApk(""));
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        MainService service = NetManager.getInstance().create(MainService.class);
        RxManager.getInstance().doSubscribe(service.getupdataData(map.get("data")), new RxSubscriber<Update>(false) {
            @Override
            protected void _showProgressDlg() {
            }

            @Override
            protected void _cancelProgressDlg() {
            }

            @Override
            protected void _onNext(Update gift) {
                Logger.e(gift.toString());
                if(gift.getState().equals("ok"))
                {
                    Hawk.put("version",gift);
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
