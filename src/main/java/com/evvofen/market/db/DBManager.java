/*
 * Lazily created singleton that owns one greenDAO DevOpenHelper for the "qqsy_db" database and
 * runs H5 history operations on it. Each public method wraps the helper's database in a new
 * DaoMaster and DaoSession, so no session or identity cache carries over between calls. Inserts
 * and deletes of a single bean are keyed by its name rather than its primary key.
 */
package com.evvofen.market.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {

    private SQLiteDatabase getReadableDatabase() {
        // The constructor already sets openHelper, so this branch runs only if the field is null
        // when a query starts.
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }

        return openHelper.getReadableDatabase();

    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    private static DBManager mInstance = null;
    private Context context;
    private static final String dbName = "qqsy_db";
    private DaoMaster.DevOpenHelper openHelper;


    public DBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * The Context from the first call is kept for the life of the instance; contexts passed on
     * later calls are ignored.
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    public void insertHistoryBean(H5HistoryBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        H5HistoryBeanDao historyDao = daoSession.getH5HistoryBeanDao();

        // Acts as an upsert keyed by name: no row with this name means insert, one or more means
        // update.
        List<H5HistoryBean> matches = historyDao.queryBuilder().where(H5HistoryBeanDao.Properties.Name.eq(bean.getName())).list();
        if (matches == null || matches.size() == 0) {
            historyDao.insert(bean);
        } else {
            // greenDAO's update writes by the entity's key, not by name, so the stored row changes
            // only when the bean carries that row's key.
            historyDao.update(bean);
        }
    }


    public void deleteHistoryBean(H5HistoryBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        H5HistoryBeanDao historyDao = daoSession.getH5HistoryBeanDao();
        List<H5HistoryBean> matches = historyDao.queryBuilder().where(H5HistoryBeanDao.Properties.Name.eq(bean.getName())).list();
        if (matches != null && matches.size() != 0) {
            // Every row sharing the name is deleted, so duplicates left by earlier inserts go too.
            for (int i = 0; i < matches.size(); i++) {
                historyDao.delete(matches.get(i));
            }
        }
    }

    /**
     * This overload empties the whole history table.
     */
    public void deleteHistoryBean() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        H5HistoryBeanDao historyDao = daoSession.getH5HistoryBeanDao();
        historyDao.deleteAll();
    }

    public void updateHistoryBean(H5HistoryBean bean) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        H5HistoryBeanDao historyDao = daoSession.getH5HistoryBeanDao();
        historyDao.update(bean);
    }

    public List<H5HistoryBean> queryHistoryBeanList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        H5HistoryBeanDao historyDao = daoSession.getH5HistoryBeanDao();
        QueryBuilder<H5HistoryBean> qb = historyDao.queryBuilder();
        // No ordering clause, so rows come back in whatever order SQLite returns them.
        return qb.list();
    }

}
