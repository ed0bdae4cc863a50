package sizechange;

/** Set on a resizable reader view to be told of its size changes. */
public interface OnSizeChangedListener {
}
