/*
 * Fixes the answer's data to one DataBean holding a list of DaysBean, each a day number with a
 * total as text.
 */
package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;
import java.util.List;

/**
 * Answer with the recharge days of a game account.
 */
public class BtRecordTimes extends BaseData<BtRecordTimes.DataBean> {

    public static class DataBean {

        /**
         * Null until set, so a loop over it needs a null check first.
         */
        private List<DaysBean> days;

        public List<DaysBean> getDays() {
            return days;
        }

        public void setDays(List<DaysBean> days) {
            this.days = days;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "days=" + days +
                    '}';
        }

        /**
         * day is yyyyMMdd.
         */
        public static class DaysBean {

            /**
             * The eight-digit int splits by arithmetic: day / 10000 is the year, day / 100 % 100
             * the month and day % 100 the day, e.g. 12345678 gives 1234, 56 and 78.
             */
            private int day;
            private String total;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            @Override
            public String toString() {
                return "DaysBean{" +
                        "day=" + day +
                        ", total='" + total + '\'' +
                        '}';
            }
        }
    }
}
