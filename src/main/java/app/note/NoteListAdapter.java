/*
 * Supplies the rows of the note dialog's list from its owner's annotations. Row 0 shows the book
 * cover, title and author. Each later row shows one annotation with an optional chapter divider,
 * its text, page, date, memo and action icons. At construction, indexChapterStarts walks the
 * sorted list once to record where each chapter's run of rows begins and to pick the row matching
 * the current reading position, falling back to the last row. getView reads the owner's edit mode
 * to show or slide away delete controls, and attaches listeners that find their annotation through
 * the position stored in view tags.
 */
package app.note;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;
import coil.transform.RoundedCornersTransformation;
import app.imageurl.ImageUrlResolver;
import app.library.listeners.ButtonClickListener;
import app.util.AppPreferences;
import app.reader.ui.ClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.keph.crema.module.db.object.BookAnnotation;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.lib.ui.ViewClickListener;

public final class NoteListAdapter extends BaseAdapter {

    /**
     * Shared state lives on the dialog: the annotation list, edit mode, selected position, book
     * info and reader controller.
     */
    public final NoteDialog owner;

    // List position of the first annotation of each chapter, indexed by chapter number
    public int[] chapterStartIndex;

    /**
     * Duration in milliseconds of the slide-out played on a visible delete area when a row is
     * drawn outside edit mode.
     */
    public final int animDuration = 400;

    public NoteListAdapter(NoteDialog owner) {
        this.owner = owner;
        // Runs before the fallback, so the last row is chosen only when no annotation matched the
        // reading position.
        indexChapterStarts();
        // The header placeholder makes the size at least 1, so with no annotations
        // selectedPosition becomes 0 and the dialog does not scroll.
        if (owner.selectedPosition == -1 && owner.annotations.size() > 0)
            owner.selectedPosition = owner.annotations.size() - 1;
    }

    // Fills chapterStartIndex and picks the position matching the current reading location.
    public final void indexChapterStarts() {
        int currentChapterNo = this.owner.readerController.getChapterIndex();
        int currentPageNo = this.owner.readerController.currentPage();

        // Sized by chapter count; unset entries stay 0, and because position 0 is the header, a 0
        // entry never matches a real row.
        this.chapterStartIndex = new int[this.owner.readerController.chapters.items.size()];
        int lastValidChapterNo = -1;

        // Starts at 1 to skip the header placeholder.
        for (int i = 1; i < this.owner.annotations.size(); ++i) {
            BookAnnotation p = (BookAnnotation) this.owner.annotations.get(i);

            int annotationChapterNo;
            try {
                annotationChapterNo = Integer.parseInt(p.chapterNo);
            } catch (Exception e) {
                // A row whose chapterNo does not parse takes no part in selection or chapter-start
                // marking.
                continue;
            }

            int pageNo = -1;
            try {
                // Estimated page = chapter page count × pagePercentApp + 1, so 20 pages at 0.25
                // gives 6. On failure it stays -1, which passes the page check below.
                pageNo = (int) (this.owner.readerController.renderer.getChapterPageCount(annotationChapterNo) * Float.parseFloat(p.pagePercentApp)) + 1;
            } catch (Exception e) {
            }

            if (annotationChapterNo < this.chapterStartIndex.length) {

                // Not paginated: each row whose chapter is at or after the current chapter
                // overwrites the choice, so the last such row in list order wins. With the current
                // chapter 3 and rows in chapters 2, 3 and 5, row 3 is chosen.
                if (!this.owner.readerController.renderer.isPaginated()) {
                    if (currentChapterNo != -1 && currentChapterNo <= annotationChapterNo) {
                        this.owner.selectedPosition = i;
                    }
                } else {
                    // Paginated: the last row in the current chapter whose estimated page is not
                    // past the current page wins.
                    if (currentChapterNo != -1 && currentChapterNo == annotationChapterNo) {
                        if (pageNo <= currentPageNo) {
                            this.owner.selectedPosition = i;
                        }
                    }
                }
                // A new run starts whenever the chapter differs from the last parsed chapter.
                if (lastValidChapterNo != annotationChapterNo) {
                    // The first annotation always marks its chapter's start.
                    if (i == 1) {
                        this.chapterStartIndex[annotationChapterNo] = i;
                    } else {

                        BookAnnotation prevp = (BookAnnotation) this.owner.annotations.get(i - 1);
                        int prevChapterNo;
                        try {
                            prevChapterNo = Integer.parseInt(prevp.chapterNo);
                        } catch (Exception e) {
                            prevChapterNo = -1;
                        }
                        // A later run is recorded only when both chapter definitions exist and
                        // their labels differ, so adjacent chapters sharing a label share one
                        // divider. A previous row with an unparseable chapter gives -1 and records
                        // nothing.
                        if (prevChapterNo != -1 && annotationChapterNo != -1) {
                            ChapterDefinition prevChapterDefinition = this.owner.readerController.chapters.get(prevChapterNo);
                            ChapterDefinition nowChapterDefinition = this.owner.readerController.chapters.get(annotationChapterNo);
                            if (prevChapterDefinition != null && nowChapterDefinition != null
                                && prevChapterDefinition.label != null
                                && !prevChapterDefinition.label.equals(nowChapterDefinition.label))
                                this.chapterStartIndex[annotationChapterNo] = i;
                        }
                    }
                    lastValidChapterNo = annotationChapterNo;
                }
            }
        }
    }

