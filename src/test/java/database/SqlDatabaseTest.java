/*
 * Tests the SqlDatabase wrapper against an in-memory SQLite database, built afresh before each
 * test with one two-row table.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlDatabaseTest {
    private SqlDatabase db;

    @Before
    public void setUp() {
        // SQLiteDatabase.create(null) gives a memory-backed database, so nothing carries over
        // between tests.
        db = new SqlDatabase(SQLiteDatabase.create(null));
        db.database.execSQL("CREATE TABLE t (id INTEGER, name TEXT, score REAL, note TEXT, data BLOB)");
        // Both rows hold the same blob, so only the other columns tell them apart in the bound
        // query.
        db.database.execSQL("INSERT INTO t VALUES (1, 'a', 1.5, NULL, x'02'), (2, 'b', 2.5, NULL, x'02')");
    }

    @Test
    public void querySqlSelectsAndCloseCloses() {
        Cursor cursor = db.querySql("SELECT name FROM t ORDER BY id");
        cursor.moveToFirst();
        assertEquals("a", cursor.getString(0));
        db.close();
        assertFalse(db.database.isOpen());
    }

    @Test
    public void rawQueryBindsEachValueByType() {
        // One argument of each kind (Integer, String, Double, null and byte[]) must bind with its
        // own type. Only row 2 has id 2, so a count of 1 means all five matched. NULL is compared
        // with IS, which a bound null can satisfy where = would not.
        Cursor cursor = db.rawQuery(new sqlite.SimpleQueryRequest("SELECT id FROM t WHERE id = ? AND name = ? AND score = ?"
                + " AND note IS ? AND data = ?", new Object[] {2, "b", 2.5, null, new byte[] {2}}));
        assertEquals(1, cursor.getCount());
    }
}
