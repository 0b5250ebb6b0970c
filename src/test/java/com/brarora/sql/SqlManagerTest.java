/*
 * Drives the data layer against the database: records go in, are read back in several ways,
 * updated and deleted, and raw queries come back as QueryResult rows. It also checks TableRecord's
 * two sorts, BeanCreator's generated bean sources against the committed one, and IDTool's
 * time-based and counted ids, including calls from two threads at once. Stored rows go through
 * Rows and are deleted after each test.
 */
package com.brarora.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brarora.Rows;
import com.brarora.util.BeanCreator;
import com.brarora.util.IDTool;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

// SqlManager, TableRecord and QueryResult; BeanCreator; IDTool.
public class SqlManagerTest {
    Rows rows = new Rows();
    /**
     * The same manager Rows inserts and deletes through.
     */
    SqlManager sm = Rows.sm;

    @After
    public void deleteRows() {
        rows.deleteAll();
    }

    @Test
    public void recordsGoThroughInsertSelectUpdateAndDelete() {
        // A show sequence of 2000000000 puts these two rows first in descending order, and their
        // sum exceeds the int range.
        TableRecord a = rows.store("product_category", "pc_name", "網路商店", "pc_showseq", 2000000000);
        TableRecord b = rows.store("product_category", "pc_name", "b", "pc_showseq", 2000000000, "pc_upperid", a.getString("pc_id"));
        String id = a.getString("pc_id");

        assertEquals("網路商店", sm.select("product_category", id).getString("pc_name"));
        // The gb read converts the stored Traditional Chinese name.
        assertEquals("网路商店", TableRecord.get("product_category", id).getString("pc_name", "gb"));
        assertEquals(b.getString("pc_id"), sm.select("product_category", "pc_upperid", id).getString("pc_id"));
        // Ordered by name descending, "b" comes after the Chinese name.
        Vector children = sm.selectAll("product_category", "pc_upperid=? or pc_id=?", new Object[] {id, id}, "pc_name desc");
        assertEquals("b", ((TableRecord) children.get(1)).getString("pc_name"));
        assertEquals(2, sm.recordCount("product_category", "pc_showseq=?", new Object[] {new Integer(2000000000)}, ""));
        // selectAllArgs gives the values of the one named field, as a String or as an Integer.
        assertArrayEquals(new Object[] {"b"}, sm.selectAllArgs("product_category", "pc_upperid=?", new Object[] {id}, "pc_name"));
        assertArrayEquals(new Object[] {2000000000}, sm.selectAllArgs("product_category", "pc_upperid=?", new Object[] {id}, "pc_showseq"));

        QueryResult qr = (QueryResult) sm.queryResult(
                "select pc_name, pc_showseq from product_category order by pc_showseq desc, pc_name desc limit 1").get(0);
        assertEquals("网路商店", qr.getString("pc_name", "gb"));
        assertEquals(2000000000, qr.getInt("pc_showseq"));
        qr = (QueryResult) sm.queryResult(
                "select count(*) as n, sum(pc_showseq) as s from product_category where pc_showseq=2000000000").get(0);
        assertEquals(2, qr.getInt("n"));
        // 2 × 2000000000 = 4e9 is read as a double, as it does not fit an int.
        assertEquals(4e9, qr.getDouble("s"), 0);
        assertTrue(sm.getTables(0).containsAll(Arrays.asList("number_keeper", "service_mail_item", "web_rule")));

        TableRecord before = sm.select("product_category", id);
        a.setValue("pc_name", "renamed");
        // The update is built from the stored row as it was and names the user making it; the
        // creating user stays "test".
        a.setUpdate(before, "editor");
        assertEquals("OK", sm.update(a));
        TableRecord after = sm.select("product_category", id);
        assertEquals("renamed", after.getString("pc_name"));
        assertEquals("editor", after.getString("pc_modifyuser"));
        assertEquals("test", after.getString("pc_createuser"));

        // a second insert of the same id fails; a deleted or missing id gives an empty record
        assertNotEquals("OK", sm.insert(a));
        assertEquals("OK", sm.delete("product_category", id));
        // A missing id gives an empty record, not null.
        assertEquals("", sm.select("product_category", id).getString("pc_id"));
        // An unknown table has no schema.
        assertFalse(sm.tableSchema("no_such_table"));
    }

