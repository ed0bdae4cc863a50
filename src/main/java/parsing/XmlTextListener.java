package parsing;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Gets the tags of an XML reply while it is pulled: start tags go to parseError (error code and
 * message elements), end tags to onText.
 */
public interface XmlTextListener {
    void onText(String tagName, XmlPullParser parser);

    void parseError(String tagName, XmlPullParser parser) throws IOException, XmlPullParserException;
}
