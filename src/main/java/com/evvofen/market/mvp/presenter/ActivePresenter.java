/*
 * Drives the activity list, activity detail and game info screens by building signed, DES-encoded
 * requests and pushing their results to the attached ActiveView. Each method fills a TreeMap of
 * parameters, adds a sign computed over them, encodes the whole map as one string, and subscribes
 * to the matching service call through RxManager. The progress callbacks cast the view to
 * ActiveActivity or ActiveDetailActivity, so each method works only when that concrete screen is
 * attached.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.GameInfoService;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.data.h5.ActiveBean;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.page_game_detail.GameInfo;
import com.evvofen.market.data.page_game_detail.GameInfoData;
import com.evvofen.market.mvp.model.ActiveModel;
import com.evvofen.market.mvp.model.impl.ActiveModelImpl;
import com.evvofen.market.mvp.view.ActiveView;
import com.evvofen.market.ui.activity.ActiveActivity;
import com.evvofen.market.ui.activity.ActiveDetailActivity;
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

public class ActivePresenter extends BasePresenter<ActiveView> {

    private ActiveModel model = new ActiveModelImpl();


    /**
     * Requests one page of the list with typeid fixed at 2. The page is sent as its decimal text,
     * so page 3 becomes "3".
     */
    public void getActiveLsit(int page) {
        // A TreeMap keeps its keys sorted, so getSignKey and MapToString always walk the
        // parameters in the same order: api, page, tgid, typeid.
        Map<String, String> params = new TreeMap<>();
        params.put("api", "newslist");
        params.put("typeid", "2");
        params.put("page", "" + page);
        params.put("tgid", UserUtil.getTgid());
        // The sign is computed from the map before the map contains sign, so this must stay the
        // last put; any parameter added afterwards would not be covered by the signature. After
        // this line the key order is api, page, sign, tgid, typeid.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);

        Map<String, String> map = new TreeMap<>();
        // The signed map is flattened to one string and DES-encoded, and this single value is the
        // whole request payload.
        map.put("data", Des.encode(AppUtils.MapToString(params)));

        H5GameService service = NetManager.getInstance().create(H5GameService.class);
        RxManager.getInstance().doSubscribe(service.getActiveLsit(map.get("data")), new RxSubscriber<ActiveList>(false) {
            // The cast requires the attached view to be an ActiveActivity; the null check skips
            // the progress call when no view is attached.
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((ActiveActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((ActiveActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(ActiveList data) {
                Logger.e(data.toString());
                // Only a state of exactly "ok" reaches the view; any other state shows the
                // server's msg as a toast instead.
                if ("ok".equals(data.getState())) {
                    mView.onActiveOk(data);
                } else {
                    UIHelper.showToast(data.getMsg());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
                if (mView != null) {
                    mView.onError();
                }
            }
        });

    }

    /**
     * Fetches one activity entry by id, signed and encoded the same way as getActiveLsit.
     */
    public void getActiveDetail(String id) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "newsview");
        params.put("id", id);
        params.put("tgid", UserUtil.getTgid());
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);

        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));

        H5GameService service = NetManager.getInstance().create(H5GameService.class);
        RxManager.getInstance().doSubscribe(service.getActiveBean(map.get("data")), new RxSubscriber<ActiveBean>(false) {
            // For this request the view must be an ActiveDetailActivity, or the cast fails.
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((ActiveDetailActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((ActiveDetailActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(ActiveBean data) {
                Logger.e(data.toString());
                if ("ok".equals(data.getState())) {
                    mView.onActiveBeanOK(data);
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

    /**
     * Loads game info for the game whose gameid is id, using the gameinfo api.
     */
    public void getDetailData(String id) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "gameinfo");
        params.put("gameid", id);
        params.put("tgid", UserUtil.getTgid());
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);

        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));

        GameInfoService service = NetManager.getInstance().create(GameInfoService.class);
        RxManager.getInstance().doSubscribe(service.getGameInfo(map.get("data")), new RxSubscriber<GameInfo>(false) {
            // No progress indicator is shown or hidden for this request.
            @Override
            protected void _showProgressDlg() {

            }

            @Override
            protected void _cancelProgressDlg() {

            }

            @Override
            protected void _onNext(GameInfo gift) {
                Logger.e(gift.toString());
                // Unlike the other two methods, this one does not check the response's state; the
                // data part is passed straight to onGameInfo.
                GameInfoData data = gift.getData();
                mView.onGameInfo(data);
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
