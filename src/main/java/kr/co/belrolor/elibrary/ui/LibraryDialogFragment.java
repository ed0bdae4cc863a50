/*
 * Shows the library list in a dialog with a sort selector, a search box and a grid. onViewCreated
 * wires the header and listeners, loads libraryInfoMap from LibraryDatabase, creates the adapter,
 * then calls applySort with the saved sort index. applySort picks the base list (every library, or
 * only favorites) into libraryList, and filterLibraries narrows that base list by name into
 * filteredList. Both give the adapter a fresh copy and notify it, so the adapter must exist before
 * either runs.
 */
package kr.co.belrolor.elibrary.ui;

import kotlin.text.StringsKt;

import app.reader.ui.ClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LibraryListBinding;

import app.ui.binding.HeaderBinding;


import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.p_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import tasks.DelayedTask;

import app.library.listeners.ItemClickDispatcher;
import app.library.listeners.LibraryListAdapter;
import app.library.listeners.SearchClickListener;
import app.library.listeners.SearchEditorActionListener;
import app.library.listeners.SearchTextWatcher;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kr.co.belrolor.ebook.ui.module.ElibBaseDialogFragment;
import kr.co.belrolor.lib.widget.DropSelectview;
import kr.co.belrolor.lib.widget.SearchView;
import kr.co.belrolor.library.common.R;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import common.AppHolder;
import app.util.AppPreferences;

import dispatch.LibraryDatabase;

import app.reader.adapter.DialogActionListener;

import app.library.LibraryList;

import libraryinfo.Library;

import hangul.HangulUtils;

public final class LibraryDialogFragment extends ElibBaseDialogFragment {
    /**
     * Set in onViewCreated; applySort and filterLibraries throw an
     * UninitializedPropertyAccessException if they run before then.
     */
    public LibraryListAdapter adapter;

    /**
     * Indexed by the stored KEY_LIBRARYLIST_SORT value, and index 1 is the view applySort builds
     * for sortType 1, so a stored value outside 0..1 makes onViewCreated throw
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] sortLabels = {"전체", "즐겨찾기"};

    public final int gradeGIconRes = R.drawable.vic_grade_g;
    public final int gradeYIconRes = R.drawable.vic_grade_y;

    /**
     * Base list of library maps chosen by applySort; filterLibraries searches only within it, so a
     * name search in the favorites view finds only favorites.
     */
    public ArrayList libraryList = new ArrayList<>();
    /**
     * Reused result buffer for filterLibraries, cleared at the start of each call; the adapter is
     * given a copy, never this list.
     */
    public final ArrayList filteredList = new ArrayList<>();
    /**
     * Keyed by each map's "lib_id" value; applySort reads each Library's favorite flag from it, so
     * it must be loaded before the first applySort.
     */
    public HashMap libraryInfoMap = new LinkedHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DelayedTask libraryStore;

