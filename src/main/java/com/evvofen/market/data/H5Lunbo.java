package com.evvofen.market.data;

import java.io.Serializable;
import java.util.List;

/**
 * Answer with the H5 banner or the start-up pop-up pictures.
 */
public class H5Lunbo extends BaseData<List<H5Lunbo.DataBean>> {

    /**
     * title is the game id a click opens.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1303912747077003969L;

        private String pic;
        private String title;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "pic='" + pic + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
