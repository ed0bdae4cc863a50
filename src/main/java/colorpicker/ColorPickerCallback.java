package colorpicker;

/**
 * Told the colours chosen in a colour picker.
 */
public interface ColorPickerCallback {
    void setColors(int foreground, int background);
}
