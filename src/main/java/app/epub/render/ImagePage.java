/*
 * Builds a zoomable image view lazily on the first createView call and fills it from the owning
 * dialog's image file. Every later call returns that same view.
 */
package app.epub.render;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import app.imageviewer.ImageViewerDialog;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.imageviewer.ImageViewerImageView;

/**
 * One page of the image viewer: a zoomable view of the dialog's image.
 */
public final class ImagePage {
    public final ImageViewerDialog owner;
    public ImageViewerImageView view;

    public ImagePage(ImageViewerDialog owner) {
        this.owner = owner;
    }

    public final View createView(ViewGroup container) {
        // Once the view exists, a new imageInfo is not picked up. With no imageInfo the view stays
        // without a bitmap.
        if (this.view == null) {
            this.view = new ImageViewerImageView(container.getContext(), null);
            if (this.owner.imageInfo != null) {
                this.view.setImageBitmap(BitmapFactory.decodeFile(this.owner.imageInfo.getFile().getPath()));
            }
        }
        return this.view;
    }
}
