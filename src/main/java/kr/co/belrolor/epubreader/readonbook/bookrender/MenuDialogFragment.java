/*
 * Builds the full-screen menu that sits over the book pages, with a top bar (title, back, search,
 * bookmark, brightness) and a bottom bar (page seek bars, page text, undo/redo, table of contents,
 * notes, font and setting buttons, read-aloud, previous/next item). getFragmentBinding looks up
 * every required view, then onViewCreated sets up the window, attaches listener objects chosen by
 * int code, and calls the update methods that read page counts, page history and bookmark state
 * from the presenter. The presenter, page history and series info must be assigned before the view
 * is created, because their getters throw when unset. The page-history callback set in
 * onViewCreated is cleared again in onDestroyView, and onDismiss turns pager scrolling back on.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender;

import androidx.lifecycle.ViewModelLazy;

import app.viewer.callbacks.LiveDataObserverWrapper;

import app.reader.ui.MenuKeyListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.reader.PageHistoryCircle;

import databinding.BottomMenuBinding;
import databinding.MenuDialogBinding;
import databinding.TopMenuBinding;

import kr.co.belrolor.ebook.ui.module.BaseActivity;

import kr.co.belrolor.ebook.data.remote.model.purchase.PurchaseSeriesInfo;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.widget.ButtonHeader;
import kr.co.belrolor.lib.widget.LRImageButton;

import app.readerview.BookController;

import app.fontsetting.MenuButtonListener;
import app.fontsetting.MenuEventListener;
import app.fontsetting.MenuEventPresenter;
import app.fontsetting.MenuSeekBarListener;
import app.fontsetting.MenuViewModelFactory;
import app.fontsetting.TtsViewModel;

import settings.EnvSetting;

import config.AppConfig;

import app.util.AppPreferences;

import config.ReaderConfig;

import callback.StateChangeObserver;

import app.audio2.ViewerSettings;

/**
 * The lint check named ParcelCreator is silenced for the whole class; the class body declares no
 * CREATOR field. getBinding, getMActivity and isSafe are not declared here and come from
 * XBaseDialogFragment.
 */
@SuppressLint({"ParcelCreator"})
public final class MenuDialogFragment extends XBaseDialogFragment {
    // Holds the last flag passed to showBookmark; the same value is also pushed into the view
    // model's readyState.
    public boolean isReady;
    // The presenter that holds the viewer and the page counts. It must be set before
    // onViewCreated, since almost every update goes through getMenuEventListener, which throws
    // while this is null.
    public MenuEventPresenter menuEventListener;
    // Undo/redo page history. onViewCreated installs its onChanged callback and onDestroyView
    // removes it, so the history only calls back while a view exists.
    public PageHistoryCircle pageHistoryCircle;
    // Series data whose previous/next item ids decide whether the previous/next item controls are
    // shown; it is read only when item navigation is enabled.
    public PurchaseSeriesInfo purchaseSeriesInfo;
    // Created lazily on the first getValue call. The three factory objects fill the ViewModelLazy
    // slots in order (store producer, factory producer, extras producer), so codes 0, 2 and 1
    // supply the store, the factory and the creation extras.
    public final ViewModelLazy viewModel;
    // Shown in the header; when it is still null at onCreate, the dialog dismisses itself.
    public String title;
    // -100 is the starting value that onViewCreated tests for; any other value comes from the
    // status lookup for the next item id.
    public int nextItemStatus = -100;
    // Same as nextItemStatus, but for the previous item id, whose recognised codes are 100 and 102
    // instead of 200 and 202.
    public int prevItemStatus = -100;

    // The two icon resources showBookmark switches between; they are fixed in the constructor.
    public final int bookmarkIconRes;
    public final int bookmarkFillIconRes;

