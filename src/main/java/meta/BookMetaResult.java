package meta;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DataHolder;
import server.ServerType;

/** The file of an audio book as the lending server knows it: name and size. */
public final class BookMetaResult {
    public final String fileName;
    public final long fileSize;

    public BookMetaResult(String fileName, long fileSize) {
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * Asks the lending server for the audio book with this ISBN and waits for the answer
     * ({"fileName":..., "fileSize":...}); null when there is none. Not for the main thread.
     */
    public static BookMetaResult fetch(String isbn) throws IOException, JSONException {
        String answer = new DataHolder(ServerType.SERVICE).fetch("audio_meta.aspx", "isbn=" + URLEncoder.encode(isbn, "UTF-8"));
        if (answer == null) {
            return null;
        }
        JSONObject json = new JSONObject(answer);
        return new BookMetaResult(json.getString("fileName"), json.optLong("fileSize"));
    }
}
