/*
 * Downloads a URL over HTTP and returns the response body as a Vector of lines. The body is
 * decoded as UTF-8, and readLine strips the line terminators.
 */
package com.brarora.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public final class HttpURL {

  public static Vector returnContent(String strURL) throws Exception {
    Vector content=new Vector();
    String line="";

    URL l_url=new URL(strURL);
    HttpURLConnection l_connection=(HttpURLConnection)l_url.openConnection();
    l_connection.connect();

    // getInputStream throws an IOException for error responses before any line is read.
    InputStream l_urlStream=l_connection.getInputStream();
    BufferedReader l_reader=new BufferedReader(new InputStreamReader(l_urlStream, "UTF-8"));

    while ((line=l_reader.readLine()) != null) {
      content.add(line);
    }

    l_reader.close();
    l_urlStream.close();
    l_connection.disconnect();

    return content;
  }

}
