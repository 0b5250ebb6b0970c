/*
 * Wraps JDBC access for one connection alias obtained from DBConnection, building SQL text from
 * table names, conditions and sort clauses and binding values by position. Reads come back as
 * Vectors of TableRecord or QueryResult rows, with SQL NULLs replaced by type defaults. Writes
 * return the status message. Each operation opens its own connection and releases it in a finally
 * block. A shared _msg field holds "OK" or the last exception message, so getMessage() and
 * success() must be read right after the call they describe, before another call resets them.
 */
package com.brarora.sql;

import com.brarora.util.StringTool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Instances are not stateless: _msg, the parsed table name and the schema arrays from tableSchema
 * are overwritten by later calls, so one instance should not be shared across concurrent callers.
 */
public class SqlManager {
	/**
	 * Passed to DBConnection.getConnection on every operation, so it picks which configured
	 * database all SQL runs against.
	 */
	private String alias="default";
	private String _msg="OK";
	/**
	 * Set only when setTableName sees a dotted name; a later undotted name leaves the previous
	 * value in place.
	 */
	private String _dbname="";
	private String _tname="";
	/**
	 * Filled only by tableSchema; null until it has run successfully.
	 */
	private String[] _fnames=null;
	/**
	 * Holds raw database type names, lowercased, not the Java names that javaType maps them to.
	 */
	private String[] _ftypes=null;
	/**
	 * When true, update(TableRecord, String[]) prints its generated SQL, and queryResult and
	 * getTables print each column's type name.
	 */
	private boolean _DEBUG=false;

	public SqlManager() {
		_DEBUG = false;
	}
	public SqlManager(boolean debug) {
		_DEBUG = debug;
	}
	public SqlManager(String alias) {
		_DEBUG = false;
		this.alias = alias;
	}
	public SqlManager(String alias, boolean debug) {
		_DEBUG = debug;
		this.alias = alias;
	}

	/**
	 * Chosen over the Statement overload whenever the second argument is declared as a
	 * PreparedStatement. It closes in order: result set, statement, connection. The connection is
	 * skipped if it is already closed, which is the normal case after a successful operation
	 * closed it inside its try block.
	 */
	public void close(ResultSet rs, PreparedStatement ps, Connection _con) {
		try {
			if (rs != null) {
				System.out.println("rs");
				rs.close();
			}
			if (ps != null) {
				System.out.println("ps");
				ps.close();
			}
			if (_con != null && !_con.isClosed()) {
				_con.close();
			}
		} catch (Exception e) {
			// A failure while closing overwrites _msg, so an operation that succeeded can still
			// report failure through success().
			_msg = e.getMessage();
			System.out.println("In close()\nError: " + e);
		}
	}
	public void close(ResultSet rs, Statement st, Connection _con) {
		try {
			if (rs != null) {
				rs.close();
			}
			if (st != null) {
				st.close();
			}
			if (_con != null && !_con.isClosed()) {
				_con.close();
			}
		} catch (Exception e) {
			_msg = e.getMessage();
			System.out.println("In close()\nError: " + e);
		}
	}
	public void close(){}
	
	private void initMessage(){
		_msg = "OK";
	}
	/**
	 * Splits on the first dot into database and table. For "shop.orders", _dbname becomes "shop"
	 * and _tname becomes "orders". For "a.b.c", only "a" and "b" are kept.
	 */
	private void setTableName(String tableName){
		if (tableName.indexOf(".")>-1) {
			String[] names = tableName.split("\\.");
			_dbname = names[0];
			_tname = names[1];
		} else {
			_tname = tableName;
		}
	}
	
