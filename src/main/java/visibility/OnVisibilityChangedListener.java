package visibility;

import android.view.View;

/** Told when a view is shown or hidden. */
public interface OnVisibilityChangedListener {
    void onVisibilityChanged(View view, int visibility);
}