    /**
     * Does nothing when the LibraryList or its libraries are null or empty, leaving the previous
     * items on screen. Any sortType other than 1 shows every library in stored order.
     */
    public final void applySort(int sortType) {
        LibraryList libraryList = p_2.P().w(requireContext());
        if (libraryList != null) {
            ArrayList libraries = libraryList.libraries;
            if (libraries != null && !libraries.isEmpty()) {
                ArrayList list;
                if (sortType == 1) {
                    // only libraries marked as favorite
                    ArrayList allLibraries = libraryList.libraries;
                    ArrayList favorites = new ArrayList<>();
                    int size = allLibraries.size();
                    for (int index = 0; index < size; index++) {
                        Object element = allLibraries.get(index);
                        HashMap map = (HashMap) element;
                        // An entry with no record in libraryInfoMap counts as not favorite and is
                        // dropped.
                        Library library = (Library) libraryInfoMap.get(map.get("lib_id"));
                        if (library != null && library.favorite) {
                            favorites.add(element);
                        }
                    }
                    list = new ArrayList<>(favorites);
                } else {
                    list = new ArrayList<>(libraryList.libraries);
                }
                // The adapter gets this whole list, not a filtered one; later searches in
                // filterLibraries run within it.
                this.libraryList = list;
                LibraryListAdapter adapterTemp = this.adapter;
                if (adapterTemp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A new list, so the adapter's items and libraryList are separate lists.
                adapterTemp.items = new ArrayList<>(list);
                adapterTemp.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the four required children in a fixed order, and id always holds the one being
     * looked up, so on the first null the NullPointerException names that missing view's resource.
     * The root view must be a LinearLayout.
     */
    @Override
    public final ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragmentdailog_librarylist, container, false);
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.libraryList_DropSelctview_sort;
            DropSelectview sortSelectView = (DropSelectview) ViewBindings.findChildViewById(view, id);
            if (sortSelectView != null) {
                id = R.id.libraryList_grid;
                GridView grid = (GridView) ViewBindings.findChildViewById(view, id);
                if (grid != null) {
                    id = R.id.libraryList_SearchView;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
                    if (searchView != null) {
                        LinearLayout root = (LinearLayout) view;
                        return new LibraryListBinding(root, header, sortSelectView, grid, searchView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Searches the current libraryList only and skips entries with no "lib_name". An empty query
     * matches every named entry, since every string contains the empty string.
     */
    public final void filterLibraries(String query) {
        ArrayList filteredList = this.filteredList;
        filteredList.clear();
        String searchQuery = query.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(searchQuery, "toLowerCase(...)");
        // a single Hangul compatibility consonant (ㄱ..ㅎ) searches by initial consonant
        char firstChar;
        boolean isChosungSearch = searchQuery.length() == 1
                && (firstChar = searchQuery.charAt(0)) >= '\u3131' && firstChar <= '\u314e';
        ArrayList libraryList = this.libraryList;
        int size = libraryList.size();
        for (int index = 0; index < size; index++) {
            Object element = libraryList.get(index);
            Map map = (Map) element;
            String libName = (String) map.get("lib_name");
            if (libName == null) {
                continue;
            }
            boolean matches;
            // Compares the name's first character, reduced to its initial consonant when it is a
            // precomposed syllable, with the one-letter query. For a name starting with '나'
            // (U+B098, 45208): (45208 - 44032) / 588 = 2, so initialConsonants[2] is compared with
            // the query. A blank name gives "", which never equals a one-letter query.
            if (isChosungSearch) {
                String initial = "";
                if (!libName.trim().equals("")) {
                    char nameChar = libName.toLowerCase().charAt(0);
                    if (nameChar >= '\uac00' && nameChar <= '\ud7a3') {
                        // initial consonant index of a precomposed Hangul syllable
                        int consonantIndex = (nameChar - 44032) / 588;
                        initial = String.valueOf(HangulUtils.initialConsonants[consonantIndex]);
                    } else {
                        // A first character that is not a syllable is compared as it stands, in
                        // its original case.
                        initial = libName.substring(0, 1);
                    }
                }
                matches = Intrinsics.areEqual(initial, searchQuery);
            } else {
                String lowerName = libName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                // Plain substring match on the lowercased name; for example the query "lib"
                // matches "City Library".
                matches = StringsKt.contains(lowerName, searchQuery, false);
            }
            if (matches) {
                filteredList.add(map);
            }
        }

        LibraryListAdapter adapterTemp = this.adapter;
        if (adapterTemp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Copied so that clearing filteredList on the next call does not empty the adapter's
        // items.
        adapterTemp.items = new ArrayList<>(filteredList);
        adapterTemp.notifyDataSetChanged();
    }

    /**
     * Order matters: libraryInfoMap is loaded and the adapter created before applySort runs,
     * because applySort reads favorites from that map and pushes items to that adapter.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((LibraryListBinding) this.getBinding()).header.title.setText(R.string.header_title_library);
        ((LibraryListBinding) this.getBinding()).header.closeButton.setOnClickListener(new ClickListener(9, this));
        DropSelectview sortSpinner = ((LibraryListBinding) this.getBinding()).sortSelectView;
        requireContext();
        AladinElibApplication application = AppHolder.application;
        // The stored sort index only picks the label here; the same value is read again at the end
        // to apply the sort.
        int initialIndex = AppPreferences.getInt("KEY_LIBRARYLIST_SORT");
        sortSpinner.setText(this.sortLabels[initialIndex]);
        sortSpinner.setOnClickListener(new DialogActionListener(4, this, sortSpinner));
        SearchView searchView = ((LibraryListBinding) this.getBinding()).searchView;
        searchView.setOnListener(new SearchEditorActionListener(this, searchView), new SearchClickListener(searchView, this), new SearchClickListener(this, searchView));
        searchView.addTextChangedListener(new SearchTextWatcher(this, searchView));
        // The database is open only long enough to load the map.
        LibraryDatabase libraryDatabase = new LibraryDatabase(24, requireContext());
        libraryDatabase.open();
        this.libraryInfoMap = libraryDatabase.loadLibraryInfoMap();
        libraryDatabase.close();
        // Built on the current libraryList, which may still be empty; applySort replaces the items
        // afterwards.
        this.adapter = new LibraryListAdapter(this, this.libraryList);
        GridView gridView = ((LibraryListBinding) this.getBinding()).grid;
        // One column unless the two-column preference is set.
        gridView.setNumColumns(AppPreferences.isTwoColumnGrid() ? 2 : 1);

        LibraryListAdapter adapterTemp = this.adapter; // 즉시 로컬 변수로 대입
        if (adapterTemp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        gridView.setAdapter(adapterTemp);

        gridView.setOnItemClickListener(new ItemClickDispatcher(this, 0));
        requireContext();
        int sortType = AppPreferences.getInt("KEY_LIBRARYLIST_SORT");
        this.applySort(sortType);
    }
}
