/*
 * Lists a book's reader notes. Position 0 is a header with the book's cover, title and author, and
 * each later position binds the BookAnnotation at that index. Chapter titles are resolved once in
 * the constructor by loadChapterNames and kept in chapterNames by annotation id, so binding only
 * reads that map. editMode decides whether bind shows the right delete control or animates the
 * delete controls away. The listeners built in bind receive this adapter and read its context,
 * editMode and animDuration from it.
 */
package app.reader.adapter;

import app.reader.ui.ReaderNoteView;
import app.viewer.callbacks.OutlineCollector;
import app.viewer.callbacks.SettingClickListener;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.keph.crema.module.db.object.BookAnnotation;

import binding.AnnotationItemBinding;
import binding.ReaderNoteItemBinding;
import binding.TitleBinding;

import app.entity.BookInfo;

import app.imageurl.ImageUrlResolver;
import app.util.AppPreferences;
import app.util.BuildConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kr.co.belrolor.ebook.cpviewer.R;

public final class ReaderNoteAdapter extends RecyclerView.Adapter {
    /**
     * Element 0 stands for the header row and is never cast. From index 1 on, each element must be
     * a BookAnnotation, because bind and loadChapterNames cast it.
     */
    public final ArrayList annotations;
    /**
     * May be null, in which case loadChapterNames records no chapter titles.
     */
    public final OutlineCollector chapterLookup;
    public final Context context;
    public final ReaderNoteView bookData;
    public final BookInfo bookInfo;
    /**
     * Last valid position, or -1 when the list is empty. It is set only in the constructor, from
     * the initial size.
     */
    public int lastIndex;
    /**
     * Maps annotationId to chapter title and holds at most one id per distinct title. As a result,
     * only the first note of each chapter title in list order shows a chapter header.
     */
    public final HashMap chapterNames;
    public boolean editMode;

    /**
     * Length in milliseconds of the delete slide animations, both here and in
     * SlideOutFocusListener.
     */
    public final long animDuration;


    public ReaderNoteAdapter(Context context, BookInfo bookInfo, OutlineCollector outlineCollector, ArrayList arrayList, ReaderNoteView readerNoteView) {
        super();
        this.context = context;
        this.bookInfo = bookInfo;
        this.chapterLookup = outlineCollector;
        this.annotations = arrayList;
        this.bookData = readerNoteView;
        this.lastIndex = -1;
        this.animDuration = 400L;
        this.chapterNames = new HashMap();
        // Runs after annotations, chapterLookup and chapterNames are assigned, because it reads
        // all three.
        loadChapterNames();
        // Example: a list of five entries gives lastIndex 4, and an empty list keeps -1.
        if (arrayList.size() > 0) {
            this.lastIndex = arrayList.size() - 1;
        }
    }

