package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for LiteOrm: entities kept in SQLite. A table per class (@Table or the simple name), a
 * column per non-static, non-transient field of type int, long, boolean, float, double or String
 * (or their boxes), the key is the @PrimaryKey field or else the field "id"; a numeric key that is
 * AUTO_INCREMENT (the "id" default) is numbered by the database when it is 0.
 */
public class LiteOrm {

    private static final List<Class<?>> TYPES = Arrays.asList(int.class, Integer.class, long.class, Long.class,
            boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class, String.class);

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
            if (f == e.key && e.autoIncrement && (v == null || ((Number) v).longValue() == 0)) {
                continue;
            }
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).longValue());
            } else {
                values.put(f.getName(), (String) v);
            }
        }
        return values;
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(i);
        }
        return cursor.getDouble(i);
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
            key.set(entity, key.getType() == int.class || key.getType() == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /** The class's mapping; its table is created on first use. */
    private Entity entity(Class<?> claxx) {
        Entity e = entities.get(claxx);
        if (e != null) {
            return e;
        }
        e = new Entity();
        Table table = claxx.getAnnotation(Table.class);
        e.table = table != null ? table.value() : claxx.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + e.table + " (");
        for (Field f : claxx.getDeclaredFields()) {
            Class<?> type = f.getType();
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()
                    || !TYPES.contains(type)) {
                continue;
            }
            f.setAccessible(true);
            e.fields.add(f);
            PrimaryKey key = f.getAnnotation(PrimaryKey.class);
            if (key != null || e.key == null && f.getName().equals("id")) {
                e.key = f;
                e.autoIncrement = (key == null || key.value() == AssignType.AUTO_INCREMENT) && type != String.class;
            }
        }
        for (Field f : e.fields) {
            sql.append(f.getName()).append(' ').append(sqlType(f.getType()));
            if (f == e.key) {
                sql.append(e.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            sql.append(f == e.fields.get(e.fields.size() - 1) ? ")" : ", ");
        }
        helper.getWritableDatabase().execSQL(sql.toString());
        entities.put(claxx, e);
        return e;
    }

    private static class Entity {
        String table;
        List<Field> fields = new ArrayList<>();
        Field key;
        boolean autoIncrement;
    }
}
