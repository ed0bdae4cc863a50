/*
 * Broadcast receiver with three roles, picked by the action code given at construction, each
 * acting on the reader activity. Code 0 maps TTS control intents to resume, pause, stop or
 * sentence moves. Code 1 closes the reader when the storage holding the open book is removed. Any
 * other code stops TTS playback when a Bluetooth device disconnects.
 */
package app.fontsetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import config.ReaderConfig;
import app.readerview.BookController;
import tracking.Tracker;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.ui.ALToast;

public final class ReaderEventReceiver extends BroadcastReceiver {
    /**
     * Fixed per receiver instance, so each registered instance serves exactly one role.
     */
    public final int action;
    public final ReadONBookRenderActivity activity;

    public ReaderEventReceiver(ReadONBookRenderActivity readONBookRenderActivity, int action) {
        this.action = action;
        this.activity = readONBookRenderActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int action = this.action;
        ReadONBookRenderActivity readONBookRenderActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        switch (action) {
            case 0: {
                intent.toString();
                int logLevel = BuildConstants.logLevel;
                String intentAction = intent.getAction();
                intent.getAction();
                // Intents with no action are ignored, and unknown actions fall to the default case
                // and do nothing.
                if (intentAction == null) {
                    return;
                }
                switch (intentAction) {
                    case "TTS_TOGGLE":
                        // TTS_TOGGLE flips state: it resumes when paused and pauses otherwise.
                        if (readONBookRenderActivity.ttsState.paused) {
                            readONBookRenderActivity.resumeTts();
                        } else {
                            readONBookRenderActivity.pauseTts();
                        }
                        return;
                    case "TTS_END": {
                        int brightness = ReadONBookRenderActivity.originalBrightness;
                        readONBookRenderActivity.stopTts(true, false, false);
                        return;
                    }
                    case "TTS_NEXT":
                        readONBookRenderActivity.toggleSentencePlayback();
                        return;
                    case "TTS_PREV":
                        readONBookRenderActivity.skipToPreviousSentence();
                        return;
                    default:
                        return;
                }
            }
            case 1: {
                intent.getAction();
                int logLevel = BuildConstants.logLevel;
                // String.valueOf turns a missing extra into the text "null", so the later contains
                // check then matches only paths that contain that text.
                String mountPath = String.valueOf(intent.getStringExtra("mountPath"));
                String bookPath = readONBookRenderActivity.getBookInfo3().bookInfoRecord.savePath;
                if (bookPath == null) {
                    return;
                }
                String dataDirectory = new StringBuffer()
                        .append(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .append("/Android/data/").append(AppPreferences.packageName).toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dataDirectory, "getExternalDataDirectory(...)");
                // Books inside the app's own data directory are not affected by removed storage
                if (kotlin.text.StringsKt.contains(bookPath, dataDirectory, false)) {
                    return;
                }
                String currentPath = readONBookRenderActivity.getBookInfo3().bookInfoRecord.savePath;
                // For example, with mountPath /storage/ABCD-1234 and book path
                // /storage/ABCD-1234/books/a.epub, the reader shows a toast, saves the reading
                // position and finishes.
                if (currentPath != null && kotlin.text.StringsKt.contains(currentPath, mountPath, false)) {
                    ALToast.shortMSG(context, "저장소가 제거되어 책장으로 돌아갑니다.");
                    BookController bookController = readONBookRenderActivity.bookController;
                    if (bookController == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    // The position is saved before finish so the place in the book is kept.
                    bookController.saveReadingPosition();
                    // The tracker is flushed and cloud sync flagged only when ReaderConfig.current
                    // is set.
                    if (ReaderConfig.current != null) {
                        Tracker.flush();
                        readONBookRenderActivity.cloudSyncEnabled = true;
                    }
                    readONBookRenderActivity.finish();
                }
                return;
            }
            default: {
                String intentAction = intent.getAction();
                int logLevel = BuildConstants.logLevel;
                // areEqual handles a null action, and playback is stopped only while it is
                // currently playing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(intentAction, "android.bluetooth.device.action.ACL_DISCONNECTED")
                        && readONBookRenderActivity.ttsState.playing) {
                    readONBookRenderActivity.stopTts(true, false, false);
                }
                return;
            }
        }
    }
}
