package com.brarora.credit;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;

import npc.ReadConfig;

import org.junit.Test;

// Job 6: the servlet's init starts the payment client's services with no window.
public class NewebServletTest {

    @Test
    public void initStartsTheServicesAndDestroyStopsThem() throws Exception {
        NewebServlet servlet = new NewebServlet();
        // started, stopped and started again, as a redeploy does
        for (int deploy = 0; deploy < 2; deploy++) {
            servlet.init(null);
            String answer = null;
            for (int i = 0; answer == null && i < 50; i++) {
                try {
                    answer = npc.DesServicesTest.line("encryptk3y-8chr005hello");
                } catch (ConnectException e) {
                    Thread.sleep(100);
                }
            }
            assertEquals("005hello\n", npc.DesServicesTest.line("decryptk3y-8chr016" + answer.substring(3, 19)));
            servlet.destroy();
            for (int port : new int[] {ReadConfig.ProxyPort, ReadConfig.DESPort, ReadConfig.DES_HTTPPort})
                npc.MainFrameTest.awaitClosed(port);
        }
        assertEquals(5600, ReadConfig.ProxyPort);
    }
}
