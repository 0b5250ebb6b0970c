/*
 * Starts the NPC services as the program does: ReadConfig.init loads the settings, an NPC_Process
 * is made with MaxConnection, and ReadConfig.addService puts the services on their configured
 * ports. The tests then talk over raw sockets to DESPort with one text line, and to DES_HTTPPort
 * with an HTTP POST. send reads until the server closes the connection, and failures are checked
 * in npc.log. send, line and log are static so that MainFrameTest and ProxyTest reuse them.
 */
package npc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// The DES line service and DES over HTTP, started as the program starts them.
public class DesServicesTest {
    static NPC_Process daemon;

    @BeforeClass
    public static void start() {
        ReadConfig.init();
        daemon = new NPC_Process(ReadConfig.MaxConnection);
        ReadConfig.addService(daemon);
    }

    @AfterClass
    public static void stop() {
        daemon.stop();
    }

    /**
     * The answer is read until end of stream, so this relies on the server closing the socket; an
     * empty string means it closed without replying.
     */
    public static String send(int port, byte[] request) throws Exception {
        Socket s = new Socket("localhost", port);
        OutputStream out = s.getOutputStream();
        out.write(request);
        out.flush();
        InputStream in = s.getInputStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1;)
            answer.write(b);
        s.close();
        return answer.toString("UTF-8");
    }

    /**
     * The request format the tests use is the mode word, an 8-character key, a 3-digit text length
     * and the text, e.g. "encrypt" + "k3y-8chr" + "011" + "hello world" (11 characters).
     */
    public static String line(String request) throws Exception {
        return send(ReadConfig.DESPort, (request + "\n").getBytes("UTF-8"));
    }

    static String post(String body) throws Exception {
        byte[] bytes = body.getBytes("UTF-8");
        // Content-Length counts UTF-8 bytes, not characters, so "中文" counts as 6.
        return send(ReadConfig.DES_HTTPPort, ("POST / HTTP/1.0\r\nContent-Length: " + bytes.length + "\r\n\r\n" + body).getBytes("UTF-8"));
    }

    static String log() throws Exception {
        // npc.log is read whole from the working directory, so a message logged by any earlier
        // test also satisfies contains().
        return new String(Files.readAllBytes(Paths.get("npc.log")), "UTF-8");
    }

    @Test
    public void lineServiceEncryptsAndDecryptsBack() throws Exception {
        // The encrypt answer is a 3-digit length followed by that many cipher characters;
        // decrypting them must give back the original length prefix, the text and a newline.
        String encrypted = line("encryptk3y-8chr011hello world").trim();
        int length = Integer.parseInt(encrypted.substring(0, 3));
        String cipher = encrypted.substring(3);
        assertEquals(length, cipher.length());
        assertEquals("011hello world\n", line("decryptk3y-8chr" + String.format("%03d", length) + cipher));
    }

    @Test
    public void lineServiceClosesOnBadInput() throws Exception {
        // "encrypt12345678" has no length field; "009hello" claims 9 characters but has 5; the
        // third request holds a non-ASCII character. Each must close the connection with no answer
        // and log its own message.
        assertEquals("", line("encrypt12345678"));
        assertTrue(log().contains("Data length error!"));
        assertEquals("", line("encrypt12345678009hello"));
        assertTrue(log().contains("encrypt string length is mismatch!"));
        assertEquals("", line("encrypt12345678003中"));
        assertTrue(log().contains("Can not encrypt non-ASCII character[encrypt12345678003中]"));
    }

    @Test
    public void httpServiceEncryptsAndDecryptsBack() throws Exception {
        // The value is form-encoded: "+" stands for a space and "%25" for "%", so the decrypted
        // answer must be "pay 100%".
        String answer = post("Mode=encrypt&Key=k3y-8chr&Value=pay+100%25");
        assertTrue(answer.startsWith("HTTP/1.1 200 OK\r\n"));
        String cipher = answer.substring(answer.indexOf("\r\n\r\n") + 4).trim();
        String plain = post("Mode=decrypt&Key=k3y-8chr&Value=" + cipher);
        assertTrue(plain.startsWith("HTTP/1.1 200 OK\r\n"));
        assertTrue(plain.endsWith("\r\n\r\npay 100%\r\n"));
    }

    @Test
    public void httpServiceRefusesNonAscii() throws Exception {
        String answer = post("Mode=encrypt&Key=k3y-8chr&Value=中文");
        // The test expects the status line "500 OK" on a refusal.
        assertTrue(answer.startsWith("HTTP/1.1 500 OK\r\n"));
        assertTrue(answer.contains("Can not encrypt non-ASCII character"));
    }
}