    @Override
    public final int getCount() {
        // Includes the header row.
        return this.owner.annotations.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.owner.annotations.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views can hold either a header or an annotation, so each branch sets the
        // visibility of both the title and the info sections.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(NoteDialog.getParentActivity(owner));
            convertView = inflater.inflate(R.layout.al_reader_note_list_item, null);
        }
        View commonView = convertView;
        commonView.setOnClickListener(new ClickListener(15, commonView));
        if (position == 0) {
            // Row 0 is the book header
            commonView.findViewById(R.id.al_readers_note_item_title).setVisibility(View.VISIBLE);
            ImageView bookCoverView = convertView.findViewById(R.id.book_cover);
            ImageLoader imageLoader = Coil.imageLoader(NoteDialog.getDialogActivity(owner));
            ImageRequest.Builder bookCoverRequest = new ImageRequest.Builder(NoteDialog.getWindowActivity(owner));
            // A cover string containing "http" goes through ImageUrlResolver; otherwise it is
            // loaded as a local file path.
            if (owner.bookInfo.purchaseRecord.cover.contains("http"))
                bookCoverRequest.data(ImageUrlResolver.resolve(owner.bookInfo.purchaseRecord.cover, 400, true));
            else
                bookCoverRequest.data(new File(owner.bookInfo.purchaseRecord.cover));
            bookCoverRequest.scale(Scale.FILL);
            bookCoverRequest.target(bookCoverView);
            bookCoverRequest.transformations(new RoundedCornersTransformation(100f));
            imageLoader.enqueue(bookCoverRequest.build());
            TextView titleView = convertView.findViewById(R.id.al_readers_note_item_title_textview);
            titleView.setText(owner.bookInfo.purchaseRecord.title);
            TextView authorsView = convertView.findViewById(R.id.al_readers_note_item_author_textview);
            authorsView.setText(owner.bookInfo.purchaseRecord.author);
            View infoView = convertView.findViewById(R.id.al_readers_note_item_info);
            infoView.setVisibility(View.GONE);
        } else {
            // 나의 기록 & 나의 주석
            convertView.findViewById(R.id.al_readers_note_item_title).setVisibility(View.GONE);
            convertView.findViewById(R.id.al_readers_note_item_info).setVisibility(View.VISIBLE);

            View itemLayout = convertView.findViewById(R.id.al_readers_note_item_info_layout);
            // Listeners read the position from the view tag to find their annotation;
            // NoteItemClickListener is built with 0 for the row body, 1 for the edit icon and 2
            // for the share icon.
            itemLayout.setTag(position);
            itemLayout.setOnClickListener(new NoteItemClickListener(this, 0));

            ImageView delButton = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_del_btn);
            final ConstraintLayout annotationTopDelBtn = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_delete_btn);
            annotationTopDelBtn.setOnFocusChangeListener(new NoteFocusListener(this, annotationTopDelBtn, delButton, itemLayout));
            annotationTopDelBtn.setOnClickListener(new ViewClickListener(NoteListAdapter.this, position, annotationTopDelBtn, 1));

            if (owner.isEditMode) {
                delButton.setVisibility(View.VISIBLE);
                delButton.setTag(position);
                delButton.setOnClickListener(new ButtonClickListener(this, annotationTopDelBtn, delButton, itemLayout, 1));
            } else {
                // When a row is drawn outside edit mode, delete controls still visible from an
                // earlier edit are animated out and hidden. The confirm area slides by
                // readnote_del_width, and the button uses slide_left_out.
                if (annotationTopDelBtn.getVisibility() == View.VISIBLE) {
                    int slideAnimWidth = NoteDialog.getOwnerActivity(owner).getResources().getDimensionPixelOffset(R.dimen.readnote_del_width);

                    Animation slideLeftAnim = new TranslateAnimation(0, slideAnimWidth, 0, 0);
                    slideLeftAnim.setDuration(animDuration);
                    annotationTopDelBtn.setAnimation(slideLeftAnim);
                    annotationTopDelBtn.startAnimation(slideLeftAnim);
                    annotationTopDelBtn.setVisibility(View.GONE);
                }
                if (delButton.getVisibility() == View.VISIBLE) {
                    Animation slideLeftAnim = AnimationUtils.loadAnimation(owner.getContext(), R.anim.slide_left_out);
                    delButton.setAnimation(slideLeftAnim);
                    delButton.setVisibility(View.GONE);
                }
            }

            View editView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_edit_icon);
            editView.setTag(position);
            editView.setOnClickListener(new NoteItemClickListener(this, 1));

            View deleteView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_del_icon);
            deleteView.setTag(position);
            deleteView.setOnClickListener(new NoteDeleteRequestListener(this));

            BookAnnotation p = (BookAnnotation) this.owner.annotations.get(position);

            View splitorView = convertView.findViewById(R.id.al_readers_note_item_splitor_view);
            int chapterNo = 0;
            try {
                chapterNo = Integer.parseInt(p.chapterNo);
            } catch (Exception e) {
            }
            // A divider with the chapter label appears only on the row recorded as that chapter's
            // start; chapter 0 and rows whose chapter does not parse never get one.
            if (chapterNo > 0 && this.chapterStartIndex.length > chapterNo && this.chapterStartIndex[chapterNo] == position) {
                splitorView.setVisibility(View.VISIBLE);
                TextView splitorTextView = convertView.findViewById(R.id.al_readers_note_item_splitor_chapter_text);
                splitorTextView.setText(this.owner.readerController.chapters.get(Integer.parseInt(p.chapterNo)).label);
            } else {
                splitorView.setVisibility(View.GONE);
            }

            TextView annotationTextView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_text);
            annotationTextView.setTextColor(NoteDialog.getThemeActivity(owner).getColor(R.color.font_black));
            String annotationText = p.selectedText;

            if (annotationText != null) {
                // The stored text holds literal backslash-n and backslash-t pairs, which are
                // turned into a real newline and tab before display.
                annotationText = annotationText.replace("\\n", "\n");
                annotationText = annotationText.replace("\\t", "\t");
            }
            annotationTextView.setText(annotationText);

            View shareView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_share_icon);
            // Type "1" rows get the bookmark icon, no share action and no quoted text; other rows
            // get the pen icon and share.
            boolean isBookmark = p.syncTypeCd.equals("1");
            if (isBookmark)
                convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_share_icon_layout).setVisibility(View.GONE);
            else {
                convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_share_icon_layout).setVisibility(View.VISIBLE);
                shareView.setTag(position);
                shareView.setOnClickListener(new NoteItemClickListener(NoteListAdapter.this, 2));
            }

            ImageView annotationTopTypeIcon = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_type_icon);
            int annotationTopTypeIconResId = isBookmark ? R.drawable.vic_bookmark_fill : R.drawable.vic_pen_underline;
            annotationTopTypeIcon.setImageResource(annotationTopTypeIconResId);
            annotationTextView.setVisibility(isBookmark ? View.GONE : View.VISIBLE);

            TextView annotationTopPageNumView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_pagenum);
            String pageNo = p.pageNo;
            // The label is blank for the non-paginated list, for a missing pageNo, or for one
            // containing "-1". With an underscore, the part after the first underscore is shown,
            // so "3_45" gives "p.45", and a missing second part gives a blank label.
            if (owner.isFromBookmarkList || pageNo == null || pageNo.length() <= 0 || p.pageNo.contains("-1"))
                annotationTopPageNumView.setText("");
            else {
                if (p.pageNo.contains("_")) {
                    try {
                        annotationTopPageNumView.setText("p." + p.pageNo.split("_")[1]);
                    } catch (Exception ex) {
                        annotationTopPageNumView.setText("");
                    }
                } else
                    annotationTopPageNumView.setText("p." + p.pageNo);
            }

            TextView annotationTopDateView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_top_datetext);
            // The timestamp is converted in the device time zone and shown as year.month.day
            // without zero padding; an unparseable value leaves the date blank.
            Date regDt = AppPreferences.parseDate(p.regDt, "yyyy-MM-dd'T'HH:mm:ss");
            if (regDt != null) {
                LocalDateTime ldt = regDt.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
                annotationTopDateView.setText(ldt.getYear() + "." + ldt.getMonthValue() + "." + ldt.getDayOfMonth());
            } else
                annotationTopDateView.setText("");

            View memoView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_memo_view);
            String memoString = p.memo;
            // The memo box is shown only for a non-empty memo.
            if (memoString != null && memoString.length() > 0) {
                memoView.setVisibility(View.VISIBLE);
                TextView annotationMemoTextView = convertView.findViewById(R.id.al_readers_note_item_info_annotation_memo_text);
                annotationMemoTextView.setText(p.memo);
            } else
                memoView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
