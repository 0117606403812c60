/*
 * Drives the forgot-password screen: getCode asks the server to send a verification code for a
 * phone number, and reset sends that code with the new password twice. Both methods build a sorted
 * parameter map and sign it with getSignKey. They then Des-encode the flattened map, send it
 * through ForgetService with RxManager and toggle the ForgetPwdActivity loading indicator. On
 * success the view's codeok() or ok() is called, and an unsuccessful state shows the server's msg
 * as a toast. The class keeps no state between the two calls; the order getCode then reset comes
 * from the screen.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.ForgetService;
import com.evvofen.market.bean.ForgetBean;
import com.evvofen.market.data.BaseD;
import com.evvofen.market.mvp.view.ForgetView;
import com.evvofen.market.ui.activity.ForgetPwdActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class ForgetPresenter extends BasePresenter<ForgetView> {

    /**
     * pwd1 and pwd2 are both sent as given; nothing in this method compares them.
     */
    public void reset(String phone, String code, String pwd1, String pwd2) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "checkcode");
        param.put("username", phone);
        param.put("codetype", "1");
        param.put("code", code);
        try {
            // Each password is URL-encoded before signing, e.g. "p@ss 1" becomes "p%40ss+1". The
            // lowercase "utf-8" works the same as "UTF-8" because charset names are
            // case-insensitive. If the encoding failed, both keys would be left out.
            param.put("pwd1", URLEncoder.encode(pwd1, "utf-8"));
            param.put("pwd2", URLEncoder.encode(pwd2, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.put("tgid", UserUtil.getTgid());
        // Added after every other field so that the signed input covers them all; a field put
        // later would not be part of it.
        param.put("sign", AppUtils.getSignKey(param));
        // Only the api name is logged, so the code and the passwords stay out of the log, while
        // getCode logs its whole map.
        Logger.e("params:" + param.get("api"));
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        ForgetService service = NetManager.getInstance().create(ForgetService.class);
        RxManager.getInstance().doSubscribe(service.findPwd(param1.get("data")), new RxSubscriber<ForgetBean>(false) {
            @Override
            protected void _showProgressDlg() {
                if (null != mView) {
                    ((ForgetPwdActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((ForgetPwdActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(ForgetBean gift) {
                Logger.e(gift.toString());
                // Success here is a state string equal to "ok", written constant-first so that a
                // null state counts as failure; getCode uses BaseD.isOK() instead.
                if ("ok".equals(gift.getState())) {
                    UIHelper.showToast("已找回密码,请重新登录!");
                    mView.ok();
                } else {
                    // Any other state shows the server's msg text, and ok() is not called.
                    UIHelper.showToast(gift.getMsg());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

    /**
     * Sends the phone number with codetype "1", the same codetype value that reset sends with the
     * code.
     */
    public void getCode(String phone) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "getcode");
        param.put("codetype", "1");
        param.put("username", phone);
        param.put("tgid", UserUtil.getTgid());
        param.put("sign", AppUtils.getSignKey(param));
        // Logs the whole map, including the phone number and the computed sign.
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        ForgetService service = NetManager.getInstance().create(ForgetService.class);
        RxManager.getInstance().doSubscribe(service.sendMobile(param1.get("data")), new RxSubscriber<BaseD>(false) {
            @Override
            protected void _showProgressDlg() {
                if (null != mView) {
                    ((ForgetPwdActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((ForgetPwdActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(BaseD gift) {
                Logger.e(gift.toString());
                // The server message is shown on both branches; only success also calls codeok()
                // on the view.
                if (gift.isOK()) {
                    UIHelper.showToast(gift.getMsg());
                    mView.codeok();
                } else {
                    UIHelper.showToast(gift.getMsg());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
