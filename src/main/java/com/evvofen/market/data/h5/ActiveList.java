/*
 * Fixes the answer's data to a list of DataBean, each an article's id, title, summary and
 * thumbnail as strings. The entries are Serializable with a fixed serialVersionUID, so one can be
 * serialized by itself.
 */
package com.evvofen.market.data.h5;

import com.evvofen.market.data.BaseData;
import java.io.Serializable;
import java.util.List;

/**
 * Answer with a page of articles.
 */
public class ActiveList extends BaseData<List<ActiveList.DataBean>> {

    /**
     * A "vip" title prefix marks a VIP article.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 3591120954708169861L;

        private String id;
        /**
         * The prefix test works on this text: title.startsWith("vip") is case-sensitive, so
         * "VIP..." does not match, and the call throws NullPointerException when title is null.
         */
        private String title;
        private String des;
        private String thumb;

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

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", des='" + des + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }
    }
}
