/*
 * Loads the current user's coupon list and binds a coupon to a game account, using signed,
 * Des-encoded requests. Each method reads the username and token from UserUtil.getUser() and the
 * channel from UserUtil.getTgid(), then signs the TreeMap and subscribes through RxManager. The
 * list request reports to the attached view, and its progress calls reach the hosting activity.
 * The bind request reports only through a callback from the caller, or through a toast.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.ScqService;
import com.evvofen.market.data.page_scq.ScqData;
import com.evvofen.market.data.scq.ScqBind;
import com.evvofen.market.mvp.model.IScqModel;
import com.evvofen.market.mvp.model.impl.ScqModelImpl;
import com.evvofen.market.mvp.view.ScqView;
import com.evvofen.market.ui.activity.ShouChongQuanActivity;
import com.evvofen.market.ui.fragment.SCQFragment;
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

public class ScqPresenter extends BasePresenter<ScqView> {
    /**
     * Supplies only the coupon list observable; bindAccount creates ScqService itself.
     */
    private IScqModel mModel = null;

    public ScqPresenter() {
        mModel = new ScqModelImpl();
    }

    /**
     * The view must be an SCQFragment hosted by a ShouChongQuanActivity, because both progress
     * callbacks cast mView and then its activity directly.
     */
    public void getScqList() {

        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "userCoupon");
        params.put("username", UserUtil.getUser().getUserName());
        params.put("token", UserUtil.getUser().getToken());
        params.put("tgid", UserUtil.getTgid());
        // Signed before sign is inserted, so the signature covers only api, username, token and
        // tgid.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params.keySet());
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        RxManager.getInstance().doSubscribe(mModel.getScqList(map.get("data")), new RxSubscriber<ScqData>(false) {
            @Override
            protected void _showProgressDlg() {
                ((ShouChongQuanActivity) ((SCQFragment) mView).getActivity()).loading();
            }

            @Override
            protected void _cancelProgressDlg() {
                ((ShouChongQuanActivity) ((SCQFragment) mView).getActivity()).loadingComplete();
            }

            @Override
            protected void _onNext(ScqData gift) {
                Logger.e(gift.toString());
                // A state of "ok" passes the data to the view; any other state shows the server
                // message and leaves the view unchanged.
                if (gift.getState().equals("ok")) {
                    mView.ok(gift.getData());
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
     * onOk runs only when the bind response state is "ok". A failed state shows the server
     * message, and a request error is only logged, so in both of those cases onOk never runs. No
     * progress UI is shown.
     */
    public void bindAccount(String scqid, String gameaccount, Runnable onOk) {
        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "bindGameaccount");
        params.put("username", UserUtil.getUser().getUserName());
        params.put("token", UserUtil.getUser().getToken());
        params.put("tgid", UserUtil.getTgid());
        params.put("coupon_id", scqid);
        params.put("account", gameaccount);
        // coupon_id and account are added before signing, so the signature covers them too.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params.keySet());
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        // Created from NetManager on each call instead of going through mModel.
        ScqService service = NetManager.getInstance().create(ScqService.class);
        RxManager.getInstance().doSubscribe(service.scqBind(map.get("data")), new RxSubscriber<ScqBind>(false) {
            @Override
            protected void _showProgressDlg() {
            }

            @Override
            protected void _cancelProgressDlg() {
            }

            @Override
            protected void _onNext(ScqBind gift) {
                Logger.e(gift.toString());
                if (gift.getState().equals("ok")) {
                    onOk.run();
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
