package com.brarora.html;

/**
 * 网页代码生成类 
 */
public class HtmlCoder 
{

  /**
   * form标签，包括四个参数formName, jspPage, names, values，通过这些参数可以实现页面引用
   * @param formName String 表单名称
   * @param jspPage String 表单Action页面
   * @param names String[] 表单类型name，即标签中的name
   * @param values String[] 表单值value，即标签中的value
   * @return String 返回的标签代码
   */
  public static String form(String formName, String jspPage, String[] names, String[] values) 
  {
    StringBuffer sb = new StringBuffer();

    sb.append("<form name=\""+formName+"\" method=\"post\" action=\""+jspPage+"\">\n");
    sb.append(hiddenInputs(names, values));
    sb.append("</form>");

    return sb.toString();
  }

  
  /**
   * form标签，与form方法相同
   * @param formName String 表单名称
   * @param jspPage String 表单Action页面
   * @param names String[] 表单类型name，即标签中的name
   * @param values String[] 表单值value，即标签中的value
   * @return String 返回的标签代码
   */
  public static String getForm(String formName, String jspPage, String[] names, String[] values) 
  {
  	return form(formName, jspPage, names, values);
  }

  
  /**
   * 页面相关表单标签，通过这三个参数可以实现页面引用
   * @param jspPage 表单Action页面
   * @param names String[] 表单类型name，即标签中的name
   * @param values String[] 表单值value，即标签中的value
   * @return 返回的标签代码
   */
  public static String pageForm(String jspPage, String[] names, String[] values) 
  {
  	return form("pageform", jspPage, names, values);
  }

  
  /**
   * 上一页相关表单标签，通过这三个参数可以实现页面引用
   * @param jspPage 表单Action页面
   * @param names String[] 表单类型name，即标签中的name
   * @param values String[] 表单值value，即标签中的value
   * @return 返回的标签代码
   */
  public static String lastPage(String jspPage, String[] names, String[] values) 
  {
  	return form("lastpage", jspPage, names, values);
  }


  /**
   * 上一页相关表单标签，单一参数jspPage引用
   * @param jspPage 表单Action页面
   * @return 返回的标签代码
   */
  public static String lastPage(String jspPage) 
  {
  	return lastPage(jspPage, new String[0], new String[0]);
  }

  
  /**
   * form标签,不加入额外的隐藏域参数
   * @return 返回的标签代码
   */
  public static String form(String formName, String jspPage) 
  {
  	return form(formName, jspPage, new String[0], new String[0]);
  }

  
  /**
   * form方法，不加入额外的隐藏域参数
   * @return 返回的标签代码
   */
  public static String getForm(String formName, String jspPage) 
  {
  	return form(formName, jspPage, new String[0], new String[0]);
  }

  
  /**
   * form标签的隐藏域信息拼接
   * @param names 标签name值数组
   * @param values 标签value值数组
   * @return 由隐藏域标签拼接成的字符串
   */
  public static String hiddenInputs(String[] names, String[] values) 
  {
    StringBuffer sb = new StringBuffer();

    for ( int i=0; i<names.length; i++) {
    	sb.append("  <input type=\"hidden\" name=\""+names[i]+"\" value=\""+escapeHtml(values[i])+"\">\n");
    }
    
    return sb.toString();
  }

  
  /**
   * 对属性值中的HTML特殊字符进行转义
   * @param s 原字符串
   * @return 转义后的字符串，s为null时返回null
   */
  private static String escapeHtml(String s)
  {
    if ( s == null ) return null;
    
    StringBuffer sb = new StringBuffer();
    for ( int i=0; i<s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    
    return sb.toString();
  }

  
  /**
   * 生成在线编辑器的初始化脚本
   * @param fieldName 编辑字段名称
   * @return 返回的脚本代码
   */
  public static String editorScript(String fieldName)
  {
    StringBuffer sb = new StringBuffer();
    
    sb.append("<script language=\"JavaScript1.2\" defer>\n");
    sb.append("<!--\n");
    sb.append("var config = new Object();\n");
    sb.append("editor_generate(\""+fieldName+"\", config);\n");
    sb.append("//-->\n");
    sb.append("</script>\n");
    
    return sb.toString();
  }
  
}
