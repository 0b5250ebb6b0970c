/*
 * Walks a product category tree kept in one table, with products in another. It answers four
 * questions: whether a category or any descendant has products, which descendant is first to have
 * them, what a category's ancestor chain is, and whether a product sits under a given category.
 * The searches are depth-first recursions that stop at the first category whose product query
 * returns rows. The two hasProducts overloads use the static table names changed by setTableName,
 * while the other methods take table names as parameters that shadow those fields.
 */
package com.brarora.dbutil;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.util.Vector;

public class ProductUtil
{
    /**
     * These names are static, so setTableName changes them for every later caller.
     */
    private static String tblpc = "product_category";
    private static String tblpd = "product_detail";

    public static final int PCTABLE = 0;
    public static final int PDTABLE = 1;

    /**
     * 設定商品資料表
     *
     * @int       tableType
     * @String: tableName
     *
     */
    public static void setTableName(int tableType, String tableName)
    {
        // A tableType other than PCTABLE or PDTABLE leaves both names unchanged.
        switch (tableType)
        {
            case PCTABLE: tblpc = tableName; break;
            case PDTABLE: tblpd = tableName; break;
        }
    }

    /**
     * 遞迴判斷底下是否存在商品
     *
     * @String: pdSql
     * @Vector: pdkeys
     * @String: pcSql
     * @Vector: pckeys
     *
     */
    public static boolean hasProducts(String pdSql, Vector pdkeys, String pcSql, Vector pckeys)
    {
        boolean exist = false;

        // 判斷是否為斷點
        SqlManager sm = new SqlManager();
        // pdSql and pcSql are caller-supplied conditions whose first placeholder must be the
        // category id, because slot 0 of each key list is replaced during recursion.
        Vector pds = sm.selectAll(tblpd, pdSql, pdkeys.toArray());

        if (pds.size() > 0)
        {
            exist = true;
            return exist;
        }

        // Children are fetched only when this category has no matching products, and each child is
        // searched in turn.
        Vector pcs = sm.selectAll(tblpc, pcSql, pckeys.toArray());

        for (int i = 0; i < pcs.size(); i++)
        {
            TableRecord pc = (TableRecord)pcs.get(i);
            // This overwrites the caller's Vectors, so after return they hold the last pc_id
            // visited.
            pdkeys.set(0, pc.getString("pc_id")); // pc_id 為第一個絕對欄位, 其位置永遠不變
            pckeys.set(0, pc.getString("pc_id"));

            // 如果還沒到達斷點, 則繼續搜尋
            if (hasProducts(pdSql, pdkeys, pcSql, pckeys))
            {
                exist = true;
                break;
            }
        }

        return exist;
    }

    /**
     * 遞迴判斷底下是否存在商品
     *
     * @String:   pdSql
     * @String[]: pdkeys
     * @String:   pcSql
     *
     */
    public static boolean hasProducts(String pdSql, String[] pdkeys, String pcSql)
    {
        boolean exist = false;

        // 判斷是否為斷點
        SqlManager sm = new SqlManager();
        // The same search as the Vector overload, except that one String array serves as the
        // product keys and supplies the child query's parameter.
        Vector pds = sm.selectAll(tblpd, pdSql, pdkeys);

        if (pds.size() > 0)
        {
            exist = true;
            return exist;
        }

        // The child query binds only pdkeys[0], so pcSql must take exactly one placeholder, the
        // parent category id.
        Vector pcs = sm.selectAll(tblpc, pcSql, new String[] {pdkeys[0]});

        for (int i = 0; i < pcs.size(); i++)
        {
            TableRecord pc = (TableRecord)pcs.get(i);
            // The caller's array is changed in place, so after return element 0 holds the last id
            // assigned at any depth.
            pdkeys[0] = pc.getString("pc_id"); // pc_id 為第一個絕對欄位, 其位置永遠不變

            // 如果還沒到達斷點, 則繼續搜尋
            if (hasProducts(pdSql, pdkeys, pcSql))
            {
                exist = true;
                break;
            }
        }

        return exist;
    }

