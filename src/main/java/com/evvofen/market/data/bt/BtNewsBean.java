/*
 * Carries one article body as the answer's data, in a one-field DataBean.
 */
package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;

/**
 * Answer with one BT news article.
 */
public class BtNewsBean extends BaseData<BtNewsBean.DataBean> {

    /**
     * content is HTML.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            // Prints the full HTML body, which can make log lines long.
            return "DataBean{" +
                    "content='" + content + '\'' +
                    '}';
        }
    }
}
