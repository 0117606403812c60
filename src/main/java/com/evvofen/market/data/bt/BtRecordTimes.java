package com.evvofen.market.data.bt;

import java.util.List;

/**
 * Answer with the recharge days of a game account.
 */
public class BtRecordTimes {

    private String state;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BtRecordTimes{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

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
