/*
 * Keeps a hit counter as a number in a text file and renders it as a row of image tags. getDigits
 * increments the count through setCount, which writes the new value and reads it back with
 * getCount. Each of those rebuilds the file path from its rootpath argument into the shared static
 * counter field. The image style, file extension and end-cap flag come from three comma-separated
 * config lists indexed by the same position.
 */
package com.brarora.counter;

import com.brarora.config.AppConfig;
import com.brarora.util.StringTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class Counter
{
    private static String pathname = AppConfig.getProperty("counter.path");
    private static String filename = AppConfig.getProperty("counter.file");
    private static String defstyle = AppConfig.getProperty("counter.defstyle");
    /**
     * styles, exts and quotes must list entries in the same order and number, since one index
     * reads all three.
     */
    private static String[] styles = AppConfig.getProperty("counter.styles").split(",");
    private static String[] exts = AppConfig.getProperty("counter.exts").split(",");
    private static String[] quotes = AppConfig.getProperty("counter.quotes").split(",");
    /**
     * This starting path lacks the root path; each method replaces it before using it.
     */
    private static File counter = new File(pathname + File.separator + filename);

    // 讀取人氣值, 檔案不存在時先建立並設為 1
    private static int getCount(String rootpath)
    {
        // A failed read leaves "0", but an empty file makes readLine return null and parseInt then
        // throws NumberFormatException.
        String brs = "0";

        counter = new File(rootpath + File.separator + pathname + File.separator + filename);

        if (! counter.exists())
        {
            try
            {
                FileWriter fw = new FileWriter(counter);
                String str = String.valueOf(1);
                fw.write(str, 0, str.length());
                fw.close();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            BufferedReader br = new BufferedReader(new FileReader(counter));
            // Only the first line of the file is read as the count.
            brs = br.readLine();
            br.close();
        }
        catch(Exception e) { }

        return Integer.parseInt(brs);
    }

    // 每執行一次人氣值會加一
    private static synchronized int setCount(String rootpath) { setCount(rootpath, getCount(rootpath) + 1); return getCount(rootpath); }

    // 強制填寫人氣值
    public static synchronized int setCount(String rootpath, int counts)
    {
        counter = new File(rootpath + File.separator + pathname + File.separator + filename);

        try
        {
            // FileWriter truncates the file, so afterward it holds only the new count.
            FileWriter fw = new FileWriter(counter);
            String str = String.valueOf(counts);
            fw.write(str, 0, str.length());
            fw.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // The value is read back from the file rather than returned directly.
        return getCount(rootpath);
    }

    // 人氣值加一後, 依樣式產生數字圖片的 HTML
    public static String getDigits(String rootpath, String fetchpath, String style)
    {
        int idx = StringTool.indexOf(style, styles);
        // A style that is not found falls back to the position of the configured default style.
        idx = idx < 0 ? StringTool.indexOf(defstyle, styles) : idx;
        String styleName = styles[idx];
        String ext = exts[idx];
        String quote = quotes[idx];
        String fullPath = fetchpath + pathname + "/" + styleName + "/";
        StringBuffer sb = new StringBuffer();
        // Every call increments the stored count, for example from 41 to 42, which gives digits
        // "42".
        String digits = String.valueOf(setCount(rootpath));
        String digit, fullName;

        // With quote "y" and extension gif, a count of 42 renders l.gif, 4.gif, 2.gif, r.gif from
        // the style's folder.
        if (quote.equals("y")) sb.append("<img src=\"" + fullPath + "l." + ext + "\">");
        for (int i = 0; i < digits.length(); i++)
        {
            digit = digits.substring(i, i + 1);
            fullName = fullPath + digit + "." + ext;
            sb.append("<img src=\"" + fullName + "\">");
        }
        if (quote.equals("y")) sb.append("<img src=\"" + fullPath + "r." + ext + "\">");

        return sb.toString();
    }
}
