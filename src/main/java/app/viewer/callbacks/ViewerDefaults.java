/*
 * Single shared LoadState instance, created when the class loads and exposed as INSTANCE.
 */
package app.viewer.callbacks;

/* Singleton instance */
public final class ViewerDefaults extends LoadState {
    public static final ViewerDefaults INSTANCE = new ViewerDefaults();
}
