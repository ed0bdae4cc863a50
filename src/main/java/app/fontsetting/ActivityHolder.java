/*
 * Wraps a single ReadONBookRenderActivity reference in a final field that the constructor sets
 * once.
 */
package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class ActivityHolder {
    public final ReadONBookRenderActivity activity;

    public ActivityHolder( ReadONBookRenderActivity activity) {
        this.activity = activity;
    }
}
