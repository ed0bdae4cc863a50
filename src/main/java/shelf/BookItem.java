package shelf;

import java.io.File;
import java.util.HashMap;

/**
 * A book on the shelf: the columns of its shelf row by name (_internal_id, _userid, _uuid,
 * _doc_type, _download_date, _file_path ...).
 */
public final class BookItem {
    public final HashMap<String, String> values;

    public BookItem(HashMap<String, String> values) {
        this.values = values;
    }

    /** The column's value, "" when the row has none. */
    public String getValue(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** The content id the DRM order is made for, or null. */
    public String getUuid() {
        return values.get("_uuid");
    }

    public void setDocType(String docType) {
        values.put("_doc_type", docType);
    }

    /** Whether the downloaded book file is on the device. */
    public boolean isDownloaded() {
        String path = getValue("_file_path");
        return path.length() > 0 && new File(path).exists();
    }
}
