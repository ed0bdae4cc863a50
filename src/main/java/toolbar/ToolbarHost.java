package toolbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar standing in as the action bar, with the window callback its menu panel events go to.
 */
public final class ToolbarHost {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;

    public ToolbarHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }
}
