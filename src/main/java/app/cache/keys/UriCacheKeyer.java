/*
 * Builds a Coil cache key from a Uri: its string form, except that android.resource URIs also get
 * the current night-mode bits appended, so day and night variants are cached apart.
 */
package app.cache.keys;

import coil.key.Keyer;

import coil.request.Options;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;

public final class UriCacheKeyer implements Keyer {
    @Override
    public final String key(Object data, Options options) {
        Uri uri = (Uri) data;
        if (!Intrinsics.areEqual(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            return uri.toString();
        }
        Configuration configuration = options.getContext().getResources().getConfiguration();
        // Resource URIs are keyed per night-mode setting of the configuration.
        StringBuilder sb = new StringBuilder();
        sb.append(uri);
        sb.append('-');
        // 48 is the 0x30 night mask: this gives 32 for night, 16 for day and 0 when undefined,
        // e.g. uri-32.
        sb.append(configuration.uiMode & 48);
        return sb.toString();
    }
}
