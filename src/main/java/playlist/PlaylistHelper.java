package playlist;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import audio.AudioFooterHolder;

/**
 * The playlist of the audio book tab: the book's tracks, which are the audio files of the folder
 * it was saved in, in name order. The playing track stands out; a tapped one plays on the footer's
 * player from its start.
 */
public final class PlaylistHelper extends RecyclerView.Adapter<PlaylistHelper.Row> {
    public AudioFooterHolder footer;
    /** Paths of the tracks. */
    public List<String> tracks = new ArrayList<>();

    /** Paths of the audio files in folder, in name order; none when there is no such folder. */
    public static List<String> tracksOf(String folder) {
        File[] files = folder == null ? null
                : new File(folder).listFiles(file -> file.getName().matches("(?i).+\\.(mp3|m4a|m4b|aac|ogg|wav|flac)"));
        List<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    /** A track's title: its file name without the extension. */
    public static String titleOf(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        TextView text = (TextView) row.itemView;
        text.setText(titleOf(tracks.get(position)));
        text.setTypeface(null, position == footer.position ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public final class Row extends RecyclerView.ViewHolder implements View.OnClickListener {
        Row(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            footer.playFrom(getBindingAdapterPosition(), 0L);
        }
    }
}
