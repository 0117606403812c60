/*
 * Wraps the answer's data in a one-field DataBean that holds a code string.
 */
package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;

/**
 * Answer to a BT gift claim.
 */
public class BtCardStrBean extends BaseData<BtCardStrBean.DataBean> {

    /**
     * card is the redeem code.
     */
    public static class DataBean {

        private String card;

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        @Override
        public String toString() {
            // Prints as DataBean{card='...'} without the outer class name, so in logs it looks
            // like the other nested DataBean classes.
            return "DataBean{" +
                    "card='" + card + '\'' +
                    '}';
        }
    }
}
