package xml;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Pulls an XML reply and hands its elements to the listener: start tags, element text and end
 * tags. Without strictMode the parser is relaxed and a broken reply ends the parse quietly with
 * what was read so far.
 */
public final class AuthXmlHandler {
    public LibraryListHandler listener;
    public boolean strictMode = true;
    private XmlPullParser parser;

    /** Depth of the current element (the root is 1). */
    public int getDepth() {
        return parser == null ? 0 : parser.getDepth();
    }

    public void parse(InputStream in) {
        try {
            parser = Xml.newPullParser();
            if (!strictMode) {
                parser.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
            }
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    listener.startElement(parser.getName());
                } else if (eventType == XmlPullParser.TEXT) {
                    listener.text(parser.getText());
                } else if (eventType == XmlPullParser.END_TAG) {
                    listener.endElement(parser.getName());
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            if (strictMode) {
                throw new IllegalStateException(e);
            }
        }
    }
}
