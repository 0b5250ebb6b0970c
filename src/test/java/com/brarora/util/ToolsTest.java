/*
 * Unit tests for static helpers: ATM account numbers with check digits, HtmlCoder form markup,
 * DataPager and OldDataPager paging and grouping, and DateTimeTool formatting, parsing and day
 * arithmetic. The tests share no state; each builds its own input, and the pager tests use
 * numbers() for both the records and the expected page contents.
 */
package com.brarora.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarora.atm.ATM;
import com.brarora.html.HtmlCoder;

import java.util.Calendar;
import java.util.Vector;

import org.junit.Test;

// ATM accounts, HtmlCoder, the two pagers, DateTimeTool.
public class ToolsTest {

    @Test
    public void atmAccountsCarryTheirCheckDigits() {
        // The expected account joins "12345" and "67890" and ends in the check digit 4.
        assertEquals("12345678904", ATM.getUBAccount("12345", "67890", 500));
        // the amount's digits are XORed with the account's
        assertEquals("12345678901230", ATM.getUBAccount("1234567", "890123", 987654));
        // The expected account joins the two parts and appends the check digit 4.
        assertEquals("123456784", ATM.getHNCBAccount("1234", "5678"));
        // remainders 1 and 0 give check digits 0 and 1
        assertEquals("000000110", ATM.getHNCBAccount("0000", "0011"));
        assertEquals("000000181", ATM.getHNCBAccount("0000", "0018"));
    }

    @Test
    public void htmlCoderWritesFormsWithEscapedHiddenInputs() {
        // Each of <, >, ", ' and & in a hidden value must be written as an entity, with one
        // indented input line per name.
        assertEquals("<form name=\"pageform\" method=\"post\" action=\"list.jsp\">\n"
                + "  <input type=\"hidden\" name=\"q\" value=\"&lt;a href=&quot;x&quot;&gt;Tom&#39;s &amp; co\">\n"
                + "</form>", HtmlCoder.pageForm("list.jsp", new String[] {"q"}, new String[] {"<a href=\"x\">Tom's & co"}));
        assertEquals("<form name=\"lastpage\" method=\"post\" action=\"back.jsp\">\n</form>", HtmlCoder.lastPage("back.jsp"));
        assertTrue(HtmlCoder.editorScript("pd_memo").contains("editor_generate(\"pd_memo\", config);\n"));
    }

    /**
     * Vector.equals compares elements in order, so numbers(5) can stand as the expected content of
     * a page holding records 0 to 4.
     */
    static Vector numbers(int n) {
        Vector vc = new Vector();
        for (int i = 0; i < n; i++)
            vc.add(new Integer(i));
        return vc;
    }

    @Test
    public void dataPagerCutsPagesAndGroups() {
        // Ten records per page with five on page 1 splits 25 records into 0-4, 5-14 and 15-24,
        // three pages. Asking for page 9 yields the last page (ten records starting at 15), and
        // page 0 yields an empty Vector.
        DataPager pager = new DataPager(numbers(25), 10);
        pager.setRecordsOfPage1(5);
        assertEquals(numbers(5), pager.getPageContent(1));
        assertEquals(3, pager.getTotalPages());
        assertFalse(pager.isPreviousPage());
        assertTrue(pager.isNextPage());
        Vector last = pager.getPageContent(9);
        assertEquals(10, last.size());
        assertEquals(new Integer(15), last.firstElement());
        assertTrue(pager.isPreviousPage());
        assertFalse(pager.isNextPage());
        assertTrue(pager.getPageContent(0).isEmpty());
        // With two pages per group, group 1 covers pages 1-2 (records 0-14) and group 2 covers
        // page 3, starting at 15; group 3 is empty.
        pager.setPagesPerGroup(2);
        assertEquals(new Integer(15), pager.getGroupPageContent(2).firstElement());
        assertEquals(2, pager.getTotalGroupPages());
        assertTrue(pager.getGroupPageContent(3).isEmpty());
        // the groups follow the pages: 20 records make pages 1-2 and page 3
        pager.setData(numbers(20));
        assertEquals(numbers(5), pager.getGroupPageContent(1));
        assertEquals(2, pager.getTotalGroupPages());
        assertEquals(new Integer(15), pager.getGroupPageContent(2).firstElement());
    }

    @Test
    public void oldDataPagerCutsPagesAndGroups() {
        // The same 25 records as an array; unlike DataPager, the test expects group 2 to start at
        // record 20, and isLastPage to be false even after page 9 was requested.
        OldDataPager pager = new OldDataPager(numbers(25).toArray(), 10);
        pager.setRecordsOfPage1(5);
        assertEquals(numbers(5), pager.getPageContent(1));
        assertEquals(3, pager.getTotalPages());
        Vector last = pager.getPageContent(9);
        assertEquals(10, last.size());
        assertEquals(new Integer(15), last.firstElement());
        assertFalse(pager.isLastPage());
        pager.setPagesPerGroup(2);
        assertEquals(new Integer(20), pager.getGroupPageContent(2).firstElement());
        assertFalse(pager.isNextGroupPage());
    }

    @Test
    public void dateTimeToolFormatsParsesAndAdds() {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from zero, hence Calendar.MARCH for month 3.
        cal.set(2024, Calendar.MARCH, 5, 7, 8, 9);
        assertEquals("2024-03-05", DateTimeTool.dateString(cal.getTime(), "-"));
        assertEquals("07:08:09", DateTimeTool.timeString(cal.getTime()));
        // The year is zero-padded to four digits and month and day to two.
        assertEquals("0987/01/02", DateTimeTool.dateString(987, 1, 2));
        assertEquals(2024, DateTimeTool.getYear("2024/3/5"));
        assertEquals(3, DateTimeTool.getMonth("2024/3/5"));
        assertEquals(5, DateTimeTool.getDay("2024/3/5"));
        // 2024 is a leap year, so two days after February 28 pass through February 29 and land on
        // March 1.
        assertEquals("2024/03/01", DateTimeTool.add("2024/02/28", 2));
        // A negative count goes backwards, here across the year boundary.
        assertEquals("2023/12/31", DateTimeTool.add("2024/01/01", -1));
        assertTrue(DateTimeTool.dateTimeString().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}
