/*
 * Copies the caller's properties, sets appver, osver and model, then joins every key in sorted
 * order as URL-encoded key=value pairs.
 */
package param;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Builds the form string (key=value&...) of a server request: the given properties plus the
 * app version, OS version and device model every request carries.
 */
public final class ParamGenerator {
    private ParamGenerator() {
    }

    public static String build(Context context, Properties properties) {
        Properties all = new Properties();
        // Working on a copy leaves the caller's Properties unchanged. A caller key named appver,
        // osver or model is overwritten by the device value.
        all.putAll(properties);
        all.setProperty("appver", appVersion(context));
        all.setProperty("osver", Build.VERSION.RELEASE);
        all.setProperty("model", Build.MODEL);

        StringBuilder sb = new StringBuilder();
        // Keys come out sorted, so {isbn} yields appver, isbn, model, osver in that order;
        // stringPropertyNames skips entries whose key or value isn't a String.
        for (String key : new TreeSet<>(all.stringPropertyNames())) {
            // The & goes only between pairs, so there is none before the first pair or after the
            // last.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(key)).append('=').append(encode(all.getProperty(key)));
        }
        return sb.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static String appVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing version name or an unknown package gives an empty appver rather than
            // failing the request.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
