package app.session;

import app.account.LoginSession;

/** The store account the app is logged in with; null while logged out. */
public final class SessionStore {
    public static LoginSession login;

    private SessionStore() {
    }

    public static LoginSession getLogin() {
        return login;
    }
}
