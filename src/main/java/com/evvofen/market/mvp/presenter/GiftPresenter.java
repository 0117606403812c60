/*
 * Handles gift cards: listing them page by page, searching them by keyword and claiming one card's
 * code for the logged-in user. Each request builds a sorted parameter map, signs it with
 * getSignKey, Des-encodes the flattened map and subscribes through RxManager. Listing and search
 * use GiftModelImpl, and claims use GiftGetService. List and search results go to the GiftView,
 * whose host GiftActivity shows the loading indicator. A claim result goes instead to the
 * GameDetailFragment that the caller passes in.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.GiftGetService;
import com.evvofen.market.data.gift_cdkey.GiftGet;
import com.evvofen.market.data.gift_cdkey.GiftGetData;
import com.evvofen.market.data.gift_new.NewGift;
import com.evvofen.market.data.gift_new.NewGiftData;
import com.evvofen.market.mvp.model.IGiftModel;
import com.evvofen.market.mvp.model.impl.GiftModelImpl;
import com.evvofen.market.mvp.view.GiftView;
import com.evvofen.market.ui.activity.GiftActivity;
import com.evvofen.market.ui.fragment.GameDetailFragment;
import com.evvofen.market.ui.fragment.GiftFragment;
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
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GiftPresenter extends BasePresenter<GiftView> {

    /**
     * Shared by getGiftListNew and searchNew, which both call getNewGiftData with the api name
     * "gamecardlist" and differ only in page versus word_v.
     */
    private IGiftModel mModel = null;

    public GiftPresenter() {
        mModel = new GiftModelImpl();
    }

    /**
     * 获取新礼包卡列表
     */
    public void getGiftListNew(String page) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "gamecardlist");
        // page arrives as text and is sent unchanged; it is not checked or converted.
        param.put("page", page);
        param.put("tgid", UserUtil.getTgid());
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        RxManager.getInstance().doSubscribe(mModel.getNewGiftData(param1.get("data")), new RxSubscriber<NewGift>(false) {
            @Override
            protected void _showProgressDlg() {
                // Requires mView to be a GiftFragment inside a GiftActivity; any other type throws
                // ClassCastException.
                if (null != mView) {
                    ((GiftActivity) ((GiftFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((GiftActivity) ((GiftFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(NewGift gift) {
                Logger.e(gift.toString());
                List<NewGiftData> newData = gift.getData();
                // The list is handed to onNewData as it is, even when null or empty; only
                // searchNew treats an empty result specially.
                mView.onNewData(newData);
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

    /**
     * 获取礼包激活码
     */
    public void getGift(final GameDetailFragment view, String id) {
        // The result goes to the view argument rather than mView, so a GameDetailFragment can
        // claim a card although this presenter's view type is GiftView; it is final so the
        // anonymous subscriber can use it.
        Map<String, String> param = new TreeMap<>();
        param.put("api", "getCardstr");
        // The claim is made under the current user's name and token, so a user must be logged in.
        String userName = UserUtil.getUser().getUserName();
        param.put("username", userName);
        param.put("token", UserUtil.getUser().getToken());
        param.put("cardid", id);
        param.put("tgid", UserUtil.getTgid());
        param.put("sign", AppUtils.getSignKey(param));
        // Only the api name is logged, so the token stays out of the log.
        Logger.e("params:" + param.get("api"));
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        GiftGetService service = NetManager.getInstance().create(GiftGetService.class);
        RxManager.getInstance().doSubscribe(service.getGiftKey(param1.get("data")), new RxSubscriber<GiftGet>(false) {
            // Claims show no loading indicator: both progress hooks are empty.
            @Override
            protected void _showProgressDlg() {
            }

            @Override
            protected void _cancelProgressDlg() {
            }

            @Override
            protected void _onNext(GiftGet gift) {
                Logger.e(gift.toString());
                // On "ok" the card data goes to the caller's fragment; any other state shows the
                // server's msg instead.
                if (gift.getState().equals("ok")) {
                    GiftGetData data = gift.getData();
                    // If the caller passed no fragment, the claimed data is dropped without a
                    // message.
                    if (null != view) {
                        view.getCardStrOk(data);
                    }
                } else {
                    UIHelper.showToast(gift.getMsg());
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

    /**
     * 新礼包搜索
     */
    public void searchNew(String keys) {
        // The keyword search sends no page key, so it is a single request without paging.
        Map<String, String> param = new TreeMap<>();
        param.put("api", "gamecardlist");
        try {
            // Keywords are percent-encoded before signing, e.g. "a b" becomes "a+b".
            param.put("word_v", URLEncoder.encode(keys, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.put("tgid", UserUtil.getTgid());
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        RxManager.getInstance().doSubscribe(mModel.getNewGiftData(param1.get("data")), new RxSubscriber<NewGift>(false) {
            @Override
            protected void _showProgressDlg() {
                if (null != mView) {
                    ((GiftActivity) ((GiftFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((GiftActivity) ((GiftFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(NewGift gift) {
                Logger.e(gift.toString());
                List<NewGiftData> newData = gift.getData();
                // A null or empty result shows a toast saying that no gift was found, and the view
                // is not called; only a non-empty list reaches onNewSearchOK.
                if (null == newData || newData.size() == 0) {
                    UIHelper.showToast("对不起，没有找到您想要的礼包。");
                } else {
                    mView.onNewSearchOK(newData);
                }
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
