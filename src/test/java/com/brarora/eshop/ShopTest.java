/*
 * Tests the shop's catalogue, prices, stock, cart, bonus, code, setup, hit and menu classes
 * against rows each test stores through Rows. The helpers build a category tree, products with
 * list and retail prices, and unsaved order lines. Every stored row is deleted after each test.
 * Tables the code under test seeds with defaults are emptied with clear before and after, so the
 * seeding runs from an empty table.
 */
package com.brarora.eshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarora.Rows;
import com.brarora.commons.MisMenus;
import com.brarora.dbutil.ProductUtil;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

// The shop classes, on rows each test makes and deletes.
public class ShopTest {
    /**
     * A fresh Rows for each test; deleteRows removes what it stored.
     */
    Rows rows = new Rows();
    /**
     * Yesterday to thirty days ahead, so products and sales dated with these are live today.
     */
    String from = DateTimeTool.add(DateTimeTool.dateString(), -1), to = DateTimeTool.add(DateTimeTool.dateString(), 30);

    @After
    public void deleteRows() {
        rows.deleteAll();
    }

    /**
     * The first field of a record is taken as its key, as the shop tables' ids are, so a stored
     * record gives its generated id.
     */
    static String id(TableRecord tr) {
        return tr.getString(tr.fieldNames()[0]);
    }

    static Vector ids(Vector trs) {
        Vector vc = new Vector();
        for (Object tr : trs)
            vc.add(id((TableRecord) tr));
        return vc;
    }

    /**
     * A null upper makes a top category with an empty pc_upperid.
     */
    TableRecord category(TableRecord upper) {
        return rows.store("product_category", "pc_status", "N", "pc_upperid", upper == null ? "" : id(upper));
    }

    /**
     * Stores the product with a freight of 30 and two prices: type 1 is the list price and type 2
     * the retail price, as getListPrice and getRetailPrice read them back.
     */
    TableRecord product(TableRecord pc, int listPrice, int retailPrice) {
        TableRecord pd = rows.store("product_detail", "pc_id", id(pc), "pd_status", "N", "pd_emitdate", from,
                "pd_restdate", to, "pd_freight", 30);
        rows.store("retail_price", "pd_id", id(pd), "rp_type", "1", "rp_unitprice", listPrice);
        rows.store("retail_price", "pd_id", id(pd), "rp_type", "2", "rp_unitprice", retailPrice);
        return pd;
    }

    /**
     * An order line built in memory only, for cart tests, and never stored.
     */
    TableRecord line(TableRecord pd, int price, int quantity) {
        TableRecord ol = new TableRecord("order_lists");
        ol.setValue("pd_id", id(pd));
        ol.setInt("ol_unitprice", price);
        ol.setInt("ol_quantity", quantity);
        return ol;
    }

    /**
     * Deletes outside Rows' tracking, to empty tables whose rows the code under test seeds.
     */
    void clear(String table, String condition, Object... values) {
        Rows.sm.delete(table, condition, values);
    }

