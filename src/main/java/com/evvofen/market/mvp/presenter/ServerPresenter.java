/*
 * Loads the server lists for native games and for H5 games for a fragment on the main screen. Both
 * methods sign a TreeMap holding the api name and tgid, encode it with Des.encode and subscribe
 * through RxManager. The native list goes through mModel; the H5 list goes through an
 * H5GameService created on each call. Progress callbacks reach the loader through the
 * ServerFragment's activity, which must be a MainActivity.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.data.h5.H5ServerList;
import com.evvofen.market.data.page_server.Server;
import com.evvofen.market.data.page_server.ServerData;
import com.evvofen.market.mvp.model.IServerModel;
import com.evvofen.market.mvp.model.impl.ServerModelImpl;
import com.evvofen.market.mvp.view.ServerView;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.fragment.ServerFragment;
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

public class ServerPresenter extends BasePresenter<ServerView> {

    /**
     * Supplies only the native server list observable.
     */
    private IServerModel mModel = null;

    public ServerPresenter() {
        mModel = new ServerModelImpl();
    }

    public void getServerList() {

        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "serverlist");
        params.put("tgid", UserUtil.getTgid());
        // Computed before sign is inserted, so the signature covers just api and tgid.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        RxManager.getInstance().doSubscribe(mModel.getServerData(map.get("data")), new RxSubscriber<Server>(false) {
            @Override
            protected void _showProgressDlg() {
                // mView must be a ServerFragment whose activity is a MainActivity, or the casts
                // throw ClassCastException.
                if (mView != null) {
                    ((MainActivity)((ServerFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((MainActivity)((ServerFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(Server data) {
                Logger.e(data.toString());
                ServerData serverData = data.getData();
                // The data is handed to the view with no state check, unlike in getH5ServerList.
                mView.onServerData(serverData);
            }

            @Override
            protected void _onError() {
                // Errors are only logged; the view gets no callback, and the progress loader is
                // handled only through the callbacks above.
                Logger.e("onError");
            }
        });
    }

    /**
     * The H5 variant; its results are accepted only when the state is "ok".
     */
    public void getH5ServerList(){
        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "h5server");
        params.put("tgid", UserUtil.getTgid());
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        // Built from NetManager here because mModel has no H5 server request.
        H5GameService service = NetManager.getInstance().create(H5GameService.class);
        RxManager.getInstance().doSubscribe(service.getH5ServerList(map.get("data")), new RxSubscriber<H5ServerList>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((MainActivity)((ServerFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((MainActivity)((ServerFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(H5ServerList data) {
                Logger.e(data.toString());
                // Comparing from the literal means a null state counts as a failure and shows the
                // message instead of throwing.
                if ("ok".equals(data.getState())) {
                    // The whole H5ServerList response is passed, not just its data.
                    mView.onH5Data(data);
                } else {
                    UIHelper.showToast(data.getMsg());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
