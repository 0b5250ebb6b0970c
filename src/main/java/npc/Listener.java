/*
 * Accepts clients on one server port in a loop and passes each socket to the ConnectionManager
 * until destroy sets the stop flag.
 */
package npc;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ServerSocket;
import java.net.Socket;

public class Listener extends Thread {
    ServerSocket listen_socket;
    int port = 5600;
    Service service;
    volatile boolean stop = false;
    ConnectionManager connectionManager;

    public Listener(ThreadGroup group, int port, Service service, ConnectionManager connectionManager) throws IOException
    {
        super(group, "Listener:" + port);
        listen_socket = new ServerSocket(port);
        // The accept timeout makes accept return periodically with an InterruptedIOException,
        // letting the loop recheck stop.
        listen_socket.setSoTimeout(ReadConfig.Timeout);
        this.port = port;
        this.service = service;
        this.connectionManager = connectionManager;
    }

    public void run() {
        while(!stop)
        {
            try {
                Socket client = listen_socket.accept();
                connectionManager.addConnection(client, service);
            } catch (InterruptedIOException e) {
            } catch (IOException e) {
            }
        }
        
        ReadConfig.log("Thread [" + Thread.currentThread().getName() + "] has been stopped!");
    }

    /**
     * Closing the socket makes a blocked accept throw, so the loop sees stop set and ends without
     * waiting out the timeout.
     */
    public void destroy() {
    	stop = true;
        try {
        	listen_socket.close();
        } catch (IOException e) {}
    }
}
