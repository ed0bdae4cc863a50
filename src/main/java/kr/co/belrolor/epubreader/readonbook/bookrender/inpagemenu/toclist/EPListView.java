/*
 * ListView that at construction installs a ReaderTouchListener, built with 5 and itself, as its
 * touch listener. It also keeps a GestureDetector over a TocGestureListener in a public field.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.toclist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ListView;

import gesturelistener.TocGestureListener;

import app.viewer.callbacks.ReaderTouchListener;

public class EPListView extends ListView {
    public GestureDetector gestureDetector = null;

    public EPListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TocGestureListener gestureListener = new TocGestureListener();
        ReaderTouchListener touchListener = new ReaderTouchListener(5, this);
        gestureDetector = new GestureDetector(context, gestureListener);
        setOnTouchListener(touchListener);
    }
}
