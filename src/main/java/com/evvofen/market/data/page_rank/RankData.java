/*
 * Carries two ranking lists, one of RankDataDownload_ranking and one of RankDataHot_ranking
 * entries, as a single Serializable object with plain getters and setters.
 */
package com.evvofen.market.data.page_rank;

import java.io.Serializable;
import java.util.ArrayList;

public class RankData implements Serializable {
    private static final long serialVersionUID = -8575154781640458906L;
    private ArrayList<RankDataDownload_ranking> download_ranking;
    private ArrayList<RankDataHot_ranking> hot_ranking;

    public ArrayList<RankDataDownload_ranking> getDownload_ranking() {
        return download_ranking;
    }

    public void setDownload_ranking(ArrayList<RankDataDownload_ranking> download_ranking) {
        this.download_ranking = download_ranking;
    }

    public ArrayList<RankDataHot_ranking> getHot_ranking() {
        return hot_ranking;
    }

    public void setHot_ranking(ArrayList<RankDataHot_ranking> hot_ranking) {
        this.hot_ranking = hot_ranking;
    }

    /**
     * ArrayList.toString calls each element's toString, so the output nests every entry as
     * [RankDataDownload_ranking{...}, ...]. A list that was never set prints as null.
     */
    @Override
    public String toString() {
        return "RankData{" +
                "download_ranking=" + download_ranking +
                ", hot_ranking=" + hot_ranking +
                '}';
    }
}
