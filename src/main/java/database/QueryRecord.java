package database;

import android.database.sqlite.SQLiteQuery;

public class QueryRecord {
    public final SQLiteQuery query;

    public QueryRecord(SQLiteQuery query) {
        this.query = query;
    }
}
