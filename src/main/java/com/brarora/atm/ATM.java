package com.brarora.atm;

import java.text.DecimalFormat;

public final class ATM
{
    /**
     * 取得 UB 虛擬帳號 (含檢查碼)
     *
     * @String: memid
     * @String: orderno
     * @int: amount
     * @return: String
     */
    public static String getUBAccount(String memid, String orderno, int amount)
    {
        // power holds 13 weights, and i indexes power and sx by position in account, so memid +
        // orderno must be at most 13 characters.
        String account, power = "9876543223456";
		DecimalFormat df = new DecimalFormat("0000000000000"); // length()=13
        int x, y, v, w, s = 0;
        
        account = memid + orderno;

        // The amount is zero-padded to 13 digits, e.g. 500 becomes "0000000000500", and is read
        // from the left alongside account.
        String sx = df.format(amount); // transfer to String
        
        for(int i=0; i<account.length(); i++)
        {
            // Every character of memid and orderno must be a digit, or parseInt throws.
            x = Integer.parseInt(account.substring(i, i+1)); // account of number
            y = Integer.parseInt(sx.substring(i, i+1)); // amount of number
            // XOR of two digits can exceed 9, e.g. 9 ^ 6 = 15, so % 10 brings it back to 5.
            v = (x ^ y) % 10;
          
            w = Integer.parseInt(power.substring(i, i+1));
          
            s += (v*w);
        }

        // check digit
        s = s % 10;

        return memid + orderno + String.valueOf(s);    
    }

    /**
     * 取得華南銀行虛擬帳號 (含檢查碼)
     *
     * @String: memid
     * @String: orderno
     * @return: String
     */
    public static String getHNCBAccount(String memid, String orderno)
    {
        String account, power = "9379379379379";
        int x, y, s = 0;

        account = memid + orderno;

        for(int i=0; i<account.length(); i++)
        {
            x = Integer.parseInt(account.substring(i, i+1));
            y = Integer.parseInt(power.substring(i, i+1));

            s += (x * y); // 依權數 9, 3, 7 循環加權
        }

        // Remainders 2 to 10 give check digits 9 to 1, so the result always ends in a single
        // digit.
        s = s % 11;
		if (s <= 1) // 餘數為 0 或 1 時加 10, 檢查碼為 1 或 0
		{
			s = s + 10;
		}
		
        return memid + orderno + String.valueOf(11 - s);
    }
}
