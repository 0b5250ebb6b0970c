package com.brarora.util;

import com.brarora.sql.SqlManager;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

/**
 * BeanCreator.java
 * Used to create the beans from the mysql database's tables.
 */
public class BeanCreator {
	// SQL manager instance.
	private SqlManager _sm = null;
	
	// Database types.
	public static final int MYSQL = 0;
	public static final int MSSQL = 1;
	
	// The database system table querying sentences.
	private String[] sqls = { "show tables", "sp_tables" };
	
	// The output information for GUI display.
	StringBuffer sb = new StringBuffer();
	
	/**
	 * The class constuctor.
	 * The two arguments will be used to create all beans for all tables
	 * in the mysql database System.
	 * If the 'serverType' parameter is greater than '1', the
	 * method will use the database mysql server type.
	 * 
	 * @param srcPath The application's real path.
	 * @param serverType The datatype is MYSQL if it equal 0, MSSQL else.
	 */
	public BeanCreator(String srcPath, int serverType) {
		// Check the server type.
		if (serverType > MSSQL) serverType = MYSQL;
		_sm = new SqlManager();
		Vector tableNames = _sm.getTables(serverType);
		for (int i=0; i<tableNames.size(); i++) {
			String tableName = (String)tableNames.get(i);			
			sb.append("table " + (i+1) + "=" + tableName + "<br>");
			create(srcPath, tableName);
		}		
		_sm.close();
	}
	
	/**
	 * The class constructor that using default MYSQL server type.
	 * 
	 * @param srcPath The application's real path.
	 */
	public BeanCreator(String srcPath) {
		this(srcPath, MYSQL);
	}
	
	/**
	 * The class constructor.
	 * Used to create the beans from the mysql database's tables.
	 * The method will use the default MYSQL database.
	 * @param srcPath The application's real path.
	 * @param tableNames The table's names to create beans source file.
	 */
	public BeanCreator(String srcPath, String[] tableNames) {
		_sm = new SqlManager();
		for (int i=0; i<tableNames.length; i++) {
			create(srcPath, tableNames[i]);
		}
		_sm.close();
	}
	
	/**
	 * The class constructor.
	 * Used to create the bean from the mysql database's table.
	 * The method will use the default MYSQL database.
	 * @param srcPath The application's real path.
	 * @param tableName The new table name to create source file.
	 */	
	public BeanCreator(String srcPath, String tableName) {
		_sm = new SqlManager();
		create(srcPath, tableName);
		_sm.close();
	}
	
	/**
	 * Gets the output message.
	 * @return The message string.
	 */
	public String getMessage() {
		return _sm.getMessage();
	}
	
