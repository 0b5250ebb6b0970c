package com.brarora.sql;

import java.sql.Connection;
import java.sql.DriverManager;

public final class DBConnection
{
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

	/**
	 * An empty alias means the "default" pool; the name is looked up as a Proxool alias.
	 */
	public static Connection getConnection(String alias) throws Exception
	{
		Connection con = null;
		String aliasname = alias;
		try
		{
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
