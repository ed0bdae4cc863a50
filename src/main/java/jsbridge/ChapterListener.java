package jsbridge;

/**
 * Told when the script has laid out a chapter: its index, its page count and the layout values
 * the script reports (fixed-layout flag, image tags, document size, image sizes).
 */
public interface ChapterListener {
    void onLayoutUpdate(String info, int chapterIndex, int pageCount, String fixedLayout, String imgTags,
            String docWidth, String docHeight, String imgSizes);
}
