/*
 * Carries one article as an id, title, linked game id and HTML body, held in a nested DataBean
 * with get/set pairs.
 */
package com.evvofen.market.data.h5;

import com.evvofen.market.data.BaseData;

/**
 * Answer with one article.
 */
public class ActiveBean extends BaseData<ActiveBean.DataBean> {

    /**
     * content is HTML; gameid is null, "" or "0" when no game is linked.
     */
    public static class DataBean {

        private String id;
        private String title;
        /**
         * A link test must reject all three no-link forms, e.g. gameid != null &&
         * !gameid.isEmpty() && !"0".equals(gameid). Testing only for null would treat "0" as a
         * game.
         */
        private String gameid;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            // Includes the whole HTML body in the output.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", gameid='" + gameid + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