    @Override
    public final int getItemCount() {
        return annotations.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReaderNoteViewHolder h = (ReaderNoteViewHolder) viewHolder;
        // This is the same adapter, since onCreateViewHolder passes this to each holder.
        ReaderNoteAdapter thiz = h.adapter;
        Context ctx = thiz.context;

        ReaderNoteItemBinding views = h.views;
        View root = views.root;
        TitleBinding titleBinding = views.title;
        View itemTitle = titleBinding.root;
        AnnotationItemBinding annotationBinding = views.annotation;
        View itemInfo = annotationBinding.itemInfo;

        root.setOnClickListener(new SettingClickListener(1));

        // the first row shows the book itself
        if (i == 0) {
            // Header and note share one layout, so each bind sets both visibilities. A recycled
            // holder may last have shown the other kind.
            itemTitle.setVisibility(View.VISIBLE);
            itemInfo.setVisibility(View.GONE);
            BookInfo bookInfo = thiz.bookInfo;
            String coverPath = bookInfo.purchaseRecord.cover;
            Object coverData;
            // A cover path containing "http" anywhere, case-sensitively, is resolved through
            // ImageUrlResolver. Any other value is read as a local file path.
            if (kotlin.text.StringsKt.contains(coverPath, "http", false)) {
                coverData = ImageUrlResolver.resolve(coverPath, 400, true);
            } else {
                coverData = new File(coverPath);
            }
            coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(ctx);
            imageRequestBuilder.data(coverData);
            imageRequestBuilder.scale(coil.size.Scale.FILL);
            imageRequestBuilder.target(titleBinding.cover);
            imageRequestBuilder.transitionFactory(new coil.transition.CrossfadeTransition.Factory(100));

            coil.request.ImageRequest request = imageRequestBuilder.build();
            // Coil loads the cover asynchronously, filling the view and cross-fading over 100 ms.
            // enqueue returns at once, so title and author are set before the image arrives.
            coil.Coil.imageLoader(ctx).enqueue(request);
            titleBinding.title.setText(bookInfo.purchaseRecord.title);
            titleBinding.author.setText(bookInfo.purchaseRecord.author);
            // The header never reads annotations.get(0).
            return;
        }
        // Some locals hold another field's view: shareLayout holds editLayout, and
        // findDescendantById holds shareLayout.
        View memoLayout = annotationBinding.memoLayout;
        View shareLayout = annotationBinding.editLayout;
        View findDescendantById = annotationBinding.shareLayout;
        View l = annotationBinding.chapterLayout;
        View leftDel = annotationBinding.deleteButton;
        View j = annotationBinding.itemContent;
        TextView k = annotationBinding.pageText;
        TextView j2 = annotationBinding.contentText;
        View i4 = annotationBinding.rightDelete;
        View lLayout = annotationBinding.leftDelete;

        itemInfo.setVisibility(View.VISIBLE);
        itemTitle.setVisibility(View.GONE);
        // Tags are reset on every bind because holders are reused across positions.
        j.setTag(i);
        j.setOnClickListener(new ReaderNoteClickListener(thiz, h, 0));
        HashMap hashMap = thiz.chapterNames;
        // The delete control's width in pixels. It is the slide distance here and in
        // SlideOutFocusListener.
        float dimensionPixelOffset = ctx.getResources().getDimensionPixelOffset(R.dimen.readnote_del_width);
        lLayout.setTag(i);
        // lLayout is the left delete layout. When it loses focus in edit mode,
        // SlideOutFocusListener slides it out.
        lLayout.setOnFocusChangeListener(new SlideOutFocusListener(thiz, dimensionPixelOffset, h));
        lLayout.setOnClickListener(new DeleteConfirmClickListener(thiz, i, 0));
        // In edit mode the right delete control is shown and given a DialogActionListener of kind
        // 1, and the left layout is left as it is.
        if (thiz.editMode) {
            i4.setVisibility(View.VISIBLE);
            i4.setTag(i);
            i4.setOnClickListener(new DialogActionListener(1, thiz, h));
        } else {
            // Outside edit mode, only a control that is still visible is animated. A left layout
            // already gone skips the slide.
            if (lLayout.getVisibility() == View.VISIBLE) {
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, dimensionPixelOffset, 0.0f, 0.0f);
                translateAnimation.setDuration(thiz.animDuration);
                lLayout.setAnimation(translateAnimation);
                lLayout.startAnimation(translateAnimation);
                lLayout.setVisibility(View.GONE);
            }
            // The right delete control plays slide_left_out and is hidden in the same step.
            if (i4.getVisibility() == View.VISIBLE) {
                i4.setAnimation(AnimationUtils.loadAnimation(ctx, kr.co.belrolor.epubreader.R.anim.slide_left_out));
                i4.setVisibility(View.GONE);
            }
        }
        annotationBinding.chapterLayout.setVisibility(View.GONE);
        leftDel.setTag(i);
        // leftDel is the delete button, and it opens the confirmation with kind 1.
        leftDel.setOnClickListener(new DeleteConfirmClickListener(thiz, i, 1));

        Object annotation = thiz.annotations.get(i);
        BookAnnotation bookAnnotation = (BookAnnotation) annotation;
        int pageNum = 0;

        // A chapterNo that is null or not a whole number leaves pageNum at 0. pageNum only serves
        // as the page-label fallback below.
        try {
            pageNum = Integer.parseInt(bookAnnotation.chapterNo);
        } catch (Exception e) {
        }