    @Test
    public void catalogueFindsProductsDownTheTree() {
        // Builds top, then mid under top, then leaf under mid, plus empty under top with no
        // products.
        TableRecord top = category(null), mid = category(top), leaf = category(mid), empty = category(top);
        TableRecord pd = product(leaf, 100, 90);
        // Also lists the product under mid through category_type, naming top as mid's upper
        // category.
        rows.store("category_type", "pc_id", id(mid), "pc_upperid", id(top), "pd_id", id(pd));

        // The product sits two levels below top, so this check looks down the tree; empty has
        // none.
        assertTrue(ProductDetail.existProducts(id(top)));
        assertFalse(ProductDetail.existProducts(id(empty)));
        // With both flags only mid comes back, while the two-argument call below returns both mid
        // and empty.
        assertEquals(Arrays.asList(id(mid)), ids(ProductCategory.getSubCategories(id(top), true, true)));
        assertEquals(2, ProductCategory.getSubCategories(id(top), true).size());
        assertEquals(Arrays.asList(id(pd)), ids(ProductDetail.categoryNewest(id(leaf), 5)));
        assertEquals(id(pd), id(ProductDetail.getRecord(id(pd), true)));
        assertTrue(ProductDetail.belongTo(id(pd), id(top)));
        assertFalse(ProductDetail.belongTo(id(pd), id(empty)));
        assertEquals(1, CategoryType.getProducts(id(mid)).size());
        assertEquals(1, CategoryType.getProducts(id(top), true).size());
        // The category_type row is filed under mid, so a lookup on top itself finds nothing, while
        // getProducts with true above still finds one.
        assertFalse(CategoryType.existProducts(id(top)));

        assertTrue(ProductUtil.haveProducts("product_category", "product_detail", id(top)));
        assertFalse(ProductUtil.haveProducts("product_category", "product_detail", id(empty)));
        assertEquals(id(leaf), ProductUtil.firstCategoryHaveProducts("product_category", "product_detail", id(top)));
        assertEquals("", ProductUtil.firstCategoryHaveProducts("product_category", "product_detail", id(empty)));
        assertTrue(ProductUtil.hasProducts("pc_id=?", new String[] {id(top)}, "pc_upperid=?"));
        // the category query follows the visited category, with one Vector or two
        Vector keys = new Vector(Arrays.asList(id(top)));
        // Passes the same Vector for both parameters, and the next call passes two separate
        // Vectors holding the same id.
        assertTrue(ProductUtil.hasProducts("pc_id=?", keys, "pc_upperid=?", keys));
        assertTrue(ProductUtil.hasProducts("pc_id=?", new Vector(Arrays.asList(id(top))), "pc_upperid=?",
                new Vector(Arrays.asList(id(top)))));
        // The chain runs from the given category up to the top: leaf, mid, top.
        assertEquals(Arrays.asList(id(leaf), id(mid), id(top)),
                ids(ProductUtil.getCategoriesChain("product_category", id(leaf))));
        assertTrue(ProductUtil.checkBelonging("product_category", "product_detail", id(pd), id(mid)));
        assertFalse(ProductUtil.checkBelonging("product_category", "product_detail", id(pd), id(empty)));
    }

    @Test
    public void pricesTakeMemberDiscountThenSales() {
        TableRecord top = category(null), leaf = category(top);
        TableRecord pd = product(leaf, 1200, 1000);
        // A member class with a discount of 90 applies 90 percent to the retail price.
        TableRecord mc = rows.store("member_class", "mc_discount", 90);
        TableRecord mp = rows.store("member_profile", "mc_id", id(mc));
        TableRecord guest = new TableRecord("member_profile");

        assertEquals(1200, ProductDetail.getListPrice(id(pd)));
        // An empty member id is a guest and pays the retail price of 1000.
        assertEquals(1000, ProductDetail.getRetailPrice("", id(pd)));
        // 1000 × 90 / 100 = 900, whether the member or the member class is given.
        assertEquals(900, ProductDetail.getRetailPrice(id(mp), id(pd)));
        assertEquals(900, ProductDetail.getRetailPrice(mc, id(pd)));
        // -1 is returned while no sale applies.
        assertEquals(-1, ProductDetail.getOnsalePrice(id(pd)));
        // A guest and a member get different price labels before any sale.
        assertEquals("售　價", ProductDetail.getRetailName(guest, id(pd)));
        assertEquals("會員價", ProductDetail.getRetailName(mp, id(pd)));

        // an amount off the product, then a percentage on the top category, found up the tree, wins
        rows.store("product_onsale", "pd_id", id(pd), "po_type", "A", "po_discount", 150, "po_emitdate", from, "po_restdate", to);
        // 1000 − 150 = 850, lower than the member price of 900, so the amount off is what the
        // member pays.
        assertEquals(850, ProductDetail.getRetailPrice(id(mp), id(pd)));
        rows.store("category_onsale", "pc_id", id(top), "co_type", "P", "co_discount", 80, "co_emitdate", from, "co_restdate", to);
        // 1000 × 80 / 100 = 800, taken from a sale stored on top and found from the product's leaf
        // category.
        assertEquals(800, ProductDetail.getOnsalePrice(id(pd)));
        assertEquals("category_onsale", ProductDetail.getOnsale(id(pd)).tableName());
        assertEquals("特　價", ProductDetail.getRetailName(mp, id(pd)));
        // a sale that has ended no longer counts
        TableRecord other = product(leaf, 500, 400);
        rows.store("product_onsale", "pd_id", id(other), "po_type", "A", "po_discount", 100, "po_emitdate", "2000/01/01", "po_restdate", "2000/12/31");
        // The expired amount off is ignored and the top category's 80 percent applies to the
        // retail price: 400 × 80 / 100 = 320.
        assertEquals(320, ProductDetail.getOnsalePrice(id(other)));
        assertFalse(ProductOnsale.isOnsale(id(other)));
    }

