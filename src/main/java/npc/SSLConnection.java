/*
 * Opens a TLS client socket, completes the handshake, and returns the socket's input and output
 * streams in a Response, reporting any failure as error text instead of throwing it.
 */
package npc;

import java.util.Hashtable;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SSLConnection {
    final String defAPIName = "SSLConnection";
    boolean debug = false;
    SSLSocket socket = null;

    public SSLConnection(boolean debug) {
        this.debug = debug;
    }

    public Response Connect(String host, int port) {
        String APIName = defAPIName + ".Connect()";
        Response res = new Response();
        try {
            // The JVM's default trust store decides which gateways are trusted.
            socket = (SSLSocket)SSLSocketFactory.getDefault().createSocket(host, port);
            // Calling startHandshake makes certificate and protocol errors appear here rather than
            // on the first read.
            socket.startHandshake();
            // Result holds a Hashtable with the keys "InputStream" and "OutputStream".
            Hashtable varIO = new Hashtable();
            varIO.put("InputStream", socket.getInputStream());
            varIO.put("OutputStream", socket.getOutputStream());
            res.Result = varIO;
            res.isSucc = true;
            if(debug)
                ReadConfig.log("[" + APIName + "] Connected to " + host + ":" + port + " " + socket.getSession().getCipherSuite());
        } catch (Exception e) {
            res.ErrorMsg = e.toString();
        }
        return res;
    }

    /**
     * Does nothing if Connect never created a socket.
     */
    public void close() throws java.io.IOException {
        if(socket != null)
            socket.close();
    }
}
