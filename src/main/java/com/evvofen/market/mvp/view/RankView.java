/*
 * Callbacks that deliver download rankings and hot rankings as separate ArrayLists, plus an H5
 * game list payload. The two ranking lists use different element types, so each has its own
 * method.
 */
package com.evvofen.market.mvp.view;

import com.evvofen.market.data.h5.H5GameList;
import com.evvofen.market.data.page_rank.RankDataDownload_ranking;
import com.evvofen.market.data.page_rank.RankDataHot_ranking;
import com.zqhy.mvplib.ui.view.IBaseView;

import java.util.ArrayList;

public interface RankView extends IBaseView{
    void onDownloadRank(ArrayList<RankDataDownload_ranking> data);

    void onHotRank(ArrayList<RankDataHot_ranking> data);

    void onH5GameList(H5GameList.DataBean data);
}
