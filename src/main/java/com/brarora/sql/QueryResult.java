/*
 * Holds one result row as parallel arrays of column names and types plus a vector of values, and
 * reads values by position or by column name. Name lookups find the position with
 * StringTool.indexOf in the names array and then call the matching index getter.
 */
package com.brarora.sql;

import com.brarora.chinese.Translator;
import com.brarora.util.StringTool;

import java.util.Vector;

public class QueryResult 
{
	private String _fnames[];
	private String _ftypes[];
	private Vector _fdata;
	
	public QueryResult(String fnames[], String ftypes[], Vector fdata) 
	{
		_fnames = fnames;
		_ftypes = ftypes;
		_fdata = fdata;
	}

	public Object getValue(int index)
	{
		return _fdata.get(index);
	}

	public Object getValue(String name)
	{
		int index = StringTool.indexOf(name, _fnames);
		return getValue(index);
	}

	public String getString(int index)
	{
		return (String) _fdata.get(index);
	}

	public String getString(int index, String locale)
	{
		String value = getString(index);
		// Only the locale gb converts the value through Translator.toGB2312; any other locale
		// returns it unchanged.
		return locale.equals("gb") ? Translator.toGB2312(value) : value;
	}

	public String getString(String name, String locale)
	{
		String value = getString(name);
		return locale.equals("gb") ? Translator.toGB2312(value) : value;
	}
	
	public String getString(String name)
	{
		int index = StringTool.indexOf(name, _fnames);
		return getString(index);
	}

	public int getInt(int index)
	{
		// The stored value must be an Integer, or the cast throws ClassCastException; getDouble
		// likewise requires a Double.
		return ((Integer) getValue(index)).intValue();
	}

	public int getInt(String name)
	{
		int index = StringTool.indexOf(name, _fnames);
		return getInt(index);
	}

	public double getDouble(int index)
	{
		return ((Double) getValue(index)).doubleValue();
	}

	public double getDouble(String name)
	{
		int index = StringTool.indexOf(name, _fnames);
		return getDouble(index);
	}

	public void printAttributes()
	{
		int maxlength = StringTool.maxLength(_fnames);
		String spaces = StringTool.spaces(maxlength);
		System.out.println("Attributes of QueryResult object");
		System.out.println("----------------------------------------");
		for (int i=0; i<_fnames.length; i++)
		{
			// Each name is padded to the length of the longest name, so with the names id and
			// title both print five characters wide before the equals sign.
			String str = _fnames[i] + spaces;
			System.out.print(str.substring(0, maxlength) + " = ");
			System.out.println(getValue(_fnames[i]));
		}
		System.out.println("----------------------------------------");
	}
}
