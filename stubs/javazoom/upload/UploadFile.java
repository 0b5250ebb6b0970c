/*
 * Stand-in for the upload library's uploaded file (no served package): one commons-fileupload item.
 */
package javazoom.upload;

import org.apache.commons.fileupload.FileItem;

public class UploadFile {
    FileItem item;
    private String fileName;

    UploadFile(FileItem item) {
        this.item = item;
        this.fileName = new java.io.File(item.getName()).getName();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
