/*
 * Seeds a small catalogue through the static store helper, then prints the prices, stock, cart
 * total and freight that the eshop classes compute from those rows. Each later row links to an
 * earlier one by reading its key back from the record that store returned, so the inserts must
 * keep this order. The freight setup row is added only when none is found. The category sale is
 * stored only after the list and member prices are printed, so those two lines are computed
 * without it.
 */
import com.brarora.eshop.ProductDetail;
import com.brarora.eshop.ShopCart;
import com.brarora.eshop.SiteSetup;
import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.util.Vector;

/**
 * Stores a small catalogue through TableRecord and SqlManager, then prints what the eshop classes
 * compute from it. Run against the loaded schema (see README).
 */
public class ShopExample {
    /**
     * One shared SqlManager performs every insert made through store.
     */
    static SqlManager sm = new SqlManager();

    /**
     * Takes alternating name and value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1, and a non-String name throws ClassCastException.
     */
    static TableRecord store(String table, Object... fieldsAndValues) {
        TableRecord tr = new TableRecord(table);
        tr.setInsert("example");
        for (int i = 0; i < fieldsAndValues.length; i += 2)
            tr.setValue((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        // The record is returned after the insert so main can read keys such as mc_id and pd_id
        // from it and link the next row.
        sm.insert(tr);
        return tr;
    }

    public static void main(String[] args) {
        String today = DateTimeTool.dateString();
        // from and to are today shifted by -1 and 30; they fill the emit and rest dates of both
        // the product and the category sale.
        String from = DateTimeTool.add(today, -1), to = DateTimeTool.add(today, 30);

        TableRecord mc = store("member_class", "mc_discount", 90);
        TableRecord mp = store("member_profile", "mc_id", mc.getString("mc_id"));
        TableRecord books = store("product_category", "pc_name", "Books", "pc_status", "N");
        TableRecord novels = store("product_category", "pc_name", "Novels", "pc_status", "N",
                "pc_upperid", books.getString("pc_id"));
        TableRecord pd = store("product_detail", "pc_id", novels.getString("pc_id"), "pd_name", "A Long Novel",
                "pd_status", "N", "pd_emitdate", from, "pd_restdate", to, "pd_freight", 60);
        String pdid = pd.getString("pd_id");
        store("retail_price", "pd_id", pdid, "rp_type", "1", "rp_unitprice", 1200);
        store("retail_price", "pd_id", pdid, "rp_type", "2", "rp_unitprice", 1000);
        store("stock_transaction", "pd_id", pdid, "st_quantity", 20);
        TableRecord os = store("order_sheet", "os_status", "Y");
        store("order_lists", "os_id", os.getString("os_id"), "pd_id", pdid, "ol_unitprice", 1000, "ol_quantity", 3);
        // An empty ss_id means no freight.setup row was found, so the row is inserted only then
        // and repeated runs add no duplicate.
        if (SiteSetup.getSetup("freight.setup").getString("ss_id").equals(""))
            store("site_setup", "ss_title", "Freight", "ss_keyword", "freight.setup", "ss_value", ";3000;amount;80");

        System.out.println("Product:      " + pd.getString("pd_name") + " (" + pdid + ")");
        System.out.println("List price:   " + ProductDetail.getListPrice(pdid));
        System.out.println("Member price: " + ProductDetail.getRetailPrice(mp.getString("mp_id"), pdid));
        // A 20% sale on the top category reaches the product through the category tree.
        store("category_onsale", "pc_id", books.getString("pc_id"), "co_type", "P", "co_discount", 80,
                "co_emitdate", from, "co_restdate", to);
        System.out.println("Sale price:   " + ProductDetail.getOnsalePrice(pdid) + " ("
                + ProductDetail.getRetailName(mp, pdid) + ")");
        System.out.println("Stock:        " + ProductDetail.getStock(pdid));

        // The cart line is built in memory and never inserted; its unit price is the member price
        // and its quantity is 2.
        Vector cart = new Vector();
        TableRecord line = new TableRecord("order_lists");
        line.setValue("pd_id", pdid);
        line.setValue("ol_unitprice", Integer.valueOf(ProductDetail.getRetailPrice(mp.getString("mp_id"), pdid)));
        line.setValue("ol_quantity", Integer.valueOf(2));
        cart.add(line);
        System.out.println("Cart total:   " + ShopCart.getTotalAmount(cart));
        System.out.println("Freight:      " + ShopCart.getFreight(cart) + " (freight.setup "
                + SiteSetup.getValue("freight.setup") + ")");
        System.exit(0);
    }
}
