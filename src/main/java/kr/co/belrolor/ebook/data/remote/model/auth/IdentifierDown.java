package kr.co.belrolor.ebook.data.remote.model.auth;

/** The lending server's answer to a download request: where the book file is downloaded from. */
public final class IdentifierDown {
    public String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
