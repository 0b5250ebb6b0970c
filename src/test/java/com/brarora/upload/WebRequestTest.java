/*
 * Runs an embedded Jetty server with one servlet and sends it hand-built multipart POSTs and a
 * GET, checking what FileUploader, HttpURL and RequestInfo produce from real requests. start()
 * makes a temporary folder, starts Jetty on a free port and records the base URL in static fields
 * that every test and the servlet share, so it must run before any test. upload() posts form
 * fields plus one file to base plus a mode path. ShopPage.doPost picks the FileUploader route from
 * that path and prints the record fields and the success flag. The tests split that text and
 * compare stored files in the folder against picture.
 */
package com.brarora.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarora.sql.TableRecord;
import com.brarora.util.HttpURL;
import com.brarora.util.RequestInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import javazoom.upload.UploadBean;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// FileUploader's three ways, HttpURL and RequestInfo, through real requests to a page in Jetty.
public class WebRequestTest {
    static Server server;
    static String base;
    static File folder;
    /**
     * Every file the uploads store must match these eight bytes exactly, as assertStored checks.
     */
    static byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};

    // Stands for the shop's pages that call FileUploader and RequestInfo.
    public static class ShopPage extends HttpServlet {
        /**
         * The path after /shop/page picks the route: "/size" calls upload(1, "IMG") and prints
         * only its first element; "/bean" goes through a javazoom UploadBean storing into the same
         * folder; anything else calls upload(). The bean's checked exceptions are wrapped in
         * IOException to fit doPost's signature. The non-size routes print one line
         * pd_name|pc_id|pd_freight|extra[1]|extra[2]. success() is printed last with print, not
         * println, so splitting the answer on "\n" gives exactly two parts and tests can check
         * endsWith("\nfalse").
         */
        protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            FileUploader fu = new FileUploader(req, folder.getPath(), "product_detail");
            fu.setRadioNames(new String[] {"picradio", "extraradio"});
            fu.setImageNames(new String[] {"pd_name", "extrapic"});
            // "extrapic" is both an image name and an extra name; the extra-picture test expects
            // its stored file name back in getExtraValue()[2], and the note field's value in [1].
            fu.setExtraNames(new String[] {"note", "extrapic"});
            // The form with the eight-byte picture stays under 4096 bytes, while the 5000-byte
            // file in uploadRefusesARequestOverTheMaximumSize goes over it.
            fu.setMaxSize(4096);
            resp.setCharacterEncoding("UTF-8");
            PrintWriter out = resp.getWriter();
            if (req.getPathInfo().equals("/size")) {
                out.println(fu.upload(1, "IMG")[0]);
            } else {
                if (req.getPathInfo().equals("/bean")) {
                    UploadBean bean = new UploadBean();
                    bean.setFolderstore(folder.getPath());
                    try {
                        fu.upload(bean);
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                } else {
                    fu.upload();
                }
                TableRecord tr = fu.getRecord();
                out.println(tr.getString("pd_name") + "|" + tr.getString("pc_id") + "|" + tr.getInt("pd_freight") + "|" + fu.getExtraValue()[1] + "|" + fu.getExtraValue()[2]);
            }
            out.print(fu.success());
        }

        /**
         * Prints one name=value line per entry of RequestInfo's parallel name and value arrays;
         * requestInfoAndHttpUrl expects "url=/shop/page/info" first and three lines in all for a
         * query that repeats "a".
         */
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            RequestInfo info = new RequestInfo(req);
            resp.setCharacterEncoding("UTF-8");
            PrintWriter out = resp.getWriter();
            for (int i = 0; i < info.getNames().length; i++)
                out.println(info.getNames()[i] + "=" + info.getValues()[i]);
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        folder = Files.createTempDirectory("upload").toFile();
        // Port 0 lets the OS choose a free port; the real port is read back from the first
        // connector once the server has started.
        server = new Server(0);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/shop");
        context.addServlet(ShopPage.class, "/page/*");
        server.setHandler(context);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/shop/page";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * Fields named after record columns (pc_id, pd_freight), an extra field (note) and the radio
     * value "uppic", which the tests require before the file is stored.
     */
    static String[][] form = {{"pc_id", "文具"}, {"pd_freight", "60"}, {"note", "gift"}, {"picradio", "uppic"}};

    static String upload(String mode) throws Exception {
        return upload(mode, form, "pd_name", "photo.png", picture);
    }

    /**
     * Builds the multipart body by hand with the fixed boundary XyZ: one part per field, then the
     * file part with its filename and image/png type, then the closing boundary. All text is
     * encoded in UTF-8, so the Chinese pc_id value arrives intact. getInputStream throws an
     * IOException if the servlet answers with an error status.
     */
    static String upload(String mode, String[][] fields, String fileField, String filename, byte[] content) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(base + mode).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String[] field : fields)
            body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n").getBytes("UTF-8"));
        body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + filename
                + "\"\r\nContent-Type: image/png\r\n\r\n").getBytes("UTF-8"));
        body.write(content);
        body.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
        OutputStream out = con.getOutputStream();
        out.write(body.toByteArray());
        out.close();
        InputStream in = con.getInputStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        // The answer is collected as bytes and decoded once at the end, so no UTF-8 character is
        // split across reads.
        for (int b; (b = in.read()) != -1;)
            answer.write(b);
        return answer.toString("UTF-8");
    }

    static void assertStored(String name, String pattern) throws Exception {
        // String.matches must match the whole name, so a pattern without an extension also rejects
        // any name that has one.
        assertTrue(name, name.matches(pattern));
        assertArrayEquals(picture, Files.readAllBytes(new File(folder, name).toPath()));
    }

    @Test
    public void uploadFillsTheRecordAndStoresTheFile() throws Exception {
        for (String mode : new String[] {"/upload", "/bean"}) {
            String[] answer = upload(mode).split("\n");
            String[] values = answer[0].split("\\|");
            assertEquals(Arrays.asList("文具", "60", "gift"), Arrays.asList(values).subList(1, 4));
            // The stored name is the prefix PD, then 13 digits, keeping the .png extension of
            // photo.png; the /size route uses the IMG prefix passed to upload(1, "IMG").
            assertStored(values[0], "PD\\d{13}\\.png");
            assertEquals("true", answer[1]);
        }
        String[] answer = upload("/size").split("\n");
        assertStored(answer[0], "IMG\\d{13}\\.png");
    }

    @Test
    public void uploadNamesEachFileItselfAndKeepsOnlyAPictureExtension() throws Exception {
        // A name without an extension ("photo") and a non-picture one ("notes.txt") must both be
        // stored with no extension on all three routes.
        for (String filename : new String[] {"photo", "notes.txt"}) {
            assertStored(upload("/upload", form, "pd_name", filename, picture).split("\\|")[0], "PD\\d{13}");
            assertStored(upload("/bean", form, "pd_name", filename, picture).split("\\|")[0], "PD\\d{13}");
            assertStored(upload("/size", form, "pd_name", filename, picture).split("\n")[0], "IMG\\d{13}");
        }
    }

    @Test
    public void uploadGoesOnPastBlankOrMissingFieldsAndStoresExtraPictures() throws Exception {
        // pd_freight is blank and pc_id and note are left out, yet the file is still stored and
        // success() prints true.
        String[][] blank = {{"pd_freight", ""}, {"picradio", "uppic"}};
        String[] answer = upload("/upload", blank, "pd_name", "photo.png", picture).split("\n");
        assertStored(answer[0].split("\\|")[0], "PD\\d{13}\\.png");
        assertEquals("true", answer[1]);
        // with no radio the file is not stored
        String[][] noRadio = {{"pc_id", "文具"}};
        for (String mode : new String[] {"/upload", "/bean"}) {
            answer = upload(mode, noRadio, "pd_name", "photo.png", picture).split("\n");
            // Without picradio, pd_name prints as an empty string while pc_id is still filled and
            // success() stays true.
            assertEquals(Arrays.asList("", "文具", "true"), Arrays.asList(answer[0].split("\\|")[0], answer[0].split("\\|")[1], answer[1]));
        }
        assertArrayEquals(new String[] {"", "true"}, upload("/size", noRadio, "pd_name", "photo.png", picture).split("\n"));
        // a picture field that is not a table column is given back with the extra fields
        String[][] extra = {{"extraradio", "uppic"}};
        answer = upload("/upload", extra, "extrapic", "photo.png", picture).split("\n");
        // The stored extra picture comes back as the fifth field (index 4); trim drops a trailing
        // carriage return that println may leave when the line separator is "\r\n".
        assertStored(answer[0].split("\\|")[4].trim(), "PD\\d{13}\\.png");
        assertEquals("true", answer[1]);
    }

    @Test
    public void uploadRefusesARequestOverTheMaximumSize() throws Exception {
        // 5000 zero bytes push the request past the 4096 limit set in doPost.
        byte[] large = new byte[5000];
        String answer = upload("/upload", form, "pd_name", "photo.png", large);
        // The refused request leaves pd_name and pc_id empty and pd_freight 0, so the line starts
        // "||0|", and success() prints false.
        assertTrue(answer, answer.startsWith("||0|") && answer.endsWith("\nfalse"));
        assertArrayEquals(new String[] {"", "false"}, upload("/size", form, "pd_name", "photo.png", large).split("\n"));
        // No file of the large content's length may exist in the folder afterwards.
        assertEquals(0, folder.list((dir, name) -> new File(dir, name).length() == large.length).length);
    }

    @Test
    public void requestInfoAndHttpUrl() throws Exception {
        // The query repeats "a" and sends "b" as a percent-encoded UTF-8 character; the test
        // expects it decoded to 中.
        Vector lines = HttpURL.returnContent(base + "/info?a=1&b=%E4%B8%AD&a=3");
        assertEquals("url=/shop/page/info", lines.get(0));
        assertEquals(3, lines.size());
        assertTrue(lines.containsAll(Arrays.asList("a=1", "b=中")));
    }

    /**
     * Nothing is mapped at /shop/missing, so Jetty answers 404 and HttpURLConnection raises
     * FileNotFoundException; HttpURL must let it propagate.
     */
    @Test(expected = FileNotFoundException.class)
    public void httpUrlThrowsOnAMissingPage() throws Exception {
        HttpURL.returnContent(base.replace("/page", "/missing"));
    }
}
