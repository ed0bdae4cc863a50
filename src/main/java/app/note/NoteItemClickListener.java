/*
 * Handles three kinds of taps on a note row, chosen by action. Action 0 moves the reader to the
 * annotation and closes the note dialog, unless the dialog is in edit mode. Action 1 opens a
 * MemoDialog in memo mode prefilled with the annotation's memo, and callbacks.MemoCallback(index,
 * 1, adapter) receives the result. Any other value opens the reader's share dialog with the
 * selected text and memo. Each action takes the row index from the view's Integer tag and the
 * annotation from the NoteDialog's annotations list.
 */
package app.note;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.Objects;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import app.readerview.BookController;

import app.fontsetting.BookRenderHolder;

import settings.EnvSetting;

import config.AppConfig;

public final class NoteItemClickListener implements View.OnClickListener {
    public final int action;
    public final NoteListAdapter holder;

    public NoteItemClickListener(NoteListAdapter holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NoteListAdapter holderRef = this.holder;

        switch (action) {
            case 0:
                // 편집 모드 아닐 때 해당 하이라이트 위치를 Jump 수행
                NoteDialog noteDialog = holderRef.owner;
                if (!noteDialog.isEditMode) {
                    Objects.toString(view.getTag());
                    int i = AppConfig.VERSION;
                    Integer index = (Integer) view.getTag();
                    BookAnnotation annotation =
                            (BookAnnotation) noteDialog.annotations.get(index);
                    String annotationID = annotation.annotationId;

                    boolean handled = false;
                    // The first route needs pageNo to be set, EnvSetting not to support the owner
                    // activity, and syncTypeCd to be "1". The page is parsed and pushed to
                    // pageRangeHelper before the renderer goes there. If anything throws, for
                    // instance on pageNo "12a", the range-open call is made instead. Either way
                    // handled becomes true.
                    if (!TextUtils.isEmpty(annotation.pageNo)) {
                        EnvSetting envSetting = EnvSetting.getInstance();
                        Activity noteActivity = NoteDialog.getOwnerActivity(noteDialog);
                        if (!envSetting.isSupportedActivity(noteActivity)
                                && annotation.syncTypeCd.equals("1")) {
                            try {
                                int targetPage = Integer.parseInt(annotation.pageNo);
                                ReadONBookRenderActivity activity =
                                        noteDialog.dataSource.activity;
                                activity.pageRangeHelper.pushPage(targetPage);
                                BookController bookController = activity.bookController;
                                bookController.renderer.goToPage(targetPage);
                                handled = true;
                            } catch (Exception e) {
                                noteDialog.dataSource.openAnnotationRange(
                                        Integer.parseInt(annotation.chapterNo),
                                        annotation.startPath + ":" + annotation.startOffset,
                                        annotation.endPath + ":" + annotation.endOffset,
                                        annotation.annotationId);
                                handled = true;
                            }
                        }
                    }

                    // Without a page jump, a supported activity with syncTypeCd other than "1"
                    // scrolls the scroll renderer to the start path; startPath "/4/2" and
                    // startOffset 10 give "/4/2:10". Every other case opens the full start-to-end
                    // range. syncTypeCd must not be null, since equals is called on it.
                    if (!handled) {
                        EnvSetting envSetting = EnvSetting.getInstance();
                        Activity parentActivity = NoteDialog.getOwnerActivity(noteDialog);
                        if (envSetting.isSupportedActivity(parentActivity)
                                && !annotation.syncTypeCd.equals("1")) {
                            BookRenderHolder bookDataSource = noteDialog.dataSource;
                            int chapterNum = Integer.parseInt(annotation.chapterNo);
                            String startXpath = annotation.startPath + ":" + annotation.startOffset;
                            BookController bookController = bookDataSource.activity.bookController;
                            bookController.renderer.scrollRenderer.scrollToXPath(
                                    chapterNum, startXpath, null, annotationID, true);
                        } else {
                            noteDialog.dataSource.openAnnotationRange(
                                    Integer.parseInt(annotation.chapterNo),
                                    annotation.startPath + ":" + annotation.startOffset,
                                    annotation.endPath + ":" + annotation.endOffset,
                                    annotation.annotationId);
                        }
                    }

                    // The dialog closes after whichever route ran; in edit mode nothing happens at
                    // all.
                    noteDialog.dismiss();
                }
                return;
            case 1:
                // 해당 항목의 메모를 편집하는 다이얼로그를 띄운다
                int index = (Integer) view.getTag();
                NoteDialog owner = holderRef.owner;
                BookAnnotation existing = (BookAnnotation) owner.annotations.get(index);
                // A null or empty memo becomes "", so MemoDialog always gets a non-null starting
                // text.
                String memoText = "";
                if (existing.memo != null
                        && ((BookAnnotation) owner.annotations.get(index)).memo.length() > 0) {
                    memoText = ((BookAnnotation) owner.annotations.get(index)).memo;
                }

                // The dialog is kept in owner.helper before showing, so the note dialog holds a
                // reference to it.
                owner.helper =
                        new MemoDialog(
                                NoteDialog.getParentActivity(owner),
                                0,
                                memoText,
                                new callbacks.MemoCallback(index, 1, holderRef));
                owner.helper.show();
                return;
            default:
                // 선택한 하이라이트와 메모를 공유한다
                Integer share = (Integer) view.getTag();
                NoteDialog ownerShare = holderRef.owner;
                BookAnnotation annotation = (BookAnnotation) ownerShare.annotations.get(share);
                BookRenderHolder dataSource = ownerShare.dataSource;
                // Passes annotation.selectedText and annotation.memo straight through with no null
                // or empty check.
                dataSource.activity.showShareDialog(annotation.selectedText, annotation.memo);
        }
    }
}
