/*
 * Stand-in for the upload library's exception (no served package).
 */
package javazoom.upload;

public class UploadException extends Exception {
    public UploadException(String message) {
        super(message);
    }
}
