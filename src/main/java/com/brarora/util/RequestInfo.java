/*
 * Copies a servlet request into parallel name and value arrays: index 0 holds the request URI
 * under the name "url", and each parameter name follows with its value.
 */
package com.brarora.util;

import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class RequestInfo {

  public RequestInfo(HttpServletRequest request) {
    Vector vc=new Vector();

    vc.add("url");

    Enumeration enu=request.getParameterNames();
    while (enu.hasMoreElements()) {
      String name=(String)enu.nextElement();
      vc.add(name);
    }

    names=StringTool.toStrings(vc);
    values=new String[names.length];

    values[0]=request.getRequestURI();
    // getParameter gives only the first value of a parameter that has several.
    for (int i=1; i < names.length; i++)
      values[i]=request.getParameter(names[i]);
  }

  public String[] getNames() {
    return names;
  }
  public String[] getValues() {
    return values;
  }

  private String[] names=null, values=null;

}
