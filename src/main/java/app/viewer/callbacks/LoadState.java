package app.viewer.callbacks;

/** State of the viewer's book load: LoadingState, then ViewerDefaults (loaded) or ErrorResult. */
public abstract class LoadState {
}
