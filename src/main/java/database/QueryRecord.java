/*
 * Forwards each bind call unchanged to the wrapped SQLiteQuery, which binds the value to that
 * parameter index.
 */
package database;

import android.database.sqlite.SQLiteQuery;

/** Binds values, by 1-based index, to a compiled query. */
public class QueryRecord {
    /**
     * Every bind goes to this query, which is set once in the constructor.
     */
    public final SQLiteQuery query;

    public QueryRecord(SQLiteQuery query) {
        this.query = query;
    }

    public void bindNull(int index) {
        this.query.bindNull(index);
    }

    public void bindLong(int index, long value) {
        this.query.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        this.query.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        this.query.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        this.query.bindBlob(index, value);
    }
}
