package sqlite;

import android.database.Cursor;

/** A database that runs query requests and hands back their cursors. */
public interface QueryDatabase {
    Cursor rawQuery(QueryRequest request);

    void close();
}
