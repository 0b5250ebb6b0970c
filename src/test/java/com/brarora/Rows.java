/*
 * Records the rows a test inserts so they can be deleted afterwards. store inserts through the
 * shared SqlManager and keeps each stored record; deleteAll deletes them in insertion order and
 * then empties the list.
 */
package com.brarora;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.ArrayList;
import java.util.List;

// Test helper: rows stored through TableRecord and SqlManager, deleted again by deleteAll.
public class Rows {
    /**
     * One manager is shared by every Rows instance and by the tests that query or delete through
     * it directly.
     */
    public static SqlManager sm = new SqlManager();
    List<TableRecord> made = new ArrayList<TableRecord>();

    /**
     * Arguments must come in field name and value pairs, and each name is cast to String.
     */
    public TableRecord store(String table, Object... fieldsAndValues) {
        TableRecord tr = new TableRecord(table);
        // The record is created by "test", which SqlManagerTest later reads back as the creating
        // user.
        tr.setInsert("test");
        for (int i = 0; i < fieldsAndValues.length; i += 2)
            tr.setValue((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        // A failed insert throws with the manager's message, so the record is never kept for
        // deletion and the test stops at once.
        if (!sm.insert(tr).equals("OK"))
            throw new IllegalStateException(sm.getMessage());
        made.add(tr);
        return tr;
    }

    public void deleteAll() {
        for (TableRecord tr : made)
            sm.delete(tr);
        made.clear();
    }
}
