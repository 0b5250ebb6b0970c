/*
 * Serves a line-based encrypt or decrypt request. One input line holds a fixed-width header and
 * then the text. The text is checked against the declared length, passed through the des helper,
 * and written back as one length-prefixed line. Both streams are then closed.
 */
package npc;

import com.neweb.utils.NewebDES;
import com.neweb.utils.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class DES implements Service {
    final String defAPIName = "DES";
    NewebDES des = new NewebDES();
    NPC_Process server;
    public DES(NPC_Process server) {
        this.server = server;
    }

    public void serve(InputStream input, OutputStream output) throws IOException {
    	String apiName = defAPIName + ".serve():";
    	String mode = "", key = "", datalength = "";
		try {
			if(input == null || output == null) {
	    		ReadConfig.logfile.writeLogDate("[" + apiName + "]The input or output stream is null!");
	    		return;
	    	}
	        
	        BufferedReader br = new BufferedReader( new InputStreamReader(input));
	        String InputString = br.readLine();
	        
	        if(InputString.length() < 18) {
	        	ReadConfig.logfile.writeLogDate("[" + apiName + "]Data length error!" +
	        			" (At least 7bytes[mode] + 8bytes[key] + 3bytes[data length for byte]=18bytes" + ")");
	        	return;
	        }
	        
	        // In the default charset a byte below zero is one at or above 0x80, so any non-ASCII
	        // character rejects the whole request.
	        byte[] temp = InputString.getBytes();
	        for(int m = 0;m < temp.length;m++) 
	      	  if(temp[m] < 0) {
	      	  	ReadConfig.logfile.writeLogDate("[" + apiName + "]Encrypt or decrypt string error!" +
	                  	" (Can not encrypt non-ASCII character[" + InputString + "]" + ")");
	      	  	return;
	      	  }
	        
	        // Example: encrypt12345678005hello gives mode encrypt, key 12345678, length 005 and
	        // text hello; a length that is not a number makes parseInt throw, which the catch
	        // below logs.
	        mode = InputString.substring(0, 7);
	        key = InputString.substring(7, 15);
	        datalength = InputString.substring(15, 18);
	        InputString = InputString.substring(18);
	        
	        if(Integer.parseInt(datalength) != InputString.length()) {
	        	ReadConfig.logfile.writeLogDate("[" + apiName + "]" + mode + " string length is mismatch!");
	        	return;
	        }
	        
	        // Any mode other than encrypt, in any letter case, decrypts.
	        String result = mode.equalsIgnoreCase("encrypt") ? 
	        		des.encryptData(InputString, key) : des.decryptData(InputString, key);
	        // Prefixes utils.Norm of the result length (width 3, fill '0') and ends with a newline
	        // so a line-reading client gets the reply as one line.
	        result = utils.Norm(result.length(), 3, '0') + result + "\n";
	        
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
}
