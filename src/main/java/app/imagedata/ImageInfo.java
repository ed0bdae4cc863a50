package app.imagedata;

import java.io.File;

/** An image tapped in a chapter: its file, the chapter's directory and the image's XPath. */
public final class ImageInfo {
    public String basePath;
    public String imageFileName;
    public String xpath;

    public final File getFile() {
        return this.basePath == null ? new File(this.imageFileName) : new File(this.basePath, this.imageFileName);
    }
}
