package pagelist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list of pages with a progress view shown while pages load.
 */
public final class PageListView extends FrameLayout {
    public View progressView;

    public PageListView(Context context) {
        super(context);
    }
}
