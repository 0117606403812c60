/* Stands in for LiteOrm's QueryBuilder: an entity class and a where clause with ? placeholders. */

package com.litesuits.orm.db.assit;

/**
 * Unlike LiteOrm's, it builds no SQL and offers no order or limit.
 */
public class QueryBuilder<T> {

    private final Class<T> claxx;
    private String where;
    private String[] whereArgs;

    public QueryBuilder(Class<T> claxx) {
        this.claxx = claxx;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = new String[whereArgs.length];
        for (int i = 0; i < whereArgs.length; i++) {
            this.whereArgs[i] = String.valueOf(whereArgs[i]);
        }
        return this;
    }

    public Class<T> getQueryClass() {
        return claxx;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
