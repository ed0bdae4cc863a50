package dispatch;

import java.util.HashMap;

/**
 * The end of a book download: code "Y" when done, "1" when it failed, "-107" when the library's
 * login is no longer valid (message is then the library id); message is shown to the user.
 * extras carries what the caller needs next ("Keph:Key:Name": the path of the book file).
 */
public final class DownloadResult {
    public final String code;
    public final String message;
    public final HashMap extras = new HashMap();

    public DownloadResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
