/*
 * Fetches one BT news item by id and shows it on a BtNewsView, with the loading indicator driven
 * by the hosting BtActiveActivity. The parameters are signed and Des-encoded like the other
 * requests, and no login is required.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.BtService;
import com.evvofen.market.data.bt.BtNewsBean;
import com.evvofen.market.mvp.view.BtNewsView;
import com.evvofen.market.ui.activity.BtActiveActivity;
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

public class BtNewsPresenter extends BasePresenter<BtNewsView> {

    public void getBtNews(String newsid) {

        // A null or empty id returns at once: no request is made and the view gets no callback, so
        // it must not wait for one.
        if(newsid==null || newsid.isEmpty()){
            return;
        }

        Map<String, String> hashMapP = new TreeMap<>();
        hashMapP.put("api", "newsinfo_bt");
        hashMapP.put("id", newsid);
        hashMapP.put("tgid", UserUtil.getTgid());
        hashMapP.put("sign", AppUtils.getSignKey(hashMapP));
        Logger.e("params:" + hashMapP);

        Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

        BtService mRetrofitService = NetManager.getInstance().create(BtService.class);

        RxManager.getInstance().doSubscribe(mRetrofitService.getBtNews(hashMap.get("data")), new RxSubscriber<BtNewsBean>(false) {
            @Override
            protected void _showProgressDlg() {
                // Assumes mView is a BtActiveActivity; any other view type would fail the cast.
                if(mView!=null)
                    ((BtActiveActivity)mView).loading();
            }

            @Override
            protected void _cancelProgressDlg() {

                if(mView!=null)
                    ((BtActiveActivity)mView).loadingComplete();
            }

            @Override
            protected void _onNext(BtNewsBean gift) {
                // On ok the item data goes to onActiveOk. Otherwise the server's msg is shown as a
                // toast and the view is not called.
                if(gift.getState().equals("ok")){
                    mView.onActiveOk(gift.getData());
                }else{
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
