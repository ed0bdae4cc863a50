package opener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a document in the app the user picks. */
public final class Launcher {
    private Launcher() {
    }

    /** Shows the document at path (a link), titled name, then runs then. */
    public static void open(Activity activity, String name, String path, Runnable then) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        activity.startActivity(Intent.createChooser(intent, name));
        then.run();
    }
}
