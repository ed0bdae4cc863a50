/*
 * A dialog that shows one of several lists in a single RecyclerView for the open book: a PDF's
 * table of contents, full-text search results, or a drawing list, or, when no PDF document was
 * supplied, loads the book's annotations from the database. The six-argument constructor stores
 * the book, listener, document, outline collector, search flag and current page, and onViewCreated
 * then picks the branch. Search mode wires the text field and observes the SearchViewModel's word
 * and result LiveData, while search() validates input, publishes it to the ViewModel and launches
 * a background coroutine. searchJob is the shared handle that lets a new search or onDestroy
 * cancel the running one.
 */
package kr.co.belrolor.ebook.cpviewer.dialog;

import androidx.lifecycle.ViewModelLazy;

import app.viewer.callbacks.OutlineCollector;
import app.viewer.callbacks.OutlineItem;
import app.viewer.callbacks.ViewerListener;

import app.reader.adapter.SearchAdapter;

import databinding.CommonListBinding;

import listdialog.AnnotationComparator;
import listdialog.ClickListener;
import app.reader.ui.EditorActionListener;
import app.reader.ui.FocusChangeListener;
import listdialog.FunctionObserver;
import app.reader.ui.DrawingActions;
import listdialog.LiveDataCallback;
import listdialog.SearchCoroutine;
import listdialog.ViewModelProducer;

import search.SearchViewModel;

import app.entity.BookInfo;

import config.AppConfig;
import common.AppHolder;
import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import layoutbinding.ButtonContainerBinding;



import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import debug.DebugFlags;

import decoration.ListDividerDecoration;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.radaee.pdf.Document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.CancellationException;

