/*
 * Fixes the answer's data to a list of DataBean, one per application. Each holds the game,
 * account, order id, role id, role name, amount and pay day as strings. The nested DataBean is
 * Serializable with its own fixed serialVersionUID, so one entry can be serialized alone. The
 * outer answer is Serializable through BaseData.
 */
package com.evvofen.market.data.bt;

import com.evvofen.market.data.BaseData;
import java.io.Serializable;
import java.util.List;

/**
 * Answer with the user's reward applications.
 */
public class BtRecord extends BaseData<List<BtRecord.DataBean>> {

    /**
     * One application; kept in Hawk for the detail screen.
     */
    public static class DataBean implements Serializable {

        /**
         * Fixed so that entries serialized earlier still read back after fields are added;
         * removing or retyping a field can still break that.
         */
        private static final long serialVersionUID = 1334906679455147252L;

        private String gamename;
        private String account;
        private String backorderid;
        private String role_id;
        private String rolename;
        /**
         * The amount is kept as text, and parsing it is left to the caller; null or "" cannot be
         * parsed as a number.
         */
        private String total;
        /**
         * Also text, in whatever form the answer sends.
         */
        private String payday;

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBackorderid() {
            return backorderid;
        }

        public void setBackorderid(String backorderid) {
            this.backorderid = backorderid;
        }

        public String getRole_id() {
            return role_id;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public String getRolename() {
            return rolename;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPayday() {
            return payday;
        }

        public void setPayday(String payday) {
            this.payday = payday;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "gamename='" + gamename + '\'' +
                    ", account='" + account + '\'' +
                    ", backorderid='" + backorderid + '\'' +
                    ", role_id='" + role_id + '\'' +
                    ", rolename='" + rolename + '\'' +
                    ", total='" + total + '\'' +
                    ", payday='" + payday + '\'' +
                    '}';
        }
    }
}
