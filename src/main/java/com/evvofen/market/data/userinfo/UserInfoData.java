/*
 * Serializable bean holding one user's account record as plain strings: registration and
 * last-login time and IP, contact details, icon URL, payment total, points, platform currency,
 * status and login credentials. Every field is a String with a bare getter and setter and no
 * validation, so numeric-looking values such as total_pay, integral and ptb stay as text and must
 * be parsed by whoever reads them. toString prints every field but masks the password.
 */
package com.evvofen.market.data.userinfo;

import java.io.Serializable;

public class UserInfoData implements Serializable {
    /**
     * Fixed so that instances serialized earlier can still be read after the class is recompiled;
     * changing this value, or the type of an existing field, makes those stored instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8373279782302890721L;

    /**
     * Kept as raw text; no date format is enforced or parsed here, and the same holds for
     * lastlogintime.
     */
    private String regtime;//注册时间
    private String invite_id;//邀请码
    private String lastloginip;//最后登录ip
    private String icon;//用户图标URL
    private String mobile;//手机
    private String lastlogintime;//最后登录时间
    private String regip;//注册ip
    /**
     * A string, not a number, so sums or comparisons need parsing first, and the setter accepts
     * any text, including non-numeric values.
     */
    private String total_pay;//总支付金额
    private String uid;
    /**
     * Stored exactly as given; only toString hides it, and getPassword returns the full value.
     */
    private String password;//登录密码
    private String integral;//积分
    private String tgid;
    private String reg_from;//注册来源
    private String ptb;//可用平台币
    private String status;//用户状态
    private String username;//用户名

    public String getRegtime() {
        return regtime;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getLastloginip() {
        return lastloginip;
    }

    public void setLastloginip(String lastloginip) {
        this.lastloginip = lastloginip;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public String getRegip() {
        return regip;
    }

    public void setRegip(String regip) {
        this.regip = regip;
    }

    public String getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(String total_pay) {
        this.total_pay = total_pay;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTgid() {
        return tgid;
    }

    public void setTgid(String tgid) {
        this.tgid = tgid;
    }

    public String getReg_from() {
        return reg_from;
    }

    public void setReg_from(String reg_from) {
        this.reg_from = reg_from;
    }

    public String getPtb() {
        return ptb;
    }

    public void setPtb(String ptb) {
        this.ptb = ptb;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The mask is always six asterisks whatever the password length, and a null password prints as
     * 'null', so the output shows only whether a password is set.
     */
    @Override
    public String toString() {
        // Lists every field in declaration order, with the password masked. A null field prints as
        // 'null' inside the quotes, so it cannot be told apart from the literal text "null".
        return "UserInfoData{" +
                "regtime='" + regtime + '\'' +
                ", invite_id='" + invite_id + '\'' +
                ", lastloginip='" + lastloginip + '\'' +
                ", icon='" + icon + '\'' +
                ", mobile='" + mobile + '\'' +
                ", lastlogintime='" + lastlogintime + '\'' +
                ", regip='" + regip + '\'' +
                ", total_pay='" + total_pay + '\'' +
                ", uid='" + uid + '\'' +
                ", password='" + (password == null ? null : "******") + '\'' +
                ", integral='" + integral + '\'' +
                ", tgid='" + tgid + '\'' +
                ", reg_from='" + reg_from + '\'' +
                ", ptb='" + ptb + '\'' +
                ", status='" + status + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
