package app.util;

import android.view.MotionEvent;

/** Small helpers of the EPUB reader's touch and script handling. */
public final class ViewerUtils {
    private ViewerUtils() {
    }

    /** Touches with more than one finger do not turn pages. */
    public static boolean isIgnoredTouch(MotionEvent event) {
        return event.getPointerCount() > 1;
    }

    /** Turns \\uXXXX escapes as the page script returns them into the characters they stand for. */
    public static String unescapeUnicode(String text) {
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape: keep the backslash
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }
}
