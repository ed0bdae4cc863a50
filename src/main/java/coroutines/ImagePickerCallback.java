package coroutines;

import picker.ImageSource;

/** Starts picking an image from the chosen source (the picker dialog's answer). */
public interface ImagePickerCallback {
    void launch(ImageSource source);
}
