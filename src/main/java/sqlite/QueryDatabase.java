package sqlite;

import android.database.Cursor;

public interface QueryDatabase {
    Cursor rawQuery(QueryRequest request);

    void close();
}