    /**
     * 遞迴判斷底下是否存在商品
     *
     * @String: tblpc
     * @String: tblpd
     * @String: pcid
     *
     */
    public static boolean haveProducts(String tblpc, String tblpd, String pcid)
    {
        boolean exist = false;

        // 判斷是否為斷點
        SqlManager sm = new SqlManager();
        // Only products whose pd_emitdate is on or before, and whose pd_restdate is on or after,
        // DateTimeTool.dateString() count as present.
        Vector pds = sm.selectAll(tblpd,
                                  "pc_id=? and pd_emitdate<=? and pd_restdate>=?",
                                  new Object[] {pcid, DateTimeTool.dateString(), DateTimeTool.dateString()});

        if (pds.size() > 0)
        {
            exist = true;
            return exist;
        }

        // Only child categories with pc_status 'N' are searched.
        Vector pcs = sm.selectAll(tblpc, "pc_status='N' and pc_upperid=?", new Object[] {pcid});

        for (int i = 0; i < pcs.size(); i++)
        {
            TableRecord pc = (TableRecord)pcs.get(i);

            // 如果還沒到達斷點, 則繼續搜尋
            if (haveProducts(tblpc, tblpd, pc.getString("pc_id")))
            {
                exist = true;
                break;
            }
        }

        return exist;
    }

    /**
     * 判斷最底層商品的所在分類
     *
     * @String: tblpc
     * @String: tblpd
     * @String: pcid
     *
     */
    public static String firstCategoryHaveProducts(String tblpc, String tblpd, String pcid)
    {
        // "" means no category in this subtree has products.
        String pc_id = "";

        // 判斷是否存在商品, 若存在, 則為斷點
        SqlManager sm = new SqlManager();
        Vector pds = sm.selectAll(tblpd,
                                  "pc_id=? and pd_emitdate<=? and pd_restdate>=?",
                                  new Object[] {pcid, DateTimeTool.dateString(), DateTimeTool.dateString()});

        if (pds.size() > 0)
        {
            // The category itself wins when it has products, so the result is the first match in
            // depth-first order of the child query's row order.
            return pcid;
        }

        Vector pcs = sm.selectAll(tblpc, "pc_status='N' and pc_upperid=?", new Object[] {pcid});

        for (int i = 0; i < pcs.size(); i++)
        {
            TableRecord pc = (TableRecord)pcs.get(i);

            // 如果還沒到達斷點, 則繼續搜尋
            pc_id = firstCategoryHaveProducts(tblpc, tblpd, pc.getString("pc_id"));
            // A nonempty id from a child ends the search; otherwise the next child is tried.
            if (! pc_id.equals(""))
            {
                break;
            }
        }

        return pc_id;
    }

    /**
     * 取得分類資料鏈串
     *
     * @String: tblpc
     * @String: pcid
     * @return: Vector
     *
     */
    public static Vector getCategoriesChain(String tblpc, String pcid)
    {
        SqlManager sm = new SqlManager();
        Vector categories = new Vector();

        // Walks upward and collects rows from the starting category to the root; an empty starting
        // id gives an empty Vector.
        while (! pcid.equals(""))
        {
            TableRecord pc = sm.select(tblpc, pcid);
            categories.add(pc);
            TableRecord tpc = sm.select(tblpc, pc.getString("pc_upperid"));
            // The next id is the pc_id of the row fetched for pc_upperid, so the loop ends when
            // that row's pc_id is empty.
            pcid = tpc.getString("pc_id");
        }

        return categories;
    }

    /**
     * 判斷某項商品是否屬於某個分類或是分類的子族
     *
     * @String: tblpc
     * @String: tblpd
     * @String: pdid
     * @String: pcid
     *
     */
    public static boolean checkBelonging(String tblpc, String tblpd, String pdid, String pcid)
    {
        boolean belong = false;
        SqlManager sm = new SqlManager();
        TableRecord pd = sm.select(tblpd, pdid);
        String chkid = pd.getString("pc_id");

        // Climbs from the product's own category through pc_upperid. For a product in C under B
        // under A, checking A visits C, then B, then A, and returns true.
        while (! chkid.equals(""))
        {
            if (chkid.equals(pcid))
            {
                belong = true;
                break;
            }

            TableRecord pc = sm.select(tblpc, chkid);
            chkid = pc.getString("pc_upperid");
        }

        return belong;
    }
}
