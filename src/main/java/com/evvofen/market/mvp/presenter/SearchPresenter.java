/*
 * Fetches search results for native games and H5 games by keyword, plus a recommended list that
 * needs no keyword. All three requests share one recipe: a TreeMap of the api name, tgid and any
 * query fields is signed with AppUtils.getSignKey, encoded with Des.encode and subscribed through
 * RxManager. The progress callbacks cast mView to SearchActivity, so the view must be that
 * activity. Results go straight to onGameList, onH5GameList or onLoadOk with no check of the
 * response state.
 */
package com.evvofen.market.mvp.presenter;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.data.SearchData;
import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.page_game.Game;
import com.evvofen.market.mvp.model.IGameModel;
import com.evvofen.market.mvp.model.impl.GameModelImpl;
import com.evvofen.market.mvp.view.GameView;
import com.evvofen.market.ui.activity.SearchActivity;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class SearchPresenter extends BasePresenter<GameView> {


    /**
     * Supplies the game list and recommendation observables; getH5List uses H5GameService instead.
     */
    private IGameModel model = null;

    public SearchPresenter() {
        model = new GameModelImpl();
    }

    /**
     * Always asks for page 1, so only the first page of matches reaches the view.
     */
    public void search(String word_v) {
        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "gamelist");
        params.put("page", "1");
        try {
            // The keyword is form-encoded before signing, so "war z" is sent and signed as
            // "war+z", and non-ASCII text becomes percent-escaped UTF-8 bytes.
            params.put("word_v", URLEncoder.encode(word_v,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("tgid", UserUtil.getTgid());
        // sign is computed before it is put in, so it covers api, page, word_v and tgid.
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        RxManager.getInstance().doSubscribe(model.getGameData(map.get("data")), new RxSubscriber<Game>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((SearchActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((SearchActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(Game game) {
                Logger.e(game.toString());
                // The same response is logged twice, through Logger and through android.util.Log
                // under the tag "Search".
                Log.e("Search",game.toString());
                // Only the game_list part of the response data is passed on.
                mView.onGameList(game.getData().getGame_list());
            }

            @Override
            protected void _onError() {
                // Errors are only logged; the view gets no result callback.
                Logger.e("onError");
            }
        });
    }

    public void getH5List(String word_v) {
        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "h5gamelist");
        params.put("page", "1");
        try {
            // Lowercase "utf-8" names the same charset, because Java charset names are
            // case-insensitive.
            params.put("word_v", URLEncoder.encode(word_v, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("tgid", UserUtil.getTgid());
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        H5GameService service = NetManager.getInstance().create(H5GameService.class);
        // The service is created per call; progress handling mirrors search, but the whole data
        // object goes to onH5GameList.
        RxManager.getInstance().doSubscribe(service.getH5List(map.get("data")), new RxSubscriber<H5GameList>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((SearchActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((SearchActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(H5GameList game) {
                Logger.e(game.toString());
                mView.onH5GameList(game.getData());
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

    /**
     * Sends no keyword or page, so the request carries only api, tgid and sign.
     */
    public void loadPopularData() {
        //参数
        Map<String, String> params = new TreeMap<>();
        params.put("api", "gamerecommend");
        params.put("tgid", UserUtil.getTgid());
        params.put("sign", AppUtils.getSignKey(params));
        Logger.e("params:" + params);
        Map<String, String> map = new TreeMap<>();
        map.put("data", Des.encode(AppUtils.MapToString(params)));
        RxManager.getInstance().doSubscribe(model.getSearchData(map.get("data")), new RxSubscriber<SearchData>(false) {
            @Override
            protected void _showProgressDlg() {
                if (mView != null) {
                    ((SearchActivity) mView).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (mView != null) {
                    ((SearchActivity) mView).loadingComplete();
                }
            }

            @Override
            protected void _onNext(SearchData game) {
                Logger.e(game.toString());
                // The response data goes to onLoadOk whatever its state.
                mView.onLoadOk(game.getData());
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
