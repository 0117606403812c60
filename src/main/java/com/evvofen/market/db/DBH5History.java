/*
 * Static shortcuts that save, delete and list H5 history rows through the shared DBManager
 * singleton, built from the application-wide context returned by MyApplication.getInstance().
 */
package com.evvofen.market.db;

import com.zqhy.mvplib.app.MyApplication;

import java.util.List;

public class DBH5History {
    public static void saveH5History(H5HistoryBean data) {
        DBManager.getInstance(MyApplication.getInstance()).insertHistoryBean(data);
    }

    public static void deleteH5History(H5HistoryBean data) {
        DBManager.getInstance(MyApplication.getInstance()).deleteHistoryBean(data);
    }

    public static List<H5HistoryBean> getH5HistoryList() {
        return DBManager.getInstance(MyApplication.getInstance()).queryHistoryBeanList();
    }
}
