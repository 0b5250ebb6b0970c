/*
 * Runs one accepted client socket on its own thread, handing the socket's input and output streams
 * to a Service and telling the ConnectionManager when the exchange is over, so the manager's count
 * of open connections drops.
 */
package npc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class Connection extends Thread {
    Socket client;
    Service service;
    ConnectionManager connectionManager;

    public Connection(Socket client, Service service, ConnectionManager connectionManager) {
        super("Server.Connection:" + client.getInetAddress().getHostAddress() + ":" + client.getPort());
        this.client = client; this.service = service; this.connectionManager = connectionManager;
    }

    public void run() {
         try {
             InputStream in = client.getInputStream();
             OutputStream out = client.getOutputStream();
             service.serve(in, out);
         } catch (IOException e) {
             ReadConfig.log("[Connection.run()] Run method IO exception:\n" + e);
         } catch (Exception e) {
             ReadConfig.log("[Connection.run()] Exception:\n" + e);
         } finally {
             // Runs on every exit path, errors included, so each started connection always
             // releases its slot in the manager's count.
             connectionManager.endConnection();
         }
    }
}
