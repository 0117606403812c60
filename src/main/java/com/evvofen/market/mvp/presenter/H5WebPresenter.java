/*
 * Builds the play-page URL for an H5 game and hands it to H5WebView at once; no network request is
 * made here.
 */
package com.evvofen.market.mvp.presenter;

import com.evvofen.market.constant.AppApiConfig;
import com.evvofen.market.data.User;
import com.evvofen.market.mvp.view.H5WebView;
import com.evvofen.market.util.UserUtil;
import com.zqhy.mvplib.net.NetManager;
import com.zqhy.mvplib.presenter.BasePresenter;

public class H5WebPresenter extends BasePresenter<H5WebView> {

    /**
     * The play page is on the H5 host, with path-style params like AppApiConfig's test routes.
     * Every caller requires a login, so the page is told the player's session.
     */
    public void getH5Url(String id) {
        User user = UserUtil.getUser();
        // Example: id "12", username "u1" and token "t9" give the H5 host prefix followed by
        // "api/play/gameid/12/username/u1/token/t9"; the values are appended as they are, without
        // URL encoding.
        mView.onH5Url(NetManager.url(AppApiConfig.h5gameUrl) + "api/play/gameid/" + id
                + "/username/" + user.getUserName() + "/token/" + user.getToken());
    }
}
