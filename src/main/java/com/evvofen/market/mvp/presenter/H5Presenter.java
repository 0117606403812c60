/*
 * Loads the paged list of H5 games for H5GameFragment. getH5List signs an h5gamelist request for
 * one page, Des-encodes the flattened map, sends it through H5GameService and reports the list or
 * the failure to the view. The loading indicator is the MainActivity that hosts the fragment.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.mvp.view.H5View;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.fragment.H5GameFragment;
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

public class H5Presenter extends BasePresenter<H5View> {

    public void getH5List(int page) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "h5gamelist");
        // page is sent as decimal text, e.g. 3 becomes "3".
        param.put("page", page + "");
        param.put("tgid", UserUtil.getTgid());
        // Added after page and tgid so that both are part of the signed input.
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        H5GameService service = NetManager.getInstance().create(H5GameService.class);
        RxManager.getInstance().doSubscribe(service.getH5List(param1.get("data")), new RxSubscriber<H5GameList>(false) {
            @Override
            protected void _showProgressDlg() {
                // Requires mView to be an H5GameFragment hosted by a MainActivity, or a cast
                // throws ClassCastException.
                if (null != mView) {
                    ((MainActivity) ((H5GameFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((MainActivity) ((H5GameFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(H5GameList game) {
                // Three cases: state "ok" sends the list to the view, another state shows the
                // server's msg, and a null response does nothing at all.
                if (null != game && game.getState().equals("ok")) {
                    Logger.e(game.toString());
                    mView.onH5GameList(game.getData());
                } else if (null != game) {
                    UIHelper.showToast(game.getMsg());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
                // Unlike the other presenters' error hooks, this one also tells the view through
                // onError, skipping it when no view is attached.
                if (mView != null) {
                    mView.onError();
                }
            }
        });
    }
}
