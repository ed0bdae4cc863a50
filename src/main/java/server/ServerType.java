package server;

/**
 * The servers the app talks to. Each base URL comes from a system property, so a test or a
 * local setup can point the app at its own server; without it the local default is used.
 */
public enum ServerType {
    /** The web server: version check, app log. */
    WWW("elib.server.url"),
    /** The lending server: book downloads. */
    SERVICE("elib.service.url");

    private static final String DEFAULT_URL = "http://127.0.0.1:8080";

    private final String property;

    ServerType(String property) {
        this.property = property;
    }

    /** The base URL, without a trailing '/'. */
    public String getBaseUrl() {
        String url = System.getProperty(property, DEFAULT_URL);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
