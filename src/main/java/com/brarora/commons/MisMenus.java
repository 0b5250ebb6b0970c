/*
 * Builds menu lists from the mis_function table for a caller, filtered by whether a session exists
 * and by which account is asking. Both methods look up the account's admin_user row, fetch menu
 * rows ordered by mf_priority, and keep a row either because the account is one of the two
 * configured special accounts or because admin_map_function links the account's au_id to the
 * menu's mf_id. The special account names are read from AppConfig once, when the class loads.
 */
package com.brarora.commons;

import com.brarora.config.AppConfig;
import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

public final class MisMenus
{
    private static SqlManager sm = new SqlManager();
    private static String tblau = "admin_user";
    private static String tblmf = "mis_function";
    private static String tblamf = "admin_map_function";
    private static String defuser = AppConfig.getProperty("default.username");
    private static String genuser = AppConfig.getProperty("genesis.username");

    /**
     * 取得 Top Menus
     * Note:
     *   在登入的情況下:
     *     若是使用 Genesis 或 Default 登入, 則取得全部 mf_status='N' 的最上層選單
     *     其他帳號只取得有對應權限的選單
     *   在未登入的情況下:
     *     只有第一筆(最上層)資料
     *
     * @boolean: session
     * @String: account
     * @return: Vector
     */
    public static Vector getTopMenus(boolean session, String account)
    {
        Vector data = new Vector();
        // The account row is fetched even without a session; its au_id is only used by the
        // per-menu permission check further down.
        TableRecord au = sm.select(tblau, "au_account=?", new Object[] {account});
        Vector mfs = sm.selectAll(tblmf, "mf_status='N' and mf_upfunction=''", new Object[] {}, "mf_priority");

        // Returning early on an empty result keeps the no-session branch from calling firstElement
        // on an empty Vector.
        if (mfs.size() == 0)
        {
            return mfs;
        }

        if (! session)
        {
            // Without a session only the first top menu by mf_priority is shown.
            TableRecord mf = (TableRecord)mfs.firstElement();
            data.add(mf);
        }
        else if (account.equals(genuser) || account.equals(defuser))
        {
            // The special accounts receive the query result Vector itself rather than the separate
            // data Vector.
            data = mfs;
        }
        else
        {
            for (int i = 0; i < mfs.size(); i++)
            {
                TableRecord mf = (TableRecord)mfs.get(i);
                // Each menu costs one mapping query, and the menu is kept if at least one row
                // links this au_id to its mf_id.
                Vector amfs = sm.selectAll(tblamf, "au_id=? and mf_id=?", new Object[] {au.getValue("au_id"), mf.getValue("mf_id")});

                if (amfs.size() > 0)
                {
                    data.add(mf);
                }
            }
        }

        return data;
    }

    /**
     * 取得 Sub Menus
     * Note:
     *   在登入的情況下:
     *     若是使用 Genesis 登入, 則可以看到 mf_status 不為 R 的選單
     *   在未登入的情況下:
     *     只可以看到 mf_status 為 R 的選單
     *
     * @boolean: session
     * @String: account
     * @String: menuID
     * @return: Vector
     */
    public static Vector getSubMenus(boolean session, String account, String menuID)
    {
        Vector data = new Vector();
        TableRecord au = sm.select(tblau, "au_account=?", new Object[] {account});
        // The 'N' default covers logged-in ordinary accounts; the defuser branch below sets the
        // same value.
        String condition = "mf_status='N' ";

        if (! session)
        {
            condition = "mf_status='R' ";
        }
        else if (account.equals(genuser))
        {
            condition = "mf_status!='R' ";
        }
        else if (account.equals(defuser))
        {
            condition = "mf_status='N' ";
        }

        // The condition already ends in a space, so the clause reads like "mf_status!='R'  and
        // mf_upfunction=?" with menuID bound to the placeholder.
        Vector submenus = sm.selectAll(tblmf, condition + " and mf_upfunction=?", new Object[] {menuID}, "mf_priority");

        for (int i = 0; i < submenus.size(); i++)
        {
            TableRecord mf = (TableRecord)submenus.get(i);
            Vector amfs = sm.selectAll(tblamf, "au_id=? and mf_id=?", new Object[] {au.getValue("au_id"), mf.getValue("mf_id")});

            // Special accounts bypass the mapping check, though the mapping query above still runs
            // for every submenu.
            if (amfs.size() > 0 || account.equals(genuser) || account.equals(defuser))
            {
                data.add(mf);
            }
        }

        return data;
    }
}
