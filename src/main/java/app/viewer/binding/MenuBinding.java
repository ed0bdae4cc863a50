package app.viewer.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Views of the PDF annotation context menu. */
public final class MenuBinding implements ViewBinding {
    public final View root;

    public MenuBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
