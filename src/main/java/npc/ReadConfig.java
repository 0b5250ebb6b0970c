/*
 * Holds the program settings in static fields, read from npc.properties, and a shared LogFile that
 * log() writes through. init() must run before addService, because the port fields stay 0 until
 * init parses them. The two-argument init also lists every setting in one text area and sends log
 * lines to another. addService hands three services to the daemon and logs, rather than throws, a
 * failure to start any one of them.
 */
package npc;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JTextArea;

public class ReadConfig {
    public static int IfDebug = 0;
    public static int Timeout = 1000;
    public static int MaxConnection = 30;
    public static String LineSeparator = "\r\n";
    public static int ProxyPort, DESPort, DES_HTTPPort;
    /**
     * Until init runs, log lines go to standard output, because a LogFile with no file name prints
     * there.
     */
    public static LogFile logfile = new LogFile(null, null);
    static Properties settings = new Properties();

    // Reads the settings file npc/npc.properties from the classpath
    public static void init() {
        // A fresh Properties drops any settings left from an earlier init call.
        settings = new Properties();
        try {
            InputStream in = ReadConfig.class.getResourceAsStream("npc.properties");
            settings.load(in);
            in.close();
        } catch (IOException e) {
            log("[ReadConfig.init()] Can not read npc.properties: " + e);
        }
        // Each of these keys must be present and numeric; a missing key gives parseInt(null),
        // which throws NumberFormatException and ends init before the later fields are set.
        ProxyPort = Integer.parseInt(settings.getProperty("ProxyPort"));
        DESPort = Integer.parseInt(settings.getProperty("DESPort"));
        DES_HTTPPort = Integer.parseInt(settings.getProperty("DES_HTTPPort"));
        MaxConnection = Integer.parseInt(settings.getProperty("MaxConnection"));
        Timeout = Integer.parseInt(settings.getProperty("Timeout"));
        IfDebug = Integer.parseInt(settings.getProperty("IfDebug"));
        // If the LogFile key is absent, getProperty returns null and logging goes to standard
        // output.
        logfile = new LogFile(settings.getProperty("LogFile"), null);
    }

    // Shows the settings read in the first area and logs to the second
    public static void init(JTextArea settingArea, JTextArea output) {
        // The plain init runs first; its logfile is then replaced by one that also writes to
        // output.
        init();
        StringBuffer sb = new StringBuffer();
        // propertyNames follows the Hashtable order, so the listed settings come in no fixed
        // order.
        Enumeration keys = settings.propertyNames();
        while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            sb.append(key + "=" + settings.getProperty(key) + "\n");
        }
        settingArea.setText(sb.toString());
        logfile = new LogFile(settings.getProperty("LogFile"), output);
    }

    public static void log(String msg) {
        logfile.writeLogDate(msg);
    }

    // Starts the Proxy, DES and DES_HTTP services on their ports
    public static void addService(NPC_Process daemon) {
        addService(daemon, new Proxy(daemon), ProxyPort);
        addService(daemon, new DES(daemon), DESPort);
        addService(daemon, new DES_HTTP(daemon), DES_HTTPPort);
    }

    /**
     * Catching any Exception here lets the remaining services still be added when one fails to
     * start.
     */
    static void addService(NPC_Process daemon, Service service, int port) {
        try {
            daemon.addService(service, port);
        } catch (Exception e) {
            log("[ReadConfig.addService()] Can not start " + service.getClass().getName() + " on port " + port + ": " + e);
        }
    }
}
