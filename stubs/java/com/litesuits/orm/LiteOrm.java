/*
 * Stands in for LiteOrm: entities kept in SQLite. A table per class (its simple name), a column per
 * non-static field (the entities' fields are int, long or String), the key is the long field "id",
 * numbered by the database when it is 0.
 */

package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class LiteOrm {

    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Entity> entities = new HashMap<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Entity entity = entity(builder.getQueryClass());
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = helper.getWritableDatabase().query(entity.table, null, builder.getWhere(),
                builder.getWhereArgs(), null, null, null)) {
            while (cursor.moveToNext()) {
                T t = builder.getQueryClass().getDeclaredConstructor().newInstance();
                for (Field f : entity.fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (!cursor.isNull(i)) {
                        f.set(t, read(cursor, i, f.getType()));
                    }
                }
                list.add(t);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    /** Inserts the entity, replacing a row with the same key; returns the row id. */
    public synchronized long save(Object entity) {
        Entity e = entity(entity.getClass());
        ContentValues values = values(e, entity);
        long id = helper.getWritableDatabase().insertWithOnConflict(e.table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id != -1 && !values.containsKey(e.key.getName())) {
            set(e.key, entity, id);
        }
        return id;
    }

    /** Updates the row with the entity's key; returns the number of rows changed. */
    public synchronized int update(Object entity) {
        Entity e = entity(entity.getClass());
        ContentValues values = values(e, entity);
        values.remove(e.key.getName());
        return helper.getWritableDatabase().update(e.table, values, e.key.getName() + " = ?",
                new String[]{String.valueOf(get(e.key, entity))});
    }

    private ContentValues values(Entity e, Object entity) {
        ContentValues values = new ContentValues();
        for (Field f : e.fields) {
            Object v = get(f, entity);
            if (f == e.key && (Long) v == 0) {
                continue;
            }
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).longValue());
            } else {
                values.put(f.getName(), (String) v);
            }
        }
        return values;
    }

    /**
     * Only String and int get their own reads, and every other field type is read as a long,
     * whereas the library maps more field types to columns.
     */
    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == int.class) {
            return cursor.getInt(i);
        }
        return cursor.getLong(i);
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field key, Object entity, long id) {
        try {
            key.setLong(entity, id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The class's mapping; its table is created on first use. */
    private Entity entity(Class<?> claxx) {
        Entity e = entities.get(claxx);
        if (e != null) {
            return e;
        }
        e = new Entity();
        e.table = claxx.getSimpleName();
        StringJoiner columns = new StringJoiner(", ", "CREATE TABLE IF NOT EXISTS " + e.table + " (", ")");
        for (Field f : claxx.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            e.fields.add(f);
            boolean key = f.getName().equals("id");
            if (key) {
                e.key = f;
            }
            columns.add(f.getName() + (f.getType() == String.class ? " TEXT" : " INTEGER")
                    + (key ? " PRIMARY KEY AUTOINCREMENT" : ""));
        }
        helper.getWritableDatabase().execSQL(columns.toString());
        entities.put(claxx, e);
        return e;
    }

    private static class Entity {
        String table;
        List<Field> fields = new ArrayList<>();
        Field key;
    }
}
