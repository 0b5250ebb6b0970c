/*
 * Limits how many clients are served at once. Each accepted socket either gets its own Connection
 * thread or a one-line refusal. A synchronized counter tracks open connections: it rises here when
 * a thread starts and falls when each Connection calls endConnection.
 */
package npc;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;

public class ConnectionManager {
    final String defAPIName = "ConnectionManager";
    int maxConnections;
    private int CurrentConnections;
    boolean stop = false;
    public ConnectionManager(int maxConnections) {
        String APIName = defAPIName + ".ConnectionManager()";
        this.maxConnections = maxConnections;
        ReadConfig.log("[" + APIName + "] Starting connection manager.  Max connections: " + maxConnections);
    }

    synchronized void endConnection() {
        CurrentConnections--;
    }

    synchronized void addConnection(Socket s, Service service) {
        String APIName = defAPIName + ".addConnection()";
        // At the limit the socket gets one text line and is closed; no thread starts and the count
        // stays unchanged, e.g. with max 2 and 2 open, the third client is refused.
        if (CurrentConnections >= maxConnections) try {
            PrintWriter out = new PrintWriter(s.getOutputStream());
            out.println("Connection refused; server has reached maximum number of clients.");
            out.flush();
            s.close();
            if(ReadConfig.IfDebug >= 3)
                ReadConfig.log("[" + APIName + "] Connection refused from " + s.getInetAddress().getHostAddress()
                            + ":" + s.getPort() + ": max connections reached.");
        } catch(IOException e) {
            ReadConfig.log("[" + APIName + "] addConnection IO exception:\n" + e);
        }
        else {
            Connection c = new Connection(s, service, this);
            c.start();
            // The logged figure is the number of free slots after this increment: with max 10 and
            // this being the third open connection, it shows 7.
            CurrentConnections++;
            if(ReadConfig.IfDebug >= 3)
                ReadConfig.log("[" + APIName + "] Connected (" + (maxConnections - CurrentConnections)
                                + ") from " + s.getInetAddress().getHostAddress());
        }
    }

    public synchronized void setMaxConnections(int max) {
        maxConnections = max;
    }
}