	/**
	 * Creates the bean from the mysql database's table.
	 * The method will use the default MYSQL database.
	 * @param srcPath The application's real path.
	 * @param tableName The new table name to create source file.
	 * @return The "OK" if success, or error message.
	 */
	private String create(String srcPath, String tableName) {
		if (!_sm.tableSchema(tableName)) return _sm.getMessage();			
		
		String tblName = className(tableName);
		System.out.println("Creating " + tblName + "Bean.java file.....");
		
		String[] fieldNames = _sm.fieldNames();
		String[] fieldTypes = _sm.fieldTypes();
		String[] javaTypes  = new String[fieldNames.length];
		// Gets the max field name length.
		int maxlength = StringTool.maxLength(fieldNames);
		// Produce the spaces that used to format the code.
		String spaces = StringTool.spaces(maxlength);
	
		// Create the bean file.
		StringBuffer sb = new StringBuffer();
		try {
			File rp = new File(srcPath + "/local/beans");
			if (!rp.exists()) rp.mkdirs();
			FileWriter fw = new FileWriter(rp.getAbsolutePath() + "/" + tblName + "Bean.java");
						
			// Class comments definition.
			sb.append("/**\n * " + tblName + "Bean.java\n");
			sb.append(" * Created by com.brarora.util.BeanCreator\n");
			sb.append(" *         on " + DateTimeTool.dateTimeString() + "\n");
			sb.append(" * @author Alex Sample\n");
			sb.append(" */\n" + "package local.beans;\n\n");
			
			// Imports used by the bean java objects.
			sb.append("import com.brarora.sql.*;\n\n");
			
			sb.append("import java.util.*;\n\n");
			
			// Class comments definition.
			sb.append("/**\n");
			sb.append(" * JavaBean class for database table '");
			sb.append(tableName + "'.\n */\n");
			
			// Class declaration.
			sb.append("public final class " + tblName + "Bean");
			sb.append(" implements java.io.Serializable {\n\n");
			
			// Table's name definition.
			sb.append("    // Table name.\n");
			sb.append("    private String _tableName = \"" + tableName + "\";\n\n");
			
			// Fields' variable definition.
			sb.append("    // Fields variable definition.\n");			
			for (int i=0; i<fieldNames.length; i++) {
				javaTypes[i] = _sm.javaType(fieldTypes[i]);
				String ft = javaTypes[i] + StringTool.spaces(6);
				String fieldType = ft.substring(0, 6);
				
				String defValue = "\"\"";
				if (javaTypes[i].equals("double") || javaTypes[i].equals("float"))
					defValue = "0.0f";
				else if (javaTypes[i].equals("int") || javaTypes[i].equals("long"))
					defValue = "0";
				String fn = fieldNames[i] + spaces;
				sb.append("    private " + fieldType + " ");
				sb.append(fn.substring(0, maxlength) + " = " + defValue + ";\n");
			}
			sb.append("\n");
			
			// Default constructor declaration.
			sb.append("    // Default constructor.\n");
			sb.append("    public " + tblName + "Bean() {}\n\n");
			
			// Mutator declaration.
			sb.append("    // Setters definitions\n");				
			for (int i=0; i<fieldNames.length; i++) {
				sb.append("    public void set");
				sb.append(StringTool.toUpperCase(fieldNames[i], 0, 1) + "(");
				sb.append(javaTypes[i] + " " + fieldNames[i]);
				sb.append(") {\n        this." + fieldNames[i]);
				sb.append(" = " + fieldNames[i] + ";\n    }\n\n");
			}
			
			// Contents method declaration.
			sb.append("    // Convert the fields name, type, value into a Vector.\n");
			sb.append("    public Vector beanContent() {\n");
			sb.append("        Vector content = new Vector();\n");
			sb.append("        // Field names.\n");
			sb.append("        content.add(_fnames);\n");
			sb.append("        // Field java types.\n");
			sb.append("        content.add(_ftypes);\n");
			sb.append("        // Field values.\n");
			sb.append("        Vector vc = new Vector();\n");
			for (int i=0; i<fieldNames.length; i++) {
				if (javaTypes[i].equals("int"))
					sb.append("        vc.add(new Integer(" + fieldNames[i] + "));\n");
				else
				if (javaTypes[i].equals("double"))
					sb.append("        vc.add(new Double(" + fieldNames[i] + "));\n");
				else
				if (javaTypes[i].equals("float"))
					sb.append("        vc.add(new Float(" + fieldNames[i] + "));\n");
				else
				if (javaTypes[i].equals("String"))
					sb.append("        vc.add(" + fieldNames[i] + ");\n");
			}
			sb.append("        content.add(vc);\n");
			sb.append("        return content;\n    }\n\n");
	
			// Accessor declaration.
			sb.append("    // Getters definitions\n");
			for (int i=0; i<fieldNames.length; i++) {
				sb.append("    public " + javaTypes[i] + " get");
				sb.append(StringTool.toUpperCase(fieldNames[i], 0, 1) + "() {\n");
				sb.append("        return " + fieldNames[i] + ";\n");
				sb.append("    }\n\n");
			}
	
			// Table's name definition.
			sb.append("    // Get the table's name.\n");
			sb.append("    public String tableName() {\n");
			sb.append("        return _tableName;\n");
			sb.append("    }\n\n");
			
			// Field names definition.
			sb.append("    // The field names.\n");
			sb.append("    private String[] _fnames = new String[] {");
			int idx = 0;
			for (int i=0; i<fieldNames.length; i++) {
				sb.append((idx == 0) ? "\n        " : "");
				sb.append("\"" + fieldNames[i] + "\", ");
				idx = (++idx == 4) ?  0 : idx;				
			}
			sb.delete(sb.length() - 2, sb.length());
			sb.append(" };\n\n");
			
			// Field java types definition.
			sb.append("    // The field java types.\n");
			sb.append("    private String[] _ftypes = new String[] {");
			idx = 0;
			for (int i=0; i<javaTypes.length; i++) {
				sb.append((idx == 0) ? "\n        " : "");
				sb.append("\"" + javaTypes[i] + "\", ");
				idx = (++idx == 7) ?  0 : idx;				
			}
			sb.delete(sb.length() - 2, sb.length());
			sb.append(" };\n");
	
	
			// End the bean description.
			sb.append("}\n");
			
			// Write to the file.
			fw.write(sb.toString());
			fw.flush();
			fw.close();
			return "OK";
		} catch (Exception e) {
			return e.getMessage();
		}
	}
	
	/**
	 * Creates the bean class name string  from the table name string.
	 * The bean java file name will be capitalized. If the table name
	 * is an underscore connnected string, converts each word capitalized,
	 * such as : AbcDefBean.
	 * @param tableName The table's name of mysql database System.
	 * @return The bean java file name string.
	 */
	public static String className(String tableName) {
		StringBuffer sb = new StringBuffer();
		String[] strs = tableName.split("_");
		for (int i=0; i<strs.length; i++) {
			sb.append(StringTool.toUpperCase(strs[i], 0, 1));
		}
		return sb.toString();
	}
	
	/**
	 * Method used to display on GUI.
	 * @return The output string.
	 */
	public String getOutput() {
		return sb.toString();
	}
}
