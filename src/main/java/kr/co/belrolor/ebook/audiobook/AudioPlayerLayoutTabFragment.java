package kr.co.belrolor.ebook.audiobook;

import playlist.PlaylistHelper;

import O6.i_2;

import resolver.ImageUrlResolver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

import com.bumptech.glide.e_2;

import audiobinding.AudioPlayerLayoutTabBinding;

import java.util.ArrayList;

import kr.co.belrolor.ebook.ui.module.XBaseFragment;
import kr.co.belrolor.epubreader.ResourceIds;

/**
 * Fragment for the audio player tab, covering the playlist and bookmark editing controls.
 */
public final class AudioPlayerLayoutTabFragment extends XBaseFragment {
    @Override
    public a_2 getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        i_2.f(inflater, "inflater");
        View view = inflater.inflate(
                ResourceIds.layout.fragment_audio_player_layout_tab,
                container,
                false
        );
        // Each view is required in turn, and id keeps the last one tried so the exception can name
        // it.
        int id = ResourceIds.id.audio_cl_playlist_edit;
        ConstraintLayout audioClPlaylistEdit = (ConstraintLayout)
                e_2.e(view, id);
        if (audioClPlaylistEdit != null) {
            // This view must be present for inflation to succeed, even though it is not passed to
            // the binding.
            id = ResourceIds.id.audio_ll_bookmark_edit;
            LinearLayout audioLlBookmarkEdit = (LinearLayout)
                    e_2.e(view, id);
            if (audioLlBookmarkEdit != null) {
                id = ResourceIds.id.audio_player_rv;
                RecyclerView audioPlayerRv = (RecyclerView)
                        e_2.e(view, id);
                if (audioPlayerRv != null) {
                    id = ResourceIds.id.audio_tv_bookmark_all_check;
                    TextView audioTvBookmarkAllCheck = (TextView)
                            e_2.e(view, id);
                    if (audioTvBookmarkAllCheck != null) {
                        id = ResourceIds.id.audio_tv_bookmark_delete;
                        TextView audioTvBookmarkDelete = (TextView)
                                e_2.e(view, id);
                        if (audioTvBookmarkDelete != null) {
                            id = ResourceIds.id.audio_tv_bookmark_edit;
                            TextView audioTvBookmarkEdit = (TextView)
                                    e_2.e(view, id);
                            if (audioTvBookmarkEdit != null) {
                                // The layout root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                FrameLayout root = (FrameLayout) view;
                                return new AudioPlayerLayoutTabBinding(
                                        root,
                                        audioClPlaylistEdit,
                                        audioPlayerRv,
                                        audioTvBookmarkAllCheck,
                                        audioTvBookmarkDelete,
                                        audioTvBookmarkEdit
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, and id identifies the missing view.
        String viewIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(viewIdName));
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        i_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);

        String saveFileRootPath = ImageUrlResolver.getAudioSpinefile(null);
        i_2.e(saveFileRootPath, "getAudioSpinefile(...)");
        i_2.f(null, "bookInfo");
        PlaylistHelper playlistHelper = new PlaylistHelper();
        new ArrayList<>();
        throw null;
    }
}