    @Test
    public void stockLessQuantitiesOnPaidOrders() {
        TableRecord pd = product(category(null), 100, 90);
        rows.store("stock_transaction", "pd_id", id(pd), "st_quantity", 20);
        rows.store("stock_transaction", "pd_id", id(pd), "st_quantity", 5);
        TableRecord paid = rows.store("order_sheet", "os_status", "Y");
        TableRecord unpaid = rows.store("order_sheet", "os_status", "N");
        rows.store("order_lists", "os_id", id(paid), "pd_id", id(pd), "ol_unitprice", 90, "ol_quantity", 3);
        rows.store("order_lists", "os_id", id(unpaid), "pd_id", id(pd), "ol_unitprice", 90, "ol_quantity", 4);

        // 20 + 5 = 25 in the transactions.
        assertEquals(25, ProductDetail.getTxStock(id(pd)));
        // Only the paid order's 3 count; the unpaid order's 4 do not.
        assertEquals(3, OrderLists.getProductSold(id(pd)));
        // 25 − 3 = 22.
        assertEquals(22, ProductDetail.getStock(id(pd)));
        // An unpaid order still lists its line.
        assertEquals(1, OrderSheet.getOrderList(id(unpaid)).size());
    }

    @Test
    public void cartTotalsFreightAndChanges() {
        // Freight setup and steps are removed first, so the empty cart and the step table start
        // from nothing.
        clear("site_setup", "ss_keyword=?", "freight.setup");
        clear("step_freight", "1=1");
        TableRecord pc = category(null);
        TableRecord a = product(pc, 100, 100), b = product(pc, 100, 100);
        Vector cart = new Vector();
        // An empty cart costs no freight.
        assertEquals(0, ShopCart.getFreight(cart));
        cart.add(line(a, 300, 2));
        cart.add(line(b, 200, 1));
        // 300 × 2 + 200 × 1 = 800.
        assertEquals(800, ShopCart.getTotalAmount(cart));

        TableRecord setup = rows.store("site_setup", "ss_keyword", "freight.setup", "ss_value", "step");
        rows.store("step_freight", "sf_emitamount", 0, "sf_restamount", 999, "sf_freight", 70);
        rows.store("step_freight", "sf_emitamount", 1000, "sf_restamount", 999999, "sf_freight", 0);
        // 800 falls in the step from 0 to 999, whose freight is 70.
        assertEquals(70, ShopCart.getFreight(cart));
        // Each value is tried in turn with the cart total of 800, after being written through
        // SiteSetup.update.
        String[] modes = {";1000;amount;80", ";1000;percentage;10", ";1000;product;0", ";800;amount;80"};
        // Amount gives 80 below 1000; 10 percent of 800 is 80; product mode gives 60, the freight
        // of 30 on each of the two products; a threshold of 800 is reached by 800, so freight is
        // 0.
        int[] freights = {80, 80, 60, 0};
        for (int i = 0; i < modes.length; i++) {
            setup.setValue("ss_value", modes[i]);
            SiteSetup.update(setup);
            assertEquals(modes[i], freights[i], ShopCart.getFreight(cart));
        }

        assertTrue(ShopCart.productExist(cart, id(b)));
        ShopCart.updateQuantity(cart, id(b), 3);
        // b now has 3 at 200: 600 + 600 = 1200.
        assertEquals(1200, ShopCart.getTotalAmount(cart));
        ShopCart.deleteProduct(cart, id(b));
        assertFalse(ShopCart.productExist(cart, id(b)));
        // Only a's 600 remains after b is removed.
        assertEquals(600, ShopCart.getTotalAmount(cart));
    }

