package listener;

/** Set on a size-watching view; the view lays the reader out again through it when its size changes. */
public interface OnSizedListener {
}
