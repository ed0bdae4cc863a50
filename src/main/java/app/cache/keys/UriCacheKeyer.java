package app.cache.keys;

import D2.b_2;

import H2.n_2;

import M2.f_2;

import O6.i_2;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

public final class UriCacheKeyer implements b_2 {
    @Override
    public final String a(Object data, n_2 options) {
        Uri uri = (Uri) data;
        // Only android.resource URIs get a suffix; any other scheme is keyed by its plain string.
        if (!i_2.a(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            return uri.toString();
        }
        Configuration configuration = options.a.getResources().getConfiguration();
        Bitmap.Config[] configs = f_2.a;
        // Resource URIs are keyed per night-mode setting of the configuration.
        StringBuilder sb = new StringBuilder();
        sb.append(uri);
        sb.append('-');
        // Mask 48 keeps only the night-mode bits of uiMode, so a night resource ends in "-32" and
        // a day one in "-16".
        sb.append(configuration.uiMode & 48);
        return sb.toString();
    }
}
