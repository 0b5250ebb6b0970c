/*
 * Forwards a form post received on a plain stream to an HTTPS endpoint and relays the reply. serve
 * reads the request until the header ends and Content-Length body bytes have arrived.
 * getHeaderInfo supplies the target from the HOSTS or HOST header and the path from the request
 * line. Connect sends the body as an HTTP/1.0 POST over an SSLConnection and returns the raw
 * reply. serve rebuilds the reply header with a fresh Content-Length, writes the result out, and
 * logs selected form fields from the body.
 */
package npc;

import com.neweb.utils.utils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class Proxy
  implements Service
{
  final String defAPIName = "Proxy";
  /**
   * CRLF, used both to find the request's blank line and to frame the upstream request.
   */
  final String defDosNewLine = new String(new byte[] { 13, 10 });
  final String defUnixNewLine = "\n";

  String StatusCode = "";
  NPC_Process server;

  public Proxy(NPC_Process server) {
    this.server = server;
  }

  public void serve(InputStream input, OutputStream output)
    throws IOException
  {
    String APIName = defAPIName + ".serve()";
    PrintWriter out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(output)));
    String htmltag = "";
    String tempstr = "";
    String PaymentType = "";
    String op = "";
    String MerchantNumber = "";
    String OrderNumber = "";
    String Amount = "";
    String ResData = "";
    long timediff = 0L;

    String logmsg = "";

    if ((input != null) && (out != null)) {
      try
      {
        byte[] varBody = null;
        byte[] varBodyTemp = null;

        byte[] temp = new byte[1024];

        int actRead = 0;
        int contentLength = -1;

        String tempst = null;
        String header = null;
        String body = null;
        boolean isHead = true;

        Hashtable headerInfo = null;

        // Each read is appended by copying into a new array one chunk larger, so varBody holds
        // every byte read so far, including the header until the split below.
        while ((actRead = input.read(temp)) != -1) {
          if (varBody == null)
          {
            varBody = new byte[actRead];
            System.arraycopy(temp, 0, varBody, 0, actRead);
          }
          else {
            varBodyTemp = new byte[varBody.length];

            System.arraycopy(varBody, 0, varBodyTemp, 0, varBodyTemp.length);

            varBody = new byte[varBodyTemp.length + actRead];
            System.arraycopy(varBodyTemp, 0, varBody, 0, varBodyTemp.length);
            System.arraycopy(temp, 0, varBody, varBodyTemp.length, actRead);
          }

          if (varBody == null) {
            continue;
          }

          // Until the blank line is found, the whole buffer is rescanned as text after each read.
          if (isHead) {
            tempst = new String(varBody);
            int index = tempst.indexOf(" ");
            if (index != -1) {
              String method = tempst.substring(0, index);
              // A request whose first word is GET gets a text message and is dropped; the finally
              // block still closes both streams.
              if (method.equalsIgnoreCase("GET")) {
                out.print("GET Method not support !");
                ReadConfig.log(APIName + "GET Method not support !");
                return;
              }
            }
            // The blank line is CRLF CRLF or, failing that, two bare newlines, and the body starts
            // 4 or 2 positions past the header text. For example, a 120-character header followed
            // by CRLF CRLF leaves the body at offset 124.
            index = tempst.indexOf(defDosNewLine + defDosNewLine);
            if (index == -1) {
              index = tempst.indexOf("\n\n");
              if (index != -1)
              {
                isHead = false;
                header = tempst.substring(0, index);
                varBodyTemp = new byte[varBody.length - header.length() - 2];
                System.arraycopy(varBody, header.length() + 2, varBodyTemp, 0, varBodyTemp.length);

                varBody = varBodyTemp;
                headerInfo = getHeaderInfo(header);
              }
            }
            else {
              isHead = false;
              header = tempst.substring(0, index);
              varBodyTemp = new byte[varBody.length - header.length() - 4];
              System.arraycopy(varBody, header.length() + 4, varBodyTemp, 0, varBodyTemp.length);

              varBody = varBodyTemp;
              headerInfo = getHeaderInfo(header);
            }
          }
          if (isHead) {
            continue;
          }
          // Content-Length is read once, after the header. Reading stops when the body holds at
          // least that many bytes, so extra bytes from the same read stay in the body.
          if (contentLength == -1) {
            contentLength = Integer.parseInt(utils.initPara((String)headerInfo.get("CONTENT-LENGTH")));
          }
          if (varBody.length >= contentLength)
            break;
        }
        body = new String(varBody);

        if (ReadConfig.IfDebug >= 3) {
          Enumeration keysS = headerInfo.keys();
          while (keysS.hasMoreElements()) {
            String key = (String)keysS.nextElement();
            String value = (String)headerInfo.get(key);
            ReadConfig.log(APIName + "  ***" + key + ":" + value);
          }

          ReadConfig.log(APIName + " varBody:[" + body + "]");
        }

        try
        {
          String Host = "";
          int Port = 443;

          // HOSTS takes precedence over HOST; with neither, Host stays empty.
          if (headerInfo.containsKey("HOSTS"))
            Host = (String)headerInfo.get("HOSTS");
          else if (headerInfo.containsKey("HOST")) {
            Host = (String)headerInfo.get("HOST");
          }

          // A host value such as name:8443 yields host name and port 8443; without a colon the
          // port stays 443.
          int index = Host.indexOf(":");
          if (index != -1) {
            Port = Integer.parseInt(Host.substring(index + 1));
            Host = Host.substring(0, index);
          }

          long time1 = System.currentTimeMillis();
          ResData = Connect(Host, Port, (String)headerInfo.get("APIPATH"), body);
          // A null reply is turned into an exception so the catch below sends the failure message.
          if (ResData == null) throw new Exception("No response from " + Host + ":" + Port);
          // Elapsed time is kept in whole seconds, so a 1900 ms exchange records 1.
          timediff = (System.currentTimeMillis() - time1) / 1000L;

          logmsg = logmsg + ",Time=" + timediff;

          String ResponseHeader = "";
          String ResponseBody = "";

          if (ResData != null) {
            // StringTokenizer drops empty tokens, so only a line that trims to nothing, such as
            // the lone carriage return of a CRLF blank line, ends the header. Lines before it move
            // to ResponseHeader; later lines, each trimmed and ended with a newline, form
            // ResponseBody.
            StringTokenizer st = new StringTokenizer(ResData, "\n");
            while (st.hasMoreTokens()) {
              String tempStr = st.nextToken().trim();
              if (tempStr.length() == 0 && ResponseHeader.length() == 0) {
                ResponseHeader = ResponseBody;
                ResponseBody = "";
              }
              else {
                ResponseBody = ResponseBody + tempStr.trim() + "\n";
              }
            }
          }
          // Content-Length is recomputed from the rebuilt body's byte count because trimming and
          // newline changes alter its size.
          ResponseHeader = ResponseHeader + "Content-Length: " + ResponseBody.getBytes().length + "\n\n";

          if (ReadConfig.IfDebug >= 3) {
            ReadConfig.log("ResponseHeader:[" + ResponseHeader + "]");
            ReadConfig.log("ResponseBody:[" + ResponseBody + "]");
          }
          ResData = ResponseHeader + ResponseBody;

          out.print((ResData == null ? "" : ResData) + "\n");
          out.flush();
          out.close();
        }
        catch (Exception softe1)
        {
          out.print("SSL connection failed!!\n");
          ReadConfig.log("[" + APIName + "]" + logmsg + "\n(SSL connection failed!!\nException=>\n" + softe1 + ")");
          return;
        }
        try
        {
          // The body is split on & and each pair on =. Names match case-insensitively, and both
          // operation and op fill op; for example, Amount=100&op=auth gives Amount 100 and op
          // auth. A pair without a value is skipped.
          StringTokenizer r = new StringTokenizer(body, "&");
          StringTokenizer s = null;
          while (r.hasMoreTokens()) {
            htmltag = r.nextToken();
            if (htmltag == null) {
              break;
            }
            s = new StringTokenizer(htmltag, "=");
            tempstr = s.nextToken();
            if (s.hasMoreTokens()) {
              if (tempstr.equalsIgnoreCase("PaymentType"))
                PaymentType = utils.initPara(s.nextToken());
              else if ((tempstr.equalsIgnoreCase("operation")) || (tempstr.equalsIgnoreCase("op")))
                op = utils.initPara(s.nextToken());
              else if (tempstr.equalsIgnoreCase("MerchantNumber"))
                MerchantNumber = utils.initPara(s.nextToken());
              else if (tempstr.equalsIgnoreCase("OrderNumber"))
                OrderNumber = utils.initPara(s.nextToken());
              else if (tempstr.equalsIgnoreCase("Amount"))
                Amount = utils.initPara(s.nextToken());
            }
          }
        }
        catch (NoSuchElementException messageParse) {
          ReadConfig.log("[" + APIName + "] Parse Request Body Exception:\n" + messageParse);
        }

        if (ReadConfig.IfDebug >= 3) {
          ReadConfig.log("MerchantNumber:[" + MerchantNumber + "],OrderNumber:[" + OrderNumber + "],PaymentType:[" + PaymentType + "],op:[" + op + "],Amount:[" + Amount + "]");
        }

        logmsg = "MNo.=" + utils.Norm(MerchantNumber, 6, ' ') + ",ONo.=" + utils.Norm(OrderNumber, 9, ' ') + ",PaymentType=" + PaymentType + ",Op=" + op + ",Amount=" + Amount;

        // Debug level 2 or higher adds the raw request body, and level 1 or higher adds the last
        // line of the relayed reply; level 3 also dumps headers and bodies above.
        if (ReadConfig.IfDebug >= 2) {
          logmsg = logmsg + ",Request=[" + body + "]";
        }
        if (ReadConfig.IfDebug >= 1) {
          StringTokenizer st = new StringTokenizer(ResData, "\n");
          String tempSr = "";
          while (st.hasMoreTokens()) {
            tempSr = st.nextToken();
          }
          logmsg = logmsg + ",Response=[" + tempSr + "]";
          st = null;
        }
        ReadConfig.log(logmsg);
      }
      catch (Exception softe)
      {
        ReadConfig.log("[" + APIName + "] " + logmsg + " (Exception:" + softe + ")");
      }
      finally
      {
        // Reached on every path, including the GET refusal and the failure return, so the streams
        // are always closed here.
        if (output != null) {
          out.flush();
          out.close();
        }
        if (input != null) {
          input.close();
        }
      }
    } else {
      ReadConfig.log("[" + APIName + "] This input or output stream is null! May be interrupted!");
    }
  }

  /**
   * The second space-separated word of the first line becomes APIPATH. Each later line is split at
   * its first colon into an upper-cased name and its value; a line without a colon makes substring
   * throw into serve's outer catch. Null or empty text returns null.
   */
  private Hashtable getHeaderInfo(String para)
  {
    Hashtable headerInfo = new Hashtable();
    if ((para == null) || (para.length() == 0)) {
      return null;
    }
    StringTokenizer st = new StringTokenizer(para, "\n");
    String tempStr = "";
    int index = -1;

    int i = 0;
    while (st.hasMoreTokens()) {
      tempStr = utils.initPara(st.nextToken());
      if (i == 0) {
        StringTokenizer r = new StringTokenizer(tempStr, " ");
        try
        {
          if (r.hasMoreTokens())
          {
            r.nextToken();
          }
          if (r.hasMoreTokens())
            headerInfo.put("APIPATH", utils.initPara(r.nextToken()));
        }
        catch (Exception exception)
        {
        }
      }
      else {
        index = tempStr.indexOf(":");
        headerInfo.put(tempStr.substring(0, index).toUpperCase(), utils.initPara(tempStr.substring(index + 1)));
      }
      i++;
    }
    return headerInfo;
  }

  /**
   * Opens an SSLConnection and writes a CRLF-framed POST carrying a form content type, a Host
   * header and the body's byte length. It then reads until the peer closes the stream and returns
   * all bytes as one string. A failed connect or any exception returns null.
   */
  public String Connect(String Host, int Port, String APIPath, String Body)
  {
    String httpRes = null;
    InputStream is = null;
    OutputStream os = null;
    SSLConnection jsse = null;
    try {
      jsse = new SSLConnection(ReadConfig.IfDebug >= 3);
      Response res = jsse.Connect(Host, Port);
      if (res.isSucc)
      {
        Hashtable varIO = (Hashtable)res.Result;
        is = (InputStream)varIO.get("InputStream");
        os = (OutputStream)varIO.get("OutputStream");
        String outData = "POST " + APIPath + " HTTP/1.0" + defDosNewLine;

        outData = outData + "Content-Type: application/x-www-form-urlencoded" + defDosNewLine;

        outData = outData + "Host: " + Host + defDosNewLine;
        outData = outData + "Content-Length: " + Body.getBytes().length + defDosNewLine;

        outData = outData + defDosNewLine;
        outData = outData + Body;
        os.write(outData.getBytes());
        os.flush();

        if (ReadConfig.IfDebug >= 3) {
          ReadConfig.log("Proxy.Connect() varOutData:[" + outData + "]");
        }

        if (is != null) {
          byte[] varBody = null;
          byte[] varBodyTemp = null;

          byte[] temp = new byte[1024];

          int actRead = 0;

          // Reading to end of stream relies on the peer closing the connection after its reply.
          while ((actRead = is.read(temp)) != -1) {
            if (varBody == null) {
              varBody = new byte[actRead];
              System.arraycopy(temp, 0, varBody, 0, actRead);
            }
            else {
              varBodyTemp = new byte[varBody.length];
              System.arraycopy(varBody, 0, varBodyTemp, 0, varBodyTemp.length);

              varBody = new byte[varBodyTemp.length + actRead];
              System.arraycopy(varBodyTemp, 0, varBody, 0, varBodyTemp.length);
              System.arraycopy(temp, 0, varBody, varBodyTemp.length, actRead);
            }

          }

          // If the peer sends nothing, varBody stays null, this construction throws, and the catch
          // returns null.
          httpRes = new String(varBody);

        }

      }
      else {
        ReadConfig.log("[Proxy.Connect()] SSLConnection failed! \nError message:" + res.ErrorMsg);
        httpRes = null;
      }

    }
    catch (Exception e)
    {
      ReadConfig.log("[Proxy.Connect()] SSLConnect Host:[" + Host + "] Port:[" + Port + "] APIPath:[" + APIPath + "] Exception\n" + e);
      httpRes = null;
    }
    finally
    {
      // Both streams and the connection are closed whether or not the exchange succeeded; an error
      // while closing is only logged.
      try {
        if (is != null) {
          is.close();
        }
        if (os != null) {
          os.close();
        }
        if (jsse != null)
          jsse.close();
      }
      catch (Exception pse)
      {
        ReadConfig.log("Proxy.Connect() Exception :" + pse);
      }
    }
    return httpRes;
  }
}
