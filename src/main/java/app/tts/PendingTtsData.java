/*
 * Holds a chapter number, chapter play info and an AI TTS flag as one immutable value. Equality,
 * hashing and text form are all based on the three fields.
 */
package app.tts;

import java.util.Objects;

import app.epub.pagemap.BookChapters;

public final class PendingTtsData {
    public final int chapterNo;

    public final BookChapters ttsPlayInfo;

    public final boolean isAiTTS;

    public PendingTtsData(int chapterNo, BookChapters ttsPlayInfo, boolean isAiTTS) {
        this.chapterNo = chapterNo;
        this.ttsPlayInfo = ttsPlayInfo;
        this.isAiTTS = isAiTTS;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingTtsData)) {
            return false;
        }
        PendingTtsData pendingTtsData = (PendingTtsData) obj;
        // Equal only when chapter number and flag match and the play info objects are equal by
        // their own equals.
        if (this.chapterNo != pendingTtsData.chapterNo || !Objects.equals(this.ttsPlayInfo, pendingTtsData.ttsPlayInfo) || this.isAiTTS != pendingTtsData.isAiTTS) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as 31 × (31 × chapterNo + info hash) + flag hash. For example, chapter 2, info
        // hash 10 and false (hash 1237) give 72 × 31 + 1237 = 3469.
        return Boolean.hashCode(this.isAiTTS) + ((this.ttsPlayInfo.hashCode() + (Integer.hashCode(this.chapterNo) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PendingTTSData(chapterNo=" + this.chapterNo + ", ttsPlayInfo=" + this.ttsPlayInfo + ", isAiTTS=" + this.isAiTTS + ")";
    }
}
