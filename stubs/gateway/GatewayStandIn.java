/*
 * Stand-in for the card payment gateway that the payment client's Proxy forwards to (a billing
 * service, not rebuilt): an HTTPS server with the self-signed key store gateway.p12 kept beside
 * this file (password changeit). Every POST is declined, unpaid, in an answer built from the
 * posted MerchantNumber, OrderNumber and Amount.
 * Start: java -cp target/classes gateway.GatewayStandIn <port> [keystore] [password]
 */
package gateway;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class GatewayStandIn implements HttpHandler {

    public static HttpsServer start(int port, String keystore, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(keystore);
        ks.load(in, password.toCharArray());
        in.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", new GatewayStandIn());
        server.start();
        return server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        if (!exchange.getRequestMethod().equals("POST")) {
            status = 405;
            answer = "POST only\n".getBytes("UTF-8");
        } else {
            Map<String, String> fields = parse(read(exchange.getRequestBody()));
            answer = ("MerchantNumber=" + value(fields, "MerchantNumber") + "&OrderNumber=" + value(fields, "OrderNumber")
                    + "&Amount=" + value(fields, "Amount") + "&Paid=N&Message=Declined\n").getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        for (int n; (n = in.read(chunk)) != -1;)
            buffer.write(chunk, 0, n);
        return buffer.toString("UTF-8");
    }

    private static Map<String, String> parse(String body) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int idx = pair.indexOf('=');
            if (idx > 0)
                fields.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return fields;
    }

    private static String value(Map<String, String> fields, String name) {
        return fields.containsKey(name) ? fields.get(name) : "";
    }

    public static void main(String[] args) throws Exception {
        HttpsServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/gateway/gateway.p12",
                args.length > 2 ? args[2] : "changeit");
        System.out.println("Gateway stand-in listening on https://localhost:" + server.getAddress().getPort() + "/");
    }
}
