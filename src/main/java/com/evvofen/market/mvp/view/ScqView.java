/*
 * Single callback, ok, that delivers an ArrayList of ScqDataData items to the implementer.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.page_scq.ScqDataData;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.ArrayList;

public interface ScqView extends IBaseView{
    void ok(ArrayList<ScqDataData> data);
}
