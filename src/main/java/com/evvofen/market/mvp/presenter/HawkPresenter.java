/*
 * Fetches the type 2 newslist entries for the current tgid and caches the payload in Hawk under
 * "active_data", but only when the server reports state "ok". The parameters sit in a sorted
 * TreeMap and are signed with AppUtils.getSignKey. They are then flattened with
 * AppUtils.MapToString and passed through Des.encode as the single data argument. The method is
 * static and returns nothing, so callers read the result later from Hawk.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.data.h5.ActiveList;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.util.Map;
import java.util.TreeMap;

public class HawkPresenter {

	public static void getActiveLsit() {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "newslist");
		map.put("typeid", "2");
		map.put("tgid", UserUtil.getTgid());

		map.put("sign", AppUtils.getSignKey(map));

		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));
		H5GameService mService = NetManager.getInstance().create(H5GameService.class);
		RxManager.getInstance()
				.doSubscribe(mService.getActiveLsit(mMap.get("data")), new RxSubscriber<ActiveList>(false) {
					@Override
					protected void _showProgressDlg() {
					}

					@Override
					protected void _cancelProgressDlg() {
					}

					@Override
					protected void _onNext(ActiveList data) {
						Logger.e(data.toString());
						// On any other state nothing is written, so an earlier cached value stays
						// in Hawk.
						if ("ok".equals(data.getState())) {
							Hawk.put("active_data", data.getData());
						}
					}

					@Override
					protected void _onError() {
						Logger.e("onError");
					}
				});
	}
}
