// Stand-in for the Firebase Analytics Kotlin accessor (Firebase.analytics), which can't be had
// here: it hands out the shared FirebaseAnalytics stand-in.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    private AnalyticsHolder() {
    }

    public static FirebaseAnalytics get() {
        // the real accessor passes the default app's context, which the stand-in does not need
        return FirebaseAnalytics.getInstance(null);
    }
}
