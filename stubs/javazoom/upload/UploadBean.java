/*
 * Stand-in for the upload library's bean (no served package): stores a request's file under its
 * current name in the folder set by setFolderstore.
 */
package javazoom.upload;

import java.io.File;

public class UploadBean {
    private String folderstore = ".";

    public void setFolderstore(String folderstore) {
        this.folderstore = folderstore;
    }

    public void store(MultipartFormDataRequest mrequest, String field) throws UploadException {
        UploadFile file = (UploadFile) mrequest.getFiles().get(field);
        try {
            file.item.write(new File(folderstore, file.getFileName()));
        } catch (Exception e) {
            throw new UploadException(e.getMessage());
        }
    }
}
