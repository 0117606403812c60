/*
 * Sends three requests for a logged-in user's BT rewards: submitting a claim, fetching the days a
 * game account can still claim, and listing accounts the user has used before. Each method
 * collects its parameters in a TreeMap so the keys stay sorted, adds a sign, Des-encodes the
 * serialized map, and passes that one string to a BtUserService call created through NetManager.
 * RxManager runs the call, and the anonymous RxSubscriber reports the result to the BtFuliView
 * held in mView. If no user is logged in, every method returns without sending a request or
 * calling the view.
 */
package com.evvofen.market.mvp.presenter;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.BtUserService;
import com.evvofen.market.data.User;
import com.evvofen.market.data.bt.BtHistoryAccounts;
import com.evvofen.market.data.bt.BtRecordTimes;
import com.evvofen.market.mvp.view.BtFuliView;
import com.evvofen.market.ui.activity.BtRequestFuliActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BtFuliPresenter extends BasePresenter<BtFuliView> {

    /**
     * Submits a reward claim for one game account. The arguments after gameid and account go to
     * servername, rolename, role_id, total and payday.
     */
    public void requestFuli(String gameid,String account,String area,String juese,String jueseId,String num,String date) {

        if (UserUtil.isLogin()) {

            User user = UserUtil.getUser();

            Map<String, String> hashMapP = new TreeMap<>();
            hashMapP.put("api", "appeal_reward");
            hashMapP.put("username", user.getUserName());
            hashMapP.put("token", user.getToken());
            hashMapP.put("gameid", gameid);
            hashMapP.put("account",account);
            try {
                // The three text fields are URL-encoded before signing, so the sign covers their
                // encoded form. Every Java runtime must support UTF-8, so this catch is not
                // expected to run.
                hashMapP.put("servername", URLEncoder.encode(area,"utf-8"));
                hashMapP.put("rolename", URLEncoder.encode(juese,"utf-8"));
                // role_id is sent only when a non-empty role id is given. A null or empty value
                // leaves the key out instead of sending a blank.
                if(jueseId!=null && !jueseId.isEmpty())
                    hashMapP.put("role_id", URLEncoder.encode(jueseId,"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            hashMapP.put("payday", date);
            hashMapP.put("total", num);
            hashMapP.put("tgid", UserUtil.getTgid());
            // sign is added last so that the map given to getSignKey holds every other parameter
            // but not the sign itself.
            hashMapP.put("sign", AppUtils.getSignKey(hashMapP));

            Map<String, String> hashMap = new TreeMap<>();
            // Only the encoded string is sent; the outer map just holds it under data until it is
            // read back for the service call.
            hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

            BtUserService mRetrofitService = NetManager.getInstance().create(BtUserService.class);

            RxManager.getInstance().doSubscribe(mRetrofitService.requireFuli(hashMap.get("data")), new RxSubscriber<String>(false) {
                @Override
                protected void _showProgressDlg() {
                    // The progress callbacks assume the view is a BtRequestFuliActivity, and any
                    // other BtFuliView would fail this cast.
                    if(mView!=null)
                        ((BtRequestFuliActivity)mView).loading();

                }

                @Override
                protected void _cancelProgressDlg() {
                    if(mView!=null)
                        ((BtRequestFuliActivity)mView).loadingComplete();
                }

                @Override
                protected void _onNext(String gift) {
                    Logger.e(gift);
                    try {
                        // The reply arrives as a raw String. optString returns an empty string for
                        // a missing key, so a reply with no state falls into the failure branch
                        // and toasts msg, which may be blank.
                        JSONObject object = new JSONObject(gift);
                        String state = object.optString("state");
                        String msg = object.optString("msg");

                        if(state.equals("ok")){
                            UIHelper.showToast("申请福利成功!");
                            mView.requestOk();
                        }else{
                            UIHelper.showToast(msg);                            }

                    } catch (JSONException e) {
                        // Malformed JSON is only printed, so the view gets neither requestOk nor a
                        // toast.
                        e.printStackTrace();
                    }
                }

                @Override
                protected void _onError() {
                    Logger.e("onError");
                }
            });
        }
    }

    /**
     * Fetches the days on which this account can still claim and passes them to onRewardOk. A
     * reply whose state is not ok is dropped without a message.
     */
    public void getTimes(String gameid,String account){
        if (UserUtil.isLogin()) {

            User user = UserUtil.getUser();

            Map<String, String> hashMapP = new TreeMap<>();
            hashMapP.put("api", "reward_gamelist");
            hashMapP.put("username", user.getUserName());
            hashMapP.put("token", user.getToken());
            hashMapP.put("gameid", gameid);
            hashMapP.put("account", account);
            hashMapP.put("tgid", UserUtil.getTgid());
            hashMapP.put("sign", AppUtils.getSignKey(hashMapP));

            Map<String, String> hashMap = new TreeMap<>();
            hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

            BtUserService mRetrofitService = NetManager.getInstance().create(BtUserService.class);

            RxManager.getInstance().doSubscribe(mRetrofitService.requireFuliTimes(hashMap.get("data")), new RxSubscriber<BtRecordTimes>(false) {
                // This lookup shows no loading indicator.
                @Override
                protected void _showProgressDlg() {

                }

                @Override
                protected void _cancelProgressDlg() {

                }

                @Override
                protected void _onNext(BtRecordTimes gift) {
                    Log.e("BtFuliPresenter",gift.toString());
                    if(gift.getState().equals("ok"))
                        mView.onRewardOk(gift.getData().getDays());
                }

                @Override
                protected void _onError() {
                    Logger.e("onError");
                }
            });
        }
    }

    /**
     * Loads the accounts the user has used before. Unlike the other two methods it sends no game
     * id, only the user's credentials and tgid.
     */
    public void getHistoryAccounts(){
        if(!UserUtil.isLogin()){
            return;
        }

        User user = UserUtil.getUser();

        Map<String, String> hashMapP = new TreeMap<>();
        hashMapP.put("api", "history_user_bt");
        hashMapP.put("username",user.getUserName());
        hashMapP.put("token",user.getToken());
        hashMapP.put("tgid", UserUtil.getTgid());
        hashMapP.put("sign",AppUtils.getSignKey(hashMapP));

        Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

        BtUserService mRetrofitService = NetManager.getInstance().create(BtUserService.class);

        RxManager.getInstance().doSubscribe(mRetrofitService.getHistoryAccount(hashMap.get("data")), new RxSubscriber<BtHistoryAccounts>(false) {
            @Override
            protected void _showProgressDlg() {

            }

            @Override
            protected void _cancelProgressDlg() {

            }

            @Override
            protected void _onNext(BtHistoryAccounts gift) {
                Log.e("BtFuliPresenter",gift.toString());
                if(gift.getState().equals("ok")){
                    mView.onHistoryOk(gift.getData());
                }

            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
