/*
 * Serves the BT game detail screen by loading a game's details and claiming a gift card for the
 * logged-in user. Both methods build a sorted parameter map, sign it, DES-encode it into one data
 * string and subscribe through RxManager. Responses whose state is "ok" are forwarded to the view,
 * and any other state is shown as a toast. The progress callbacks cast the view to
 * BTGameDetailActivity, so this presenter works only when attached to that screen.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.BtService;
import com.evvofen.market.api.service.BtUserService;
import com.evvofen.market.data.User;
import com.evvofen.market.data.bt.BtCardStrBean;
import com.evvofen.market.data.bt.BtDetailData;
import com.evvofen.market.mvp.view.BtDetailView;
import com.evvofen.market.ui.activity.BTGameDetailActivity;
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

public class BtDetailPresenter extends BasePresenter<BtDetailView> {

    /**
     * Requests the detail for gameid through the gameinfo_bt api; unlike getBtGift, this needs no
     * login.
     */
    public void getBtGameDetial(String gameid) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "gameinfo_bt");
        params.put("gameid", gameid);
        params.put("tgid", UserUtil.getTgid());
        // The sign covers only the parameters put before it, so it must be the last entry added.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);

        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));

        BtService service = NetManager.getInstance().create(BtService.class);
        RxManager.getInstance().doSubscribe(service.getBtGameInfo(map.get("data")), new RxSubscriber<BtDetailData>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((BTGameDetailActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((BTGameDetailActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(BtDetailData gift) {
                Logger.e(gift.toString());
                if ("ok".equals(gift.getState())) {
                    mView.gameInfoOk(gift.getData());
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

    /**
     * Claims card cardid for the current user. When no user is logged in, nothing is sent and no
     * callback fires.
     */
    public void getBtGift(String cardid) {
        if (UserUtil.isLogin()) {
            // The user's username and token join the signed parameters, so the server receives
            // both inside the encoded payload.
            User user = UserUtil.getUser();

            Map<String, String> params = new TreeMap<>();
            params.put("api", "getCardstr_bt");
            params.put("cardid", cardid);
            params.put("username", user.getUserName());
            params.put("token", user.getToken());
            params.put("tgid", UserUtil.getTgid());
            params.put("sign", AppUtils.getSignKey(params));
            // params hold the user's token, so only the card id is logged
            Logger.e("cardid:" + cardid);

            // After signing, the sorted key order is api, cardid, sign, tgid, token, username, and
            // the whole map is encoded into the single data value.
            Map<String, String> map = new TreeMap<>();
            map.put("data", Des.encode(AppUtils.MapToString(params)));

            BtUserService service = NetManager.getInstance().create(BtUserService.class);
            RxManager.getInstance().doSubscribe(service.getCard(map.get("data")), new RxSubscriber<BtCardStrBean>(false) {
                @Override
                protected void _showProgressDlg() {
                    if (mView != null) {
                        ((BTGameDetailActivity) mView).loading();
                    }
                }

                @Override
                protected void _cancelProgressDlg() {
                    if (mView != null) {
                        ((BTGameDetailActivity) mView).loadingComplete();
                    }
                }

                @Override
                protected void _onNext(BtCardStrBean gift) {
                    Logger.e(gift.toString());
                    // Only a state of "ok" passes the card data to getGiftOk; otherwise the
                    // server's message is shown as a toast.
                    if ("ok".equals(gift.getState())) {
                        mView.getGiftOk(gift.getData());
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
}
