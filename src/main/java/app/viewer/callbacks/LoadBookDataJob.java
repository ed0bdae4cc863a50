package app.viewer.callbacks;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the book of the view model's contentUuid into bookInfoState and reports the load state: an
 * error when the record or its book file is missing. A book opened for the first time gets a new
 * sync record; the settings file of its kind (PDF or comic) becomes the setting key.
 */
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
        if (bookInfo == null || bookInfo.bookInfoRecord.savePath == null || !new File(bookInfo.bookInfoRecord.savePath).isFile()) {
            viewModel.uiState.setValue(new ErrorResult());
            return Unit.INSTANCE;
        }
        if (bookInfo.bookSyncRecord == null) {
            bookInfo.bookSyncRecord = new BookSyncRecord(bookInfo.bookInfoRecord.ebookId);
        }
        viewModel.settingKeyState.setValue("PDF".equalsIgnoreCase(bookInfo.bookInfoRecord.contentsType) ? "pdf_env_setting" : "cpub_env_setting");
        viewModel.bookInfoState.setValue(bookInfo);
        viewModel.uiState.setValue(ViewerDefaults.INSTANCE);
        return Unit.INSTANCE;
    }
}
