/*
 * Offers a list of stop-after times for reading aloud, then hands the picked time to the holder's
 * activity in seconds and closes itself. The list gets one extra row at the end, and only while a
 * timer is running.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.fontsetting.BookRenderHolder;

/**
 * Sets when reading aloud stops by itself: after 15, 30, 60 or 90 minutes, or never ("해제",
 * offered while a timer runs).
 */
public final class TtsTimerDialog extends Dialog {
    public static final int[] MINUTES = {15, 30, 60, 90};

    public final BookRenderHolder holder;

    public TtsTimerDialog(Activity activity, boolean running, BookRenderHolder holder) {
        super(activity);
        this.holder = holder;
        // With running true there are 5 rows, and position 4 is the row that clears the timer.
        // With running false there are 4 rows.
        int count = MINUTES.length + (running ? 1 : 0);
        String[] labels = new String[count];
        for (int i = 0; i < MINUTES.length; i++) {
            labels[i] = MINUTES[i] + "분";
        }
        if (running) {
            labels[MINUTES.length] = "해제";
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // A position inside MINUTES becomes seconds: position 2 gives 60 * 60 = 3600. The
            // extra row sends 0.
            holder.activity.setTtsTimer(position < MINUTES.length ? MINUTES[position] * 60 : 0);
            dismiss();
        });
        setTitle("TTS 타이머");
        setContentView(list);
    }
}
