/*
 * Loads game lists for the mobile-game page: a filtered and paged list, a plain paged list and a
 * new-game ranking. Each method builds a sorted parameter map, signs it, Des-encodes the flattened
 * map and requests it through the IGameModel made in the constructor, with RxManager subscribing.
 * Results go to GameView callbacks. The loading indicator lives on the MainActivity that hosts the
 * MobileGameFragment view, so this presenter expects to be attached to that fragment inside that
 * activity. Errors are only logged.
 */
package com.evvofen.market.mvp.presenter;

import com.orhanobut.logger.Logger;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_game.Game;
import com.evvofen.market.mvp.model.IGameModel;
import com.evvofen.market.mvp.model.impl.GameModelImpl;
import com.evvofen.market.mvp.view.GameView;
import com.evvofen.market.ui.activity.MainActivity;
import com.evvofen.market.ui.fragment.MobileGameFragment;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.presenter.BasePresenter;
import com.zqhy.mvplib.rx.RxManager;
import com.zqhy.mvplib.rx.RxSubscriber;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.chuyou.Des;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class GamePresenter extends BasePresenter<GameView> {

    /**
     * Created once in the constructor and shared by all three requests.
     */
    private IGameModel model = null;

    public GamePresenter() {
        model = new GameModelImpl();
    }

    /**
     * type=2字母游戏  type=3分类游戏  type=4搜索游戏
     * char_v 游戏列表字母
     */
    public void getGameData(int type, int page, String name, String genre_id, String search) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "gamelist");
        // page is sent as decimal text, e.g. 2 becomes "2".
        param.put("page", page + "");
        // At most one filter is added per call: type 1 or any unlisted value sends only page; 2
        // adds char_v from name; 3 adds interest_id from genre_id; 4 adds the URL-encoded search
        // as word_v. Arguments the chosen type does not use are ignored. E.g. getGameData(3, 2,
        // null, "7", null) signs api=gamelist, interest_id=7, page=2 and tgid.
        switch (type) {
            case 1:
                break;
            case 2:
                param.put("char_v", name);
                break;
            case 3:
                param.put("interest_id", genre_id);
                break;
            case 4:
                try {
                    // The search words are percent-encoded before signing, e.g. "a b" becomes
                    // "a+b"; if encoding failed, the request would go out with no word_v.
                    param.put("word_v", URLEncoder.encode(search, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
        param.put("tgid", UserUtil.getTgid());
        // Added after the type filter and tgid, so the signed input includes whichever filter was
        // chosen.
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        RxManager.getInstance().doSubscribe(model.getGameData(param1.get("data")), new RxSubscriber<Game>(false) {
            @Override
            protected void _showProgressDlg() {
                // The indicator is reached by casting mView to MobileGameFragment and its activity
                // to MainActivity; any other view or host type throws ClassCastException.
                if (null != mView) {
                    ((MainActivity) ((MobileGameFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((MainActivity) ((MobileGameFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(Game game) {
                Logger.e(game.toString());
                // One response feeds two callbacks: the game list and the interest list that
                // arrives with it.
                mView.onGameList(game.getData().getGame_list());
                mView.onGenreList(game.getData().getInterest_list());
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

    /**
     * 新游推荐
     */
    public void getNewGame() {
        // No page is sent; the ranking is fetched in a single call.
        Map<String, String> param = new TreeMap<>();
        param.put("api", "gamelistranking");
        param.put("tgid", UserUtil.getTgid());
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        RxManager.getInstance().doSubscribe(model.getNewGame(param1.get("data")), new RxSubscriber<NewGame>(false) {
            @Override
            protected void _showProgressDlg() {
                if (null != mView) {
                    ((MainActivity) ((MobileGameFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((MainActivity) ((MobileGameFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(NewGame game) {
                Logger.e(game.toString());
                // The whole data payload is passed to onNewGame as it is.
                mView.onNewGame(game.getData());
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }

    /**
     * Same request as getGameData with type 1, but only the game list reaches the view, through
     * onNewGames; the interest list in the response is not used.
     */
    public void getNewGames(int page) {
        Map<String, String> param = new TreeMap<>();
        param.put("api", "gamelist");
        param.put("page", page + "");
        param.put("tgid", UserUtil.getTgid());
        param.put("sign", AppUtils.getSignKey(param));
        Logger.e("params:" + param);
        Map<String, String> param1 = new TreeMap<>();
        param1.put("data", Des.encode(AppUtils.MapToString(param)));
        RxManager.getInstance().doSubscribe(model.getGameData(param1.get("data")), new RxSubscriber<Game>(false) {
            @Override
            protected void _showProgressDlg() {
                if (null != mView) {
                    ((MainActivity) ((MobileGameFragment) mView).getActivity()).loading();
                }
            }

            @Override
            protected void _cancelProgressDlg() {
                if (null != mView) {
                    ((MainActivity) ((MobileGameFragment) mView).getActivity()).loadingComplete();
                }
            }

            @Override
            protected void _onNext(Game game) {
                Logger.e(game.toString());
                mView.onNewGames(game.getData().getGame_list());
            }

            @Override
            protected void _onError() {
                Logger.e("onError");
            }
        });
    }
}
