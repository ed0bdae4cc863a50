package audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.entity.BookInfo;
import helpers.ViewPool;
import kr.co.belrolor.ebook.audiobook.AudioBookService;
import kr.co.belrolor.elibrary.MainActivity;

/**
 * The audio book player's footer on MainActivity: a small popup with the playing book that can
 * be expanded into the player popup (BookInfoPopupWindow).
 */
public final class AudioFooterHolder {
    public final Context context;
    public final BookInfoPopupWindow popupWindow;
    public final BookInfo currentBookInfo;
    public final ViewPool viewPool;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The footer's pending timer work, removed when the activity goes. */
    public Runnable runnable;
    /** The footer popup; null until it is first shown. */
    public PopupWindow footerPopup;
    /** The footer is expanded to the whole player. */
    public boolean isExpanded;
    /** The player stays open while the footer is collapsed. */
    public boolean keepOpen;
    /** Height the player popup takes while the footer is collapsed. */
    public int anchorY;
    /** The alert the footer shows; only one at a time. */
    public Dialog dialog;
    /** The footer's view in the popup. */
    public View footer;
    /** The footer's view is shown. */
    public boolean footerVisible;
    /** A book is loaded in the player. */
    public boolean ready;
    /** Playback state; 2 = the book has played to its end. */
    public int state;
    /** Index of the track being played. */
    public int position;
    /** The player is loading its track. */
    public boolean loading;
    /** The player service, once bound. */
    public AudioBookService player;
    /** Sleep timer: 1 runs to the time stored as "audio_timer", else counts down playback time. */
    public int timerMode;
    /** Time the sleep timer has left, in ms. */
    public long remainingMillis;
    /** Time the sleep timer was set to, in ms. */
    public long duration;
    /** Playback speed; the countdown's ticks are spaced by it. */
    public float playbackSpeed = 1.0f;
    /** The sleep timer has ticked. */
    public boolean timerStarted;
    /** Playback goes on into the next chapter ("move_chapter"). */
    public boolean moveChapter = app.util.AppPreferences.getBoolean("move_chapter");
    /** Seconds the rewind/forward buttons jump. */
    public int jumpTime;
    /** The footer's jump-time label and the labels on its rewind and forward buttons. */
    public TextView jumpTimeText;
    public TextView rewindTimeText;
    public TextView forwardTimeText;

    public AudioFooterHolder(MainActivity activity, BookInfoPopupWindow popupWindow, BookInfo bookInfo, boolean isExpanded, ViewPool viewPool) {
        this.context = activity;
        this.popupWindow = popupWindow;
        this.currentBookInfo = bookInfo;
        this.isExpanded = isExpanded;
        this.viewPool = viewPool;
    }

    public void show() {
        // TODO: build and show the footer popup (player controls): audio player issue.
    }

    /** Shows the footer, or takes it off the screen (the player goes on). */
    public void setVisible(boolean visible) {
        if (visible) {
            show();
        } else if (footerPopup != null) {
            footerPopup.dismiss();
        }
    }

    /** Runs a footer button's action, as a click on it would. */
    public void performFooterAction(int viewId) {
        View view = footer == null ? null : footer.findViewById(viewId);
        if (view != null) {
            view.performClick();
        }
    }

    /** Shows or hides one part of the footer, e.g. the book info row. */
    public void toggleView(int viewId) {
        if (footerPopup == null || footerPopup.getContentView() == null) {
            return;
        }
        View view = footerPopup.getContentView().findViewById(viewId);
        if (view != null) {
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** Marks the player as loading (or done loading) and lays the footer out again. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        refresh();
    }

    /** Stops the book: nothing stays loaded and the footer's timer work ends. */
    public void stopPlayback() {
        ready = false;
        setLoading(false);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // TODO: stop the player itself (audio player issue).
    }

    /** The sleep timer ran out: it stops and so does playback. */
    public void stopTimer() {
        timerStarted = false;
        remainingMillis = 0;
        player.timerRunning = false;
        player.pause();
    }

    /** Where playback of the next loaded track starts, in ms. */
    public int playbackPosition;

    /** Plays track index from playbackPosition, or from startMs when it is not -1. */
    public void playFrom(int index, long startMs) {
        position = index;
        if (startMs != -1L) {
            playbackPosition = (int) startMs;
        }
        setLoading(true);
        // TODO: the player loads track `position` at playbackPosition (audio player issue).
    }

    /** Goes on with the next track. */
    public void playNext() {
        position++;
        setLoading(true);
        // TODO: the player loads track `position` (audio player issue).
    }

    /** Lays the showing footer out again, e.g. after a rotation. */
    public void refresh() {
        if (footerPopup != null && footerPopup.isShowing()) {
            footerPopup.update();
        }
    }

    /** Marks the book's place for sync with statusCd ("U" = to upload); save writes the record. */
    public void updateSync(String statusCd, boolean save) {
        app.entity.BookSyncRecord record = currentBookInfo.bookSyncRecord;
        if (record == null) {
            return;
        }
        record.lastPageSyncStatusCd = statusCd;
        record.lastPageSyncLastUpdateDate = app.util.AppPreferences.syncTimestamp();
        if (save) {
            app.entity.BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().upsertBookSyncRecord(record);
        }
    }

    /** Closes the player: playback stops and the footer goes away; keepFooter leaves it shown. */
    public void closeReader(boolean keepFooter) {
        stopPlayback();
        if (!keepFooter) {
            setVisible(false);
        }
    }

    /** Shows the footer, or (the session's close button) closes the player and its footer. */
    public void setActive(boolean active) {
        if (active) {
            show();
        } else {
            closeReader(false);
        }
    }
}
