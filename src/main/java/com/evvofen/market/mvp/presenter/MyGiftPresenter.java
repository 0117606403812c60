/*
 * Loads the signed-in user's gift lists for MyGiftActivity: getGiftList fetches the saved card
 * list and getBtGiftList fetches the bt list, each through the IMyGiftModel built in the
 * constructor. Both sign and encode the user's name, token and tgid the same way and show the
 * activity's loading state while the call runs. Each passes its list to a separate view callback,
 * and only when the response state is "ok".
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.data.bt.BtGift;
import com.evvofen.market.data.my_gfit.GiftSave;
import com.evvofen.market.mvp.model.IMyGiftModel;
import com.evvofen.market.mvp.model.impl.MyGiftModelImpl;
import com.evvofen.market.mvp.view.MyGiftView;
import com.evvofen.market.ui.activity.MyGiftActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.util.Map;
import java.util.TreeMap;

public class MyGiftPresenter extends BasePresenter<MyGiftView> {

	/**
	 * Model that provides both list calls; it is created once per presenter.
	 */
	private IMyGiftModel mModel = null;

	public MyGiftPresenter() {

		mModel = new MyGiftModelImpl();

	}

	/**
	 * Requires a logged-in user, because the name and token are read from UserUtil.getUser().
	 */
	public void getGiftList() {
		Map<String, String> params = new TreeMap<>();
		// The keys are signed in sorted order api, tgid, token, username; sign then falls between
		// api and tgid.
		params.put("api", "saveCardstrList");
		params.put("username", UserUtil.getUser().getUserName());
		params.put("token", UserUtil.getUser().getToken());
		params.put("tgid", UserUtil.getTgid());
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Logger.e("params:" + params);
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		String data = Des.encode(mapStr);
		map.put("data", data);
		RxManager.getInstance().doSubscribe(mModel.getGiftList(map.get("data")), new RxSubscriber<GiftSave>(false) {
			@Override
			protected void _showProgressDlg() {
				// The cast requires the attached view to be a MyGiftActivity.
				if (mView != null) {
					((MyGiftActivity) mView).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((MyGiftActivity) mView).loadingComplete();
				}
			}

			@Override
			protected void _onNext(GiftSave gift) {
				Logger.e(gift.toString());
				// Success means the state equals the literal "ok", unlike the isOK() check in the
				// login presenters. Any other value shows the server message and leaves the list
				// unchanged.
				if (gift.getState().equals("ok")) {
					mView.ok(gift.getData());
				} else {
					UIHelper.showToast(gift.getMsg());
				}
			}

			@Override
			protected void _onError() {
				// Errors are only logged, so the view is not told that loading failed.
				Logger.e("onError");
			}
		});
	}

	/**
	 * Same as getGiftList except for the api value, the model method and the btGiftok callback, so
	 * each list can be loaded independently into the same view.
	 */
	public void getBtGiftList() {
		Map<String, String> params = new TreeMap<>();
		params.put("api", "cardstrlist_bt");
		params.put("username", UserUtil.getUser().getUserName());
		params.put("token", UserUtil.getUser().getToken());
		params.put("tgid", UserUtil.getTgid());
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Logger.e("params:" + params);
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		String data = Des.encode(mapStr);
		map.put("data", data);
		RxManager.getInstance().doSubscribe(mModel.getBtGiftList(map.get("data")), new RxSubscriber<BtGift>(false) {
			@Override
			protected void _showProgressDlg() {
				if (mView != null) {
					((MyGiftActivity) mView).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((MyGiftActivity) mView).loadingComplete();
				}
			}

			@Override
			protected void _onNext(BtGift gift) {
				// Same rule as the saved list: only "ok" delivers data, and anything else shows
				// the server message.
				if (gift.getState().equals("ok")) {
					mView.btGiftok(gift.getData());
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

}
