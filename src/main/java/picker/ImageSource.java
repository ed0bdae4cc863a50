package picker;

/** Where a picked image comes from. */
public enum ImageSource {
    CAMERA,
    GALLERY
}
