/*
 * Each run works on its own copy: create builds a fresh coroutine sharing the same ref and
 * activity, and invoke passes the scope and continuation to it, then runs invokeSuspend. The text
 * is read from ref.element only when the body runs, so the latest value stored there is the one
 * shown.
 */
package app.fontsetting;

import app.reader.render.ChapterView;
import app.readerview.BookController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import tracking.Tracker;

/**
 * Shows a selection answer of the page ("l.t.r.b,...", in ref.element) on the main thread: the
 * selection rects are drawn over the chapter and kept as the book's selection.
 */
public final class SelectionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef ref;
    public final ReadONBookRenderActivity activity;

    public SelectionUpdateCoroutine(Ref.ObjectRef ref, ReadONBookRenderActivity activity, Continuation continuation) {
        super(2, continuation);
        this.ref = ref;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionUpdateCoroutine(this.ref, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        String selection = (String) this.ref.element;
        BookController controller = this.activity.bookController;
        // The range is stored even when it is not valid; hasSelection then carries false.
        controller.selectionRange = selection;
        controller.hasSelection = Tracker.isValidRange(selection);
        ChapterView chapter = controller.engine.reader.currentChapterView();
        // With no chapter view shown, only the controller's state changes and nothing is drawn.
        if (chapter != null) {
            chapter.selectionOverlay.setRanges(Tracker.parseRanges(selection));
        }
        return Unit.INSTANCE;
    }
}
