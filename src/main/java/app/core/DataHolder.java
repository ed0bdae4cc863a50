package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import param.ParamGenerator;
import server.ServerType;

/**
 * Requests to one of the app's servers. The answer comes back on the main thread: the response
 * text, or null when the request failed.
 */
public final class DataHolder {
    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
    private static OkHttpClient client;

    public final ServerType serverType;

    public DataHolder(ServerType serverType) {
        this.serverType = serverType;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Posts param (a form body) to endpoint on a background thread. */
    public void fetchAsync(String endpoint, String param, Function1<? super String, ?> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder()
                    .url(serverType.getBaseUrl() + "/" + endpoint)
                    .post(RequestBody.create(param, FORM))
                    .build();
        } catch (IllegalArgumentException e) {
            // not a usable URL
            mainHandler.post(() -> callback.invoke(null));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.invoke(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        text = body.string();
                    }
                } catch (IOException e) {
                    text = null;
                }
                String result = text;
                mainHandler.post(() -> callback.invoke(result));
            }
        });
    }

    /**
     * Posts param (a form body) to url and waits for the answer: the response text, or null when
     * the request failed. Not for the main thread.
     */
    public static String post(String url, String param) {
        try {
            Request request = new Request.Builder().url(url).post(RequestBody.create(param, FORM)).build();
            try (Response response = client().newCall(request).execute()) {
                ResponseBody body = response.body();
                return response.isSuccessful() && body != null ? body.string() : null;
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Blocking form of fetchAsync, for callers already off the main thread. */
    public String fetch(String endpoint, String param) {
        return post(serverType.getBaseUrl() + "/" + endpoint, param);
    }

    /**
     * Sends a DRM order (json) of userId, signed in with libraryCode (the saved logon password), to
     * the library's server (lib_url of the library entry) and opens the XML answer; null when the
     * request failed.
     */
    public InputStream openDrmStream(Context context, String userId, String json, String libraryCode, HashMap library) {
        Properties properties = new Properties();
        properties.setProperty("user_id", userId);
        properties.setProperty("user_pw", libraryCode);
        properties.setProperty("order", json);
        String answer = post(library.get("lib_url") + "/drm_order.aspx", ParamGenerator.build(context, properties));
        return answer == null ? null : new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8));
    }
}
