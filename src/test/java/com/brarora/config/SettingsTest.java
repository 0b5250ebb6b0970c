/*
 * Checks that the database settings and shop messages come from the application's properties, and
 * that a message asked for in gb comes back converted from the Traditional Chinese text into
 * Simplified Chinese. Asking for a setting that does not exist throws MissingResourceException.
 */
package com.brarora.config;

import static org.junit.Assert.assertEquals;

import com.brarora.util.PropertiesReader;

import java.util.MissingResourceException;

import org.junit.Test;

// Settings and messages by locale, gb text converted to Simplified Chinese.
public class SettingsTest {

    @Test
    public void settingsAndLocaleMessages() {
        assertEquals("org.mariadb.jdbc.Driver", AppConfig.getDriver());
        assertEquals("jdbc:mariadb://127.0.0.1:3306/eshop", AppConfig.getUrl());
        assertEquals("root", AppConfig.getUsername());
        assertEquals("", AppConfig.getPassword());
        assertEquals("Online Shop", AppMessage.getProperty("en", "shop.title"));
        assertEquals("網路商店", AppMessage.getProperty("tw", "shop.title"));
        // The gb result is the tw title with its first character converted, so the lookup goes
        // through the same source text.
        assertEquals("网路商店", AppMessage.getProperty("gb", "shop.title"));
        // PropertiesReader gives the same converted gb text as AppMessage.
        assertEquals("购物车内没有商品", PropertiesReader.getLocaleMessage("gb", "cart.empty"));
        assertEquals("60000", PropertiesReader.getProperty("mail.send.wait"));
    }

    @Test(expected = MissingResourceException.class)
    public void missingSettingThrows() {
        // A missing key is not turned into an empty value but thrown.
        AppConfig.getProperty("no.such.key");
    }
}
