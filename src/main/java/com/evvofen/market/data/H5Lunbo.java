package com.evvofen.market.data;

import java.io.Serializable;
import java.util.List;

/**
 * Answer with the H5 banner or the start-up pop-up pictures.
 */
public class H5Lunbo {

    private String state;
    private String msg;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "H5Lunbo{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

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
