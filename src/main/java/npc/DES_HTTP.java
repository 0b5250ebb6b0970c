/*
 * Serves the same encrypt or decrypt operation over a minimal HTTP exchange. The inner request
 * class reads the header lines, then a body of Content-Length bytes. serve splits that body into
 * Mode, Key and Value form fields and answers with a hand-built HTTP response carrying the des
 * helper's output. Both streams are flushed and closed on every path, so each connection carries
 * one request.
 */
package npc;

import com.neweb.utils.NewebDES;
import com.neweb.utils.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class DES_HTTP implements Service {
    final String defAPIName = "DES_HTTP";
    NewebDES des = new NewebDES();
    NPC_Process server;
    public DES_HTTP(NPC_Process server) {
        this.server = server;
    }

    public void serve(InputStream input, OutputStream output) throws IOException {
    	String apiName = defAPIName + ".serve():";
    	String mode = "", key = "", value = "", result = "";
		try {
			if(input == null || output == null) {
	    		ReadConfig.logfile.writeLogDate("[" + apiName + "]The input or output stream is null!");
	    		return;
	    	}
			
			HTTPRequest HTTPreq = new HTTPRequest(input);
			
			// HTTPBody stays null when Content-Length is missing or invalid; the tokenizer below
			// then throws and the catch logs it.
			String InputString = HTTPreq.HTTPBody;
			if(ReadConfig.IfDebug >= 2)
				System.out.println("InputString=[" + InputString + "]");
			
			// Example: Mode=encrypt&Key=12345678&Value=abc yields mode encrypt, key 12345678 and
			// value abc; other names are ignored and a repeated name keeps its last value.
			StringTokenizer tokens = new StringTokenizer(InputString, "&");
			while(tokens.hasMoreTokens()){
				String temp = utils.initPara(tokens.nextToken());
			    StringTokenizer pair = new StringTokenizer(temp, "=");
			    temp = utils.initPara(pair.nextToken());
			    
			    if(temp.equalsIgnoreCase("Mode"))
			    	mode = utils.initPara(pair.nextToken());
			    else if(temp.equalsIgnoreCase("Key"))
			    	key = utils.initPara(pair.nextToken());
			    else if(temp.equalsIgnoreCase("Value"))
			    	value = utils.initPara(pair.nextToken());
			}
			
			// The check runs on the raw Value before URL decoding, so percent escapes pass it and
			// only literal high bytes are refused.
			byte[] temp = value.getBytes();
			for(int m = 0;m < temp.length;m++) 
		      	  if(temp[m] < 0) {
		      		// The error reply is written before returning, so the client still receives a
		      		// response before the finally block closes the connection.
		      		result = "HTTP/1.1 500 OK" + ReadConfig.LineSeparator;
			        result = result + ("Connection: close" + ReadConfig.LineSeparator);
			        result = result + ("Content-Type: text/html; charset=iso-8859-1" + ReadConfig.LineSeparator);
			        result = result + ReadConfig.LineSeparator;
			        
			        result = result + ("Encrypt or decrypt string error!" +
			                  	" (Can not encrypt non-ASCII character[" + InputString + "])" + ReadConfig.LineSeparator);
			        
			        output.write(result.getBytes());
			        output.flush();
			        
			        ReadConfig.logfile.writeLogDate("Encrypt or decrypt string error!" +
			                  	" (Can not encrypt non-ASCII character[" + InputString + "])");
			        
			        return;
		      	  }
			
			// Percent escapes of Big5 bytes become characters here, after the ASCII check.
			value = URLDecoder.decode(value, "Big5");
			
			result = "HTTP/1.1 200 OK" + ReadConfig.LineSeparator;
	        result = result + ("Connection: close" + ReadConfig.LineSeparator);
	        result = result + ("Content-Type: text/html; charset=iso-8859-1" + ReadConfig.LineSeparator);
	        result = result + ReadConfig.LineSeparator;
	        result = result + ((mode.equalsIgnoreCase("encrypt") ? 
	        		des.encryptData(value, key) : des.decryptData(value, key)) + ReadConfig.LineSeparator);
			
	        output.write(result.getBytes());
	        output.flush();
	        
		} catch (Exception ex) {
			ReadConfig.logfile.writeLogDate("[" + apiName + "]Exception=>" + ex);
		} finally {
			if(output != null) {
				output.flush();
		        output.close();
			}
			if(input != null)
				input.close();
		}
    }
    
    /**
     * Parses the request in two steps on one stream: header lines first, then exactly the body
     * bytes the header announces; the order matters because the body read starts where the header
     * read stopped.
     */
    private class HTTPRequest {
    	private Hashtable HTTPHeader = new Hashtable();
        private String HTTPBody;
        
        private HTTPRequest(InputStream input) {
        	this.RetrieveHeader(input);
        	this.RetrieveBody(input);
        }
        
        private void RetrieveHeader(InputStream input) {
	        int chr = 0, count = 0, headercount = 0;
	        byte buffer[] = new byte[256];
	        String tempString = "";
	        try {
	        	while(true) {
		    		chr = input.read();
		    		// stop at end of stream
		    		if(chr == -1)
		    			break;
		    		// On a newline the collected bytes become one line and count is set to -1, so
		    		// the count++ below restarts it at 0.
		    		if(chr == 10) {
		    			headercount++;
		    			tempString = utils.initPara(new String(buffer, 0, count));
		    			count = -1;
		    			// The first line, the request line, is skipped; the first empty line ends
		    			// the header, and each later line is split at its first colon into name
		    			// and value.
		    			if(headercount > 1) {
			    			if(tempString.length() == 0)
			    					break;
			    			
				    		int index = tempString.indexOf(":");
				    		String Header_para = utils.initPara(tempString.substring(0, index));
				    		String Header_value = utils.initPara(tempString.substring(index+1));
				    		this.HTTPHeader.put(Header_para, Header_value);
		    			}
		    		}else {
		    			// Doubles the buffer before it fills, so header lines longer than 256
		    			// bytes are kept whole.
		    			if(count+1 >= buffer.length) {
		    				byte[] temp = new byte[buffer.length];
		    				System.arraycopy(buffer, 0, temp, 0, buffer.length);
		    				
		    				buffer = new byte[buffer.length*2];
		    				System.arraycopy(temp, 0, buffer, 0, temp.length);
		    			}
		    			buffer[count] = (byte)chr;
		    		}
		    		count++;
		    	}
			} catch (IOException ex) {
				ReadConfig.log(defAPIName + ".HTTPRequest.RetrieveHeader():Exception=>" + ex);
			}
        }
        
        private void RetrieveBody(InputStream input) {
	        int chr = 0;
	        // The lookup is case-sensitive, since header names are stored exactly as sent.
	        String ContentLength_str = (String)HTTPHeader.get("Content-Length");
	        int ContentLength = 0;
	        
	        // Only a non-negative integer is used; the loop reads up to 4096 bytes at a time and
	        // stops early at end of stream, e.g. 10000 bytes take reads of 4096, 4096 and 1808.
	        if(utils.isInt(ContentLength_str) && Integer.parseInt(ContentLength_str) >= 0) {
	        	ContentLength = Integer.parseInt(ContentLength_str);
	        	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	        	byte chunk[] = new byte[4096];
	        	try {		        	
			        int remaining = ContentLength;
			        while(remaining > 0) {
			    		chr = input.read(chunk, 0, Math.min(chunk.length, remaining));
			    		if(chr == -1)
			    			break;
			    		buffer.write(chunk, 0, chr);
			    		remaining -= chr;
			    	}
			        this.HTTPBody = new String(buffer.toByteArray());
	        	} catch (IOException ex) {
	        		ReadConfig.log(defAPIName + ".HTTPRequest.RetrieveBody():Exception=>" + ex);
				}
	        } else
	        	ReadConfig.log(defAPIName + ".HTTPRequest.RetrieveBody():" +
	        			"The [Content-Length] parameter in http header is invalid! [" + ContentLength_str + "]");
        }
    }
}
