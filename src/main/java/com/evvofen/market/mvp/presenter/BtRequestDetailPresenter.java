/*
 * Presenter typed to BtRequestDetailView that adds no requests or state of its own.
 */
package com.evvofen.market.mvp.presenter;

import com.evvofen.market.mvp.view.BtRequestDetailView;
import com.zqhy.mvplib.presenter.BasePresenter;

public class BtRequestDetailPresenter extends BasePresenter<BtRequestDetailView> {


}