    static Vector named(String... names) {
        Vector vc = new Vector();
        for (String name : names) {
            TableRecord tr = new TableRecord("product_category");
            tr.setValue("pc_name", name);
            vc.add(tr);
        }
        return vc;
    }

    static String names(Vector vc) {
        StringBuffer sb = new StringBuffer();
        for (Object tr : vc)
            sb.append(((TableRecord) tr).getString("pc_name"));
        return sb.toString();
    }

    @Test
    public void recordsSortByField() {
        // Bubble sort must keep both "a" records.
        Vector vc = named("d", "a", "c", "b", "a");
        TableRecord.bubbleSort(vc, "pc_name");
        assertEquals("aabcd", names(vc));
        // Duplicates, reversed, already sorted, two records and an even count, each compared with
        // Arrays.sort.
        String[][] cases = {{"d", "a", "c", "b", "a"}, {"e", "d", "c", "b", "a"}, {"a", "b", "c"}, {"b", "a"}, {"c", "a", "b", "e", "d", "f"}};
        for (String[] names : cases) {
            vc = named(names);
            TableRecord.quickSort(vc, "pc_name");
            String[] sorted = names.clone();
            Arrays.sort(sorted);
            assertEquals(String.join("", sorted), names(vc));
        }
    }

    @Test
    public void beanCreatorWritesTheCommittedBeans() throws Exception {
        // Beans are written to a temporary directory, under the local/beans package path.
        File dir = Files.createTempDirectory("beans").toFile();
        new BeanCreator(dir.getPath(), "number_keeper");
        String written = new String(Files.readAllBytes(new File(dir, "local/beans/NumberKeeperBean.java").toPath()), "UTF-8");
        String committed = new String(Files.readAllBytes(new File("src/main/java/local/beans/NumberKeeperBean.java").toPath()), "UTF-8");
        // Text from " on " to the end of each line is removed on both sides before they are
        // compared.
        assertEquals(committed.replaceAll(" on .*", ""), written.replaceAll(" on .*", ""));
        new BeanCreator(dir.getPath());
        // With no table named, one file per bean is written, 23 files in all.
        assertEquals(23, new File(dir, "local/beans").list().length);
    }

    @Test
    public void idToolGivesTimeAndNumberedIds() throws Exception {
        String first = IDTool.getUID("PD");
        // PD followed by 13 digits, and two calls in a row differ.
        assertTrue(first.matches("PD\\d{13}"));
        assertNotEquals(first, IDTool.getUID("PD"));
        // A fresh id is used as the counter type, so its numbers start at 1.
        String type = IDTool.getUID();
        try {
            // Each prefix has its own count padded to the given width: A0001, A0002, then B01.
            assertEquals("A0001", IDTool.getUID(type, "A", 4));
            assertEquals("A0002", IDTool.getUID(type, "A", 4));
            assertEquals("B01", IDTool.getUID(type, "B", 2));
            // two requests at once never get the same number or the same id
            Vector numbers = new Vector(), uids = new Vector();
            Runnable request = () -> {
                for (int i = 0; i < 20; i++)
                    numbers.add(IDTool.getUID(type, "C", 2));
                for (int i = 0; i < 200; i++)
                    uids.add(IDTool.getUID());
            };
            Thread other = new Thread(request);
            other.start();
            request.run();
            other.join();
            // 20 numbers from each thread, 40 in all, must all differ, and so must the 400 ids.
            assertEquals(40, new HashSet(numbers).size());
            assertEquals(400, new HashSet(uids).size());
        } finally {
            // The counter rows of this type are not tracked by Rows, so they are deleted here.
            sm.delete("number_keeper", "nk_type=?", new Object[] {type});
        }
    }
}