import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.lib.widget.ButtonHeader;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class CommonListDialogFragment extends XBaseDialogFragment {
    /**
     * Rebuilt on every showList(searchListMode) call from the current searchWord; it stays null
     * until the first such call.
     */
    public SearchAdapter mSearchListAdapter;
    /**
     * Mode codes compared against the int passed to showList; 0 selects the table of contents,
     * this field (1) the search results and drawListMode (2) the drawing list.
     */
    public final int searchListMode;
    public final int drawListMode;
    /**
     * Replaced in onViewCreated by the database annotation list for the book, which is then sorted
     * in place with comparator.
     */
    public ArrayList itemList;
    /**
     * Handed by reference to the drawing adapter, so the adapter shows whatever this same list
     * holds.
     */
    public final ArrayList drawItemList;
    /**
     * The last accepted search term; search() ignores input whose trimmed form equals it. It
     * starts empty and is also passed to each new SearchAdapter.
     */
    public String searchWord;
    /**
     * Resolves the SearchViewModel lazily on first getValue, using the three producers built in
     * the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    public final AnnotationComparator comparator;
    public BookInfo bookData;
    public ViewerListener listener;
    public Document pdfDocument;
    public OutlineCollector tocItemList;
    public boolean searchMode;
    /**
     * Page used to look up the outline title of the current page, which the table of contents
     * highlights and scrolls to.
     */
    public int pageIndex;
    /**
     * Handle to the running search coroutine; it is cancelled before another search launches and
     * in onDestroy, so at most one tracked search runs.
     */
    private Job searchJob;

    /**
     * Sets the mode codes and empty lists and builds the lazy ViewModel from three producers on
     * this fragment, told apart by the index 0, 1 or 2 they are created with.
     */
    public CommonListDialogFragment() {
        searchListMode = 1;
        drawListMode = 2;
        itemList = new ArrayList<>();
        drawItemList = new ArrayList<>();
        searchWord = "";
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 1);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 2);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer);
        comparator = new AnnotationComparator(0);
    }

    /**
     * Calls this() first so the lists, mode codes and ViewModel wiring exist before the arguments
     * are stored. A fragment created through the no-arg constructor keeps bookData null, and
     * onViewCreated then calls dismissDialog.
     */
    public CommonListDialogFragment(ViewerListener callback, BookInfo bookData, Document pdfDocument,
            OutlineCollector tocItemList, boolean searchMode, int pageIndex) {
        this();
        this.bookData = bookData;
        this.listener = callback;
        this.pdfDocument = pdfDocument;
        this.tocItemList = tocItemList;
        this.searchMode = searchMode;
        this.pageIndex = pageIndex;
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) viewModelLazy.getValue();
    }

    /**
     * Looks up each required child view in turn; id always holds the id of the view just looked
     * up, so the first failed lookup falls through to the exception naming exactly that view. The
     * debug button must exist but is not kept in the binding.
     */
    @Override
    public final ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialogfragment_alllist, group, false);
        int id = R.id.allList_progress;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.button_close;
            ButtonHeader buttonClose = (ButtonHeader) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (buttonClose != null) {
                id = R.id.button_container;
                View containerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (containerView != null) {
                    ButtonContainerBinding buttonContainer = ButtonContainerBinding.bind(containerView);
                    id = R.id.button_debug;
                    if ((Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.button_edit;
                        Button buttonEdit = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (buttonEdit != null) {
                            id = R.id.list;
                            RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (list != null) {
                                id = R.id.no_list;
                                TextView noList = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (noList != null) {
                                    id = R.id.search_word_text;
                                    EditText searchWordText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (searchWordText != null) {
                                        id = R.id.searchword_allLayout;
                                        LinearLayout allLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                id);
                                        if (allLayout != null) {
                                            id = R.id.searchword_container;
                                            LinearLayout searchContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    id);
                                            if (searchContainer != null) {
                                                id = R.id.searchword_text_del_button;
                                                AppCompatImageButton deleteButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        id);
                                                if (deleteButton != null) {
                                                    id = R.id.searchword_text_icon;
                                                    AppCompatImageButton iconButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (iconButton != null) {
                                                        id = R.id.text_title;
                                                        TextView textTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (textTitle != null) {
                                                            return new CommonListBinding((FrameLayout) view, progressBar, buttonClose,
                                                                    buttonContainer, buttonEdit, list, noList, searchWordText,
                                                                    allLayout, searchContainer, deleteButton, iconButton,
                                                                    textTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // mode 0 shows the table of contents, searchListMode the search results, drawListMode the drawings
    public final void showList(int mode) {
        int config = AppConfig.mode;
        // The same divider color is used for all three list modes.
        int lineColor = requireContext().getColor(R.color.line_e5);
        ListDividerDecoration decoration = new ListDividerDecoration(lineColor);
        // Stays null when there is no outline collector; the list then gets a null adapter and the
        // empty-state check below is skipped.
        app.reader.adapter.ChapterAdapter tocAdapter = null;
        int position = 0;
        if (mode == 0) {
            ((CommonListBinding) getBinding()).buttonEdit.setVisibility(8);
            OutlineCollector tocItemList = this.tocItemList;
            if (tocItemList != null) {
                ArrayList items = tocItemList.items;
                // The title for the current page becomes the adapter's selected entry and the
                // scroll target below.
                String title = tocItemList.findTitleForPage(pageIndex);
                DrawingActions itemCallback = new DrawingActions(this);
                Intrinsics.checkNotNullParameter(items, "tocItemList");
                Intrinsics.checkNotNullParameter(title, "title");
                tocAdapter = new app.reader.adapter.ChapterAdapter();
                tocAdapter.items = items;
                tocAdapter.selectedHref = title;
                tocAdapter.callback = itemCallback;
            }
            ((CommonListBinding) getBinding()).list.setAdapter(tocAdapter);
            RecyclerView list = ((CommonListBinding) getBinding()).list;
            getMActivity();
            list.setLayoutManager(new LinearLayoutManager(getMActivity()));
            ((CommonListBinding) getBinding()).list.addItemDecoration(decoration);
            ((CommonListBinding) getBinding()).searchwordAllLayout.setVisibility(8);
            setupDebugButtons();
            // Only a present but empty outline shows the empty-state text; otherwise the list is
            // shown.
            if (tocAdapter != null && tocAdapter.items.size() == 0) {
                ((CommonListBinding) getBinding()).list.setVisibility(8);
                ((CommonListBinding) getBinding()).noList.setVisibility(0);
                ((CommonListBinding) getBinding()).noList.setText("\ubaa9\ucc28\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.");
            } else {
                ((CommonListBinding) getBinding()).list.setVisibility(0);
                ((CommonListBinding) getBinding()).noList.setVisibility(8);
            }
            RecyclerView scrollList = ((CommonListBinding) getBinding()).list;
            if (tocAdapter != null) {
                // position of the entry whose title matches the current one, -1 if none
                ArrayList items = tocAdapter.items;
                int size = items.size();
                // Linear scan comparing each OutlineItem title with the selected one; for titles
                // [A, B, C] with B selected it stops at 1, and with no match it ends at -1. With
                // no adapter, position keeps its initial 0.
                while (true) {
                    if (position >= size) {
                        position = -1;
                        break;
                    }
                    if (((OutlineItem) items.get(position)).title.equals(tocAdapter.selectedHref)) {
                        break;
                    }
                    position++;
                }
            }
            scrollList.scrollToPosition(position);
            return;
        }
        // Search branch: a fresh adapter is built with the current searchWord, the search bar row
        // is shown and the edit button hidden.
        if (mode == searchListMode) {
            ((CommonListBinding) getBinding()).buttonEdit.setVisibility(8);
            String word = searchWord;
            DrawingActions itemCallback = new DrawingActions(this);
            this.mSearchListAdapter = new SearchAdapter(word, itemCallback);
            RecyclerView list = ((CommonListBinding) getBinding()).list;
            SearchAdapter mSearchListAdapter = this.mSearchListAdapter;
            if (mSearchListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchListAdapter");
                throw null;
            }
            list.setAdapter(mSearchListAdapter);
            RecyclerView layoutList = ((CommonListBinding) getBinding()).list;
            getMActivity();
            layoutList.setLayoutManager(new LinearLayoutManager(getMActivity()));
            ((CommonListBinding) getBinding()).list.addItemDecoration(decoration);
            ((CommonListBinding) getBinding()).searchwordAllLayout.setVisibility(0);
            setupDebugButtons();
            ((CommonListBinding) getBinding()).noList.setVisibility(8);
            SearchAdapter searchAdapter = this.mSearchListAdapter;
            if (searchAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchListAdapter");
                throw null;
            }
            // When the adapter already has results the list is made visible; with none, the list's
            // visibility is left as it was.
            if (searchAdapter.getItemCount() != 0) {
                ((CommonListBinding) getBinding()).list.setVisibility(0);
                return;
            }
        } else if (mode == drawListMode) {
            DrawingActions itemCallback = new DrawingActions(this);
            ArrayList list = drawItemList;
            Intrinsics.checkNotNullParameter(list, "drawItemList");
            app.reader.adapter.DrawingListAdapter drawAdapter = new app.reader.adapter.DrawingListAdapter();
            drawAdapter.drawings = list;
            drawAdapter.callbacks = itemCallback;
            ((CommonListBinding) getBinding()).list.setAdapter(drawAdapter);
            RecyclerView recyclerView = ((CommonListBinding) getBinding()).list;
            getMActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager(getMActivity()));
            ((CommonListBinding) getBinding()).list.addItemDecoration(decoration);
            ((CommonListBinding) getBinding()).list.setVisibility(0);
        }
    }

    /**
     * Shared by the table-of-contents and search branches. With DebugFlags enabled, the button row
     * is shown and each of its four buttons gets a ClickListener with a different index; otherwise
     * the row is hidden.
     */
    public final void setupDebugButtons() {
        AladinElibApplication application = AppHolder.application;
        if (DebugFlags.isEnabled()) {
            ((CommonListBinding) getBinding()).buttonContainer.container.setVisibility(0);
            ((CommonListBinding) getBinding()).buttonContainer.fourthButton.setOnClickListener(new ClickListener(this, 5));
            ((CommonListBinding) getBinding()).buttonContainer.secondButton.setOnClickListener(new ClickListener(this, 6));
            ((CommonListBinding) getBinding()).buttonContainer.thirdButton.setOnClickListener(new ClickListener(this, 1));
            ((CommonListBinding) getBinding()).buttonContainer.firstButton.setOnClickListener(new ClickListener(this, 2));
            return;
        }
        ((CommonListBinding) getBinding()).buttonContainer.container.setVisibility(8);
    }

    /**
     * Swaps the search bar background for the focus state. With DebugFlags enabled, the focused
     * background is used whatever the argument is.
     */
    public final void setSearchBarFocused(boolean focused) {
        getContext();
        if (!DebugFlags.isEnabled()) {
            if (focused) {
                ((CommonListBinding) getBinding()).searchwordContainer.setBackgroundResource(R.drawable.rounded_corner_rect_search_bar_focused);
                return;
            }
            ((CommonListBinding) getBinding()).searchwordContainer.setBackgroundResource(R.drawable.rounded_corner_rect_search_bar);
            return;
        }
        ((CommonListBinding) getBinding()).searchwordContainer.setBackgroundResource(R.drawable.rounded_corner_rect_search_bar_focused);
    }

    /**
     * Trims the input first, so "  ab " becomes "ab" and passes the two-character minimum, while
     * "a" only shows a short toast. Blank input, or input equal to searchWord, returns without any
     * effect.
     */
    public final void search(String word) {
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) word).toString();
        if (!Intrinsics.areEqual(searchWord, trimmed) && !kotlin.text.StringsKt.isBlank(trimmed)) {
            if (trimmed.length() < 2) {
                ALToast.shortMSG(getMActivity(), "\ub450 \uc790 \uc774\uc0c1 \uc785\ub825\ud558\uc2ed\uc2dc\uc624.");
                return;
            }
            // Before launching, hides the keyboard, publishes the word to the ViewModel, shows the
            // progress bar, clears the previous results with updateResults(null) and hides the
            // empty-state text.
            AppPreferences.hideKeyboard(getMActivity(), ((CommonListBinding) getBinding()).searchWordText);
            getViewModel().searchWord.setValue(trimmed);
            int config = AppConfig.mode;
            ((CommonListBinding) getBinding()).allListProgress.setVisibility(0);
            getViewModel().updateResults(null);
            ((CommonListBinding) getBinding()).noList.setVisibility(8);
            CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
            // run the search in the background
            if (searchJob != null) {
                // Cancelling the previous job keeps an older, slower search from finishing after
                // the new one starts.
                searchJob.cancel((CancellationException) null);
            }
            // Starts SearchCoroutine with this fragment and the trimmed word in a new scope on the
            // IO scheduler; the returned Job is kept so onDestroy or the next search can cancel
            // it.
            searchJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchCoroutine(this, trimmed, null));
        }
    }

    /**
     * On screens that are not large, applies the full-screen dialog style and sets a fixed status
     * bar color on the host activity's window, skipping that step if the activity or its window is
     * null.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!AppPreferences.isLargeScreen()) {
            setStyle(1, R.style.FullScreenDialog);
            Activity mActivity = getMActivity();
            if (mActivity != null) {
                Window window = mActivity.getWindow();
                if (window != null) {
                    window.setStatusBarColor(-16777216);
                }
            }
        }
    }

    /**
     * Cancels any running search before calling the superclass, and clears the handle so it is not
     * cancelled twice.
     */
    @Override
    public final void onDestroy() {
        if (searchJob != null) {
            searchJob.cancel((CancellationException) null);
            searchJob = null;
        }
        super.onDestroy();
    }

    /**
     * Shown as a dialog, the window feature is requested and full-screen applied to the dialog's
     * window before delegating to the base class; embedded without a dialog, a flag is added to
     * the activity window instead.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.requestFeature(1);
                }
            }
            getMActivity();
            Dialog currentDialog = getDialog();
            Intrinsics.checkNotNull(currentDialog);
            AppPreferences.applyFullScreen(currentDialog.getWindow());
        } else {
            Activity mActivity = getMActivity();
            Intrinsics.checkNotNull(mActivity);
            mActivity.getWindow().addFlags(1024);
        }
        return super.onCreateView(inflater, group, bundle);
    }

    /**
     * Picks the screen content: search mode or table of contents when a PDF document is present,
     * otherwise the database annotation list when book data exists.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int config = AppConfig.mode;
        BookInfo bookData = this.bookData;
        // dismissDialog does not return early here; the later null checks on bookData keep the
        // remaining steps from dereferencing it.
        if (bookData == null) {
            dismissDialog();
        }
        ((CommonListBinding) getBinding()).buttonClose.setOnClickListener(new ClickListener(this, 0));
        ((CommonListBinding) getBinding()).buttonEdit.setVisibility(8);
        ((CommonListBinding) getBinding()).buttonEdit.setText(requireContext().getString(R.string.edit));
        // The title starts as the book's purchase title; search mode overwrites it with the search
        // label below.
        if (bookData != null) {
            ((CommonListBinding) getBinding()).textTitle.setText(bookData.purchaseRecord.title);
        }
        ((CommonListBinding) getBinding()).allListProgress.setVisibility(8);
        Document pdfDocument = this.pdfDocument;
        if (pdfDocument != null) {
            // Search mode wires the editor action and focus listeners and observes the ViewModel's
            // word and results, both bound to the view lifecycle so the observers stop when the
            // view is destroyed.
            if (searchMode) {
                ((CommonListBinding) getBinding()).textTitle.setText(requireContext().getString(R.string.viewerTopmenu_search));
                setSearchBarFocused(false);
                ((CommonListBinding) getBinding()).searchWordText.setOnEditorActionListener(new EditorActionListener(0, this));
                ((CommonListBinding) getBinding()).searchWordText.setOnFocusChangeListener(new FocusChangeListener(0, this));
                LiveData searchWordData = getViewModel().searchWord;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                LiveDataCallback wordCallback = new LiveDataCallback(this, 0);
                searchWordData.observe(viewLifecycleOwner, new FunctionObserver(0, wordCallback));
                ((CommonListBinding) getBinding()).searchwordTextIcon.setOnClickListener(new ClickListener(this, 3));
                LiveData resultData = getViewModel().searchResults;
                LifecycleOwner resultLifecycleOwner = getViewLifecycleOwner();
                LiveDataCallback resultCallback = new LiveDataCallback(this, 1);
                resultData.observe(resultLifecycleOwner, new FunctionObserver(0, resultCallback));
                // The search list is set up at once, before any search has run, so the adapter
                // starts from the current searchWord.
                showList(searchListMode);
                ((CommonListBinding) getBinding()).searchwordTextDelButton.setOnClickListener(new ClickListener(this, 4));
                return;
            }
            OutlineCollector tocItemList = this.tocItemList;
            if (tocItemList != null) {
                ArrayList items = tocItemList.items;
                // collect the outline from the document on first use
                if (items != null && items.isEmpty()) {
                    // Loads outlines only when the collector's list exists and is empty, so an
                    // outline already collected is not loaded again.
                    tocItemList.loadOutlines(pdfDocument);
                }
            }
            showList(0);
            return;
        }
        // Without a PDF document, the book's annotations are queried by ebookId, stored in
        // itemList and sorted with comparator; an empty result shows the empty-state text.
        if (bookData != null) {
            ArrayList list = getDbHelper().al_selectBookAnnotationList_forCP(bookData.bookInfoRecord.ebookId);
            Intrinsics.checkNotNullExpressionValue(list, "al_selectBookAnnotationList_forCP(...)");
            itemList = list;
            Collections.sort(list, comparator);
            Collection annotations = itemList;
            if (annotations == null || annotations.isEmpty()) {
                ((CommonListBinding) getBinding()).noList.setVisibility(0);
            }
        }
    }
}
