package pageflip;

import android.os.Handler;
import android.os.Looper;

/** Main-thread side of page flips: its handler and the page shown. */
public final class FlipHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FlipHandler flip;
    public int currentPage;

    public FlipHost(FlipHandler flip) {
        this.flip = flip;
    }
}
