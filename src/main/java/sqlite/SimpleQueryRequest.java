/*
 * Keeps SQL text and an optional array of values, and binds each value to a QueryRecord by its
 * position and Java type.
 */
package sqlite;

import database.QueryRecord;

/** A query request made of SQL and its bind values (null when it has none). */
public class SimpleQueryRequest implements QueryRequest {
    public final String sql;
    public final Object[] bindArgs;

    public SimpleQueryRequest(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(QueryRecord record) {
        // A null array binds nothing, and an empty one does the same because the loop never runs.
        if (bindArgs == null) {
            return;
        }
        // Each value goes to its 1-based position, bound by its type.
        for (int i = 0; i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            int index = i + 1;
            if (arg == null) {
                record.bindNull(index);
            } else if (arg instanceof byte[]) {
                record.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                record.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                record.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof String) {
                record.bindString(index, (String) arg);
            } else {
                // Any other type, such as a Boolean, stops binding at its index with this
                // exception; the values before it are already bound.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + ": only null, byte[], numbers and strings");
            }
        }
    }
}
