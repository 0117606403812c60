/*
 * Maps H5HistoryBean to a four-column SQLite table keyed by the game name. createTable and
 * dropTable serve DaoMaster. bindValues writes an entity into statement slots 1 to 4, while
 * readKey and both readEntity methods read cursor columns offset to offset plus 3 in the same
 * order. Every key helper returns the name rather than a row id, so rows are found and replaced by
 * name.
 */
package com.evvofen.market.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "H5_HISTORY_BEAN", in greenDAO's generated shape. The key is the NAME column.
 */
public class H5HistoryBeanDao extends AbstractDao<H5HistoryBean, String> {

    public static final String TABLENAME = "H5_HISTORY_BEAN";

    /**
     * Properties of entity H5HistoryBean, for QueryBuilder and column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that bindValues and readEntity rely on. Only
         * Name has the primary-key flag set.
         */
        public final static Property GameId = new Property(0, String.class, "gameId", false, "GAME_ID");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Name = new Property(2, String.class, "name", true, "NAME");
        public final static Property Des = new Property(3, String.class, "des", false, "DES");
    }

    public H5HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, opening an existing database leaves the table as it is instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"H5_HISTORY_BEAN\" (" + //
                "\"GAME_ID\" TEXT," + // 0: gameId
                "\"ICON\" TEXT," + // 1: icon
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," + // 2: name
                "\"DES\" TEXT);"); // 3: des
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that was never created does nothing instead of
        // raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"H5_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, H5HistoryBean entity) {
        // Clears earlier bindings first. Null fields are skipped below, and without this they
        // would keep a value from the last entity bound to this statement.
        stmt.clearBindings();

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(1, gameId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String name = entity.getName();
        if (name != null) {
            // A null name leaves slot 3 unbound, which SQLite reads as NULL, so the NOT NULL key
            // makes such an insert fail.
            stmt.bindString(3, name);
        }

        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(4, des);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, H5HistoryBean entity) {
        // Wraps the raw Android statement so that both paths share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset plus 2 is NAME, matching ordinal 2 in Properties. With offset 0, for
        // example, the key is read from column 2.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public H5HistoryBean readEntity(Cursor cursor, int offset) {
        H5HistoryBean entity = new H5HistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // gameId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // des
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, H5HistoryBean entity, int offset) {
        // Fills an existing entity in place, using the same column order as the constructor call
        // above.
        entity.setGameId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDes(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(H5HistoryBean entity, long rowId) {
        // The SQLite rowId is ignored, because the key is the name the entity already carries.
        return entity.getName();
    }

    @Override
    public String getKey(H5HistoryBean entity) {
        if (entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(H5HistoryBean entity) {
        // Needs a non-null entity, unlike getKey, which returns null when given null.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so existing rows may be updated through this DAO.
        return true;
    }

}