    // Only the view model holder and the icon ids are set here; the presenter, history, series
    // info and title are left for the caller to assign before the view is built.
    public MenuDialogFragment() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TtsViewModel.class), new MenuViewModelFactory(this, 0), new MenuViewModelFactory(this, 2), new MenuViewModelFactory(this, 1));
        this.bookmarkIconRes = R.drawable.vic_bookmark;
        this.bookmarkFillIconRes = R.drawable.vic_bookmark_fill;
    }

    // Kept as fields so the same listener instances (codes 3 and 4) are attached to the previous
    // and next item buttons each time onViewCreated runs.
    public final MenuButtonListener prevButtonListener = new MenuButtonListener(this, 3);
    public final MenuButtonListener nextButtonListener = new MenuButtonListener(this, 4);

    // Rejects null and the literal "0" and accepts any other string, so "0" gives false and "1542"
    // gives true.
    public static boolean isValidItemId(String string) {
        return string != null && !string.equals("0");
    }

    // Binds the menu layout by hand. Every required child is looked up in turn, and the first one
    // missing makes the method throw a NullPointerException naming that view's resource id, so the
    // shape of the layout file is part of this method's contract.
    @Override
    public final ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.epub_dialogfragment_viewermenu, container, false);
        // rootId always holds the id of the last root-level lookup, so the final throw can name
        // whichever root child was missing.
        int rootId = R.id.bottomMenu;
        View bottomMenuView = ViewBindings.findChildViewById(rootView, rootId);
        // The labeled block lets a failed root-level lookup inside the nested ifs break out to the
        // shared throw at the end instead of falling into the bottom-menu throw.
        missingRootView: {
            if (bottomMenuView != null) {
                // bottomId is reassigned before each lookup under bottomMenu, so when a lookup
                // returns null the throw after the nest names that exact id.
                int bottomId = R.id.ll_book_control_container;
                LinearLayoutCompat llBookControlContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                if (llBookControlContainer != null) {
                    bottomId = R.id.progressbar_container;
                    // This container is only checked for presence and is not kept in the binding;
                    // the same holds for the dialog container and the page-count container below.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(bottomMenuView, bottomId) != null) {
                        bottomId = R.id.tv_next_book;
                        LRImageButton tvNextBook = (LRImageButton) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                        if (tvNextBook != null) {
                            bottomId = R.id.tv_prev_book;
                            LRImageButton tvPrevBook = (LRImageButton) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                            if (tvPrevBook != null) {
                                bottomId = R.id.viewer_button_redo;
                                AppCompatButton viewerButtonRedo = (AppCompatButton) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                if (viewerButtonRedo != null) {
                                    bottomId = R.id.viewer_button_undo;
                                    AppCompatButton viewerButtonUndo = (AppCompatButton) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                    if (viewerButtonUndo != null) {
                                        bottomId = R.id.viewer_dialog_container;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(bottomMenuView, bottomId) != null) {
                                            bottomId = R.id.viewer_envsetting_btn;
                                            ButtonHeader viewerEnvsettingBtn = (ButtonHeader) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                            if (viewerEnvsettingBtn != null) {
                                                bottomId = R.id.viewer_fontsetting_btn;
                                                ButtonHeader viewerFontsettingBtn = (ButtonHeader) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                                if (viewerFontsettingBtn != null) {
                                                    bottomId = R.id.viewer_pagecnt_conatiner;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(bottomMenuView, bottomId) != null) {
                                                        bottomId = R.id.viewer_readernote_btn;
                                                        ButtonHeader viewerReadernoteBtn = (ButtonHeader) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                                        if (viewerReadernoteBtn != null) {
                                                            bottomId = R.id.viewer_seekbar_page;
                                                            AppCompatSeekBar viewerSeekbarPage = (AppCompatSeekBar) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                                            if (viewerSeekbarPage != null) {
                                                                bottomId = R.id.viewer_seekbar_percent;
                                                                AppCompatSeekBar viewerSeekbarPercent = (AppCompatSeekBar) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                                                if (viewerSeekbarPercent != null) {
                                                                    bottomId = R.id.viewer_toc_btn;
                                                                    ButtonHeader viewerTocBtn = (ButtonHeader) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                                                    if (viewerTocBtn != null) {
                                                                        bottomId = R.id.viewer_tts_btn;
                                                                        AppCompatImageButton viewerTtsBtn = (AppCompatImageButton) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                                                        if (viewerTtsBtn != null) {
                                                                            bottomId = R.id.viewermenu_text_pageinfo;
                                                                            AppCompatTextView viewermenuTextPageinfo = (AppCompatTextView) ViewBindings.findChildViewById(bottomMenuView, bottomId);
                                                                            if (viewermenuTextPageinfo != null) {
                                                                                // Reached only when all thirteen bottom-menu
                                                                                // children were found; the bottomMenu view itself is
                                                                                // cast to ConstraintLayout as the binding root.
                                                                                BottomMenuBinding bottomMenuBinding = new BottomMenuBinding((ConstraintLayout) bottomMenuView, llBookControlContainer, tvNextBook, tvPrevBook, viewerButtonRedo, viewerButtonUndo, viewerEnvsettingBtn, viewerFontsettingBtn, viewerReadernoteBtn, viewerSeekbarPage, viewerSeekbarPercent, viewerTocBtn, viewerTtsBtn, viewermenuTextPageinfo);
                                                                                // The layout root must be a RelativeLayout, or this
                                                                                // cast throws ClassCastException rather than the
                                                                                // missing-view error.
                                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                rootId = R.id.menu_backclick;
                                                                                View menuBackclick = ViewBindings.findChildViewById(rootView, rootId);
                                                                                if (menuBackclick != null) {
                                                                                    rootId = R.id.menuviewer_continuous_button;
                                                                                    AppCompatButton menuviewerContinuousButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, rootId);
                                                                                    if (menuviewerContinuousButton != null) {
                                                                                        rootId = R.id.menuviewer_textView_selectToc;
                                                                                        AppCompatTextView menuviewerTextViewSelectToc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                                        if (menuviewerTextViewSelectToc != null) {
                                                                                            rootId = R.id.topMenu;
                                                                                            View topMenuView = ViewBindings.findChildViewById(rootView, rootId);
                                                                                            if (topMenuView != null) {
                                                                                                // topId plays for the top menu the same role that
                                                                                                // bottomId plays for the bottom menu.
                                                                                                int topId = R.id.inpage_seekbar_imageBright;
                                                                                                SeekBar inpageSeekbarImageBright = (SeekBar) ViewBindings.findChildViewById(topMenuView, topId);
                                                                                                if (inpageSeekbarImageBright != null) {
                                                                                                    topId = R.id.inpageviewer_top_subBright;
                                                                                                    LinearLayout inpageviewerTopSubBright = (LinearLayout) ViewBindings.findChildViewById(topMenuView, topId);
                                                                                                    if (inpageviewerTopSubBright != null) {
                                                                                                        topId = R.id.viewer_bookmark_btn;
                                                                                                        ButtonHeader viewerBookmarkBtn = (ButtonHeader) ViewBindings.findChildViewById(topMenuView, topId);
                                                                                                        if (viewerBookmarkBtn != null) {
                                                                                                            topId = R.id.viewer_header_btn_container;
                                                                                                            // The header button container is required but not
                                                                                                            // stored, just like the containers checked under
                                                                                                            // bottomMenu.
                                                                                                            if ((LinearLayout) ViewBindings.findChildViewById(topMenuView, topId) != null) {
                                                                                                                topId = R.id.viewer_header_title;
                                                                                                                AppCompatTextView viewerHeaderTitle = (AppCompatTextView) ViewBindings.findChildViewById(topMenuView, topId);
                                                                                                                if (viewerHeaderTitle != null) {
                                                                                                                    topId = R.id.viewer_pre_btn;
                                                                                                                    AppCompatImageButton viewerPreBtn = (AppCompatImageButton) ViewBindings.findChildViewById(topMenuView, topId);
                                                                                                                    if (viewerPreBtn != null) {
                                                                                                                        topId = R.id.viewer_search_btn;
                                                                                                                        ButtonHeader viewerSearchBtn = (ButtonHeader) ViewBindings.findChildViewById(topMenuView, topId);
                                                                                                                        if (viewerSearchBtn != null) {
                                                                                                                            // Built only after all six top-menu children were
                                                                                                                            // found.
                                                                                                                            TopMenuBinding topMenuBinding = new TopMenuBinding((LinearLayout) topMenuView, inpageSeekbarImageBright, inpageviewerTopSubBright, viewerBookmarkBtn, viewerHeaderTitle, viewerPreBtn, viewerSearchBtn);
                                                                                                                            // This is the single successful exit; every other
                                                                                                                            // path ends in one of the three throws.
                                                                                                                            return new MenuDialogBinding(rootLayout, bottomMenuBinding, menuBackclick, menuviewerContinuousButton, menuviewerTextViewSelectToc, topMenuBinding);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // Reached when a lookup under topMenu returned null;
                                                                                                // topId still holds the failing id.
                                                                                                String resourceName = topMenuView.getResources().getResourceName(topId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when menu_backclick, the continue button,
                                                                                // the table-of-contents text or topMenu is missing.
                                                                                // rootId names it, and the break skips the
                                                                                // bottom-menu throw.
                                                                                break missingRootView;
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
                        }
                    }
                }
                // Reached when any lookup under bottomMenu fails.
                String resourceName = bottomMenuView.getResources().getResourceName(bottomId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when bottomMenu itself is missing or after the break above; it reports rootId.
        String resourceName = rootView.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Returns the presenter under its MenuEventListener type, so callers cast it back to
    // MenuEventPresenter to reach viewer and the page methods. The call inside the if always
    // throws, so the throw null after it never runs.
    public final MenuEventListener getMenuEventListener() {
        MenuEventPresenter menuEventListener1 = this.menuEventListener;
        if (menuEventListener1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
            throw null;
        }

        return menuEventListener1;
    }

    // Same unset-property guard as getMenuEventListener, applied to the page history.
    public final PageHistoryCircle getPageHistoryCircle() {
        PageHistoryCircle pageHistoryCircle = this.pageHistoryCircle;
        if (pageHistoryCircle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageHistoryCircle");
            throw null;
        }

        return pageHistoryCircle;
    }

    // Same unset-property guard, applied to the series info; onViewCreated calls it only when item
    // navigation is enabled.
    public final PurchaseSeriesInfo getPurchaseSeriesInfo() {
        PurchaseSeriesInfo purchaseSeriesInfo = this.purchaseSeriesInfo;
        if (purchaseSeriesInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
            throw null;
        }

        return purchaseSeriesInfo;
    }

    // Turns the table-of-contents and reader-note buttons off when EnvSetting reports support for
    // the activity and the presenter has no valid pages; in every other case both are turned on.
    // Look and clickability are set by separate calls, so both pairs must stay in step when
    // changed.
    public final void updateNavigationEnabled() {
        MenuEventPresenter presenter = (MenuEventPresenter) this.getMenuEventListener();
        EnvSetting envSetting = EnvSetting.getInstance();
        // The activity comes from the presenter's viewer. An unset context throws here before any
        // button changes.
        ReadONBookRenderActivity activity = presenter.viewer.context;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // isSupported is static; the call on the instance only checks that getInstance returned a
        // non-null object.
        envSetting.getClass();
        if (EnvSetting.isSupported(activity) && !((MenuEventPresenter) this.getMenuEventListener()).hasValidPages()) {
            int defaultValue = AppConfig.defaultValue;
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTocBtn.setDisable();
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerReadernoteBtn.setDisable();
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTocBtn.setClickable(false);
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerReadernoteBtn.setClickable(false);
            return;
        }

        int defaultValue = AppConfig.defaultValue;

        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTocBtn.setEnable();
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerReadernoteBtn.setEnable();
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTocBtn.setClickable(true);
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerReadernoteBtn.setClickable(true);

    }

    // Joins the two parts, e.g. "12" and " / 40" into "12 / 40", and colors only the current-page
    // part. The total part keeps the TextView's own color.
    public final SpannableStringBuilder buildPageInfoText(String currentPage, String totalPage) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(currentPage + totalPage);
        // Reading the color needs an attached context; requireContext throws if the fragment is
        // detached.
        ForegroundColorSpan fontBlackSpan = new ForegroundColorSpan(this.requireContext().getColor(R.color.font_black));
        // The black span covers the first currentPage.length() characters, so this assumes
        // the text begins with currentPage. For "12-13" the first 5 characters are
        // colored. If the formatted text is shorter than currentPage, setSpan throws.
        spannable.setSpan(fontBlackSpan, 0, currentPage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // Does nothing unless the presenter has valid pages and a current page above zero, so the text
    // keeps its earlier value otherwise. The denominator is the page seek bar's max plus one, not
    // getTotalPages, so it is only right after the max has been set to total minus one; with 40
    // pages the max is 39 and the suffix is " / 40".
    public final void updatePageInfoText() {
        if (((MenuEventPresenter) this.getMenuEventListener()).hasValidPages() && ((MenuEventPresenter) this.getMenuEventListener()).getCurrentPage() > 0) {
            int totalPages = ((MenuEventPresenter) this.getMenuEventListener()).getTotalPages();
            int currentPage = ((MenuEventPresenter) this.getMenuEventListener()).getCurrentPage();
            // The controller is read only to fail fast when the viewer has none yet; its value is
            // not used further in this method.
            BookController bookController = ((MenuEventPresenter) this.getMenuEventListener()).viewer.bookController;
            if (bookController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                throw null;
            }
            // displayMode is a static on the activity, and 1 selects the two-page text.
            boolean isDoublePage = ReadONBookRenderActivity.displayMode == 1;
            // Used when only one page is shown, and also in two-page mode on the last page: with
            // 40 pages and page 40 the text is "40 / 40" rather than "40-41".
            String singlePage = "" + currentPage;
            // In two-page mode the range of both visible pages is shown
            SpannableStringBuilder pageInfo = buildPageInfoText(isDoublePage && totalPages != currentPage ? currentPage + "-" + (currentPage + 1) : singlePage,
                    " / " + (((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPage.getMax() + 1));
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewermenuTextPageinfo.setText(pageInfo);
            return;
        }
    }

    // Hides both bars first and then shows at most one. The page bar wins when the presenter has
    // valid pages; otherwise the percent bar is sized from the book controller. force lets a
    // caller fill the bars before the dialog is showing, as onViewCreated does; a null dialog
    // skips everything.
    public final void updateProgressBars(boolean force) {
        Dialog dialog = this.getDialog();
        if (dialog != null && (dialog.isShowing() || force)) {
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPage.setVisibility(View.GONE);
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPercent.setVisibility(View.GONE);
            ((MenuEventPresenter) this.getMenuEventListener()).hasValidPages();
            int defaultValue = AppConfig.defaultValue;
            // Pages are 1-based and seek bar positions 0-based, so page 5 of 40 gives max 39 and
            // progress 4.
            if (((MenuEventPresenter) this.getMenuEventListener()).hasValidPages()) {
                ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPage.setMax(((MenuEventPresenter) this.getMenuEventListener()).getTotalPages() - 1);
                ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPage.setProgress(((MenuEventPresenter) this.getMenuEventListener()).getCurrentPage() - 1);
                ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPage.setVisibility(View.VISIBLE);
                return;
            }
            // Any exception here, including the unset-controller exception thrown below, is
            // caught, so both bars stay hidden instead of the menu crashing.
            try {
                ProgressBar percentBar = ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPercent;
                BookController bookController = ((MenuEventPresenter) this.getMenuEventListener()).viewer.bookController;
                if (bookController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                // A one-page book gives max 0, so the bar has a single position.
                percentBar.setMax(bookController.getPageCount() - 1);
                ProgressBar progressBar = ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPercent;
                BookController currentController = ((MenuEventPresenter) this.getMenuEventListener()).viewer.bookController;
                if (currentController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                // currentPage is 1-based like the presenter's page, hence the minus one.
                progressBar.setProgress(currentController.currentPage() - 1);
                ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPercent.setVisibility(View.VISIBLE);
                return;
            } catch (Exception e) {
                // leave the percent bar hidden
            }
        }
    }

    // Undo follows canUndo(). Redo is on while history.anchor differs from history.current. Both
    // buttons are hidden together only when undo is impossible and anchor equals current; if
    // either move is possible, both stay visible with the unusable one turned off.
    public final void updatePageMoveButtons() {
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonUndo.setEnabled(this.getPageHistoryCircle().canUndo());
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonUndo.setClickable(this.getPageHistoryCircle().canUndo());
        View redoButton = ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonRedo;
        PageHistoryCircle history = this.getPageHistoryCircle();
        // anchor and current are read fresh for each call because onChanged may run this method
        // after every history change.
        int lastIndex = history.current;
        int defaultValue = AppConfig.defaultValue;
        // Redo is enabled and clickable only while the shown entry is not the newest.
        redoButton.setEnabled(history.anchor != lastIndex);
        View redoButton1 = ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonRedo;
        PageHistoryCircle history1 = this.getPageHistoryCircle();
        int lastIndex1 = history1.current;
        redoButton1.setClickable(history1.anchor != lastIndex1);
        // e.g. a new history with canUndo() false and anchor == current hides both buttons; one
        // undo later, anchor and current differ and both reappear.
        if (!this.getPageHistoryCircle().canUndo()) {
            PageHistoryCircle history2 = this.getPageHistoryCircle();
            int lastIndex2 = history2.current;
            if (history2.anchor == lastIndex2) {
                ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonUndo.setVisibility(View.GONE);
                ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonRedo.setVisibility(View.GONE);
                return;
            }
        }
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonUndo.setVisibility(View.VISIBLE);
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonRedo.setVisibility(View.VISIBLE);
    }

    // setStyle has to run before the dialog is created, which is why it sits in onCreate.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // A null title dismisses the menu at once; the rest of onCreate still runs after the
        // dismiss call.
        if (this.title == null) {
            this.dismiss();
        }

        // This block has an effect only if a dialog already exists at this point; in that case the
        // title feature is requested and the status bar is painted black.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setStatusBarColor(Color.BLACK);
            }
        }

    }

    // The key listener (code 1) is set again on each resume, so it is in place whenever the dialog
    // comes back to the front.
    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new MenuKeyListener(1, this));
        }

    }

    // Fixes the window layout first, then binds text and listeners, then runs the update methods.
    // The order matters: the page seek bar max must be set before updatePageInfoText reads it. A
    // controller-less viewer makes this method throw, because here, unlike in updateProgressBars,
    // the unset-controller exception is not caught.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getMActivity();
        Dialog dialog = this.getDialog();
        // Throws when the fragment has no dialog, for example when it is used as a plain fragment
        // rather than shown as a dialog.
        Intrinsics.checkNotNull(dialog);
        AppPreferences.applyFullScreen(dialog.getWindow());
        Dialog decorDialog = this.getDialog();
        if (decorDialog != null) {
            Window window = decorDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // 1280 combines the platform's layout-stable and layout-fullscreen system UI
                    // flags, so the content is laid out as if the status bar were absent.
                    decorView.setSystemUiVisibility(1280);
                }
            }
        }

        Dialog layoutDialog = this.getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                window.setLayout(-1, -1);
                // 67108866 clears translucent status and dim-behind together, so the pages behind
                // stay undimmed.
                window.clearFlags(67108866);
                // On API 35 and above the top inset is measured so that a tinted strip can be
                // drawn just under the status bar; older versions get a plain transparent
                // background.
                if (Build.VERSION.SDK_INT >= 35) {
                    WindowInsets rootInsets = requireActivity().getWindow().getDecorView().getRootWindowInsets();
                    Insets statusBarInsets;
                    int statusBarTop;
                    // The insets are read from the host activity's decor view, because this
                    // dialog's own window may not have insets yet.
                    if (rootInsets != null
                            && (statusBarInsets = rootInsets.getInsets(WindowInsets.Type.statusBars())) != null) {
                        statusBarTop = statusBarInsets.top;
                    } else {
                        statusBarTop = 0;
                    }
                    Insets cutoutInsets;
                    int cutoutTop;
                    if (rootInsets != null
                            && (cutoutInsets = rootInsets.getInsets(WindowInsets.Type.displayCutout())) != null) {
                        cutoutTop = cutoutInsets.top;
                    } else {
                        cutoutTop = 0;
                    }
                    // The larger of the two tops wins: a 63 px status bar under a 90 px cutout
                    // gives 90.
                    int topInset = Math.max(statusBarTop, cutoutTop);
                    // When both tops are 0, for example before the activity's insets exist, the
                    // system status_bar_height dimension is used instead.
                    int statusBarHeight = topInset == 0
                            ? this.getResources()
                            .getDimensionPixelSize(this.getResources().getIdentifier("status_bar_height", "dimen", "android"))
                            : topInset;
                    // Only the status bar strip at the top gets the tinted layer
                    int backColor = this.requireContext().getColor(R.color.back_20);
                    ColorDrawable statusBarBackground = new ColorDrawable(backColor);
                    ColorDrawable transparentBackground = new ColorDrawable(0);
                    // Layer 0 keeps the window transparent and layer 1 is the tint; setLayerInset
                    // below is what limits the tint to the strip.
                    LayerDrawable background = new LayerDrawable(new ColorDrawable[]{transparentBackground, statusBarBackground});
                    // The tint's bottom edge is pushed up by the screen height minus the strip
                    // height, e.g. 2400 − 90 = 2310 px, leaving only the top 90 px painted.
                    background.setLayerInset(1, 0, 0, 0, this.getResources().getDisplayMetrics().heightPixels - statusBarHeight);
                    window.setBackgroundDrawable(background);
                } else {
                    // Below API 35 the window is fully transparent, so only the menu views cover
                    // the pages.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        }

        ((TtsViewModel) this.viewModel.getValue()).liveData.observe(this.getViewLifecycleOwner(), new LiveDataObserverWrapper(2, new StateChangeObserver(16, this)));
        ((MenuDialogBinding) this.getBinding()).rootView.setFitsSystemWindows(true);
        ((MenuDialogBinding) this.getBinding()).menuBackclick.setOnClickListener(new MenuButtonListener(this, 0));
        ((MenuDialogBinding) this.getBinding()).topMenu.viewerHeaderTitle.setText(this.title);
        ((MenuDialogBinding) this.getBinding()).menuviewerTextViewSelectToc.setVisibility(View.GONE);
        // Without valid pages the page seek bar keeps its old max; updateProgressBars hides that
        // bar in this case anyway.
        if (((MenuEventPresenter) this.getMenuEventListener()).hasValidPages()) {
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPage.setMax(((MenuEventPresenter) this.getMenuEventListener()).getTotalPages() - 1);
        }

        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPage.setOnSeekBarChangeListener(new MenuSeekBarListener(this, 1));
        // The percent bar is sized from the controller's page count; a one-page book gives max 0.
        ProgressBar pageProgressBar = ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPercent;
        BookController bookController = ((MenuEventPresenter) this.getMenuEventListener()).viewer.bookController;
        if (bookController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
            throw null;
        }

        pageProgressBar.setMax(bookController.getPageCount() - 1);
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerSeekbarPercent.setOnSeekBarChangeListener(new MenuSeekBarListener(this, 2));
        ((MenuDialogBinding) this.getBinding()).topMenu.viewerPreBtn.setOnClickListener(new MenuButtonListener(this, 1));
        ((MenuDialogBinding) this.getBinding()).topMenu.viewerSearchBtn.setOnClickListener(new MenuButtonListener(this, 2));
        ((MenuDialogBinding) this.getBinding()).topMenu.viewerBookmarkBtn.setOnClickListener(new MenuButtonListener(this, 7));
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTocBtn.setOnClickListener(new MenuButtonListener(this, 8));
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerReadernoteBtn.setOnClickListener(new MenuButtonListener(this, 9));
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerFontsettingBtn.setOnClickListener(new MenuButtonListener(this, 10));
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerEnvsettingBtn.setOnClickListener(new MenuButtonListener(this, 11));
        // The brightness row appears only when EnvSetting reports support for the host activity.
        View subBrightLayout = ((MenuDialogBinding) this.getBinding()).topMenu.inpageviewerTopSubBright;
        EnvSetting envSetting = EnvSetting.getInstance();
        BaseActivity hostActivity = this.getMActivity();
        envSetting.getClass();
        subBrightLayout.setVisibility(EnvSetting.isSupported(hostActivity) ? View.VISIBLE : View.GONE);
        ((MenuDialogBinding) this.getBinding()).topMenu.inpageSeekbarImageBright.setMax(255);
        ProgressBar brightSeekBar = ((MenuDialogBinding) this.getBinding()).topMenu.inpageSeekbarImageBright;
        EnvSetting env = EnvSetting.getInstance();
        BaseActivity brightActivity = this.getMActivity();
        env.getClass();
        // The stored "epub_env_setting" value becomes the bar position; ProgressBar clamps
        // anything outside 0–255 to that range.
        brightSeekBar.setProgress(EnvSetting.getIntValue(brightActivity, "epub_env_setting"));
        ((MenuDialogBinding) this.getBinding()).topMenu.inpageSeekbarImageBright.setOnSeekBarChangeListener(new MenuSeekBarListener(this, 0));
        // Each history change refreshes the undo/redo buttons, but only while isSafe() holds.
        // onDestroyView clears this callback so the history does not keep calling into a destroyed
        // view.
        this.getPageHistoryCircle().onChanged = () -> {
            if (this.isSafe()) {
                this.updatePageMoveButtons();
            }
        };
        // The bookmark icon is filled when the viewer finds a bookmark for the page being shown.
        this.showBookmark(((MenuEventPresenter) this.getMenuEventListener()).viewer.findBookmark() != null);
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonRedo.setOnClickListener(new MenuButtonListener(this, 12));
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerButtonUndo.setOnClickListener(new MenuButtonListener(this, 13));
        // The refreshes run after every listener and bar max is in place; updateProgressBars gets
        // force true because the dialog may not be showing yet during view creation.
        this.updateNavigationEnabled();
        this.updateProgressBars(true);
        // Must follow updateProgressBars, because the page text reads the page seek bar max that
        // call sets.
        this.updatePageInfoText();
        this.updatePageMoveButtons();
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTtsBtn.setOnClickListener(new MenuButtonListener(this, 14));
        ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTtsBtn.setVisibility(View.VISIBLE);
        this.requireContext();
        // The read-aloud button is first made visible and then hidden again when the viewer
        // settings say it is off, so each view creation starts from a known state.
        if (ViewerSettings.isTtsHidden()) {
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewerTtsBtn.setVisibility(View.GONE);
        }

        // The previous/next item row is set up only when item navigation is enabled and at least
        // one of the two ids passes isValidItemId. Otherwise the page text is centered and the
        // whole book-control row is hidden.
        if (ReaderConfig.isItemNavigationEnabled() && (isValidItemId(this.getPurchaseSeriesInfo().getPrevItemId()) || isValidItemId(this.getPurchaseSeriesInfo().getNextItemId()))) {
            // The results replace the -100 starting values. Whatever the lookups return, including
            // -100 itself, decides below how each button is drawn.
            this.prevItemStatus = com.bumptech.glide.f_2.v(this.requireContext(), this.getPurchaseSeriesInfo().getPrevItemId());
            this.nextItemStatus = com.bumptech.glide.f_2.u(this.requireContext(), this.getPurchaseSeriesInfo().getNextItemId());
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewermenuTextPageinfo.setGravity(19);
            ((MenuDialogBinding) this.getBinding()).bottomMenu.tvPrevBook.setOnClickListener(this.prevButtonListener);
            ((MenuDialogBinding) this.getBinding()).bottomMenu.tvNextBook.setOnClickListener(this.nextButtonListener);
            // The next button turns gray when the status is 200 or 202, or when the status is
            // still -100 and the next id is invalid. Any other value, for example 201, leaves the
            // default look.
            int nextStatus = this.nextItemStatus;
            if (nextStatus != -100) {
                if (nextStatus != 200) {
                    if (nextStatus == 202) {
                        ((MenuDialogBinding) this.getBinding()).bottomMenu.tvNextBook.setTextColor(this.requireContext().getColor(R.color.font_99_66));
                        ((MenuDialogBinding) this.getBinding()).bottomMenu.tvNextBook.setRightImage(R.drawable.vic_arr_next_14_gray);
                    }
                } else {
                    ((MenuDialogBinding) this.getBinding()).bottomMenu.tvNextBook.setTextColor(this.requireContext().getColor(R.color.font_99_66));
                    ((MenuDialogBinding) this.getBinding()).bottomMenu.tvNextBook.setRightImage(R.drawable.vic_arr_next_14_gray);
                }
            } else if (!isValidItemId(this.getPurchaseSeriesInfo().getNextItemId())) {
                ((MenuDialogBinding) this.getBinding()).bottomMenu.tvNextBook.setTextColor(this.requireContext().getColor(R.color.font_99_66));
                ((MenuDialogBinding) this.getBinding()).bottomMenu.tvNextBook.setRightImage(R.drawable.vic_arr_next_14_gray);
            }

            // Mirrors the next-button rules with codes 100 and 102, and uses the left image
            // instead of the right one.
            int prevStatus = this.prevItemStatus;
            if (prevStatus != -100) {
                if (prevStatus != 100) {
                    if (prevStatus == 102) {
                        ((MenuDialogBinding) this.getBinding()).bottomMenu.tvPrevBook.setTextColor(this.requireContext().getColor(R.color.font_99_66));
                        ((MenuDialogBinding) this.getBinding()).bottomMenu.tvPrevBook.setLeftImage(R.drawable.vic_arr_prev_14_gray);
                    }
                } else {
                    ((MenuDialogBinding) this.getBinding()).bottomMenu.tvPrevBook.setTextColor(this.requireContext().getColor(R.color.font_99_66));
                    ((MenuDialogBinding) this.getBinding()).bottomMenu.tvPrevBook.setLeftImage(R.drawable.vic_arr_prev_14_gray);
                }
            } else if (!isValidItemId(this.getPurchaseSeriesInfo().getPrevItemId())) {
                ((MenuDialogBinding) this.getBinding()).bottomMenu.tvPrevBook.setTextColor(this.requireContext().getColor(R.color.font_99_66));
                ((MenuDialogBinding) this.getBinding()).bottomMenu.tvPrevBook.setLeftImage(R.drawable.vic_arr_prev_14_gray);
            }
        } else {
            ((MenuDialogBinding) this.getBinding()).bottomMenu.viewermenuTextPageinfo.setGravity(17);
            ((MenuDialogBinding) this.getBinding()).bottomMenu.llBookControlContainer.setVisibility(View.GONE);
        }

    }

    /** The bookmark button shows whether the page shown has a bookmark. */
    public final void showBookmark(boolean marked) {
        // The flag is set in three places at once (this field, the view model and the icon), so
        // they cannot drift apart; true shows bookmarkFillIconRes and false shows bookmarkIconRes.
        this.isReady = marked;
        ((TtsViewModel) this.viewModel.getValue()).readyState.set(marked);
        ((MenuDialogBinding) this.getBinding()).topMenu.viewerBookmarkBtn.setImageResource(marked ? this.bookmarkFillIconRes : this.bookmarkIconRes);
    }

    /** Closing the menu gives the pages their touches back (the tap that opened it took them). */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reads the field directly instead of calling getMenuEventListener, so dismissing before
        // the presenter or its controller exists does not throw.
        if (this.menuEventListener != null && this.menuEventListener.viewer.bookController != null) {
            this.menuEventListener.viewer.bookController.pager.setScrollEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Null-checked directly, because the view can be destroyed even when the history was never
        // assigned.
        if (this.pageHistoryCircle != null) {
            // Cleared before super.onDestroyView, so a history change during teardown cannot reach
            // the binding.
            this.pageHistoryCircle.onChanged = null;
        }
        super.onDestroyView();
    }

    // The continue button is always made visible. Status 100 gives the previous-purchase text and
    // listener code 5, and status 200 gives the next-purchase text and code 6. Any other status
    // leaves the text and listener the button already had.
    public final void updateEndPurchaseButton(int status) {
        ((MenuDialogBinding) this.getBinding()).menuviewerContinuousButton.setVisibility(View.VISIBLE);
        if (status != 100) {
            if (status == 200) {
                ((MenuDialogBinding) this.getBinding()).menuviewerContinuousButton.setText(R.string.viewerend_next_purchase);
                ((MenuDialogBinding) this.getBinding()).menuviewerContinuousButton.setOnClickListener(new MenuButtonListener(this, 6));
            }
        } else {
            ((MenuDialogBinding) this.getBinding()).menuviewerContinuousButton.setText(R.string.viewerend_prev_purchase);
            ((MenuDialogBinding) this.getBinding()).menuviewerContinuousButton.setOnClickListener(new MenuButtonListener(this, 5));
        }
    }
}
