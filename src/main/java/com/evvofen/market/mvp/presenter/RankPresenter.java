/*
 * Loads ranking content for RankFragment: getRankData fetches download and hot rankings through
 * RankModel, and getH5RankData fetches the first page of the H5 game list through H5GameService.
 * Each signs its parameters, encodes them with Des.encode and subscribes through RxManager,
 * showing the loading state of the RankActivity that hosts the fragment. Unlike the other
 * presenters, it passes responses to the view without checking a state field.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.page_rank.Rank;
import com.evvofen.market.mvp.model.RankModel;
import com.evvofen.market.mvp.model.impl.RankModelImpl;
import com.evvofen.market.mvp.view.RankView;
import com.evvofen.market.ui.activity.RankActivity;
import com.evvofen.market.ui.fragment.RankFragment;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.util.Map;
import java.util.TreeMap;

public class RankPresenter extends BasePresenter<RankView> {

	/**
	 * Model that supplies the ranking call; it is created in the constructor.
	 */
	private RankModel model = null;

	public RankPresenter() {
		model = new RankModelImpl();
	}

	/**
	 * No user name or token is sent. Only api and tgid are signed, in sorted order api, tgid, and
	 * sign then falls between them.
	 */
	public void getRankData() {
		Map<String, String> params = new TreeMap<>();
		params.put("api", "ranking");
		params.put("tgid", UserUtil.getTgid());
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Logger.e("params:" + params);
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		String data = Des.encode(mapStr);
		map.put("data", data);
		RxManager.getInstance().doSubscribe(model.getRankData(map.get("data")), new RxSubscriber<Rank>(false) {

			@Override
			protected void _showProgressDlg() {
				// The view must be a RankFragment whose host activity is a RankActivity, because
				// the loading indicator belongs to that activity.
				if (mView != null) {
					((RankActivity) ((RankFragment) mView).getActivity()).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((RankActivity) ((RankFragment) mView).getActivity()).loadingComplete();
				}
			}

			@Override
			protected void _onNext(Rank rank) {
				Logger.e(rank.toString());
				// One response feeds two view callbacks: the download ranking first, then the hot
				// ranking.
				mView.onDownloadRank(rank.getData().getDownload_ranking());
				mView.onHotRank(rank.getData().getHot_ranking());
			}

			@Override
			protected void _onError() {
				Logger.e("onError()");
			}
		});
	}

	public void getH5RankData() {
		Map<String, String> params = new TreeMap<>();
		params.put("api", "h5gamelist");
		// The page is always "1"; no parameter requests further pages.
		params.put("page", "1");
		params.put("tgid", UserUtil.getTgid());
		String sign = AppUtils.getSignKey(params);
		params.put("sign", sign);
		Logger.e("params:" + params);
		Map<String, String> map = new TreeMap<>();
		String mapStr = AppUtils.MapToString(params);
		String data = Des.encode(mapStr);
		map.put("data", data);
		H5GameService service = NetManager.getInstance().create(H5GameService.class);
		RxManager.getInstance().doSubscribe(service.getH5List(map.get("data")), new RxSubscriber<H5GameList>(false) {

			@Override
			protected void _showProgressDlg() {
				if (mView != null) {
					((RankActivity) ((RankFragment) mView).getActivity()).loading();
				}
			}

			@Override
			protected void _cancelProgressDlg() {
				if (mView != null) {
					((RankActivity) ((RankFragment) mView).getActivity()).loadingComplete();
				}
			}

			@Override
			protected void _onNext(H5GameList game) {
				Logger.e(game.toString());
				// The game list goes straight to the view whatever the response says.
				mView.onH5GameList(game.getData());
			}

			@Override
			protected void _onError() {
				Logger.e("onError");
			}
		});
	}


}
