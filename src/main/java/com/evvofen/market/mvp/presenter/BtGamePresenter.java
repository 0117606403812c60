/*
 * Loads one page of the BT game list, optionally narrowed by a keyword, and passes it to a
 * BtGameView. The parameters are signed and Des-encoded and sent through BtService with no login
 * check. The loading indicator lives on the MainActivity that hosts the view.
 */
package com.evvofen.market.mvp.presenter;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.BtService;
import com.evvofen.market.data.bt.BtData;
import com.evvofen.market.mvp.view.BtGameView;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.fragment.BtFragment;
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

public class BtGamePresenter extends BasePresenter<BtGameView> {

    /**
     * For example, type 2, page 3 and keywords "rpg" send api, page "3", word_v "rpg", tgid and
     * sign. Any other type sends the same keys without word_v and ignores keywords.
     */
    public void getBtGameList(int type,int page,String keywords) {

        Map<String, String> hashMapP = new TreeMap<>();
        hashMapP.put("api", "gamelist_bt");
        hashMapP.put("page", page + "");
        // type 2 filters the list by the given keywords
        if(type==2)
            try {
                // URLEncoder.encode throws on a null string, so type 2 needs a non-null keywords
                // argument.
                hashMapP.put("word_v",URLEncoder.encode(keywords,"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        hashMapP.put("tgid", UserUtil.getTgid());
        hashMapP.put("sign", AppUtils.getSignKey(hashMapP));
        Logger.e("params:" + hashMapP);

        Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

        BtService mRetrofitService = NetManager.getInstance().create(BtService.class);

        RxManager.getInstance().doSubscribe(mRetrofitService.getBtGameList(hashMap.get("data")), new RxSubscriber<BtData>(false) {
            @Override
            protected void _showProgressDlg() {
                // The view must be a BtFragment attached to a MainActivity, because the indicator
                // is driven through that host activity.
                if(mView!=null)
                    ((MainActivity)((BtFragment)mView).getActivity()).loading();
            }

            @Override
            protected void _cancelProgressDlg() {

                if(mView!=null)
                    ((MainActivity)((BtFragment)mView).getActivity()).loadingComplete();
            }

            @Override
            protected void _onNext(BtData gift) {
                Logger.e(gift.toString());
                Log.e("BTGAME", gift.toString());
                // Putting the literal first keeps a null state from throwing; a null state then
                // counts as failure and shows msg.
                if("ok".equals(gift.getState())){
                    mView.gamelistok(gift.getData().getList());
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
