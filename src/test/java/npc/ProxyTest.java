/*
 * Starts the HTTPS server from GatewayStandIn on a free port with its PKCS12 key store, then the
 * NPC services as DesServicesTest does. Raw HTTP requests go to ProxyPort, and their Host header
 * names the gateway's port, so the proxy relays each POST over SSL and returns the gateway's
 * answer. A second NPC_Process allowing one client checks the connection limit. stop() ends both
 * servers.
 */
package npc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsServer;

import gateway.GatewayStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// The payment proxy relaying to the gateway stand-in over SSL, and the connection limit.
public class ProxyTest {
    static NPC_Process daemon;
    static HttpsServer gateway;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 gives a free port, read back later through getAddress().getPort().
        gateway = GatewayStandIn.start(0, "stubs/gateway/gateway.p12", "changeit");
        ReadConfig.init();
        daemon = new NPC_Process(ReadConfig.MaxConnection);
        ReadConfig.addService(daemon);
    }

    @AfterClass
    public static void stop() {
        daemon.stop();
        gateway.stop(0);
    }

    static String proxy(String request) throws Exception {
        return DesServicesTest.send(ReadConfig.ProxyPort, request.getBytes("UTF-8"));
    }

    static String post(int port, String body) throws Exception {
        // The Host header carries the target port. Content-Length uses body.length(), which equals
        // the byte count only because the bodies are ASCII.
        return proxy("POST /api/pay HTTP/1.0\r\nHost: localhost:" + port + "\r\nContent-Length: " + body.length() + "\r\n\r\n" + body);
    }

    @Test
    public void postIsRelayedToTheGateway() throws Exception {
        String answer = post(gateway.getAddress().getPort(), "MerchantNumber=758200&OrderNumber=A1001&Amount=350&PaymentType=Card");
        // GatewayStandIn builds this body from the posted MerchantNumber, OrderNumber and Amount;
        // the proxy's answer is expected with "\n" line endings and one extra newline after the
        // body.
        String body = "MerchantNumber=758200&OrderNumber=A1001&Amount=350&Paid=N&Message=Declined\n";
        assertTrue(answer.startsWith("HTTP/1.1 200 OK\n"));
        assertTrue(answer.endsWith("Content-Length: " + body.length() + "\n\n" + body + "\n"));
        // The log line pads the order number on the left to nine characters ("    A1001") and
        // leaves Op empty.
        assertTrue(DesServicesTest.log().contains("MNo.=758200,ONo.=    A1001,PaymentType=Card,Op=,Amount=350,Response=["));
    }

    @Test
    public void getAndUnreachableGatewayAreRefused() throws Exception {
        assertEquals("GET Method not support !", proxy("GET /api/pay HTTP/1.0\r\nHost: localhost:1\r\n\r\n"));
        // Binding and then closing a socket yields a port with nothing listening, so the relay's
        // SSL connection fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        assertEquals("SSL connection failed!!\n", post(closed.getLocalPort(), "OrderNumber=A1002"));
    }

    @Test
    public void clientsPastTheLimitAreRefused() throws Exception {
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        // Allows a single client on a port freed the same way.
        NPC_Process limited = new NPC_Process(1);
        limited.addService(new DES(limited), port);
        Socket first = new Socket("localhost", port);
        // The pause lets the first connection be accepted and counted before the second arrives.
        Thread.sleep(300);
        Socket second = new Socket("localhost", port);
        assertEquals("Connection refused; server has reached maximum number of clients.",
                new BufferedReader(new InputStreamReader(second.getInputStream())).readLine());
        second.close();
        first.close();
        limited.stop();
    }
}
