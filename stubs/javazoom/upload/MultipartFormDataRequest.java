/*
 * Stand-in for the upload library's multipart request (no served package): parsing is handed on
 * to commons-fileupload; field values are read as ISO-8859-1, as the library gives them.
 */
package javazoom.upload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class MultipartFormDataRequest {
    private Hashtable<String, List<String>> parameters = new Hashtable<String, List<String>>();
    private Hashtable<String, UploadFile> files = new Hashtable<String, UploadFile>();

    public static boolean isMultipartFormData(HttpServletRequest request) {
        return ServletFileUpload.isMultipartContent(request);
    }

    /**
     * The listeners argument is ignored in this stub, unlike the upload library, which reports
     * upload events to the listeners it is given.
     */
    public MultipartFormDataRequest(HttpServletRequest request, Vector listeners, int maxSize)
            throws UploadException, IOException {
        ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
        upload.setSizeMax(maxSize);
        try {
            for (FileItem item : upload.parseRequest(request)) {
                if (item.isFormField()) {
                    if (!parameters.containsKey(item.getFieldName()))
                        parameters.put(item.getFieldName(), new ArrayList<String>());
                    parameters.get(item.getFieldName()).add(item.getString("ISO-8859-1"));
                } else if (item.getName() != null && !item.getName().equals("")) {
                    files.put(item.getFieldName(), new UploadFile(item));
                }
            }
        } catch (FileUploadException e) {
            throw new UploadException(e.getMessage());
        }
    }

    public String getParameter(String name) {
        List<String> values = parameters.get(name);
        return (values == null) ? null : values.get(0);
    }

    public String[] getParameterValues(String name) {
        List<String> values = parameters.get(name);
        return (values == null) ? null : values.toArray(new String[values.size()]);
    }

    public Hashtable getFiles() {
        return files;
    }
}
