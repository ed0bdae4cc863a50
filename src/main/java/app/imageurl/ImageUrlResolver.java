package app.imageurl;

import android.net.Uri;

/**
 * Turns a stored cover address into what the image loader gets.
 */
public final class ImageUrlResolver {
    private ImageUrlResolver() {
    }

    /**
     * The cover address for the loader. With encode, characters that may not stand in a URL
     * (Korean file names, spaces) are percent-encoded, keeping the URL's own delimiters and
     * existing escapes. size is the width the cover is shown at; the address carries no size.
     */
    public static Object resolve(String url, int size, boolean encode) {
        return encode ? Uri.encode(url, ":/?&=#%@+,;~") : url;
    }

    /** The folder an audio book's files were saved in. */
    public static String getAudioSpinefile(app.entity.BookInfo bookInfo) {
        return bookInfo.bookInfoRecord.savePath;
    }
}
