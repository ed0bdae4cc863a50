package app.format;

/**
 * Text modes that the build keeps as plain ints 1..n instead of enum constants.
 */
public final class TextFormat {
    private TextFormat() {
    }

    /** All values of a mode set with count entries: 1 to count. */
    public static int[] modeValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
