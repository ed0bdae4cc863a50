/*
 * Builds a static table, sized from TextFormat.modeValues(5), that maps mode ordinals to switch
 * case numbers: ordinals 1 to 4 map to themselves, 0 maps to 5, and any further ordinal keeps 0.
 */
package app.fontsetting;

import app.format.TextFormat;

public abstract class ModeOrdinalMap {
    // maps each text format ordinal to its switch case
    public static final  int[] modeOrdinals;
    static{
        int[] ordinals = new int[TextFormat.modeValues(5).length];

        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[3] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[0] = 5;
        } catch (NoSuchFieldError e) {
        }

        modeOrdinals = ordinals;
    }
}
