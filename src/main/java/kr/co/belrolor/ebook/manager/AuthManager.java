package kr.co.belrolor.ebook.manager;

import android.content.Context;

import app.core.DataHolder;
import kr.co.belrolor.ebook.data.remote.model.base.AResult;

/** The DRM authorization of a download: the SDK's query posted to its auth URL. */
public final class AuthManager {
    private AuthManager() {
    }

    /** The auth server's answer, or null when there is none. Not for the main thread. */
    public static AResult fetch(Context context, String url, String query) {
        String answer = DataHolder.post(url, query);
        if (answer == null) {
            return null;
        }
        AResult result = new AResult();
        result.content = answer;
        return result;
    }
}
