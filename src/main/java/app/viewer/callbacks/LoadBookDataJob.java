package app.viewer.callbacks;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Loads the book of the view model's contentUuid into bookInfoState and reports the load state. */
public final class LoadBookDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderViewModel viewModel;

    public LoadBookDataJob(ReaderViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBookDataJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBookDataJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BookInfo bookInfo = viewModel.contentUuid == null ? null
                : BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().getBookInfo(viewModel.contentUuid);
        viewModel.bookInfoState.setValue(bookInfo);
        viewModel.uiState.setValue(bookInfo != null ? ViewerDefaults.INSTANCE : new ErrorResult());
        return Unit.INSTANCE;
    }
}
