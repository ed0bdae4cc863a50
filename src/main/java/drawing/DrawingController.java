package drawing;

import app.viewer.callbacks.DrawingSession;
import binding.DrawingLayerBinding;

/** The PDF screen's post-it drawing layer: its views and the stored drawings of the page. */
public final class DrawingController {
    public final DrawingLayerBinding viewBinding;
    public final DrawingSession session;

    public DrawingController(DrawingLayerBinding viewBinding, DrawingSession session) {
        this.viewBinding = viewBinding;
        this.session = session;
    }
}
