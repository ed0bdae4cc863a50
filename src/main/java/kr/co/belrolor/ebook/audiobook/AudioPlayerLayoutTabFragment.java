/*
 * Shows the tracks of the audiobook that MainActivity's player footer is currently playing, as a
 * list in this tab. getFragmentBinding inflates the layout and fails with NullPointerException if
 * any required child is absent. onViewCreated reads the footer's currentBookInfo, derives the
 * audio spine file path, and builds a PlaylistHelper from the footer and the tracks for that path.
 * That helper then serves as the adapter of a vertically scrolling RecyclerView. The fragment must
 * be hosted by MainActivity, or the cast in onViewCreated fails.
 */
package kr.co.belrolor.ebook.audiobook;

import playlist.PlaylistHelper;

import kotlin.jvm.internal.Intrinsics;

import app.imageurl.ImageUrlResolver;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.entity.BookInfo;
import audio.AudioFooterHolder;
import audiobinding.AudioPlayerLayoutTabBinding;

import java.util.ArrayList;

import kr.co.belrolor.ebook.ui.module.XBaseFragment;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.epubreader.R;

public final class AudioPlayerLayoutTabFragment extends XBaseFragment {
    /**
     * Each child is looked up in order, and id always holds the last one tried.
     */
    @Override
    public ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(
                R.layout.fragment_audio_player_layout_tab,
                container,
                false
        );
        int id = R.id.audio_cl_playlist_edit;
        ConstraintLayout audioClPlaylistEdit = (ConstraintLayout)
                ViewBindings.findChildViewById(view, id);
        if (audioClPlaylistEdit != null) {
            // This view is only checked for presence; it is not passed to the binding.
            id = R.id.audio_ll_bookmark_edit;
            LinearLayout audioLlBookmarkEdit = (LinearLayout)
                    ViewBindings.findChildViewById(view, id);
            if (audioLlBookmarkEdit != null) {
                id = R.id.audio_player_rv;
                RecyclerView audioPlayerRv = (RecyclerView)
                        ViewBindings.findChildViewById(view, id);
                if (audioPlayerRv != null) {
                    id = R.id.audio_tv_bookmark_all_check;
                    TextView audioTvBookmarkAllCheck = (TextView)
                            ViewBindings.findChildViewById(view, id);
                    if (audioTvBookmarkAllCheck != null) {
                        id = R.id.audio_tv_bookmark_delete;
                        TextView audioTvBookmarkDelete = (TextView)
                                ViewBindings.findChildViewById(view, id);
                        if (audioTvBookmarkDelete != null) {
                            id = R.id.audio_tv_bookmark_edit;
                            TextView audioTvBookmarkEdit = (TextView)
                                    ViewBindings.findChildViewById(view, id);
                            if (audioTvBookmarkEdit != null) {
                                // Assumes the layout root is a FrameLayout.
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
        // id names the first required view that was not found.
        String viewIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(viewIdName));
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The book is the one of MainActivity's player footer, which shows this tab.
        AudioFooterHolder footer = ((MainActivity) requireActivity()).dialogFragment;
        // A null book fails at the checkNotNullParameter call below, after the path lookup has
        // already received it.
        BookInfo bookInfo = footer.currentBookInfo;
        String saveFileRootPath = ImageUrlResolver.getAudioSpinefile(bookInfo);
        // Throws NullPointerException if no spine path can be derived for the book.
        Intrinsics.checkNotNullExpressionValue(saveFileRootPath, "getAudioSpinefile(...)");
        Intrinsics.checkNotNullParameter(bookInfo, "bookInfo");
        // The helper keeps the footer so that each list row can work with the same player.
        PlaylistHelper playlistHelper = new PlaylistHelper();
        playlistHelper.footer = footer;
        // new ArrayList copies the tracks, so the helper owns a mutable list of its own.
        playlistHelper.tracks = new ArrayList<>(PlaylistHelper.tracksOf(saveFileRootPath));
        // Finds the same RecyclerView the binding checked for, by id on this view.
        RecyclerView playlist = view.findViewById(R.id.audio_player_rv);
        // LinearLayoutManager defaults to a vertical list.
        playlist.setLayoutManager(new LinearLayoutManager(view.getContext()));
        playlist.setAdapter(playlistHelper);
    }
}
