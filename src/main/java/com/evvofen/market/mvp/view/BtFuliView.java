/*
 * Callbacks that deliver a list of history strings, a list of per-day reward records, and a bare
 * signal that a request finished.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.bt.BtRecordTimes;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.List;

public interface BtFuliView extends IBaseView {

    void onHistoryOk(List<String> history);

    void onRewardOk(List<BtRecordTimes.DataBean.DaysBean> list);

    void requestOk();
}
