/*
 * Wraps a DrawingView built in code rather than inflated from a layout. Each create call makes a
 * new view for the given context, and that view is the binding root.
 */
package binding;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.ebook.cpviewer.postit.DrawingView;

/** Views of the PDF screen's post-it drawing layer. */
public final class DrawingLayerBinding implements ViewBinding {
    public final DrawingView drawingView;

    public DrawingLayerBinding(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    public static DrawingLayerBinding create(Context context) {
        return new DrawingLayerBinding(new DrawingView(context));
    }

    @Override
    public View getRoot() {
        return drawingView;
    }
}
