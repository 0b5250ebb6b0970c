/*
 * Hands out JDBC connections from Proxool pools, with the default pool registered once when the
 * class loads.
 */
package com.brarora.sql;

import com.brarora.config.AppConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.logicalcobwebs.proxool.ProxoolFacade;

public final class DBConnection
{
	// Registers the "default" Proxool pool once, from the database settings of AppConfig.
	static
	{
		try
		{
			Class.forName("org.logicalcobwebs.proxool.ProxoolDriver");
			Properties info = new Properties();
			info.setProperty("user", AppConfig.getUsername());
			info.setProperty("password", AppConfig.getPassword());
			// The pool URL takes the form proxool.default:<driver>:<url>, which makes default the
			// alias; a failure here is only printed, not rethrown.
			ProxoolFacade.registerConnectionPool("proxool.default:" + AppConfig.getDriver() + ":" + AppConfig.getUrl(), info);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public static Connection getConnection() throws Exception
	{
		Connection con = null;
		try
		{
			con = getConnection("default");
		}
		catch(Exception e)
		{
			throw e;
		}
		return con;
	}

	public static Connection getConnection(String alias) throws Exception
	{
		Connection con = null;
		String aliasname = alias;
		try
		{
			// An empty alias falls back to default; a null alias throws NullPointerException,
			// which the catch rethrows.
			if(alias.equals("")) {
				aliasname ="default";
			}
			con = DriverManager.getConnection("proxool." + aliasname);
		}
		catch(Exception e)
		{
			throw e;
		}
		return con;
	}
}
