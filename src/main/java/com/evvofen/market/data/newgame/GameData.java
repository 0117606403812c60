/*
 * Groups two ranked lists of GameBean entries, a hot ranking and a new ranking, each null until
 * its setter runs and stored and returned by reference.
 */
package com.evvofen.market.data.newgame;

import java.util.List;

public class GameData {
    private List<GameBean> hot_ranking;
    private List<GameBean> new_ranking;

    public List<GameBean> getHot_ranking() {
        return hot_ranking;
    }

    public void setHot_ranking(List<GameBean> hot_ranking) {
        this.hot_ranking = hot_ranking;
    }

    public List<GameBean> getNew_ranking() {
        return new_ranking;
    }

    public void setNew_ranking(List<GameBean> new_ranking) {
        this.new_ranking = new_ranking;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, and so through GameBean's toString for each
        // entry.
        return "GameData{" +
                "hot_ranking=" + hot_ranking +
                ", new_ranking=" + new_ranking +
                '}';
    }
}
