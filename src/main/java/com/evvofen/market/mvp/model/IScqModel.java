package com.evvofen.market.mvp.model;

import com.evvofen.market.data.page_scq.ScqData;

import rx.Observable;

/**
 * Emits the Scq list for the given request data.
 */
public interface IScqModel {
    Observable<ScqData> getScqList(String data);
}
