package com.brarora.sql;

import com.brarora.chinese.Translator;
import com.brarora.util.DateTimeTool;
import com.brarora.util.IDTool;
import com.brarora.util.StringTool;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * 表记录
 * <b>使用示例</b>
 * <pre>
 *   TableRecord tr=new TableRecord("news");
 * </pre>
 */

public class TableRecord {
  private String _dbName;
  private String _tableName;
  private String[] _fieldNames;
  private String[] _fieldTypes;
  private Vector _content;

  /**
  * 构造函数
  * 根据表名构造表记录
  * 构造后表的各字段将初始化为对应JavaBean中设定的默认值
  * @param tableName 表名
  */
  public TableRecord(String tableName) {
    // The name is split first so that the bean class is looked up by the table part only, without
    // any database prefix.
    setTableName(tableName);
    try {
      // The bean class name is built from the table name, so the local.beans package must hold a
      // matching bean with a public no-argument constructor and a beanContent() method.
      String className="local.beans."+StringTool.beanName(tableName())+"Bean";
      Class c = Class.forName(className);
      Constructor constructor = c.getConstructor(null);
      Object obj = constructor.newInstance(null);

      Method met = c.getMethod("beanContent");
      Vector content = (Vector)met.invoke(obj);
      init(content);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
  * 构造函数
  * 依据JavaBean
  * 构造后表的各字段将初始化为JavaBean中的默认值或定制的值
  * @param obj JavaBean
  */
  public TableRecord(Object obj) {
    try {
      Class c=obj.getClass();
      Method m1=c.getMethod("tableName");
      _tableName=(String)m1.invoke(obj);

      Method met = c.getMethod("beanContent");
      Vector content=(Vector)met.invoke(obj);
      init(content);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
  * 构造函数
  * 根据表名和JavaBean构造表记录
  * 构造后表的各字段值将初始化为JavaBean中的默认值或定制的值
  * @param tableName 表名
  * @param obj JavaBean
  */
  public TableRecord(String tableName, Object obj) {
    // The order matters here: this(obj) first sets the table name from the bean, and then the
    // explicit tableName replaces it.
    this(obj);
    setTableName(tableName);
  }

  /**
  * 私有函数
  * 初始化表字段名称、数据类型和值
  */
  private void init(Vector structure) {
    _fieldNames = (String[])structure.get(0);
    _fieldTypes = (String[])structure.get(1);
    _content = (Vector)structure.get(2);
  }

  /**
  * 获取数据库名称
  * @return String 数据库名称
  */
  public String dbName() {
    return _dbName;
  }

  /**
  * 获取表名称
  * @return String 表名称
  */
  public String tableName() {
    return _tableName;
  }

  /**
  * 获取带数据库名的表名称
  * @return String 全表名称
  */
  public String fullTableName() {
    // With db "db" and table "news" this gives "db.news"; with a null or empty db it gives just
    // "news".
    String fullName = ((_dbName == null || _dbName.equals("")) ? "" : _dbName + ".") + _tableName;
    return fullName;
  }

  /**
  * 设置表名称,含“.”时第一段为数据库名,最后一段为表名
  * @param tableName 表名称
  */
  public void setTableName(String tableName) {
    // Without a dot the database name becomes "", not null.
    String dbname = "";
    String tblname = tableName;
    if (tblname.indexOf(".") > -1) {
      // With "a.b.c" the db is "a" and the table is "c"; middle segments are dropped. A null
      // tableName throws NullPointerException.
      String[] tmp = tblname.split("\\.");
      tblname = tmp[tmp.length - 1];
      dbname = tmp[0];
    }
    _dbName = dbname;
    _tableName = tblname;
  }

  /**
  * 获取所有字段名数组
  * @return String[] 字段名数组
  */
  public String[] fieldNames() {
    return _fieldNames;
  }

  /**
  * 获取所有字段类型名数组
  * @return String[] 字段类型名数组
  */
  public String[] fieldTypes() {
    return _fieldTypes;
  }

  /**
  * 通过索引位置获取字段值
  * @param index 索引位置
  * @return Object 字段值
  */
  public Object getValue(int index) {
    return _content.get(index);
  }

  /**
  * 通过索引位置获取字段值,返回值将对含有特殊字符的字串进行特殊字符转义处理
  * @param index 索引位置
  * @param escape 是否需要特殊字符转义处理
  * @return Object 字段值
  */
  public Object getValue(int index, boolean escape) {
    Object obj = getValue(index);
    if (escape && obj instanceof String) {
      obj = StringTool.escapeQuotes((String)obj);
    }
    return obj;
  }

  /**
  * 通过字段名称获取字段值
  * @param name 字段名称
  * @return Object 字段值
  */
  public Object getValue(String name) {
    // The returned index goes straight to Vector.get, so the name must match an entry in the field
    // names.
    int index = StringTool.indexOf(name, _fieldNames);
    return getValue(index);
  }

  /**
  * 通过字段名称获取字段值,返回值将对含有特殊字符的字串进行特殊字符转义处理
  * @param name 字段名称
  * @param escape 是否需要特殊字符转义处理
  * @return Object 字段值
  */
  public Object getValue(String name,boolean escape) {
    int index = StringTool.indexOf(name, _fieldNames);
    Object obj= getValue(index);
    if (escape && obj instanceof String) {
      obj = StringTool.escapeQuotes((String)obj);
    }
    return obj;
  }

  /**
  * 间接通过索引位置获取字段内容,将自动去除两端空格
  * @param index 索引位置
  * @return String 字段内容
  */
  public String getString(int index) {
    // The stored value must be a non-null String, or this throws ClassCastException or
    // NullPointerException.
    return ((String)_content.get(index)).trim();
  }

  /**
  * 间接通过索引位置获取字段内容去除两端空格后的内容,如为zh或gb将转换为GB2312
  * @param index 索引位置
  * @param locale 语言代码
  * @return String 字段内容
  */
  public String getString(int index, String locale) {
    String value = getString(index);
    // locale must not be null, since equals is called on it.
    return (locale.equals("zh") || locale.equals("gb")) ? Translator.toGB2312(value) : value;
  }

  /**
  * 间接通过字段名称获取字段内容,将自动去除两端空格
  * @param name 字段名称
  * @return String 字段内容
  */
  public String getString(String name) {
    int index = StringTool.indexOf(name, _fieldNames);
    return getString(index);
  }

  /**
  * 间接通过字段名称获取字段内容去除两端空格后的内容,如为zh或gb将转换为GB2312
  * @param name 字段名称
  * @param locale 语言代码
  * @return String 字段内容
  */
  public String getString(String name, String locale) {
    String value = getString(name);
    return (locale.equals("zh") || locale.equals("gb")) ? Translator.toGB2312(value) : value;
  }

  /**
  * 间接通过字段名称获取字段内容去两端空格后的内容,返回值将对含有特殊字符的字串进行特殊字符转义处理
  * @param name 字段名称
  * @param escape 是否需要特殊字符转义处理
  * @return String 字段内容
  */
  public String getString(String name, boolean escape) {
    int index = StringTool.indexOf(name, _fieldNames);
    String str = getString(index);
    if (escape)
      str = StringTool.escapeQuotes(str);
    return str;
  }

  /**
  * 间接通过索引位置获取int型内容
  * @param index 索引位置
  * @return int 字段内容
  */
  public int getInt(int index) {
    // The stored value must be an Integer, since setInt stores one.
    return ((Integer)getValue(index)).intValue();
  }

  /**
  * 间接通过字段名称获取int型内容
  * @param name 字段名称
  * @return int 字段内容
  */
  public int getInt(String name) {
    int index = StringTool.indexOf(name, _fieldNames);
    return getInt(index);
  }

  /**
  * 间接通过索引位置获取double型内容
  * @param index 索引位置
  * @return double 字段内容
  */
  public double getDouble(int index) {
    // The stored value must be a Double, since setDouble stores one.
    return ((Double)getValue(index)).doubleValue();
  }

  /**
  * 间接通过字段名称获取double型内容
  * @param name 字段名称
  * @return double 字段内容
  */
  public double getDouble(String name) {
    int index = StringTool.indexOf(name, _fieldNames);
    return getDouble(index);
  }

  /**
  * 通过字段名称设置字段内容
  * @param name 字段名称
  * @param value 字段内容
  */
  public void setValue(String name, Object value) {
    int index = StringTool.indexOf(name, _fieldNames);
    _content.set(index, value);
  }

  /**
  * 通过索引位置设置字段内容
  * @param index 索引位置
  * @param value 字段内容
  */
  public void setValue(int index, Object value) {
    _content.set(index, value);
  }

  /**
  * 间接通过字段名称设置int型内容
  * @param name 字段名称
  * @param value int型数值
  */
  public void setInt(String name, int value) {
    int index = StringTool.indexOf(name, _fieldNames);
    _content.set(index, new Integer(value));
  }

  /**
  * 间接通过索引位置设置int型内容
  * @param index 索引位置
  * @param value int型数值
  */
  public void setInt(int index, int value) {
    _content.set(index, new Integer(value));
  }

  /**
  * 间接通过字段名称设置double型内容
  * @param name 字段名称
  * @param value double型数值
  */
  public void setDouble(String name, double value) {
    int index = StringTool.indexOf(name, _fieldNames);
    _content.set(index, new Double(value));
  }

  /**
  * 间接通过索引位置设置double型内容
  * @param index 索引位置
  * @param value double型数值
  */
  public void setDouble(int index, double value) {
    _content.set(index, new Double(value));
  }

  /**
  * 设置添加(Insert)时的缺省字段:id、创建及修改日期、创建及修改人员
  * @param account 添加人员账号
  */
  public void setInsertValue(String account) {
    // The column names are built from StringTool.firstChar of the table name; if it yields "n" for
    // "news", the fields are n_id, n_createdate and so on, and the UID uses "N".
    String prefix = StringTool.firstChar(_tableName);
    setValue(prefix + "_id", IDTool.getUID(prefix.toUpperCase()));
    setValue(prefix + "_createdate", DateTimeTool.dateString());
    setValue(prefix + "_createuser", account);
    setValue(prefix + "_modifydate", DateTimeTool.dateString());
    setValue(prefix + "_modifyuser", account);
  }

  /**
  * 同setInsertValue,但日期字段含时间
  * @param account 添加人员账号
  */
  public void setInsert(String account) {
    String prefix = StringTool.firstChar(_tableName);
    setValue(prefix + "_id", IDTool.getUID(prefix.toUpperCase()));
    setValue(prefix + "_createdate", DateTimeTool.dateTimeString());
    setValue(prefix + "_createuser", account);
    setValue(prefix + "_modifydate", DateTimeTool.dateTimeString());
    setValue(prefix + "_modifyuser", account);
  }

  /**
  * 设置编辑(Update)时的缺省字段:修改日期和修改人员
  * @param account 编辑人员账号
  */
  public void setUpdateValue(String account) {
    String prefix = StringTool.firstChar(_tableName);
    setValue(prefix + "_modifydate", DateTimeTool.dateString());
    setValue(prefix + "_modifyuser", account);
  }

  /**
  * 同setUpdateValue,但修改日期含时间
  * @param account 编辑人员账号
  */
  public void setUpdate(String account) {
    String prefix = StringTool.firstChar(_tableName);
    setValue(prefix + "_modifydate", DateTimeTool.dateTimeString());
    setValue(prefix + "_modifyuser", account);
  }

  /**
  * 从编辑前的记录保留创建日期和创建人员,并设置修改日期和修改人员
  * @param tr 编辑(更新)前的表记录
  * @param account 编辑人员账号
  */
  public void setUpdateValue(TableRecord tr, String account) {
    String prefix = StringTool.firstChar(_tableName);
    // The creation fields are carried over from the record as it was before editing, so an update
    // does not reset them.
    setValue(prefix + "_createdate", tr.getValue(prefix + "_createdate"));
    setValue(prefix + "_createuser", tr.getValue(prefix + "_createuser"));
    setValue(prefix + "_modifydate", DateTimeTool.dateString());
    setValue(prefix + "_modifyuser", account);
  }

  /**
  * 同setUpdateValue(TableRecord, String),但修改日期含时间
  * @param tr 编辑(更新)前的表记录
  * @param account 编辑人员账号
  */
  public void setUpdate(TableRecord tr, String account) {
    String prefix = StringTool.firstChar(_tableName);
    setValue(prefix + "_createdate", tr.getValue(prefix + "_createdate"));
    setValue(prefix + "_createuser", tr.getValue(prefix + "_createuser"));
    setValue(prefix + "_modifydate", DateTimeTool.dateTimeString());
    setValue(prefix + "_modifyuser", account);
  }

  /**
  * 从编辑前的记录复制指定字段的值
  * @param tr 编辑(更新)前的表记录
  * @param fieldnames 字段名数组
  */
  public void setUpdateValue(TableRecord tr, String[] fieldnames) {
    setUpdate(tr, fieldnames);
  }

  /**
  * 从编辑前的记录复制指定字段的值
  * @param tr 编辑(更新)前的表记录
  * @param fieldnames 字段名数组
  */
  public void setUpdate(TableRecord tr, String[] fieldnames) {
    for (int i = 0; i < fieldnames.length; i++)
      setValue(fieldnames[i], tr.getValue(fieldnames[i]));
  }

  /**
  * 综合上述方法
  * @param tr 编辑(更新)前的表记录
  * @param account 编辑人员账号
  * @param fieldnames 字段名数组
  */
  public void setUpdateValue(TableRecord tr, String account, String[] fieldnames) {
    // Listed fields are copied after the modify fields are set, so a listed modify field takes the
    // old record's value.
    setUpdateValue(tr, account);
    setUpdateValue(tr, fieldnames);
  }

  /**
  * 综合上述方法,修改日期含时间
  * @param tr 编辑(更新)前的表记录
  * @param account 编辑人员账号
  * @param fieldnames 字段名数组
  */
  public void setUpdate(TableRecord tr, String account, String[] fieldnames) {
    // The listed fields are applied last here too, so they win over the creation and modify values
    // set by the first call.
    setUpdate(tr, account);
    setUpdate(tr, fieldnames);
  }

  /**
  * 打印表字段内容
  */
  public void printAttributes() {
    // Each name is padded with spaces and then cut to the longest name's width. With names "id"
    // and "title" this gives "id   " and "title".
    int maxlength = StringTool.maxLength(_fieldNames);
    String spaces = StringTool.spaces(maxlength);
    System.out.println("Attributes of table `" + fullTableName() + "`");
    System.out.println("----------------------------------------");
    for (int i = 0; i < _fieldNames.length; i++) {
      String str = _fieldNames[i] + spaces;
      System.out.print(str.substring(0, maxlength) + " = ");
      if (getValue(_fieldNames[i]) != null) {
        System.out.println(getValue(_fieldNames[i]).toString());
      } else
        System.out.println();
    }
    System.out.println("----------------------------------------");
  }

  /**
  * 输出表字段内容，自动补空格
  * @return String 表字段内容
  */
  public String outAttributes() {
    StringBuffer sb = new StringBuffer();
    int maxlength = StringTool.maxLength(_fieldNames);
    String spaces = StringTool.spaces(maxlength);
    sb.append("Attributes of table `" + fullTableName() + "`");
    // <br> separates the lines so the text can be shown in HTML.
    sb.append("<br>");
    sb.append("----------------------------------------");
    sb.append("<br>");
    for (int i = 0; i < _fieldNames.length; i++) {
      String str = _fieldNames[i] + spaces;
      sb.append(str.substring(0, maxlength) + " = ");
      if (getValue(_fieldNames[i]) != null) {
        sb.append(getValue(_fieldNames[i]).toString());
        sb.append("<br>");
      } else
        sb.append("<br>");
    }
    sb.append("----------------------------------------");
    sb.append("<br>");
    return sb.toString();
  }

  /**
  * 获取指定表指定id的记录
  * @param tableName 表名
  * @param id 表主键
  * @return TableRecord 表记录
  */
  public static TableRecord get(String tableName, String id) {
    SqlManager sm = new SqlManager();
    return sm.select(tableName, id);
  }

  /**
  * 根据表字段对Vector中所放TableRecord对象排序,按字段内容的十六进制字串比较
  * @param  vec Vector对象,内中含TableRecord对象
  * @param  field 指定排序的字段
  */
  public static void bubbleSort(Vector vec, String field) {
    // Each pass finds the smallest hex key in positions i to the end and swaps it into i, so the
    // result is ascending.
    if (vec.size() == 0)
      return;

    // This value is replaced on the first pass; inside the loop tr holds the element first found
    // at i.
    TableRecord tr = (TableRecord)vec.firstElement();
    for (int i = 0; i < vec.size(); i++) {
      tr = (TableRecord)vec.get(i);
      String comp = StringTool.toHexString(tr.getString(field));
      int small = -1;
      for (int j = i + 1; j < vec.size(); j++) {
        TableRecord tr1 = (TableRecord)vec.get(j);
        String comp1 = StringTool.toHexString(tr1.getString(field));
        // comp tracks the smallest key seen so far, not the key of the element at i.
        if (comp1.compareTo(comp) < 0) {
          small = j;
          comp = comp1;
        }
      }
      if (small > -1) {
        vec.set(i, vec.get(small));
        // The element that was at i moves to the slot the minimum came from.
        vec.set(small, tr);
      }
    }

  }

  /**
  * 根据表字段对Vector中所放TableRecord对象排序,采用快速排序法,按字段内容的十六进制字串比较
  * @param  vec Vector对象,内中含TableRecord对象
  * @param  field 指定排序的字段
  */
  public static void quickSort(Vector vec, String field) {
    int left = 0;
    int right = vec.size() - 1;
    // An empty vector gives right = -1, and a single element gives right = 0, so nothing is sorted
    // in either case.
    quickSort(vec, field, left, right);
  }

  private static void quickSort(Vector vec, String field, int left, int right) {
    if (left < right) {
      int i, j;
      // The first element of the range is used as the pivot, and its key is computed once.
      TableRecord tr = (TableRecord)vec.get(left);
      String comp = StringTool.toHexString(tr.getString(field).getBytes());

      i = left;
      j = right + 1;
      while (i < j) {
        while (i + 1 < vec.size()) {
          i++;
          if (StringTool.toHexString(((TableRecord) vec.get(i)).getString(field)).compareTo(comp) >= 0)
            break;
        }
        while (j - 1 > -1) {
          j--;
          if (StringTool.toHexString(((TableRecord) vec.get(j)).getString(field)).compareTo(comp) <= 0)
            break;
        }
        if (i >= j)
          break;
        swap(vec, i, j);
      }

      vec.set(left,vec.get(j));
      vec.set(j,tr);

      quickSort(vec, field, left, j - 1);
      quickSort(vec, field, j + 1, right);
    }
  }

  /**
   * The element at i is held in a local first, so that it survives the overwrite of i.
   */
  private static void swap(Vector vec, int i, int j) {
    TableRecord tr = (TableRecord)vec.get(i);
    vec.set(i, vec.get(j));
    vec.set(j, tr);
  }

}