        // Only the note that won its chapter title in loadChapterNames shows the chapter header.
        if (hashMap.containsKey(bookAnnotation.annotationId)) {
            l.setVisibility(View.VISIBLE);
            annotationBinding.chapterText.setText((CharSequence) hashMap.get(bookAnnotation.annotationId));
        } else {
            l.setVisibility(View.GONE);
        }
        j2.setTextColor(ctx.getColor(R.color.font_black));
        String selectedText = bookAnnotation.selectedText;
        // A null selectedText shows as empty text.
        if (selectedText == null) {
            selectedText = "";
        }
        // Stored backslash-n and backslash-t pairs become real newline and tab characters.
        // Example: the characters a, backslash, n, b display as a, then b on the next line.
        j2.setText(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(selectedText, "\\n", "\n", false), "\\t", "\t", false));
        // syncTypeCd "1" marks a bookmark, so the share area is hidden. Otherwise the area is
        // shown and the view held in shareLayout gets a ReaderNoteClickListener of kind 1.
        if (bookAnnotation.syncTypeCd.equals("1")) {
            findDescendantById.setVisibility(View.GONE);
        } else {
            findDescendantById.setVisibility(View.VISIBLE);
            shareLayout.setTag(i);
            shareLayout.setOnClickListener(new ReaderNoteClickListener(thiz, h, 1));
        }
        boolean z = bookAnnotation.syncTypeCd.equals("1");
        // Bookmarks get the filled bookmark icon and hide their content text. Other notes get the
        // underline icon and show the text.
        annotationBinding.typeIcon.setImageResource(z ? R.drawable.vic_bookmark_fill : R.drawable.vic_pen_underline);
        j2.setVisibility(z ? View.GONE : View.VISIBLE);
        String s2 = bookAnnotation.pageNo;
        // Example: pageNo "9" shows "p.10". pageNo "x" with chapterNo "3" shows "p.4", and neither
        // one readable shows "p.1".
        if (s2 != null && s2.length() > 0) {
            try {
                k.setText("p." + (Integer.parseInt(bookAnnotation.pageNo) + 1));
            } catch (NumberFormatException unused) {
                k.setText("p." + (pageNum + 1));
            }
        } else {
            k.setText("p." + (pageNum + 1));
        }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, hence
        // the +1. Nothing is zero-padded, so month index 2 prints as "3".
        // A missing or unreadable registration date shows no date.
        Calendar calendar = Calendar.getInstance();
        java.util.Date regDate = AppPreferences.parseDate(bookAnnotation.regDt, "yyyy-MM-dd'T'HH:mm:ss");
        if (regDate != null) {
            calendar.setTime(regDate);
            annotationBinding.dateText.setText(calendar.get(1) + "." + (calendar.get(2) + 1) + "." + calendar.get(5));
        } else
            annotationBinding.dateText.setText("");
        String memo = bookAnnotation.memo;
        // A memo that is null or empty hides the memo area. Any other memo is shown, and bind ends
        // there.
        if (memo != null && memo.length() > 0) {
            memoLayout.setVisibility(View.VISIBLE);
            annotationBinding.memoText.setText(bookAnnotation.memo);
            return;
        }
        memoLayout.setVisibility(View.GONE);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Builds the bindings by hand. It inflates item_reader_note without attaching it, then
        // checks item_info and each required child, then item_title and its children. i2 always
        // holds the id being looked up, so a failed lookup throws a NullPointerException naming
        // that id's resource.
        int infoId = R.id.item_info;


        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reader_note, viewGroup, false);
        View findDescendantById = ViewBindings.findChildViewById(view, infoId);
        if (findDescendantById != null) {
            int i2 =  R.id.btn_annotation_del;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(findDescendantById, i2);

            if (appCompatImageButton != null) {
                i2 =  R.id.btn_annotation_edit;
                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(findDescendantById, i2);
                if (appCompatImageButton2 != null) {
                    i2 =  R.id.btn_annotation_left_del;
                    AppCompatImageView btn_annotation_left_del = (AppCompatImageView) ViewBindings.findChildViewById(findDescendantById, i2);
                    if (btn_annotation_left_del != null) {
                        i2 =  R.id.btn_annotation_right_del;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(findDescendantById, i2);
                        if (constraintLayout != null) {
                            i2 =  R.id.btn_annotation_share;
                            AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(findDescendantById, i2);
                            if (appCompatImageButton3 != null) {
                                i2 =  R.id.iv_annotation_type_icon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(findDescendantById, i2);


                                if (imageView != null) {
                                    // The item_info view itself must be a LinearLayout, since it
                                    // becomes the annotation binding's root.
                                    LinearLayout linearLayout = (LinearLayout) findDescendantById;
                                    i2 =  R.id.tv_annotation_content;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(findDescendantById, i2);

                                    if (textView != null) {
                                        i2 =  R.id.tv_annotation_date;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(findDescendantById, i2);
                                        if (textView2 != null) {
                                            i2 =  R.id.tv_annotation_memo;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(findDescendantById, i2);
                                            if (textView3 != null) {
                                                i2 =  R.id.tv_annotation_page_number;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(findDescendantById, i2);
                                                if (textView4 != null) {
                                                    i2 =  R.id.tv_item_chapter;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(findDescendantById, i2);
                                                    if (textView5 != null) {
                                                        i2 =  R.id.view_annotation_edit;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(findDescendantById, i2);
                                                        if (linearLayout2 != null) {
                                                            i2 =  R.id.view_annotation_memo;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(findDescendantById, i2);
                                                            if (linearLayout3 != null) {
                                                                i2 =  R.id.view_annotation_share;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(findDescendantById, i2);
                                                                if (linearLayout4 != null) {
                                                                    i2 =  R.id.view_item_annotation;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(findDescendantById, i2);
                                                                    if (linearLayout5 != null) {
                                                                        i2 =  R.id.view_readernote_item_splitor;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(findDescendantById, i2);

                                                                        if (linearLayout6 != null) {
                                                                            // The argument order must match
                                                                            // AnnotationItemBinding's constructor. Several
                                                                            // arguments share a type, so a swap would still
                                                                            // compile.
                                                                            AnnotationItemBinding annotationItemBinding =
                                                                                    new AnnotationItemBinding(linearLayout, appCompatImageButton, btn_annotation_left_del, constraintLayout,
                                                                                            appCompatImageButton3, imageView, textView, textView2, textView3, textView4, textView5,
                                                                                            linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6);
                                                                            i2 =  R.id.item_title;


                                                                            View findDescendantById2 = ViewBindings.findChildViewById(view, i2);

                                                                            if (findDescendantById2 != null) {
                                                                                i2 =  R.id.cardview;


                                                                                // The card view is only checked to exist and is not
                                                                                // kept in TitleBinding.
                                                                                if (((CardView) ViewBindings.findChildViewById(findDescendantById2, i2)) != null) {
                                                                                    i2 =  R.id.iv_book_cover;

                                                                                    AppCompatImageView iv_book_cover = (AppCompatImageView) ViewBindings.findChildViewById(findDescendantById2, i2);
                                                                                    if (iv_book_cover != null) {
                                                                                        // The item_title view must be a ConstraintLayout,
                                                                                        // since it becomes the title binding's root.
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) findDescendantById2;
                                                                                        i2 =  R.id.tv_readernote_item_author;

                                                                                        TextView tv_readernote_item_author = (TextView) ViewBindings.findChildViewById(findDescendantById2, i2);

                                                                                        if (tv_readernote_item_author != null) {
                                                                                            i2 =  R.id.tv_readernote_item_title;
                                                                                            TextView tv_readernote_item_title = (TextView) ViewBindings.findChildViewById(findDescendantById2, i2);

                                                                                            if (tv_readernote_item_title != null) {
                                                                                                TitleBinding titleBinding = new TitleBinding(constraintLayout2, iv_book_cover, tv_readernote_item_author, tv_readernote_item_title);
                                                                                                // The inflated root must be a LinearLayout.
                                                                                                ReaderNoteItemBinding readerNoteItemBinding = new ReaderNoteItemBinding((LinearLayout) view, annotationItemBinding,  titleBinding);


                                                                                                return new ReaderNoteViewHolder(this, readerNoteItemBinding);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(findDescendantById2.getResources().getResourceName(i2)));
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
            }
            throw new NullPointerException("Missing required view with ID: ".concat(findDescendantById.getResources().getResourceName(i2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(infoId)));
    }

    /**
     * Fills chapterNames from index 1 on. Each note whose chapterNo parses as an int maps to the
     * title chapterLookup finds for that number, unless an earlier note already holds that title.
     * Example: notes 1, 2 and 3 with titles A, A and B store the ids of notes 1 and 3, and note 2
     * shows no header. Entries are only added, never removed.
     */
    public final void loadChapterNames() {
        bookData.getCount();
        int value = BuildConstants.value;
        int size = annotations.size();
        // index 0 is the book title row
        for (int i = 1; i < size; i++) {
            Object obj = annotations.get(i);
            BookAnnotation bookAnnotation = (BookAnnotation) obj;
            int i2 = 0;
            try {
                String s = bookAnnotation.chapterNo;
                i2 = Integer.parseInt(s);
            } catch (Exception unused) {
                // A note whose chapterNo does not parse gets no chapter header.
                continue;
            }
            OutlineCollector collector = chapterLookup;
            if (collector != null) {

                int chapterIndex = i2;
                String title = collector.findTitleForPage(chapterIndex);
                // containsValue scans every stored title, so the check is linear in the map size
                // for each note.
                if (!chapterNames.containsValue(title)) {
                    chapterNames.put(bookAnnotation.annotationId, collector.findTitleForPage(chapterIndex));
                }
            }



        }
    }
}
