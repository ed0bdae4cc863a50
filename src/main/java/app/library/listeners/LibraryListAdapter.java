/*
 * Adapts a list of library row maps to the library picker list, drawing each row's name and a
 * favorite marker. Each row reads lib_name and lib_id from its map and looks up the saved login
 * for that id in the owning LibraryDialogFragment, falling back to an unsaved, logged-out Library.
 * The marker's click listener receives that Library, the fragment and this adapter, so the tap
 * works on the same entry the row shows.
 */
package app.library.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import libraryinfo.Library;
import app.ui.binding.LibraryItemBinding;
import app.viewer.callbacks.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.library.common.R;

public final class LibraryListAdapter extends BaseAdapter {
    public final LibraryDialogFragment fragment;
    /**
     * Public and mutable; getCount and getView read it live, so a replaced list shows only after
     * the adapter is notified of the change.
     */
    public List items;

    public LibraryListAdapter(LibraryDialogFragment libraryDialogFragment, ArrayList items) {
        // A null list throws here rather than on the first getCount.
        Intrinsics.checkNotNullParameter(items, "datas");
        this.fragment = libraryDialogFragment;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return (Map) this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LibraryDialogFragment libraryDialogFragment = this.fragment;
        LibraryItemBinding binding;
        // A row is inflated only when no recycled view is given; a recycled one is rebound, which
        // relies on it coming from the same layout.
        if (convertView == null) {
            binding = LibraryItemBinding.bind(LayoutInflater.from(libraryDialogFragment.requireContext())
                    .inflate(R.layout.fragmentdailog_librarylist_item, parent, false));
        } else {
            binding = LibraryItemBinding.bind(convertView);
        }

        ImageView bookmark = binding.bookmark;
        Map item = (Map) this.items.get(position);
        String libName = (String) item.get("lib_name");
        // A missing name or id becomes an empty string, so neither the text nor the map lookup
        // sees null.
        if (libName == null) {
            libName = "";
        }

        String libId = (String) item.get("lib_id");
        if (libId == null) {
            libId = "";
        }

        binding.name.setText(libName);
        Library library = (Library) libraryDialogFragment.libraryInfoMap.get(libId);
        if (library == null) {
            // Libraries without a saved login get an empty, logged-out entry
            library = new Library();
            library.libId = libId;
            library.userId = "";
            library.password = "";
            library.favorite = false;
            library.autoLogin = false;
        }

        // Favorite libraries get the Y grade icon, and all others the G icon.
        if (library.favorite) {
            bookmark.setImageResource(libraryDialogFragment.gradeYIconRes);
        } else {
            bookmark.setImageResource(libraryDialogFragment.gradeGIconRes);
        }

        // Mode 1 of the shared ActionClickListener handles the marker tap for this row's library.
        bookmark.setOnClickListener(new ActionClickListener(library, libraryDialogFragment, this, 1));
        LinearLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
