package com.radaee.view;

/** Stand-in for the Radaee PDF SDK's laid-out page (com.radaee.view.VPage): its place in the layout, in pixels. */
public class VPage {
    private final int y;
    private final int width;
    private final int height;

    public VPage(int y, int width, int height) {
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int GetY() {
        return y;
    }

    public int GetWidth() {
        return width;
    }

    public int GetHeight() {
        return height;
    }
}
