/*
 * Fetches the logged-in user's list of reward claims and passes it to a BtRecordView whose
 * concrete type must be BtRequestFuliRecordsActivity. The request carries only username, token and
 * tgid, which are signed and Des-encoded before going through BtUserService. Nothing happens when
 * no user is logged in.
 */
package com.evvofen.market.mvp.presenter;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.BtUserService;
import com.evvofen.market.data.User;
import com.evvofen.market.data.bt.BtRecord;
import com.evvofen.market.mvp.view.BtRecordView;
import com.evvofen.market.ui.activity.BtRequestFuliRecordsActivity;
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

public class BtRecordPresenter extends BasePresenter<BtRecordView> {

    public void getRecordList() {
        if (UserUtil.isLogin()) {

            User user = UserUtil.getUser();

            // Writes the user object to the Android log before the request is built.
            Log.e("BtRecordPresenter",user.toString());

            Map<String, String> hashMapP = new TreeMap<>();
            hashMapP.put("api", "reward_list");
            hashMapP.put("username", user.getUserName());
            hashMapP.put("token", user.getToken());
            hashMapP.put("tgid", UserUtil.getTgid());
            // The sign is computed after the other four keys are in place, so it covers all of
            // them.
            hashMapP.put("sign", AppUtils.getSignKey(hashMapP));

            Map<String, String> hashMap = new TreeMap<>();
            hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

            BtUserService mRetrofitService = NetManager.getInstance().create(BtUserService.class);

            RxManager.getInstance().doSubscribe(mRetrofitService.getRecordList(hashMap.get("data")), new RxSubscriber<BtRecord>(false) {
                @Override
                protected void _showProgressDlg() {
                    // The progress callbacks cast mView to BtRequestFuliRecordsActivity, so this
                    // presenter works only with that view.
                    if(mView!=null)
                        ((BtRequestFuliRecordsActivity)mView).loading();
                }

                @Override
                protected void _cancelProgressDlg() {
                    if(mView!=null)
                        ((BtRequestFuliRecordsActivity)mView).loadingComplete();
                }

                @Override
                protected void _onNext(BtRecord gift) {

                    // On ok the record data goes to onRecordOk. Otherwise msg is shown as a toast
                    // and the view is not called.
                    if(gift.getState().equals("ok")){
                        mView.onRecordOk(gift.getData());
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
}
