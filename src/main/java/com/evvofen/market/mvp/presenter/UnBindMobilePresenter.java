/*
 * Unbinds a mobile number from the logged-in account in two requests: getCode asks for a
 * verification code, and unBind submits that code with api "checkcode". Both send the mobile
 * number, codetype "2", the user's username and token and the tgid. Both sign the TreeMap, encode
 * it with Des.encode and post through FeedService.sendMobile, so only the api value and the code
 * field tell them apart. On success each toasts the server message and then calls ok or codeok on
 * the view, which must be an UnBindMobileActivity for the progress casts.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.FeedService;
import com.evvofen.market.data.BaseD;
import com.evvofen.market.mvp.view.MobileView;
import com.evvofen.market.ui.activity.UnBindMobileActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.util.Map;
import java.util.TreeMap;

/**
 * Has no model; each request creates its FeedService from NetManager.
 */
public class UnBindMobilePresenter extends BasePresenter<MobileView> {

    public void unBind(String mobile, String code) {

        //参数
        Map<String, String> params = new TreeMap<>();
        // The check and the code request share the sendMobile endpoint and differ by this api
        // value.
        params.put("api", "checkcode");
        params.put("mobile", mobile);
        // Same codetype value that getCode sends.
        params.put("codetype", "2");
        params.put("code", code);
        params.put("username", UserUtil.getUser().getUserName());
        params.put("token", UserUtil.getUser().getToken());
        params.put("tgid", UserUtil.getTgid());
        // Signed before sign is inserted, so it covers the seven entries above, including the
        // code.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params.keySet());
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        FeedService service = NetManager.getInstance().create(FeedService.class);
        RxManager.getInstance().doSubscribe(service.sendMobile(map.get("data")), new RxSubscriber<BaseD>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((UnBindMobileActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((UnBindMobileActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(BaseD gift) {
                Logger.e(gift.toString());
                // The server message is shown on both outcomes; only success calls ok.
                if (gift.isOK()) {
                    UIHelper.showToast(gift.getMsg());
                    mView.ok();
                } else {
                    UIHelper.showToast(gift.getMsg());
                }
            }

            @Override
            protected void _onError() {
                // Network errors are only logged and leave the view without a callback.
                Logger.e("onError");
            }
        });
    }

    /**
     * Requests a verification code for the given number; a response state of OK shows the message
     * and calls codeok, and anything else shows only the message.
     */
    public void getCode(String mobile) {
        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "getcode");
        params.put("codetype", "2");
        params.put("mobile", mobile);
        params.put("username", UserUtil.getUser().getUserName());
        params.put("token", UserUtil.getUser().getToken());
        params.put("tgid", UserUtil.getTgid());
        // Covers api, codetype, mobile, username, token and tgid; there is no code field in this
        // request.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params.keySet());
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        FeedService service = NetManager.getInstance().create(FeedService.class);
        RxManager.getInstance().doSubscribe(service.sendMobile(map.get("data")), new RxSubscriber<BaseD>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((UnBindMobileActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((UnBindMobileActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(BaseD gift) {
                Logger.e(gift.toString());
                if (gift.isOK()) {
                    UIHelper.showToast(gift.getMsg());
                    // codeok runs after the toast, so the view reacts once the server message is
                    // already showing.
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
