/*
 * Drives MainFrame's single Start/Stop button on the Swing event thread. It checks the settings
 * and service messages in the two text areas, uses the DES line service through
 * DesServicesTest.line, then confirms that Stop closes every service port and that a second Start
 * opens them again.
 */
package npc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.Socket;

import javax.swing.SwingUtilities;

import org.junit.Test;

// The window's Start shows the settings and starts the services; Stop closes their ports.
public class MainFrameTest {

    /**
     * doClick runs on the event thread through invokeAndWait; the second, empty invokeAndWait
     * waits until events queued by the click have run before the test reads the components.
     */
    static void click(final MainFrame frame) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { frame.jButton1.doClick(); }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { }
        });
    }

    @Test
    public void startShowsSettingsAndStopClosesPorts() throws Exception {
        MainFrame frame = new MainFrame();
        frame.setVisible(true);
        click(frame);
        assertEquals("Stop", frame.jButton1.getText());
        assertTrue(frame.jTextArea1.getText().contains("DESPort=" + ReadConfig.DESPort));
        assertTrue(frame.jTextArea2.getText().contains("Starting service npc.DES_HTTP on port " + ReadConfig.DES_HTTPPort));
        // substring(3, 19) takes the 16 cipher characters after the "016" length prefix of the
        // encrypted "hello", and the decrypt request must give back "005hello".
        assertEquals("005hello\n", DesServicesTest.line("decryptk3y-8chr016" + DesServicesTest.line("encryptk3y-8chr005hello").substring(3, 19)));

        click(frame);
        assertEquals("Start", frame.jButton1.getText());
        // a Listener may still be in its timed accept for a moment after Stop
        for (int port : new int[] {ReadConfig.ProxyPort, ReadConfig.DESPort, ReadConfig.DES_HTTPPort}) {
            // Up to 50 tries 100 ms apart, about five seconds, until connecting is refused.
            for (int tries = 0; ; tries++) {
                try {
                    new Socket("localhost", port).close();
                    if (tries == 50) throw new AssertionError("port " + port + " still open");
                    Thread.sleep(100);
                } catch (ConnectException e) {
                    break;
                }
            }
        }

        click(frame);
        // After the third click the line service must answer again; the fourth click stops it
        // before the window is disposed.
        assertTrue(DesServicesTest.line("encryptk3y-8chr005hello").startsWith("016"));
        click(frame);
        frame.dispose();
    }
}
