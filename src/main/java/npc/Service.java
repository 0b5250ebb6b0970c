/*
 * Contract for a service: serve is handed an input stream and an output stream and may throw
 * IOException.
 */
package npc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Service {
    public void serve(InputStream in, OutputStream out) throws IOException;
}
