/*
 * Single callback that delivers the list of record entries to the implementing screen.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.bt.BtRecord;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.List;

public interface BtRecordView extends IBaseView{
    void onRecordOk(List<BtRecord.DataBean> datas);
}
