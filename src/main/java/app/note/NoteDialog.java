/*
 * Builds the reader's note dialog from the book's stored annotations. When the renderer is
 * paginated, it loads type 1 and type 2 entries and gives each a computed page number; otherwise
 * it runs one query. It then sorts the result and puts an empty entry at index 0, which the
 * adapter draws as the book header row. NoteListAdapter reads the public fields (annotations,
 * selectedPosition, isEditMode, bookInfo, readerController), and its constructor sets the
 * selectedPosition that this constructor then scrolls to. Dismissing while in edit mode only
 * leaves edit mode.
 */
package app.note;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.annotation.AnnotationPosition;
import app.entity.BookInfo;
import app.epub.pagemap.PageMap;
import app.epub.pagemap.ReaderEngine;
import app.fontsetting.BaseDialog;
import app.fontsetting.BookRenderHolder;
import app.reader.SortComparator;
import app.readerview.BookController;
import tracking.Tracker;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.widget.ButtonHeader;
import kr.co.belrolor.lib.widget.MultiDialog;

/**
 * 책읽기 하단 메뉴의 나의 기록&나의 주석 다이얼로그입니다.<br/>
 */

public final class NoteDialog extends BaseDialog {
    /**
     * Supplies the renderer, chapter list, page map and in-view annotation sets used for page
     * numbers and chapter dividers.
     */
    public final BookController readerController;
    public final BookInfo bookInfo;
    public final BookRenderHolder dataSource;
    public final ListView listView;
    /**
     * Read by the adapter to show per-row delete buttons and by dismiss to decide whether to close
     * or only leave edit mode.
     */
    public boolean isEditMode = false;
    /**
     * Index 0 is always the empty header placeholder, and real BookAnnotation entries start at
     * index 1.
     */
    public final ArrayList annotations;
    /**
     * Stays -1 until the adapter's constructor picks a row; the constructor scrolls to it only
     * when it is above 0, so the header alone never triggers a scroll.
     */
    public int selectedPosition = -1;
    public MemoDialog helper;
    public final Button editButton;
    /**
     * Set only on the non-paginated path, where no page numbers are computed, so the adapter
     * leaves every page label blank.
     */
    public boolean isFromBookmarkList = false;


    public NoteDialog(ReadONBookRenderActivity activity, BookController readerController, BookInfo bookInfo, BookRenderHolder dataSource) {
        super(activity, MultiDialog.DIALOG_AL_EDITCLOSE, R.layout.al_reader_note_main_view, R.string.viewerBottommenu_readerNote, true);

        this.subDialog = null;
        initDialog();

        this.mContext = activity;
        this.bookInfo = bookInfo;
        this.readerController = readerController;
        this.dataSource = dataSource;
        Tracker.track();
        // In paginated mode the two type codes are loaded separately because loadAnnotations picks
        // the bookmark or highlight annotation set by type to compute each page number.
        if (readerController.renderer.isPaginated()) {
            this.annotations = new ArrayList();
            this.annotations.addAll(loadAnnotations(1));
            this.annotations.addAll(loadAnnotations(2));
        } else {
            this.isFromBookmarkList = true;
            this.annotations = DBHelper.getInstance(this.mContext).selectBookAnnotationListByReadersNote(bookInfo.bookInfoRecord.ebookId);
        }
        // Sorting happens before the placeholder is inserted, so the header stays at index 0
        // whatever the comparator's order.
        Collections.sort(this.annotations, new SortComparator(16));
        // Placeholder for the book header row
        this.annotations.add(0, new BookAnnotation());

        ((ButtonHeader) findViewById(R.id.alTempHeader_button_back)).setImageResource(R.drawable.vic_close);
        ((ButtonHeader) findViewById(R.id.alTempHeader_button_back)).setVisibility(View.VISIBLE);
        this.editButton = findViewById(R.id.alTempHeader_button_edit);
        this.editButton.setVisibility(View.VISIBLE);
        this.editButton.setText(getContext().getString(R.string.al_readernote_edit_text));
        setOnDialogListener(new DeleteNoteListener(this));
        this.listView = findViewById(R.id.al_readernote_listview);
        this.listView.setDivider(null);
        // The adapter's constructor indexes chapter starts and sets selectedPosition, so it must
        // run after annotations is complete and before the scroll check below.
        this.listView.setAdapter(new NoteListAdapter(this));

        // Row 0 is the header, so a scroll happens only when a real annotation was chosen; the
        // dimension leaves a gap above that row.
        if (selectedPosition > 0) {
            this.listView.setSelectionFromTop(selectedPosition, (int) this.mContext.getResources().getDimension(R.dimen.reader_note_start_scroll_gap));
        }
    }

    // Static accessors to mContext for the dialog's helper classes
    public static Activity getOwnerActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    /**
     * Every accessor in this group returns the same mContext; the adapter uses several of them
     * interchangeably for inflating, image loading, colors and dimensions.
     */
    public static Activity getHostActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getBaseActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getCallerActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getAttachedActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getReaderActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getThemeActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getRenderActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getContextActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getSourceActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getCurrentActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getParentActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getDialogActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getWindowActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getHolderActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    public static Activity getTargetActivity(NoteDialog dialog) {
        return dialog.mContext;
    }

