/*
 * Loads the Scq list by creating an ScqService through NetManager and returning its Observable,
 * with the data string passed on unchanged.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.api.service.ScqService;
import com.evvofen.market.data.page_scq.ScqData;
import com.evvofen.market.mvp.model.IScqModel;
import com.zqhy.mvplib.net.NetManager;

import rx.Observable;

public class ScqModelImpl implements IScqModel {

    @Override
    public Observable<ScqData> getScqList(String data) {

        ScqService service = NetManager.getInstance().create(ScqService.class);
        return service.getScqList(data);
    }
}
