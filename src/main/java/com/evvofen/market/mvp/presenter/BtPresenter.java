/*
 * Loads pages of the general game list, restricted by a fixed interest_id, and passes each page's
 * game_list to a BtView. The request is built, signed and Des-encoded as elsewhere and sent
 * through GameService. Its loading indicator belongs to the MainActivity that hosts a
 * BtGameFragment.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.GameService;
import com.evvofen.market.data.page_game.Game;
import com.evvofen.market.mvp.view.BtView;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.fragment.BtGameFragment;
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

public class BtPresenter extends BasePresenter<BtView> {

    public void getBtGameList(int page) {

        Map<String, String> hashMapP = new TreeMap<>();
        hashMapP.put("api", "gamelist");
        hashMapP.put("page", page + "");
        // interest_id is a constant here, so callers choose only the page.
        hashMapP.put("interest_id","2");
        hashMapP.put("tgid", UserUtil.getTgid());
        hashMapP.put("sign", AppUtils.getSignKey(hashMapP));
        Logger.e("params:" + hashMapP);

        Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("data", Des.encode(AppUtils.MapToString(hashMapP)));

        GameService mRetrofitService = NetManager.getInstance().create(GameService.class);

        RxManager.getInstance().doSubscribe(mRetrofitService.getGameData(hashMap.get("data")), new RxSubscriber<Game>(false) {
            @Override
            protected void _showProgressDlg() {
                if(mView!=null)
                    ((MainActivity)((BtGameFragment)mView).getActivity()).loading();
            }

            @Override
            protected void _cancelProgressDlg() {

                if(mView!=null)
                    ((MainActivity)((BtGameFragment)mView).getActivity()).loadingComplete();
            }

            @Override
            protected void _onNext(Game gift) {
                // A null reply, or one whose state is not ok, ends here. A non-null failure shows
                // msg, and a null reply is dropped without a message.
                if(gift==null || !gift.getState().equals("ok")){
                    if(gift!=null)
                        UIHelper.showToast(gift.getMsg());
                    return;
                }
                Logger.e(gift.toString());

                mView.onBtOk(gift.getData().getGame_list());
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
                if (mView != null) {
                    // Unlike the other requests in these presenters, a transport error reaches the
                    // view through onError, guarded against a missing view.
                    mView.onError();
                }
            }
        });
    }
}
