/*
 * Two callbacks deliver gift lists of the same element type: one general and one for search
 * results.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.gift_new.NewGiftData;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.List;

public interface GiftView extends IBaseView{
    void onNewData(List<NewGiftData> list);

    void onNewSearchOK(List<NewGiftData> list);
}
