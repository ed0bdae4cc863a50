package app.viewer.view;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that is drawn from a hardware layer while a scale animation runs on it. */
public class ScalableView extends FrameLayout {
    public boolean scaling;

    public ScalableView(Context context) {
        super(context);
    }

    public void setScaling(boolean scaling) {
        this.scaling = scaling;
        setLayerType(scaling ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }
}
