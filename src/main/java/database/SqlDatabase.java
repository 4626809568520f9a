/*
 * Adapts an Android SQLiteDatabase to the QueryDatabase interface. Queries go through a custom
 * cursor factory, so each QueryRequest binds its own arguments to the compiled SQLiteQuery before
 * the cursor is created.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import sqlite.QueryDatabase;
import sqlite.QueryRequest;
import sqlite.SimpleQueryRequest;

public class SqlDatabase implements QueryDatabase {
    /**
     * Shared empty selection-argument array, so SQLite itself binds nothing positional.
     */
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public String getPath() {
        return this.database.getPath();
    }

    @Override // sqlite.QueryDatabase
    public Cursor rawQuery(final QueryRequest request) {
        // SQLite calls the factory once the statement is compiled; bindTo runs there, before the
        // SQLiteCursor wraps the query, so values are bound before any row is read.
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                request.bindTo(new QueryRecord(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, request.getSql(), NO_ARGS, null);
    }

    public Cursor querySql(String sql) {
        // Wraps a plain SQL string in a SimpleQueryRequest and sends it down the same factory path
        // as rawQuery.
        return rawQuery(new SimpleQueryRequest(sql, null));
    }

    @Override // sqlite.QueryDatabase
    public void close() {
        this.database.close();
    }
}
