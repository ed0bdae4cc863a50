package audio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.Objects;

import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.logon.LogonPresenter;
import app.note.NoteDeleteClickListener;
import app.reader.ui.ViewerClickListener;
import app.util.AppPreferences;
import app.viewer.callbacks.DialogClickHandler;
import app.viewer.callbacks.DialogClickListener;
import com.bumptech.glide.l_2;
import helpers.ViewPool;
import kr.co.belrolor.ebook.audiobook.AudioBookService;
import kr.co.belrolor.ebook.audiobook.AudioPlayerLayoutTabFragment;
import kr.co.belrolor.ebook.data.remote.model.scrap.ScrapEbook;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.lib.ui.Alert;

/**
 * The audio book player on MainActivity: a popup (BookInfoPopupWindow) at the bottom of the
 * screen with the whole player while it is open, and the footer bar with the playing book below
 * it. The player service (AudioBookService) is bound while the footer is in use; playback goes
 * on with the footer hidden.
 */
public final class AudioFooterHolder implements ServiceConnection, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Playback speeds the speed button steps through. */
    public static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};

    public final Context context;
    public final BookInfoPopupWindow popupWindow;
    public final BookInfo currentBookInfo;
    public final ViewPool viewPool;
    public final MessageDispatcher dispatcher;
    public final Handler handler;
    /** The sleep timer's tick, removed when the activity goes. */
    public Runnable runnable;
    /** The footer's popup; null until it is first shown. */
    public PopupWindow footerPopup;
    /** The player was opened from the footer bar. */
    public boolean isExpanded;
    /** The player stays open as it was when the book was opened, until it is put down. */
    public boolean keepOpen;
    /** Height of the footer bar, which the popup takes while the player is not open. */
    public int anchorY;
    /** The alert the footer shows; only one at a time. */
    public Dialog dialog;
    /** The footer bar's view in the popup. */
    public View footer;
    /** The footer bar is shown. */
    public boolean footerVisible;
    /** A book is loaded in the player. */
    public boolean ready;
    /** Playback state: 1 playing or paused, 2 the book has played to its end. */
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
    public boolean moveChapter = AppPreferences.getBoolean("move_chapter");
    /** Seconds the rewind/forward buttons jump. */
    public int jumpTime;
    /** The footer's jump-time label and the labels on its rewind and forward buttons. */
    public TextView jumpTimeText;
    public TextView rewindTimeText;
    public TextView forwardTimeText;
    /** Where playback of the next loaded track starts, in ms. */
    public int playbackPosition;
    /** The whole player, above the footer bar. */
    public View playerView;
    public TextView chapterText;
    public TextView footerChapterText;
    public TextView positionText;
    public TextView durationText;
    public TextView speedText;
    public TextView timerText;
    public SeekBar seekBar;
    public ImageView playButton;
    public ImageView footerPlayButton;
    /** The player tab with the playlist. */
    public AudioPlayerLayoutTabFragment tab;
    private boolean bound;
    /** The track the playlist shows as playing; -1 before it shows one. */
    private int listedTrack = -1;

    public AudioFooterHolder(MainActivity activity, BookInfoPopupWindow popupWindow, BookInfo bookInfo, boolean isExpanded, ViewPool viewPool) {
        this.context = activity;
        this.popupWindow = popupWindow;
        this.currentBookInfo = bookInfo;
        this.isExpanded = isExpanded;
        this.viewPool = viewPool;
        this.dispatcher = new MessageDispatcher(this);
        this.handler = new Handler(Looper.getMainLooper(), dispatcher);
    }

    /** m:ss of ms. */
    public static String time(long ms) {
        return String.format(Locale.ROOT, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Shows the popup with the footer bar, and the player if it is open; the first time, loads the book. */
    public void show() {
        if (footer == null) {
            build();
        }
        footer.setVisibility(View.VISIBLE);
        footerVisible = true;
        footerPopup = popupWindow;
        if (!popupWindow.isShowing()) {
            popupWindow.setHeight(isOpen() ? AppPreferences.getHeight() : anchorY);
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            watch();
        }
        layOut();
    }

    private boolean isOpen() {
        return isExpanded || keepOpen;
    }

    /** The player's views and buttons, its playlist tab and the bound player service. */
    private void build() {
        View content = LayoutInflater.from(context).inflate(R.layout.audio_player_popup, null);
        popupWindow.setContentView(content);
        playerView = content.findViewById(R.id.audio_ll_player);
        footer = content.findViewById(R.id.audio_ll_footer);
        chapterText = content.findViewById(R.id.audio_tv_chapter);
        footerChapterText = content.findViewById(R.id.audio_tv_footer_chapter);
        positionText = content.findViewById(R.id.audio_tv_position);
        durationText = content.findViewById(R.id.audio_tv_duration);
        speedText = content.findViewById(R.id.audio_tv_speed);
        timerText = content.findViewById(R.id.audio_tv_timer);
        seekBar = content.findViewById(R.id.audio_sb_progress);
        playButton = content.findViewById(R.id.audio_ib_play);
        footerPlayButton = content.findViewById(R.id.audio_ib_footer_play);
        jumpTimeText = content.findViewById(R.id.audio_tv_jump_time);
        rewindTimeText = content.findViewById(R.id.audio_tv_rewind_time);
        forwardTimeText = content.findViewById(R.id.audio_tv_forward_time);
        int[] buttons = {R.id.audio_ib_down, R.id.audio_ib_close, R.id.audio_ib_play, R.id.audio_ib_footer_play,
                R.id.audio_ib_prev, R.id.audio_ib_next, R.id.audio_ll_rewind, R.id.audio_ll_forward, R.id.audio_tv_speed,
                R.id.audio_tv_timer, R.id.audio_tv_jump_time, R.id.audio_tv_move_chapter, R.id.audio_tv_read_complete,
                R.id.audio_ll_footer_book_infos};
        for (int id : buttons) {
            content.findViewById(id).setOnClickListener(this);
        }
        content.findViewById(R.id.audio_ib_footer_drive).setOnClickListener(new ViewerClickListener(R.id.audio_ib_footer_drive, 2, this));
        seekBar.setOnSeekBarChangeListener(this);
        String title = currentBookInfo.purchaseRecord == null ? "" : currentBookInfo.purchaseRecord.title;
        ((TextView) content.findViewById(R.id.audio_tv_title)).setText(title);
        ((TextView) content.findViewById(R.id.audio_tv_footer_title)).setText(title);
        String seconds = context.getResources().getStringArray(R.array.audio_jump_time)[AppPreferences.getInt("jump_time")].split(" ")[0];
        jumpTime = Integer.parseInt(seconds);
        jumpTimeText.setText(seconds);
        rewindTimeText.setText(seconds);
        forwardTimeText.setText(seconds);
        footer.measure(View.MeasureSpec.makeMeasureSpec(AppPreferences.getWidth(context), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        anchorY = footer.getMeasuredHeight();
        keepOpen = true;

        // The tab is added without a container (the popup is not in the activity's views) and its
        // view is put into the player.
        tab = new AudioPlayerLayoutTabFragment();
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(tab, "AudioPlayerLayoutTab").commitNow();
        ((ViewGroup) content.findViewById(R.id.audio_fl_tab)).addView(tab.requireView());

        Intent intent = new Intent(context, AudioBookService.class);
        context.startService(intent);
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /** The popup takes the whole screen while the player is open, else only the footer bar. */
    private void layOut() {
        boolean open = isOpen();
        playerView.setVisibility(open ? View.VISIBLE : View.GONE);
        popupWindow.needsUpdate = open;
        int height = open ? AppPreferences.getHeight() : anchorY;
        if (!open) {
            popupWindow.offsetY = anchorY;
        }
        popupWindow.update(popupWindow.getAnchorX(), popupWindow.getAnchorY(), AppPreferences.getWidth(context), height);
        updateViews();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        player = ((AudioBookService.LocalBinder) binder).service;
        player.logonPresenter = new LogonPresenter(this);
        ready = true;
        BookInfo loaded = player.bookInfo;
        if (loaded != null && player.isPlaying()
                && Objects.equals(loaded.bookInfoRecord.ebookId, currentBookInfo.bookInfoRecord.ebookId)) {
            // The book plays on from an earlier footer.
            playbackSpeed = player.playbackSpeed;
            position = player.currentTrack;
            state = 1;
            watch();
            return;
        }
        player.playbackSpeed = playbackSpeed;
        player.loadBook(currentBookInfo);
        if (player.tracks.isEmpty()) {
            ALToast.shortMSG(context, R.string.common_open_file_error_msg);
            closeReader(false);
            return;
        }
        offerSavedPlace();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        player = null;
        bound = false;
    }

    /** With a place saved for the book (here or by the sync), asks whether to play on from it; else plays from the start. */
    private void offerSavedPlace() {
        BookSyncRecord record = currentBookInfo.bookSyncRecord;
        int seconds = record == null || TextUtils.isEmpty(record.startOffset) ? 0 : (int) Float.parseFloat(record.startOffset);
        if (record == null || record.chapterNo >= player.tracks.size() || record.chapterNo == 0 && seconds == 0) {
            playFrom(0, 0L);
            return;
        }
        ScrapEbook place = new ScrapEbook();
        place.lastReadChapterNo = String.valueOf(record.chapterNo);
        place.lastReadStartOffSet = record.startOffset;
        String message = context.getString(R.string.audio_resume_message, record.chapterNo + 1, time(seconds * 1000L));
        Alert.alert(context, "", message, new NoteDeleteClickListener(dispatcher, place, record.chapterNo),
                (alert, which) -> playFrom(0, 0L));
    }

    /** Shows the footer, or takes the popup off the screen (the player goes on). */
    public void setVisible(boolean visible) {
        if (visible) {
            show();
        } else if (footerPopup != null) {
            footerPopup.dismiss();
        }
    }

    /** Runs a footer button's action, as a click on it would. */
    public void performFooterAction(int viewId) {
        View view = footerPopup == null ? null : footerPopup.getContentView().findViewById(viewId);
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

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.audio_ib_down) {
            isExpanded = false;
            keepOpen = false;
            layOut();
        } else if (id == R.id.audio_ll_footer_book_infos) {
            isExpanded = !isOpen();
            keepOpen = false;
            layOut();
        } else if (id == R.id.audio_ib_close) {
            closeReader(false);
        } else if (player == null) {
            return;
        } else if (id == R.id.audio_ib_play || id == R.id.audio_ib_footer_play) {
            if (player.isPlaying()) {
                player.pause();
                savePlace();
                updateViews();
            } else {
                play();
            }
        } else if (id == R.id.audio_ib_prev) {
            if (position > 0) {
                playFrom(position - 1, 0L);
            }
        } else if (id == R.id.audio_ib_next) {
            if (position + 1 < player.tracks.size()) {
                playFrom(position + 1, 0L);
            }
        } else if (id == R.id.audio_ll_rewind || id == R.id.audio_ll_forward) {
            long jump = jumpTime * 1000L;
            player.seekTo(player.getCurrentPosition() + (id == R.id.audio_ll_rewind ? -jump : jump));
            updateViews();
        } else if (id == R.id.audio_tv_speed) {
            int step = 0;
            while (step < SPEEDS.length && SPEEDS[step] != playbackSpeed) {
                step++;
            }
            playbackSpeed = SPEEDS[(step + 1) % SPEEDS.length];
            player.setSpeed(playbackSpeed);
            updateViews();
        } else if (id == R.id.audio_tv_timer) {
            String[] times = context.getResources().getStringArray(R.array.audio_timer);
            dialog = new AlertDialog.Builder(context).setTitle(R.string.audio_timer)
                    .setItems(times, (alert, which) -> setTimer(Integer.parseInt("0" + times[which].replaceAll("\\D", "")) * 60000L))
                    .show();
        } else if (id == R.id.audio_tv_jump_time) {
            String[] times = context.getResources().getStringArray(R.array.audio_jump_time);
            int[] selection = {AppPreferences.getInt("jump_time")};
            dialog = new AlertDialog.Builder(context).setTitle(R.string.audio_jump_time)
                    .setSingleChoiceItems(times, selection[0], (alert, which) -> selection[0] = which)
                    .setPositiveButton("확인", new DialogClickListener(this, times, selection, 2))
                    .setNegativeButton("취소", null)
                    .show();
        } else if (id == R.id.audio_tv_move_chapter) {
            int[] whichCheck = {moveChapter ? 1 : 0};
            dialog = new AlertDialog.Builder(context).setTitle(R.string.audio_move_chapter)
                    .setSingleChoiceItems(R.array.audio_move_chapter, whichCheck[0], (alert, which) -> whichCheck[0] = which)
                    .setPositiveButton("확인", new DialogClickHandler(14, this, whichCheck))
                    .setNegativeButton("취소", null)
                    .show();
        } else if (id == R.id.audio_tv_read_complete) {
            askReadComplete();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            positionText.setText(time(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (player != null) {
            player.seekTo(bar.getProgress());
            updateViews();
        }
    }

    /** Marks the player as loading (or done loading) and lays the footer out again. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        refresh();
    }

    /** Stops the book: its place is kept, nothing stays loaded and the footer's timer work ends. */
    public void stopPlayback() {
        if (ready && state != 0) {
            savePlace();
        }
        ready = false;
        setLoading(false);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        timerStarted = false;
        handler.removeMessages(MessageDispatcher.PROGRESS);
        if (player != null) {
            player.logonPresenter = null;
            player.stop();
            player = null;
        }
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
    }

    /** The sleep timer ran out: it stops and so does playback. */
    public void stopTimer() {
        timerStarted = false;
        remainingMillis = 0;
        player.timerRunning = false;
        player.pause();
        timerText.setText(R.string.audio_timer);
        savePlace();
        updateViews();
    }

    /** Sets the sleep timer to run for millis of playback; 0 turns it off. */
    public void setTimer(long millis) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        timerStarted = false;
        player.timerRunning = false;
        timerMode = 0;
        duration = remainingMillis = millis;
        runnable = millis > 0 ? new l_2(26, this) : null;
        if (runnable != null) {
            handler.post(runnable);
        } else {
            timerText.setText(R.string.audio_timer);
        }
    }

    /** Plays track index from playbackPosition, or from startMs when it is not -1. */
    public void playFrom(int index, long startMs) {
        position = index;
        if (startMs != -1L) {
            playbackPosition = (int) startMs;
        }
        setLoading(true);
        if (player == null) {
            return;
        }
        AudioBookService.startPlayback(player, position, 0);
        if (player == null) {
            return;
        }
        player.seekTo(playbackPosition);
        playbackPosition = 0;
        play();
    }

    /** Plays on; the sleep timer and the progress go on with it. */
    private void play() {
        state = 1;
        player.resume();
        setLoading(false);
        if (timerStarted && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
        watch();
    }

    /** (Re)starts the footer's following of the player's state. */
    private void watch() {
        handler.removeMessages(MessageDispatcher.PROGRESS);
        handler.sendEmptyMessage(MessageDispatcher.PROGRESS);
    }

    /** Goes on with the next track (playing it when moveChapter is set); after the last one the book has ended. */
    public void playNext() {
        position++;
        if (player == null || position >= player.tracks.size()) {
            position = Math.max(0, position - 1);
            state = 2;
            updateViews();
            askReadComplete();
            return;
        }
        if (moveChapter) {
            playFrom(position, 0L);
        } else {
            AudioBookService.startPlayback(player, position, 0);
            savePlace();
            updateViews();
        }
    }

    /** Asks whether the book is read to its end; "don't ask again" (KEY_AUTO_READCOMPLETE) marks it at once. */
    private void askReadComplete() {
        CheckBox always = new CheckBox(context);
        always.setText(R.string.audio_read_complete_auto);
        DialogClickHandler complete = new DialogClickHandler(15, this, always);
        if (AppPreferences.getBoolean("KEY_AUTO_READCOMPLETE")) {
            complete.onClick(new AlertDialog.Builder(context).create(), DialogInterface.BUTTON_POSITIVE);
            return;
        }
        Alert.OKCancel(context, -1, R.string.audio_read_complete_message, always, complete);
    }

    /** Keeps the place being played (track and second) in the book's sync record, to be sent. */
    private void savePlace() {
        if (player == null) {
            return;
        }
        if (currentBookInfo.bookSyncRecord == null) {
            currentBookInfo.bookSyncRecord = new BookSyncRecord(currentBookInfo.bookInfoRecord.ebookId);
        }
        currentBookInfo.bookSyncRecord.chapterNo = player.currentTrack;
        currentBookInfo.bookSyncRecord.startOffset = String.valueOf(player.getCurrentPosition() / 1000);
        updateSync("U", true);
    }

    /** Shows the player's state: the track, playing or paused, position, duration and speed. */
    public void updateViews() {
        if (footer == null || player == null || player.tracks.isEmpty()) {
            return;
        }
        if (state != 2) {
            position = player.currentTrack;
        }
        String chapter = playlist.PlaylistHelper.titleOf(player.tracks.get(position));
        chapterText.setText(chapter);
        footerChapterText.setText(chapter);
        int playIcon = player.isPlaying() ? R.drawable.vic_pause : R.drawable.vic_play;
        playButton.setImageResource(playIcon);
        footerPlayButton.setImageResource(playIcon);
        int length = player.getDuration();
        int at = (int) player.getCurrentPosition();
        seekBar.setMax(length);
        seekBar.setProgress(at);
        positionText.setText(time(at));
        durationText.setText(time(length));
        speedText.setText(playbackSpeed + "x");
        RecyclerView playlist = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.audio_player_rv);
        if (playlist != null && playlist.getAdapter() != null && listedTrack != position) {
            listedTrack = position;
            playlist.getAdapter().notifyDataSetChanged();
        }
    }

    /** Lays the showing footer out again, e.g. after a rotation. */
    public void refresh() {
        if (footerPopup != null && footerPopup.isShowing()) {
            footerPopup.update();
        }
    }

    /** Marks the book's place for sync with statusCd ("U" = to upload); save writes the record. */
    public void updateSync(String statusCd, boolean save) {
        BookSyncRecord record = currentBookInfo.bookSyncRecord;
        if (record == null) {
            return;
        }
        record.lastPageSyncStatusCd = statusCd;
        record.lastPageSyncLastUpdateDate = AppPreferences.syncTimestamp();
        if (save) {
            app.entity.BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().upsertBookSyncRecord(record);
        }
    }

    /** Closes the player: playback stops and the footer goes away with its tab; keepFooter leaves it shown. */
    public void closeReader(boolean keepFooter) {
        stopPlayback();
        if (!keepFooter) {
            setVisible(false);
            if (tab != null && tab.isAdded()) {
                FragmentManager manager = tab.getParentFragmentManager();
                manager.beginTransaction().remove(tab).commitNowAllowingStateLoss();
            }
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
