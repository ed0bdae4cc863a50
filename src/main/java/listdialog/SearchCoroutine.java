/*
 * A suspend lambda that runs one search. invokeSuspend reads the text of each page of the
 * fragment's PDF document, finds every occurrence of the word and collects a SearchResult for
 * each. It then hands the whole list to the view model's updateResults. Cancellation is checked
 * before each page and again before publishing, so a cancelled search publishes nothing. With no
 * document open, an empty list is published.
 */
package listdialog;

import com.radaee.pdf.Document;

import java.util.ArrayList;

import app.reader.ui.SearchResult;
import app.viewer.callbacks.OutlineCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

/**
 * Searches the list dialog's PDF for a word, page by page, and publishes the hits: page, place,
 * the page's chapter title and up to 20 characters either side of the hit.
 */
public final class SearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private static final int CONTEXT_CHARS = 20;

    public final CommonListDialogFragment fragment;
    public final String word;

    public SearchCoroutine(CommonListDialogFragment fragment, String word, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchCoroutine(fragment, word, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once.
        return ((SearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList<SearchResult> results = new ArrayList<>();
        Document document = fragment.pdfDocument;
        OutlineCollector toc = fragment.tocItemList;
        if (document != null) {
            for (int pageIndex = 0; pageIndex < document.GetPageCount(); pageIndex++) {
                // A newer search or the dialog's end cancelled this one: it stops and shows nothing.
                kotlinx.coroutines.JobKt.ensureActive(getContext());
                Document.Page page = document.GetPage(pageIndex);
                page.ObjsStart();
                String text = page.ObjsGetString(0, page.ObjsGetCharCount());
                page.Close();
                int start = text.indexOf(word);
                while (start >= 0) {
                    int end = start + word.length();
                    // The excerpt is clipped to the page text: a hit at 5 with a 3-character word
                    // spans offsets 0 to 28 (5+3+20), or up to the page end if the page is
                    // shorter.
                    String around = text.substring(Math.max(0, start - CONTEXT_CHARS), Math.min(text.length(), end + CONTEXT_CHARS));
                    // Without an outline, every hit gets an empty title.
                    String title = toc != null ? toc.findTitleForPage(pageIndex) : "";
                    results.add(new SearchResult(pageIndex, start, end, title, around));
                    // The next search starts at the end of this hit, so matches never overlap: in
                    // "aaaa" the word "aa" is found at 0 and 2 only.
                    start = text.indexOf(word, end);
                }
            }
        }
        // This check runs once more after the loop, because the per-page check does not cover the
        // time spent on the last page.
        kotlinx.coroutines.JobKt.ensureActive(getContext());
        fragment.getViewModel().updateResults(results);
        return Unit.INSTANCE;
    }
}