	public String getMessage() {
		return _msg;
	}
	/**
	 * Compares the whole message, so any text other than exactly "OK" counts as failure.
	 */
	public boolean success(){
		return _msg.equals("OK");
	}
	/**
	 * Runs an unfiltered select only to read its result-set metadata. It never fetches rows.
	 * Column names and lowercased type names go into _fnames and _ftypes by position.
	 */
	public boolean tableSchema(String tableName){
		this.initMessage();
		Connection _con = null;
		Statement st = null;
		ResultSet rs = null;
		try {
			_con = DBConnection.getConnection(alias);
			String sql = "select * from " + tableName;
			st = _con.createStatement();
			rs = st.executeQuery(sql);
			ResultSetMetaData md = rs.getMetaData();
			int colcount = md.getColumnCount();
			_fnames = new String[colcount];
			_ftypes = new String[colcount];
			for(int i=0; i<colcount; i++){
				_fnames[i]=md.getColumnName(i+1);
				_ftypes[i]=md.getColumnTypeName(i+1).toLowerCase();
			}
			// Each resource is nulled after an explicit close so the finally block's close() skips
			// it. The connection is not nulled, but close() checks isClosed().
			rs.close();
			rs = null;
			st.close();
			st = null;
			_con.close();
		} catch (Exception e) {
			_msg=e.getMessage();
			System.out.println("In tableSchema(String)\nSQL Error: "+_msg);
		} finally{
			close(rs, st, _con);
		}
		// The table name is parsed only on success, so tableName() keeps the earlier name after a
		// failed call.
		if (success()) {
			setTableName(tableName);
		}
		return success();
	}
	public String tableName(){
		return _tname;
	}
	public String[] fieldNames(){
		return _fnames;
	}
	public String[] fieldTypes(){
		return _ftypes;
	}
	/**
	 * Looks up a Java type name in the db2java bundle. Spaces in the database type become dots in
	 * the key, so "int unsigned" is looked up as "int.unsigned". A missing key yields "N/A", which
	 * queryResult treats like any unlisted type.
	 */
	public String javaType(String dbtype){
		String javaType = "";
		ResourceBundle rb = ResourceBundle.getBundle("com.brarora.props.db2java");
		try{
			javaType=rb.getString(dbtype.replaceAll(" ", "\\."));
		}
		catch(Exception e){
			javaType="N/A";
		}
		return javaType;
	}
	public Vector selectAll(String tableName){
		// "1=1" is an always-true condition so the shared form can append " where "
		// unconditionally with no bound values.
		return selectAll(tableName, "1=1", new Object[0],"");
	}
	public Vector selectAll(String tableName, String sorting){
		return selectAll(tableName, "1=1", new Object[0],sorting);
	}
	public Vector selectAll(String tableName, String condition, Object[] values){
		return selectAll(tableName, condition, values,"");
	}
	/**
	 * Condition and sorting are pasted into the SQL text, while values fill its "?" markers in
	 * order. Any non-empty sorting adds an order by clause.
	 */
	public Vector selectAll(String tableName, String condition, Object[] values, String sorting){
		Vector vc = new Vector();
		Connection _con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		TableRecord tr = null;
		setTableName(tableName);
		initMessage();
		StringBuffer sb = new StringBuffer("select * from "+tableName+ " where "+condition);
		if(!sorting.equals(""))
			sb.append(" order by "+sorting);
		String sql = sb.toString();
		// A fresh TableRecord supplies the field names and Java type names used to decode every
		// row. Columns are read by position, so field i receives column i+1 of "select *".
		tr = new TableRecord(tableName);
		String[] fnames = tr.fieldNames();
		String[] ftypes = tr.fieldTypes();

		try{
			_con = DBConnection.getConnection(alias);
			ps = _con.prepareStatement(sql);
			for(int i=0; i<values.length; i++) {
				// Dates are bound with setDate; every other value goes through setObject.
				if(values[i] instanceof java.sql.Date){
					ps.setDate(i+1, (java.sql.Date)values[i]);
				} else {
					ps.setObject(i+1, values[i]);
				}
			}
			rs = ps.executeQuery();
			while(rs.next()){
				tr = new TableRecord(tableName);
				for (int i=0; i<fnames.length; i++){
					// Each branch replaces this placeholder; it only ensures obj is assigned
					// before the wasNull check.
					Object obj = new Object();
					if (ftypes[i].equals("Date")) {
						obj = rs.getDate(i+1);
					} else if (ftypes[i].equals("String")) {
						obj = rs.getString(i+1);
					} else if (ftypes[i].equals("int")) {
						obj = new Integer(rs.getInt(i+1));
					} else if (ftypes[i].equals("double")) {
						obj = new Double(rs.getDouble(i+1));
					} else {
						obj = rs.getObject(i+1);
					}
					// wasNull refers to the column just read, so a SQL NULL becomes the default
					// from getObject, for example 0 for "int" and an empty string for "String".
					if(rs.wasNull()){
						obj = getObject(ftypes[i]);
					}
					tr.setValue(i, obj);
				}
				vc.add(tr);
			}
			rs.close();
			rs = null;
			ps.close();
			ps = null;
			_con.close();
		}
		catch(Exception e){
			_msg = e.getMessage();
			System.out.println("sql="+sql);
			System.out.println("In selectAll(String, String, Object[], String)\nError: "+_msg);
		} finally {
			close(rs, ps, _con);
		}
		return vc;
	}
	/**
	 * Looks up one row by primary key. The key column is StringTool.firstChar of the undotted
	 * table name plus "_id". For "shop.orders", the name passed in is "orders". This also
	 * overwrites the stored table name.
	 */
	public TableRecord select(String tableName, String keyValue){
		setTableName(tableName);
		String keyName = StringTool.firstChar(tableName())+"_id";
		String condition = keyName+"=?";
		return select(tableName, condition, new Object[]{keyValue}, "");
	}
	public TableRecord select(String tableName, String condition, Object[] keyValues){
		return select(tableName, condition, keyValues, "");
	}
	public TableRecord select(String tableName, String condition, Object[] keyValues, String sort){
		Vector trs = selectAll(tableName, condition, keyValues, sort);
		// When nothing matches, or selectAll failed, returns an empty TableRecord rather than
		// null; callers check success() to tell these apart.
		TableRecord tr = trs.size()>0? (TableRecord)trs.get(0):new TableRecord(tableName);
		return tr;
	}
	/**
	 * Call selectAll returns the first TableRecord of the vector
	 */
	public TableRecord select(String tableName, String condition, Object value){
		return select(tableName, condition, new Object[]{value}, "");
	}
	public TableRecord select(String tableName, String fieldName, String value){
		return select(tableName, fieldName+"=?", new Object[]{value}, "");
	}
	/**
	 * Builds one "?" per field, then trims the trailing ", ". With three fields this gives "insert
	 * into T values(?, ?, ?)", so every column is supplied in field order.
	 */
	public String insert(TableRecord tr){
		Connection _con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		initMessage();
		String[] fnames = tr.fieldNames();
		String[] ftypes = tr.fieldTypes();
		int colcount = fnames.length;
		
		StringBuffer sb = new StringBuffer();
		sb.append("insert into "+tr.fullTableName() +" values(");
		for(int i=0; i<colcount; i++){
			sb.append("?, ");
		}
		sb.delete(sb.length()-2, sb.length());
		sb.append(")");
		String sqlString = sb.toString();
		try {
			_con=DBConnection.getConnection(alias);
			ps=_con.prepareStatement(sqlString);
			for(int i=0; i<ftypes.length; i++){
				Object obj = tr.getValue(fnames[i]);
				// A value whose text is empty is stored as a single space instead.
				if(obj.toString().equals("")) obj = new String(" ");
				if(ftypes[i].equals("Date")){
					ps.setDate(i+1, (java.sql.Date)obj);
				} else {
					ps.setObject(i+1, obj);
				}
			}
			ps.executeUpdate();
			ps.close();
			ps=null;
			_con.close();
		} catch(Exception e) {
			_msg=e.getMessage();
			System.out.println("In insert(TableRecord) tablename="+tr.fullTableName()+"\nError: " + _msg);
		} finally {
			close(rs, ps, _con);
		} 
		return _msg;
	}
	/**
	 * Executes caller-supplied SQL text as-is, with no parameter binding.
	 */
	public String update(String sqlString){
		this.initMessage();
		Connection _con = null;
		Statement st = null;
		ResultSet rs = null;
		
		try{
			_con=DBConnection.getConnection(alias);
			st=_con.createStatement();
			st.executeUpdate(sqlString);
			st.close();
			st=null;
			_con.close();
		} catch(Exception e) {
			_msg=e.getMessage();
			System.out.println("In update(String)\nError: "+_msg);
		} finally {
			close(rs, st, _con);
		} 
		
		return _msg;
	}

