package com.keph.crema.module.db.object;

/**
 * A font the reader can use: where it comes from (fontPosType, "in_app" for the built-in ones),
 * its CSS font family and its local file path. The DEFAULT_FONT_ arrays are the built-in fonts,
 * index by index.
 */
public class FontInfo {
    public static final String[] DEFAULT_FONT_NAMES = {"원본 글꼴"};
    public static final String[] DEFAULT_FONT_FAMILIES = {""};
    public static final String[] DEFAULT_FONT_PATHS = {""};

    public String fontPosType;
    public String fontFamily = "";
    public String path = "";
}