    @Test
    public void bonusTotalsAndRules() {
        TableRecord mp = rows.store("member_profile");
        rows.store("member_bonus", "mp_id", id(mp), "mb_getbonus", 100, "mb_usebonus", 30);
        rows.store("member_bonus", "mp_id", id(mp), "mb_getbonus", 50, "mb_usebonus", 0);
        // (100 − 30) + (50 − 0) = 120, while GET and USE total one column each: 150 and 30.
        assertEquals(120, MemberBonus.getTotalBonus(id(mp)));
        assertEquals(150, MemberBonus.getTotalBonus(id(mp), MemberBonus.GET));
        assertEquals(30, MemberBonus.getTotalBonus(id(mp), MemberBonus.USE));

        clear("web_rule", "1=1");
        try {
            // The emptied rule table gives two rules on each call, so a second call does not add
            // them again.
            assertEquals(2, WebRule.getRecords().size());
            assertEquals(2, WebRule.getRecords().size());
            // An order of 1000 earns 100 and one of 999 earns nothing.
            assertEquals(100, WebRule.getSingleOrderBonus(1000));
            assertEquals(0, WebRule.getSingleOrderBonus(999));
            assertEquals(50, WebRule.getBonus("register"));
            TableRecord rule = WebRule.getRuleRecord("register");
            rule.setValue("wr_status", "N");
            Rows.sm.update(rule);
            // Setting the rule's status to N makes it earn nothing.
            assertEquals(0, WebRule.getBonus("register"));
        } finally {
            clear("web_rule", "1=1");
        }
    }

    @Test
    public void codeNameSeedsDefaultsIntoAnEmptyCategory() {
        clear("code_name", "cn_category=?", "delivery");
        try {
            // Without the flag an empty category stays empty; with it, three default codes are
            // stored.
            assertEquals(0, CodeName.categories("delivery").size());
            assertEquals(3, CodeName.categories("delivery", true).size());
            // A second call finds the three stored codes and adds no more.
            Vector stored = CodeName.categories("delivery", true);
            assertEquals(3, stored.size());
            assertEquals("宅配", ((TableRecord) stored.get(0)).getString("cn_title"));
            assertTrue(CodeName.isOn("delivery", "郵寄"));
            assertFalse(CodeName.isOn("delivery", "none"));
            TableRecord cn = CodeName.getRecord("delivery", "郵寄");
            // The code found by title is read again by its id, and its show sequence is 2.
            assertEquals(2, CodeName.getRecord(id(cn)).getInt("cn_showseq"));
        } finally {
            clear("code_name", "cn_category=?", "delivery");
        }
    }

    @Test
    public void siteSetupValuesAndPayments() {
        // Writes a setup row and reads its value and text by keyword, then updates it and reads it
        // again by id.
        TableRecord ss = rows.store("site_setup", "ss_keyword", "test.setup", "ss_value", "v1", "ss_text", "text");
        assertEquals("v1", SiteSetup.getValue("test.setup"));
        assertEquals("text", SiteSetup.getText("test.setup"));
        ss.setValue("ss_value", "v2");
        assertEquals("OK", SiteSetup.update(ss));
        assertEquals("v2", SiteSetup.getRecord(id(ss)).getString("ss_value"));

        // Payment setups are removed so the defaults are seeded from an empty state.
        clear("site_setup", "ss_keyword like ?", "%.pay");
        try {
            Vector payments = SiteSetup.getDefaultPayments();
            // Three defaults, credit.pay first, and a second call still returns three.
            assertEquals(3, payments.size());
            assertEquals("credit.pay", ((TableRecord) payments.get(0)).getString("ss_keyword"));
            assertEquals(3, SiteSetup.getDefaultPayments().size());
            // No payment is offered until one is switched to Y.
            assertEquals(0, SiteSetup.getPayments().size());
            TableRecord atm = SiteSetup.getSetup("atm.pay");
            atm.setValue("ss_value", "Y");
            SiteSetup.update(atm);
            assertEquals("ATM轉帳", ((TableRecord) SiteSetup.getPayments().get(0)).getString("ss_title"));
        } finally {
            clear("site_setup", "ss_keyword like ?", "%.pay");
        }
    }

    @Test
    public void pageAndProductHits() {
        TableRecord pd = product(category(null), 100, 90);
        // Page hits and product hits are counted separately; two addresses give the product two
        // hits.
        assertTrue(PageHits.addUnitHits("page-" + id(pd), "127.0.0.1"));
        assertTrue(PageHits.addProductHits(id(pd), "127.0.0.1"));
        assertTrue(PageHits.addProductHits(id(pd), "127.0.0.2"));
        assertEquals(2, ProductDetail.getRecord(id(pd)).getInt("pd_hits"));
        // Hit rows are not tracked by Rows, so they are deleted by subject here.
        clear("page_hits", "ph_subject in (?, ?)", id(pd), "page-" + id(pd));
    }

