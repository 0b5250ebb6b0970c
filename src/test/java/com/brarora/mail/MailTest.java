/*
 * Runs a GreenMail SMTP server for each test and checks that queued service_mail rows are sent,
 * both by the batch sender the web app starts and by a request to its sendmail servlet. Each
 * recipient's status and the mail's success and fail counts are written back. Email is also tested
 * alone: Cc and Bcc, login to a server that requires it, and a default-constructed instance.
 * Before each test both queue tables are emptied so only that test's mails are due; afterwards the
 * server stops and the stored rows are deleted.
 */
package com.brarora.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarora.Rows;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;
import com.brarora.util.HttpURL;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The mail queue sent by BatchMail and by SendMailServlet in the web app; Email with Cc, Bcc and login.
public class MailTest {
    /**
     * ServerSetupTest.SMTP listens on port 3025, the port set on Email before each test.
     */
    GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
    Rows rows = new Rows();

    @Before
    public void start() {
        smtp.start();
        new Email().setPort("3025");
        // Items are deleted before the mails they belong to.
        Rows.sm.delete("service_mail_item", "1=1", new Object[0]);
        Rows.sm.delete("service_mail", "1=1", new Object[0]);
    }

    @After
    public void stop() {
        smtp.stop();
        rows.deleteAll();
    }

    /**
     * Queues a Ready mail for the given date at midnight with one Ready item per recipient.
     */
    TableRecord queue(String date, String title, String... recipients) {
        TableRecord sm = rows.store("service_mail", "sm_mailhost", "127.0.0.1", "sm_from", "shop@example.test",
                "sm_fromname", "Shop", "sm_title", title, "sm_content", "<p>" + title + "</p>", "sm_senddate", date,
                "sm_sendtime", "00:00:00", "sm_status", "Ready");
        for (String to : recipients)
            rows.store("service_mail_item", "sm_id", sm.getString("sm_id"), "smi_to", to, "smi_toname", "", "smi_status", "Ready");
        return sm;
    }

    /**
     * Reads the stored row again by the value of its first field, to see the status the sender
     * wrote.
     */
    static TableRecord reread(TableRecord tr) {
        return Rows.sm.select(tr.tableName(), tr.getString(tr.fieldNames()[0]));
    }

    static String itemStatus(TableRecord sm, String to) {
        return Rows.sm.select("service_mail_item", "sm_id=? and smi_to=?", new Object[] {sm.getString("sm_id"), to}).getString("smi_status");
    }

    @Test
    public void dueMailIsSentByBatchMailAndByTheServlet() throws Exception {
        String yesterday = DateTimeTool.add(DateTimeTool.dateString(), -1);
        TableRecord first = queue(yesterday, "Spring sale", "ann@example.test", "bob@example.test");
        WebAppContext app = new WebAppContext("src/main/webapp", "/shop");
        // Classes load from the test's class path first, so the web app uses the same classes and
        // settings as the test.
        app.setParentLoaderPriority(true);
        // Port 0 lets the server pick a free port, read back below from its connector.
        Server server = new Server(0);
        server.setHandler(app);
        server.start();
        try {
            // BatchMail, started by the servlet's init, sends what is due at once
            for (int i = 0; i < 100 && reread(first).getString("sm_status").equals("Ready"); i++)
                Thread.sleep(100);
            TableRecord sent = reread(first);
            assertEquals("Send", sent.getString("sm_status"));
            // Both recipients were accepted, so the count is 2 and two messages arrived.
            assertEquals(2, sent.getInt("sm_success"));
            assertEquals("Send", itemStatus(first, "bob@example.test"));
            assertEquals(2, smtp.getReceivedMessages().length);
            assertEquals("Spring sale", smtp.getReceivedMessages()[0].getSubject());

            // a request to the servlet sends the next due mail; a refused recipient becomes Fail
            TableRecord second = queue(yesterday, "Summer sale", "cat@example.test", "bad address@example.test");
            // Dated tomorrow, so not yet due.
            TableRecord later = queue(DateTimeTool.add(DateTimeTool.dateString(), 1), "Autumn sale", "dan@example.test");
            int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            // The request returns once the due mail is sent, so the rows are read straight after.
            HttpURL.returnContent("http://localhost:" + port + "/shop/sendmail");
            sent = reread(second);
            assertEquals("Send", sent.getString("sm_status"));
            assertEquals(1, sent.getInt("sm_success"));
            assertEquals(1, sent.getInt("sm_fail"));
            assertEquals("Send", itemStatus(second, "cat@example.test"));
            assertEquals("Fail", itemStatus(second, "bad address@example.test"));
            // The mail dated tomorrow is left Ready.
            assertEquals("Ready", reread(later).getString("sm_status"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void emailGoesToToCcAndBcc() throws Exception {
        Email email = new Email("127.0.0.1");
        email.setFrom("shop@example.test", "商店");
        email.setTo("ann@example.test", "Ann");
        // The empty Cc entry is skipped: To, one Cc and one Bcc give three deliveries.
        email.setCc(new String[] {"bob@example.test", ""});
        email.setBcc(new String[] {"cat@example.test"});
        email.setSubject("訂單確認");
        email.setMsg("<b>OK</b>");
        email.send();
        assertTrue(email.success());
        MimeMessage[] received = smtp.getReceivedMessages();
        assertEquals(3, received.length);
        assertEquals("訂單確認", received[0].getSubject());
        assertEquals("bob@example.test", received[0].getRecipients(Message.RecipientType.CC)[0].toString());
        // The Bcc recipient gets the message, but no Bcc header is in it.
        assertNull(received[0].getHeader("Bcc"));
    }

    @Test
    public void emailLogsInWhenGivenAnAccount() throws Exception {
        // With login required, a wrong password must fail before the right one is tried.
        smtp.getManagers().getUserManager().setAuthRequired(true);
        smtp.setUser("shop@example.test", "shop", "secret");
        Email email = new Email("127.0.0.1", "shop", "wrong", null);
        email.setFrom("shop@example.test", "Shop");
        email.setTo("ann@example.test", "Ann");
        email.send();
        assertFalse(email.success());
        email = new Email("127.0.0.1", "shop", "secret", null);
        email.setFrom("shop@example.test", "Shop");
        email.setTo("ann@example.test", "Ann");
        email.setSubject("login");
        email.send();
        assertTrue(email.getStatus(), email.success());
        // Only the send with the right password delivered a message.
        assertEquals(1, smtp.getReceivedMessages().length);
    }

    @Test
    public void emailWithNoHostSendsAsTheClassExampleShows() {
        // Built with no host, this Email must still reach the local server.
        Email email = new Email();
        email.setFrom("shop@example.test", "Shop");
        email.setTo("ann@example.test", "Ann");
        email.send();
        assertTrue(email.getStatus(), email.success());
        assertEquals(1, smtp.getReceivedMessages().length);
    }
}
