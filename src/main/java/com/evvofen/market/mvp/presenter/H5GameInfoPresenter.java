/*
 * Fetches the details of one H5 game by id for H5GameInfoActivity. getH5GameInfo signs a gameview
 * request, Des-encodes the flattened map and sends it through H5GameService, with the activity's
 * loading indicator around the request. When the response state is "ok", the data goes to
 * onH5GameInfo; otherwise the server message is shown as a toast.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.data.h5.H5GameInfo;
import com.evvofen.market.mvp.view.H5GameInfoView;
import com.evvofen.market.ui.activity.H5GameInfoActivity;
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

public class H5GameInfoPresenter extends BasePresenter<H5GameInfoView> {

    public void getH5GameInfo(String id) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "gameview");
        // The id is sent unchanged as gameid.
        param.put("gameid", id);
        param.put("tgid", UserUtil.getTgid());
        // Added after gameid and tgid so that both are part of the signed input.
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        H5GameService service = NetManager.getInstance().create(H5GameService.class);
        RxManager.getInstance().doSubscribe(service.getH5Info(param1.get("data")), new RxSubscriber<H5GameInfo>(false) {
            @Override
            protected void _showProgressDlg() {
                // Requires the attached view to be an H5GameInfoActivity, or the cast throws
                // ClassCastException.
                if (null != mView) {
                    ((H5GameInfoActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((H5GameInfoActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(H5GameInfo game) {
                Logger.e(game.toString());
                // The constant-first "ok".equals means that a missing state counts as failure and
                // shows msg rather than throwing; only "ok" passes data to the view.
                if (null == game || !"ok".equals(game.getState())) {
                    UIHelper.showToast(game.getMsg());
                } else {
                    mView.onH5GameInfo(game.getData());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

}