    @Test
    public void menusByLoginAccountAndMapping() {
        // The three menu tables are emptied so only this test's functions and mappings exist.
        String[] tables = {"mis_function", "admin_user", "admin_map_function"};
        for (String t : tables)
            clear(t, "1=1");
        try {
            // Two top functions with priorities 1 and 2, and under first four subfunctions with
            // statuses R, H and N, mapped or unmapped.
            TableRecord first = rows.store("mis_function", "mf_status", "N", "mf_priority", 1);
            TableRecord second = rows.store("mis_function", "mf_status", "N", "mf_priority", 2);
            TableRecord open = rows.store("mis_function", "mf_status", "R", "mf_upfunction", id(first));
            TableRecord hidden = rows.store("mis_function", "mf_status", "H", "mf_upfunction", id(first));
            TableRecord mapped = rows.store("mis_function", "mf_status", "N", "mf_upfunction", id(first));
            TableRecord unmapped = rows.store("mis_function", "mf_status", "N", "mf_upfunction", id(first));
            // clerk is mapped to second, mapped and open, but not to first, hidden or unmapped.
            TableRecord au = rows.store("admin_user", "au_account", "clerk");
            rows.store("admin_map_function", "au_id", id(au), "mf_id", id(second));
            rows.store("admin_map_function", "au_id", id(au), "mf_id", id(mapped));
            rows.store("admin_map_function", "au_id", id(au), "mf_id", id(open));

            // Top menus ordered by priority: without a login only first, genesis sees both, clerk
            // only the mapped second.
            assertEquals(Arrays.asList(id(first)), ids(MisMenus.getTopMenus(false, "")));
            assertEquals(Arrays.asList(id(first), id(second)), ids(MisMenus.getTopMenus(true, "genesis")));
            assertEquals(Arrays.asList(id(second)), ids(MisMenus.getTopMenus(true, "clerk")));
            // Without a login the sub menu holds only the R function open.
            assertEquals(Arrays.asList(id(open)), ids(MisMenus.getSubMenus(false, "clerk", id(first))));
            Vector genesis = ids(MisMenus.getSubMenus(true, "genesis", id(first)));
            // genesis sees three subfunctions including hidden and unmapped, admin two, and clerk
            // only its mapped one.
            assertEquals(3, genesis.size());
            assertTrue(genesis.contains(id(hidden)) && genesis.contains(id(unmapped)));
            assertEquals(2, MisMenus.getSubMenus(true, "admin", id(first)).size());
            assertEquals(Arrays.asList(id(mapped)), ids(MisMenus.getSubMenus(true, "clerk", id(first))));

            // two logins at once each get their own menus
            Thread other = new Thread(() -> {
                for (int i = 0; i < 50; i++)
                    MisMenus.getTopMenus(true, "clerk");
            });
            other.start();
            // The main thread calls without a login for as long as the other thread calls as
            // clerk, and each call must still give only first.
            for (int i = 0; other.isAlive(); i++)
                assertEquals("call " + i, Arrays.asList(id(first)), ids(MisMenus.getTopMenus(false, "")));
        } finally {
            // Rows are deleted inside the finally, before the @After runs a second time on an
            // empty list.
            rows.deleteAll();
        }
    }

    @Test
    public void payGuideFillsPlaceholders() throws Exception {
        File guide = File.createTempFile("payguide", ".txt");
        FileWriter fw = new FileWriter(guide);
        // ==1== and ==2== are placeholders; ==3== has no value to fill.
        fw.write("Account ==1==\nAmount ==2== ==3==\n");
        fw.close();
        // The two values split at the semicolon fill ==1== and ==2==, ==3== stays as written, and
        // the file's line breaks are not kept.
        assertEquals("Account 123-456Amount $500 ==3==", OrderSheet.getPayGuide(guide.getPath(), "123-456;$500"));
        guide.delete();
        // Once the file is gone, the result names its path.
        assertTrue(OrderSheet.getPayGuide(guide.getPath(), "1").contains(guide.getPath()));
    }
}
