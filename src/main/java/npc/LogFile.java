/*
 * Writes dated log lines to a file, or to standard output when no file is named or the write
 * fails, and copies each line into a Swing text area when one is given.
 */
package npc;

import com.brarora.util.DateTimeTool;

import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class LogFile {
    String filename = null;
    JTextArea output = null;

    public LogFile(String filename, JTextArea output) {
        this.filename = filename;
        this.output = output;
    }

    // Appends a dated line to the log file and, while the window is up, to its Output area.
    public synchronized void writeLogDate(String msg) {
        final String line = DateTimeTool.dateTimeString() + " " + msg + "\n";
        if(filename == null)
            System.out.print(line);
        else try {
            // The true flag opens in append mode, so earlier lines stay; the file is opened and
            // closed again on every call.
            FileWriter fw = new FileWriter(filename, true);
            fw.write(line);
            fw.close();
        } catch (IOException e) {
            System.out.print(line);
        }
        if(output != null) {
            final JTextArea area = output;
            // The area is appended to on the Swing event thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() { area.append(line); }
            });
        }
    }
}
