/*
 * Wraps one FrameLayout as a ViewBinding whose root is that container; create builds it in code
 * instead of inflating a layout.
 */
package viewerbinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Views of the viewer screen: one container for the PDF or CPUB fragment. */
public final class ViewerActivityBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;

    public ViewerActivityBinding(FrameLayout fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    public static ViewerActivityBinding create(Context context) {
        FrameLayout container = new FrameLayout(context);
        // FragmentManager finds a container by its id, so a view built in code needs one before a
        // fragment can be put into it.
        container.setId(View.generateViewId());
        return new ViewerActivityBinding(container);
    }

    @Override
    public View getRoot() {
        return fragmentContainer;
    }
}
