/*
 * Calls the servlet's init with no config, then polls the payment client's services it started
 * until they accept connections. It checks an encrypt and decrypt round trip and the proxy port
 * read from the client's configuration.
 */
package com.brarora.credit;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;

import npc.ReadConfig;

import org.junit.Test;

// The servlet's init starts the payment client's services with no window.
public class NewebServletTest {

    @Test
    public void initStartsTheServices() throws Exception {
        new NewebServlet().init(null);
        String answer = null;
        // Up to 50 tries 100 ms apart, about five seconds, while a refused connection shows the
        // service is not listening yet.
        for (int i = 0; answer == null && i < 50; i++) {
            try {
                answer = npc.DesServicesTest.line("encryptk3y-8chr005hello");
            } catch (ConnectException e) {
                Thread.sleep(100);
            }
        }
        // Characters 3 to 18 of the encrypt answer, sixteen of them, go back with the length 016
        // and must decrypt to 005hello followed by a newline.
        assertEquals("005hello\n", npc.DesServicesTest.line("decryptk3y-8chr016" + answer.substring(3, 19)));
        assertEquals(5600, ReadConfig.ProxyPort);
    }
}
