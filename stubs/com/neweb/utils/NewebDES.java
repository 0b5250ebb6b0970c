/*
 * Stand-in for the card gateway vendor's DES library (no served package): DES through javax.crypto
 * with the 8-character key, text bytes in Big5, cipher text written as hex.
 */
package com.neweb.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NewebDES {

    public String encryptData(String data, String key) throws Exception {
        return toHex(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("Big5")));
    }

    public String decryptData(String data, String key) throws Exception {
        byte[] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), "Big5");
    }

    private Cipher cipher(int mode, String key) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes("Big5"), "DES"));
        return c;
    }

    private String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
            sb.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
        return sb.toString().toUpperCase();
    }
}
