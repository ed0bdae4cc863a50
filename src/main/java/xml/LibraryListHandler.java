package xml;

import java.util.ArrayList;
import java.util.HashMap;

import app.library.LibraryList;

/**
 * Builds a LibraryList from the XML library list: every element directly under the root is one
 * library, and each of its child elements becomes an entry (tag name -> text) of that library's
 * map, e.g. lib_id, lib_name, lib_url.
 */
public final class LibraryListHandler {
    public LibraryList result;
    public AuthXmlHandler parser;
    private final ArrayList<HashMap<String, String>> libraries = new ArrayList<>();
    private HashMap<String, String> current;
    private StringBuilder text;

    public void startElement(String name) {
        int depth = parser.getDepth();
        if (depth == 2) {
            current = new HashMap<>();
        } else if (depth == 3 && current != null) {
            text = new StringBuilder();
        }
    }

    public void text(String value) {
        if (text != null) {
            text.append(value);
        }
    }

    public void endElement(String name) {
        int depth = parser.getDepth();
        if (depth == 3 && current != null && text != null) {
            current.put(name, text.toString().trim());
            text = null;
        } else if (depth == 2 && current != null) {
            libraries.add(current);
            current = null;
        }
    }

    /** Hands the libraries read so far to result. */
    public void finish() {
        result.libraries = libraries;
    }
}
