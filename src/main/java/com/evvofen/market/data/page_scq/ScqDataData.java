/*
 * A first-recharge coupon row that keeps every field as a String: id, amount, title, game name,
 * validity window and the account it went to. Unlike the other beans here it does not implement
 * Serializable, so it cannot be put into an Intent or Bundle as a Serializable extra.
 */
package com.evvofen.market.data.page_scq;

/**
 * A first-recharge coupon; the times are Unix seconds, a set plat_account means exchanged.
 */
public class ScqDataData {

    private String coupon_id;
    /**
     * The amount stays text, so any sum or comparison has to parse it first.
     */
    private String money;
    private String title;
    private String plat_gamename;
    /**
     * These are seconds, not milliseconds, so multiply by 1000 before building a Date: 1500000000
     * becomes 1500000000000 ms.
     */
    private String begintime;
    private String endtime;
    /**
     * Tested for being set to tell an exchanged coupon from an open one. While it is unset the
     * getter returns null.
     */
    private String plat_account;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlat_gamename() {
        return plat_gamename;
    }

    public void setPlat_gamename(String plat_gamename) {
        this.plat_gamename = plat_gamename;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPlat_account() {
        return plat_account;
    }

    public void setPlat_account(String plat_account) {
        this.plat_account = plat_account;
    }

    @Override
    public String toString() {
        return "ScqDataData{" +
                "coupon_id='" + coupon_id + '\'' +
                ", money='" + money + '\'' +
                ", title='" + title + '\'' +
                ", plat_gamename='" + plat_gamename + '\'' +
                ", begintime='" + begintime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", plat_account='" + plat_account + '\'' +
                '}';
    }
}
