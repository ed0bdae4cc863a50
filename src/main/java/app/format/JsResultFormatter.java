package app.format;

/** Script answers as text. */
public final class JsResultFormatter {
    private JsResultFormatter() {
    }

    /**
     * Cuts head characters off the front and tail off the end, as for the quotes around a JSON
     * string: format(1, 1, "\"abc\"") gives "abc". A null or too short answer is returned as is.
     */
    public static String format(int head, int tail, String result) {
        if (result == null || result.length() < head + tail) {
            return result;
        }
        return result.substring(head, result.length() - tail);
    }
}
