package a1;

import database.QueryRecord;

import sqlite.QueryRequest;

public class e_2 implements QueryRequest {
    public final String sql;
    public final Object[] bindArgs;

    public e_2(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(QueryRecord record) {
    }
}
