/*
 * Holds the playlist tab's views. The caller passes them in already found, and getRoot exposes the
 * FrameLayout root so the tab can be shown. Nothing is inflated or looked up here.
 */
package audiobinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_audio_player_layout_tab: the playlist and its bookmark editing bar. */
public final class AudioPlayerLayoutTabBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Layout for bookmark editing; the three TextViews below are its check-all, delete and edit
     * actions.
     */
    public final ConstraintLayout audioClPlaylistEdit;
    public final RecyclerView audioPlayerRv;
    public final TextView audioTvBookmarkAllCheck;
    public final TextView audioTvBookmarkDelete;
    public final TextView audioTvBookmarkEdit;

    public AudioPlayerLayoutTabBinding(FrameLayout rootView, ConstraintLayout audioClPlaylistEdit,
            RecyclerView audioPlayerRv, TextView audioTvBookmarkAllCheck, TextView audioTvBookmarkDelete,
            TextView audioTvBookmarkEdit) {
        this.rootView = rootView;
        this.audioClPlaylistEdit = audioClPlaylistEdit;
        this.audioPlayerRv = audioPlayerRv;
        this.audioTvBookmarkAllCheck = audioTvBookmarkAllCheck;
        this.audioTvBookmarkDelete = audioTvBookmarkDelete;
        this.audioTvBookmarkEdit = audioTvBookmarkEdit;
    }

    /**
     * Returns the same FrameLayout passed to the constructor.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
