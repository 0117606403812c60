/*
 * Drives a game detail screen with three requests: the game's info, a getCoupon request through
 * ScqService, and the game's list of news entries. Each request builds a sorted TreeMap of
 * parameters, adds a sign, Des-encodes the serialized map and sends that single string. Game info
 * goes through the IGameDetailModel made in the constructor, and the other two go through services
 * created by NetManager. All three toggle the loading indicator on the GameDetailActivity that
 * hosts the GameDetailFragment view.
 */
package com.evvofen.market.mvp.presenter;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.api.service.ScqService;
import com.evvofen.market.data.BaseD;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.data.page_game_detail.GameInfo;
import com.evvofen.market.data.page_game_detail.GameInfoData;
import com.evvofen.market.mvp.model.IGameDetailModel;
import com.evvofen.market.mvp.model.impl.GameDetailModelImpl;
import com.evvofen.market.mvp.view.DetailView;
import com.evvofen.market.ui.activity.GameDetailActivity;
import com.evvofen.market.ui.fragment.GameDetailFragment;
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

public class DetailPresenter extends BasePresenter<DetailView> {

    /**
     * Created once per presenter and used only by getDetailData; the other requests bypass it.
     */
    private IGameDetailModel mModel = null;

    public DetailPresenter() {
        mModel = new GameDetailModelImpl();
    }

    /**
     * Unlike the other requests, this one does not check the reply's state. Whatever data the
     * GameInfo carries, null included, is handed to onData.
     */
    public void getDetailData(String id) {
        Map<String, String> hashMapP = new TreeMap<>();
        hashMapP.put("api", "gameinfo");
        hashMapP.put("gameid", id);
        hashMapP.put("tgid", UserUtil.getTgid());
        hashMapP.put("sign", AppUtils.getSignKey(hashMapP));
        Logger.e("params:" + hashMapP);

        Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

        RxManager.getInstance().doSubscribe(mModel.getGameInfo(
                hashMap.get("data")), new RxSubscriber<GameInfo>(false) {
            @Override
            protected void _showProgressDlg() {
                // Each progress callback reaches the indicator through the fragment's host
                // activity, so mView must be a GameDetailFragment inside a GameDetailActivity.
                if(mView!=null)
                    ((GameDetailActivity)((GameDetailFragment)mView).getActivity()).loading();
            }

            @Override
            protected void _cancelProgressDlg() {

                if(mView!=null)
                    ((GameDetailActivity)((GameDetailFragment)mView).getActivity()).loadingComplete();
            }

            @Override
            protected void _onNext(GameInfo gift) {
                Logger.e(gift.toString());
                Log.e("DetailPresenter",gift.toString());
                GameInfoData data = gift.getData();
                mView.onData(data);

            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

    /**
     * Requires a logged-in user, because getUser is read directly for username and token with no
     * isLogin check first.
     */
    public void getScq(String id) {
        Map<String, String> hashMapP = new TreeMap<>();
        hashMapP.put("api", "getCoupon");
        hashMapP.put("username",UserUtil.getUser().getUserName());
        hashMapP.put("token",UserUtil.getUser().getToken());
        hashMapP.put("gameid", id);
        hashMapP.put("tgid", UserUtil.getTgid());
        // sign is added after gameid and the credentials, so all of them are signed.
        hashMapP.put("sign", AppUtils.getSignKey(hashMapP));

        Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

        ScqService mRetrofitService = NetManager.getInstance().create(ScqService.class);

        RxManager.getInstance().doSubscribe(mRetrofitService.getScq(hashMap.get("data")), new RxSubscriber<BaseD>(false) {
            @Override
            protected void _showProgressDlg() {
                if(mView!=null)
                    ((GameDetailActivity)((GameDetailFragment)mView).getActivity()).loading();
            }

            @Override
            protected void _cancelProgressDlg() {

                if(mView!=null)
                    ((GameDetailActivity)((GameDetailFragment)mView).getActivity()).loadingComplete();
            }

            @Override
            protected void _onNext(BaseD gift) {
                Logger.e(gift.toString());


                // Only a successful reply shows msg as a toast; a failed one reaches neither the
                // user nor the view.
                if(gift.isOK()) {
                    UIHelper.showToast(gift.getMsg());
                }
            }

            @Override
            protected void _onError() {
                // The error path only logs, so the screen gets no callback when the call fails.
                Logger.e("onError");
            }
        });
    }

    /**
     * Requests the newslist for a game id. On ok the whole ActiveList, not just its entries, goes
     * to onActiveList; otherwise msg is shown as a toast.
     */
    public void getOtherActiveDetail(String gameid){
        Map<String, String> hashMapP = new TreeMap<>();
        hashMapP.put("api", "newslist");
        hashMapP.put("gameid", gameid);
        hashMapP.put("tgid", UserUtil.getTgid());
        hashMapP.put("sign", AppUtils.getSignKey(hashMapP));
        Logger.e("params:" + hashMapP);

        Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

        H5GameService mRetrofitService = NetManager.getInstance().create(H5GameService.class);

        RxManager.getInstance().doSubscribe(mRetrofitService.getActiveLsit(hashMap.get("data")), new RxSubscriber<ActiveList>(false) {
            @Override
            protected void _showProgressDlg() {
                if(mView!=null)
                    ((GameDetailActivity)((GameDetailFragment)mView).getActivity()).loading();
            }

            @Override
            protected void _cancelProgressDlg() {

                if(mView!=null)
                    ((GameDetailActivity)((GameDetailFragment)mView).getActivity()).loadingComplete();
            }

            @Override
            protected void _onNext(ActiveList data) {
                Logger.e(data.toString());
                // The literal comes first, so a null state counts as failure instead of throwing.
                if("ok".equals(data.getState())){
                    mView.onActiveList(data);
                }else{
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
