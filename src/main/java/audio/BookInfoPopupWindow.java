package audio;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The audio player's popup over MainActivity. It keeps the position it was shown at, so a
 * configuration change can lay it out again at the same place.
 */
public class BookInfoPopupWindow extends PopupWindow {
    public final Activity activity;
    public boolean portrait = true;
    /** The popup takes the full player height (footer expanded or kept open). */
    public boolean needsUpdate;
    /** Popup height when the footer does not say otherwise. */
    public int offsetY;
    private int anchorX;
    private int anchorY;

    public BookInfoPopupWindow(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        this.offsetY = height;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        anchorX = x;
        anchorY = y;
        super.showAtLocation(parent, gravity, x, y);
    }

    public int getAnchorX() {
        return anchorX;
    }

    public int getAnchorY() {
        return anchorY;
    }
}
