package kr.co.belrolor.ebook.data.remote.model.auth;

/** The store's answer to a login. */
public final class ALoginResult {
    public ApiLoginResult result;

    public static final class ApiLoginResult {
        /** The customer key the store's other requests are made with. */
        public String Custkey;
    }
}
