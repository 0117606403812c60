/*
 * Gathers the home screen's data sources behind one model: main page data, new games, the H5
 * index, splash ads and the H5 carousel. Each method asks NetManager for the matching service
 * (MainService, GameService or H5GameService) and returns its Observable without transforming it.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.GameService;
import com.evvofen.market.api.service.H5GameService;
import com.evvofen.market.api.service.MainService;
import com.evvofen.market.data.BaseData;
import com.evvofen.market.data.H5Lunbo;
import com.evvofen.market.data.h5.H5Index;
import com.evvofen.market.data.newgame.NewGame;
import com.evvofen.market.data.page_main.Main;
import com.evvofen.market.data.splash.SplashAd;
import com.evvofen.market.mvp.model.IMainModel;
import com.zqhy.mvplib.net.NetManager;

import java.util.ArrayList;

import rx.Observable;

public class MainModelImpl implements IMainModel {


    @Override
    public Observable<Main> getMainData(String data) {
        MainService mainService = NetManager.getInstance().create(MainService.class);
        return mainService.getMainData1(data);
    }

    @Override
    public Observable<NewGame> getNewGame(String data) {
        GameService gameService = NetManager.getInstance().create(GameService.class);
        return gameService.getNewGame(data);
    }

    @Override
    public Observable<H5Index> getH5Index(String data) {
        H5GameService h5GameService = NetManager.getInstance().create(H5GameService.class);
        return h5GameService.getH5Index(data);
    }

    @Override
    public Observable<BaseData<ArrayList<SplashAd>>> getSplashAd(String data) {
        GameService gameService = NetManager.getInstance().create(GameService.class);
        return gameService.getSplashAd(data);
    }

    @Override
    public Observable<H5Lunbo> getH5Lunbo(String data) {
        GameService gameService = NetManager.getInstance().create(GameService.class);
        return gameService.getH5Lunbo(data);
    }
}
