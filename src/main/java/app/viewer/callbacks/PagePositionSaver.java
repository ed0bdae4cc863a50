/*
 * Keeps the page, offset and text of the last reading position and passes each new save on to the
 * shared PositionRecorder.
 */
package app.viewer.callbacks;

import app.entity.BookInfo;
import app.readerview.PositionRecorder;
import config.AppConfig;

/**
 * Holds the last saved reading position and forwards saves to the position recorder.
 */
public final class PagePositionSaver {
    public PagePositionSaver(String savedHtml, int startOfs, int savedPage, int textLength, long saveTime) {
        this.text = savedHtml;
        this.offset = startOfs;
        this.page = savedPage;
    }

    /**
     * Before saving, negative page and offset values become 0 and a null text becomes empty.
     */
    public void savePosition(int currentPage, int startOfs, BookInfo bookInfo, String text, boolean moveChapter) {
        if (text == null) {
            text = "";
        }
        if (currentPage < 0) {
            currentPage = 0;
        }
        if (startOfs < 0) {
            startOfs = 0;
        }

        int drm_seq = AppConfig.drmSeq;

        // The page and text fields are updated before the recorder is called, so they change even
        // if the save then fails.
        this.page = currentPage;
        this.text = text;

        // Any exception from the recorder is swallowed, so a failed save never reaches the caller.
        try {
            PositionRecorder recorder = PositionRecorder.INSTANCE;

            recorder.save(currentPage, startOfs, bookInfo, text, moveChapter);
        } catch (Exception ignored) {
        }
    }

    public PagePositionSaver() {
    }

    public int offset;

    public int page;

    public String text;
}