    /**
     * Restores the normal header state: edit label, a button width taken from layout_header_h, the
     * edit panel hidden and the flag cleared.
     */
    public final void resetEditMode() {
        String buttonNameString = getContext().getString(R.string.al_readernote_edit_text);
        this.editButton.setText(buttonNameString);

        this.editButton.getLayoutParams().width = (int) this.mContext.getResources().getDimension(R.dimen.layout_header_h);
        // The width was changed directly on the LayoutParams, so a layout request is needed for
        // the new width to take effect.
        this.editButton.requestLayout();

        findViewById(R.id.al_readernote_view_edit).setVisibility(View.GONE);
        this.isEditMode = false;
    }

    /**
     * Queries one type code for this ebookId and fills pageNo only for entries with a usable
     * chapter and start path; other entries keep whatever pageNo the query returned.
     */
    public final ArrayList loadAnnotations(int syncTypeCd) {
        ArrayList<BookAnnotation> annotationList = DBHelper.getInstance(mContext).selectBookAnnotationList(bookInfo.bookInfoRecord.ebookId, "" + syncTypeCd, false);
        for (int i = 0; i < annotationList.size(); i++) {
            BookAnnotation mangeNote = annotationList.get(i);
            if (mangeNote.chapterNo != null && !mangeNote.chapterNo.equals("-1") && !TextUtils.isEmpty(mangeNote.startPath) && !mangeNote.startPath.equals("null")) {
                BookController bookController = readerController;
                // Type 1 uses the bookmark set; any other code uses the highlight set.
                app.annotation.AnnotationSet bookDefinition = ((syncTypeCd == 1) ? bookController.annotationViews.bookmarks : bookController.annotationViews.highlights);
                int pageNo = -1;

                if (bookDefinition != null) {
                    try {
                        String annotationId = mangeNote.annotationId;
                        // Chapter number maps to an annotationId→position map; a missing map or
                        // entry gives 0, which counts the note as sitting at the chapter's first
                        // page.
                        HashMap positions = (HashMap) bookDefinition.chapterAnnotations.get(Integer.parseInt(mangeNote.chapterNo));
                        AnnotationPosition position;
                        float viewerApplyScale;
                        if (positions != null && (position = (AnnotationPosition) positions.get(annotationId)) != null) {
                            viewerApplyScale = position.pagePercent;
                        } else {
                            viewerApplyScale = 0.0F;
                        }

                        // A negative pagePercent skips the calculation and leaves pageNo at -1.
                        if (viewerApplyScale >= 0.0F) {
                            int chapterNo = Integer.parseInt(mangeNote.chapterNo);

                            ReaderEngine readerEngine = bookController.engine.reader;
                            PageMap pageMap = readerEngine.pageMap;

                            // Page counts are usable only when the page map exists and covers this
                            // chapter index.
                            if (pageMap.pages != null && chapterNo < pageMap.pages.length) {
                                int last_page = 0;
                                boolean pagesKnown = true;

                                // Sums the pages of every chapter before this one; a null entry at
                                // chapter 0 counts as zero pages, but a null entry at any later
                                // chapter stops the sum and leaves the page unknown.
                                for (int id = 0; id < chapterNo; id++) {
                                    if (pageMap.pages[id] != null) {
                                        last_page += pageMap.pages[id].pageCount;
                                        continue;
                                    }
                                    if (id == 0) {
                                        continue;
                                    }
                                    // A missing chapter after the first leaves the page number unknown
                                    pagesKnown = false;
                                    break;
                                }
                                if (pagesKnown) {
                                    // Example: chapters 0 and 1 have 10 and 12 pages, and the note
                                    // is at 0.5 of a 20-page chapter 2, so 1 + 10 + 22 = 33; with
                                    // doubledHeight this becomes 65.
                                    int page = (int) (1.0F + viewerApplyScale * pageMap.pages[chapterNo].pageCount + last_page);
                                    if (pageMap.doubledHeight) {
                                        page = page * 2 - 1;
                                    }
                                    pageNo = page;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Stored as a string; the adapter shows nothing for values containing "-1".
                mangeNote.pageNo = "" + pageNo;
            }
        }

        return annotationList;
    }

    @Override
    public final void dismiss() {
        // The first dismiss in edit mode only returns to normal mode and keeps the dialog open; a
        // second dismiss closes it.
        if (this.isEditMode) {
            resetEditMode();
            return;
        }
        super.dismiss();
    }

    @Override
    public final void setOnShowListener(DialogInterface.OnShowListener listener) {
        super.setOnShowListener(listener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void scrollToBottom() {
        int bottom = 0;

        if (this.annotations != null)
            bottom = this.annotations.size();
        this.listView.setSelection(bottom);
    }

    @Override
    public final void scrollToTop() {
        this.listView.setSelection(0);
    }

    @Override
    public final void scrollStepUp() {
        // Moves the selection one row above the first visible row, clamped at the header row.
        int selectedIndex = this.listView.getFirstVisiblePosition() - 1;
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        this.listView.setSelection(selectedIndex);
    }

    @Override
    public final void scrollStepDown() {
        // With first visible row p the selection goes to p + 2, except at p = 1 where -1 + 3 also
        // gives 2. For example, p = 5 gives 7 and p = 0 gives 2.
        int selectedIndex = this.listView.getFirstVisiblePosition() - 1;
        if (selectedIndex == 0) {
            selectedIndex = -1;
        }
        this.listView.setSelection(selectedIndex + 3);
    }

}
