/*
 * Loads the main screen's content and several cached extras, each built with the same recipe: a
 * sorted map holding an api name and tgid, a sign over it, Des encoding and an RxManager
 * subscription. Requests whose result goes straight to the MainView also drive the hosting
 * MainActivity's loading indicator. The rest only write to Hawk for later reads and leave the view
 * alone. The splash ad request also refreshes SplashView, but only when the first ad differs from
 * the one last recorded.
 */
package com.evvofen.market.mvp.presenter;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.MainService;
import com.evvofen.market.data.BaseData;
import com.evvofen.market.data.H5Lunbo;
import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.data.newgame.HotGame;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_main.Main;
import com.evvofen.market.data.splash.SplashAd;
import com.evvofen.market.mvp.model.IMainModel;
import com.evvofen.market.mvp.model.impl.MainModelImpl;
import com.evvofen.market.mvp.view.MainView;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.activity.SplashActivity;
import com.evvofen.market.ui.fragment.MainFragment;
import com.evvofen.market.ui.widget.SplashView;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MainPresenter extends BasePresenter<MainView> {

	/**
	 * Source of most Observables here; getHotData instead creates a MainService through NetManager
	 * on each call.
	 */
	private IMainModel mModel;

	public MainPresenter() {
		mModel = new MainModelImpl();
	}

	public void getMainData() {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "appindex");
		map.put("tgid", UserUtil.getTgid());
		// The sign is added last so it covers api and tgid (and typeid or limit where present);
		// every method below keeps this order.
		map.put("sign", AppUtils.getSignKey(map));
		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));

		RxManager.getInstance().doSubscribe(mModel.getMainData(mMap.get("data")), new RxSubscriber<Main>(false) {
			@Override
			protected void _showProgressDlg() {
				// The casts assume the view is a MainFragment hosted by a MainActivity; only a
				// null view is skipped.
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loadingComplete();
				}
			}

			@Override
			protected void _onNext(Main baseData) {
				Logger.e(baseData.toString());
				// The whole data payload goes to the view without a state check, unlike the
				// Hawk-only methods that test for "ok".
				mView.onSucceed(baseData.getData());
			}

			@Override
			protected void _onError() {
				// Only this request reports failure to the view; the others log it or ignore it.
				mView.onError();
			}
		});

	}

	public void getHotData() {
		Map<String, String> map = new TreeMap<>();
		map.put("api", "gameviewranking");
		map.put("tgid", UserUtil.getTgid());
		map.put("sign", AppUtils.getSignKey(map));
		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));

		MainService mService = NetManager.getInstance().create(MainService.class);
		RxManager.getInstance().doSubscribe(mService.getHotData(mMap.get("data")), new
				RxSubscriber<HotGame>(false) {
			@Override
			protected void _showProgressDlg() {

			}

			@Override
			protected void _cancelProgressDlg() {

			}

			@Override
			protected void _onNext(HotGame hotGame) {
				Logger.e(hotGame.toString());
				// Only the ranking part of data is cached, under "hotgamekey", and only on state
				// "ok"; any other outcome leaves the previous cache in place.
				if (hotGame.getState().equals("ok")) {
					Hawk.put("hotgamekey", hotGame.getData().getRanking());
				}
			}

			@Override
			protected void _onError() {

			}
		});
	}

	public void getNewGame() {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "gamelistranking");
		map.put("tgid", UserUtil.getTgid());
		map.put("sign", AppUtils.getSignKey(map));
		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));

		RxManager.getInstance().doSubscribe(mModel.getNewGame(mMap.get("data")), new RxSubscriber<NewGame>(false) {
			@Override
			protected void _showProgressDlg() {
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loadingComplete();
				}
			}

			@Override
			protected void _onNext(NewGame newGame) {
				Logger.e(newGame.toString());
				mView.onNewGame(newGame.getData());
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}

	public void getH5Index() {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "h5index");
		map.put("tgid", UserUtil.getTgid());
		map.put("sign", AppUtils.getSignKey(map));
		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));

		RxManager.getInstance().doSubscribe(mModel.getH5Index(mMap.get("data")), new RxSubscriber<H5Index>(false) {
			@Override
			protected void _showProgressDlg() {
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loadingComplete();
				}
			}

			@Override
			protected void _onNext(H5Index newGame) {
				Logger.e(newGame.toString());
				mView.onH5Index(newGame.getData());
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}

	public void getH5Lunbo() {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "plus");
		// getH5Lunbo, getActive and getSplashAds share the plus api and differ in typeid (6, 7 and
		// 9); 6 and 7 both go through mModel.getH5Lunbo.
		map.put("typeid", "6");
		map.put("tgid", UserUtil.getTgid());
		map.put("sign", AppUtils.getSignKey(map));
		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));

		RxManager.getInstance().doSubscribe(mModel.getH5Lunbo(mMap.get("data")), new RxSubscriber<H5Lunbo>(false) {
			@Override
			protected void _showProgressDlg() {
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((MainActivity) ((MainFragment) mView).getActivity()).loadingComplete();
				}
			}

			@Override
			protected void _onNext(H5Lunbo newGame) {
				Logger.e(newGame.toString());
				mView.onH5lunbo(newGame.getData());
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}

	public void getActive() {

		Map<String, String> map = new TreeMap<>();
		map.put("api", "plus");
		map.put("typeid", "7");
		map.put("tgid", UserUtil.getTgid());
		map.put("sign", AppUtils.getSignKey(map));
		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));

		// Reuses the H5Lunbo request and response type with typeid 7, but the result is cached
		// rather than shown.
		RxManager.getInstance().doSubscribe(mModel.getH5Lunbo(mMap.get("data")), new RxSubscriber<H5Lunbo>(false) {
			@Override
			protected void _showProgressDlg() {

			}

			@Override
			protected void _cancelProgressDlg() {

			}

			@Override
			protected void _onNext(H5Lunbo newGame) {
				List<H5Lunbo.DataBean> data = newGame.getData();
				// A null or empty list deletes "main_ad_active", so readers find no entry instead
				// of a stale list.
				if (null == data || 0 == data.size()) {
					Hawk.delete("main_ad_active");
				} else {
					Hawk.put("main_ad_active", data);
				}
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}

	/**
	 * The activity is handed on to SplashView.updateSplashData. The limit of 1 requests a single
	 * ad, and only the first element of the result is used.
	 */
	public void getSplashAds(final SplashActivity activity) {
		Map<String, String> map = new TreeMap<>();
		map.put("api", "plus");
		map.put("typeid", "9");
		map.put("limit", "1");
		map.put("tgid", UserUtil.getTgid());
		map.put("sign", AppUtils.getSignKey(map));
		Logger.e("params:" + map);
		Map<String, String> mMap = new TreeMap<>();
		mMap.put("data", Des.encode(AppUtils.MapToString(map)));

		RxManager.getInstance().doSubscribe(mModel.getSplashAd(mMap.get("data")), new
				RxSubscriber<BaseData<ArrayList<SplashAd>>>(false) {
			@Override
			protected void _showProgressDlg() {

			}

			@Override
			protected void _cancelProgressDlg() {

			}

			@Override
			protected void _onNext(BaseData<ArrayList<SplashAd>> newGame) {
				Log.e("MainPresenter", newGame.toString());
				List<SplashAd> data = newGame.getData();
				// With no ad, both keys are removed together, so the cached ad and its change
				// marker never disagree.
				if (null == data || 0 == data.size()) {
					Hawk.delete("splash_ad");
					Hawk.delete("splash_ad_url");
				} else {
					// "splash_ad" is always overwritten with the first ad, whereas "splash_ad_url"
					// changes only when SplashView is refreshed.
					Hawk.put("splash_ad", data.get(0));
					SplashAd mAd = data.get(0);
					String pic = mAd.getPic();
					String cachePic = Hawk.get("splash_ad_url", "");
					// "splash_ad_url" stores the ad's toString, not its pic, and that string
					// decides whether SplashView is updated. On a first run the cache default is
					// "", so the ad differs: SplashView gets pic and url, and the string is
					// stored. A later identical response then matches and skips the update.
					String action = mAd.getUrl();
					//如果缓存当中没有
					if (!data.get(0).toString().equals(cachePic)) {
						SplashView.updateSplashData(activity, pic,action);
						Hawk.put("splash_ad_url", data.get(0).toString());
					}
				}
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}
}
