package sqlite;

import database.QueryRecord;

public interface QueryRequest {
    String getSql();

    void bindTo(QueryRecord record);
}