	/**
	 * Uses the same key rule as delete(TableRecord): StringTool.firstChar of the record's table
	 * name followed by "_id".
	 */
	public String update(TableRecord tr){
		String tableName = tr.tableName();
		String[] keys={StringTool.firstChar(tableName)+"_id"};
		return update(tr, keys);
	}
	public String update(TableRecord tr, String[] keys){
		Connection _con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		initMessage();
		
		//prepare sql
		String[] fnames = tr.fieldNames();
		int colcount = fnames.length;
		StringBuffer sb = new StringBuffer();
		sb.append("update "+tr.fullTableName() + " set ");
		// Every field is written, keys included, so a key column is set to its own current value.
		for(int i=0; i<colcount; i++){
			sb.append(fnames[i]+"=?, ");
		}
		sb.delete(sb.length()-2, sb.length());
		sb.append(" where ");
		for(int i=0; i<keys.length; i++){
			sb.append(keys[i]+"=? and ");
		}
		// Removes the trailing " and " (five characters). With fields a, b and key x_id, the SQL
		// becomes "update T set a=?, b=? where x_id=?".
		sb.delete(sb.length()-5, sb.length());
		if(_DEBUG) System.out.println("sql="+sb.toString());
		
		//execute update
		try {
			_con=DBConnection.getConnection(alias);
			ps = _con.prepareStatement(sb.toString());
			// A running index across both loops. After the set clause it equals colcount, so the
			// first key binds at colcount+1, which is 3 in the example above.
			int dataidx=0;
			for(int i=0; i<colcount; i++){
				dataidx++;
				Object obj = tr.getValue(fnames[i]);
				ps.setObject(i+1, obj);
			}
			//Bind the key field values of the where clause
			for(int i=0; i<keys.length; i++){
				dataidx++;
				Object obj = tr.getValue(keys[i]);
				ps.setObject(dataidx, obj);
			}

			ps.executeUpdate();
			ps.close();
			ps=null;
			_con.close();
		} catch(Exception e) {
            e.printStackTrace();
			_msg=e.getMessage();
			System.out.println("In update(TableRecord, String[])\nError: "+_msg);
		} finally {
			close(rs, ps, _con);
		} 
		
		return _msg;
	}
	public String delete(String tableName, String keyvalue){
		setTableName(tableName);
		String condition = StringTool.firstChar(tableName())+"_id=?";
		Object[] keys = {keyvalue};
		return delete(tableName, condition, keys);
	}
	/**
	 * Builds the key name from tr.tableName() but runs the delete against tr.fullTableName().
	 */
	public String delete(TableRecord tr){
		String tableName = tr.tableName();
		String keyname = StringTool.firstChar(tableName)+"_id";
		String condition = keyname+"=?";
		Object[] keys = {tr.getValue(keyname)};
		return delete(tr.fullTableName(), condition, keys);
	}
	/**
	 * Returns the message string rather than an affected-row count; zero matching rows still
	 * returns "OK".
	 */
	public String delete(String tableName, String condition, Object[] values){
		Connection _con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		initMessage();
		String sql = "delete from "+tableName+" where "+condition;
		try{
			_con=DBConnection.getConnection(alias);
			ps=_con.prepareStatement(sql);
			for(int i=0; i<values.length; i++) {
				ps.setObject(i+1, values[i]);
			}
			ps.executeUpdate();
			ps.close();
			ps=null;
			_con.close();
		} catch(Exception e) {
			_msg=e.getMessage();
			System.out.println("In delete(String, String, Object[])\nError: "+_msg);
		} finally {
			close(rs, ps, _con);
		}
		return _msg;
	}
	/**
	 * Decodes columns through javaType instead of a TableRecord, so arbitrary queries and joins
	 * work. Column names are lowercased. Every QueryResult shares the same name and type arrays.
	 */
	public Vector queryResult(String sqlString){
		Connection _con = null;
		Statement st = null;
		ResultSet rs = null;
		Vector vc = new Vector();
		initMessage();
		try{
			_con=DBConnection.getConnection(alias);
			st=_con.createStatement();
			rs=st.executeQuery(sqlString);
			ResultSetMetaData md = rs.getMetaData();
			int colcount = md.getColumnCount();
			String[] fnames = new String[colcount];
			String[] ftypes = new String[colcount];
			for(int i=0; i<colcount; i++){
				fnames[i]=md.getColumnName(i+1).toLowerCase();
				ftypes[i]=this.javaType(md.getColumnTypeName(i+1).toLowerCase());
				if (_DEBUG) System.out.println("type name="+md.getColumnTypeName(i+1));
			}
			while(rs.next()){
			    Vector qr = new Vector();
			    for (int i=0; i<fnames.length; i++){
			    	Object obj = rs.getObject(i+1);
			    	if (ftypes[i].equals("Date")){
			    		obj = rs.getDate(i+1);
			    	}else if (ftypes[i].equals("String")){
			    		obj = rs.getString(i+1);
			    	}else if (ftypes[i].equals("int")){
			    		obj = new Integer(rs.getInt(i+1));
			    	}else if (ftypes[i].equals("double")){
			    		obj = new Double(rs.getDouble(i+1));
			    	} else {
			    		obj = rs.getObject(i+1);
			    	}
			    	if(rs.wasNull()){
			    		obj = getObject(ftypes[i]);
			    	}
			    	qr.add(obj);
			    }
			    vc.add(new QueryResult(fnames, ftypes, qr));
			}
			rs.close();
			rs=null;
			st.close();
			st=null;
			_con.close();
		}
		catch(Exception e){
			_msg=e.getMessage();
			System.out.println("In queryResult(String)\nError: "+_msg);
		} finally {
			close(rs, st, _con);
		} 
		return vc;
	}
	//serverType=0: MySql; serverType=1: MS SQL Server 
	public Vector getTables(int serverType){
		Connection _con=null;
		Statement st = null;
		ResultSet rs = null;
		Vector vc = new Vector();
		initMessage();
		// Any serverType other than 0 or 1 throws ArrayIndexOutOfBoundsException here, before the
		// try block, so _msg is left at "OK".
		String[] sqls = {"show tables", "sp_tables"}; 
		String sqlString = sqls[serverType];
		
		try {
			_con=DBConnection.getConnection(alias);
			st=_con.createStatement();
			rs=st.executeQuery(sqlString);
			ResultSetMetaData md = rs.getMetaData();
			int colcount = md.getColumnCount();
			String[] fnames = new String[colcount];
			String[] ftypes = new String[colcount];
			for(int i=0; i<colcount; i++){
				fnames[i]=md.getColumnName(i+1);
				ftypes[i]=this.javaType(md.getColumnTypeName(i+1).toLowerCase());
				if (_DEBUG) System.out.println("type name="+md.getColumnTypeName(i+1));
			}
			while(rs.next()){
				String tblname = "";
			    if (serverType==0) {
			    	tblname = rs.getString(1).trim();
			    } else if (serverType==1) {
			    	// sp_tables rows carry the table name in column 3 and the object type in
			    	// column 4. Only TABLE rows are kept, and "dtproperties" is excluded.
			    	if(!rs.getString(3).equals("dtproperties") && rs.getString(4).equals("TABLE")){
			    		tblname = rs.getString(3);
			    	}
			    }
			    // The empty string marks a skipped row, so it is never added to the list.
			    if(!tblname.equals("")) vc.add(tblname);
			}
			rs.close();
			rs=null;
			st.close();
			st=null;
			_con.close();
		} catch(Exception e){
			_msg=e.getMessage();
			System.out.println("In getTables(int)\nError:  "+_msg);
		} finally {
			close(rs, st, _con);
		}
		return vc;
	}
	/**
	 * Supplies values for SQL NULLs: an empty String, or zero for int, long, float and double. Any
	 * other type name, including "Date" and "N/A", yields a bare Object rather than null.
	 */
	private Object getObject(String objtype){
		Object obj = new Object();
		if (objtype.equals("String")) {
			obj = new String();
		} else if (objtype.equals("int")) {
			obj = new Integer(0);
		} else if (objtype.equals("long")) {
			obj = new Long(0);
		} else if (objtype.equals("float")) {
			obj = new Float(0);
		} else if (objtype.equals("double")) {
			obj = new Double(0);
		} 
		return obj;
	}
	/**
	 * Returns 0 both when the query fails and when no row comes back; success() distinguishes a
	 * failure from a true count of zero.
	 */
	public int recordCount(String tableName, String condition, Object[] values, String sorting){
		Connection _con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		int recordscount = 0;
		initMessage();
		StringBuffer sb = new StringBuffer("select count(*) from "+tableName+ " where "+condition);
		if(!sorting.equals(""))
			sb.append(" order by "+sorting);
		String sql = sb.toString();
		
		try{
			_con = DBConnection.getConnection(alias);
			ps = _con.prepareStatement(sql);
			for(int i=0; i<values.length; i++) ps.setObject(i+1, values[i]);
			rs = ps.executeQuery();
			if(rs.next()){
				recordscount = rs.getInt(1);
			}
			rs.close();
			rs = null;
			ps.close();
			ps = null;
			_con.close();
		}
		catch(Exception e){
			_msg = e.getMessage();
			System.out.println("In recordCount(String, String, Object[], String)\nError: "+_msg);
		} finally {
			close(rs, ps, _con);
		}
		return recordscount;
	}
	/**
	 * Projects one column out of the selectAll result, keeping row order. It yields an empty array
	 * when no rows come back, including after a failed query.
	 */
	public Object[] selectAllArgs(String tableName, String condition, Object[] values, String sorting, String columnName)
	   {Vector vc = selectAll(tableName,condition,values,sorting);
         TableRecord tr=null;
		 Object[] Args =new Object[vc.size()];
         for(int i=0;i<vc.size();i++){tr=(TableRecord)vc.get(i);Args[i] = tr.getValue(columnName);}
	 return Args;}
	/**
	 * Same projection over every row of the table, with no ordering.
	 */
	public Object[] selectAllArgs(String tableName, String columnName)
	   {Vector vc = selectAll(tableName);
         TableRecord tr=null;
		 Object[] Args =new Object[vc.size()];
         for(int i=0;i<vc.size();i++){tr=(TableRecord)vc.get(i);Args[i] = tr.getValue(columnName);}
	 return Args;}
	
	/**
	 * Same projection over every row, ordered by sorting.
	 */
	public Object[] selectAllArgs(String tableName, String sorting, String columnName)
	   {Vector vc = selectAll(tableName, sorting);
         TableRecord tr=null;
		 Object[] Args =new Object[vc.size()];
         for(int i=0;i<vc.size();i++){tr=(TableRecord)vc.get(i);Args[i] = tr.getValue(columnName);}
	 return Args;}
	/**
	 * Same projection filtered by condition and values, with no ordering.
	 */
	public Object[] selectAllArgs(String tableName, String condition, Object[] values, String columnName)
	   {Vector vc = selectAll(tableName, condition, values);
         TableRecord tr=null;
		 Object[] Args =new Object[vc.size()];
         for(int i=0;i<vc.size();i++){tr=(TableRecord)vc.get(i);Args[i] = tr.getValue(columnName);}
	 return Args;}
}
