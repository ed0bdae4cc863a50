package sizechange;

/** The listener a view starts with, so it is never null; it does nothing. */
public final class DefaultSizeChangedListener implements OnSizeChangedListener {
}
