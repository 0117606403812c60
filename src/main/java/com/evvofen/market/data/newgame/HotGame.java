/*
 * Carries the hot-games ranking reply: BaseData wraps a DataBean whose only content is an ordered
 * list of GameBean.
 */
package com.evvofen.market.data.newgame;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with the hot-games ranking.
 */
public class HotGame extends BaseData<HotGame.DataBean> {

    public static class DataBean {

        /**
         * Stays null until setRanking runs, and toString then prints it as null.
         */
        private List<GameBean> ranking;

        public List<GameBean> getRanking() {
            return ranking;
        }

        public void setRanking(List<GameBean> ranking) {
            this.ranking = ranking;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "ranking=" + ranking +
                    '}';
        }
    }
}
