package sqlite;

import database.QueryRecord;

/** A query to run: its SQL and the values it binds to the compiled statement. */
public interface QueryRequest {
    String getSql();

    void bindTo(QueryRecord record);
}
