/*
 * Keeps the current theme colors as static hex strings readable from anywhere. loadColors resolves
 * five color resources from colorResIds and overwrites the five statics in the order background,
 * text, link, highlight, memo, then copies the text color into accentColor.
 */
package app.fontsetting;

import android.content.Context;
import android.content.res.Resources;

import app.util.AppPreferences;

public final class ThemeColors {
    public static String colorBackground = "#FFFFFF";
    public static String colorText = "#FFFFFF";
    public static String colorLink = "#FFFFFF";
    public static String colorHighlight = "#FFFFFF";
    public static String colorMemo = "#FFFFFF";
    public static String accentColor = "#8BDC3A";
    /**
     * Must hold at least five resource ids before loadColors runs; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] colorResIds;
    public String themeName;

    public final void loadColors(Context context) {
        Resources resources = context.getResources();
        int[] colors = new int[5];
        for (int i = 0; i < 5; i++) {
            colors[i] = resources.getColor(this.colorResIds[i]);
        }
        colorBackground = AppPreferences.toHexColor(colors[0]);
        colorText = AppPreferences.toHexColor(colors[1]);
        colorLink = AppPreferences.toHexColor(colors[2]);
        colorHighlight = AppPreferences.toHexColor(colors[3]);
        colorMemo = AppPreferences.toHexColor(colors[4]);
        accentColor = colorText;
    }
}
