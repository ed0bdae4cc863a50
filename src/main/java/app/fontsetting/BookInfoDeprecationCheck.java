/*
 * Runs as a coroutine body that looks up one book's deprecation-check entry in the local book
 * database. When an entry is found, it raises the view model's loading flag and passes the entry's
 * purchase record to com.bumptech.glide.f_2.G. All of this happens only when
 * NetworkUtil.checkCurrentNetworkType3GLTE returns false for the view model's context. The book
 * and the view model are fixed at construction. TtsViewModel.loadingState is the state it shares
 * with whoever observes that flow.
 */
package app.fontsetting;

import android.content.Context;

import app.util.BuildConstants;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.PurchaseRecord;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.lib.ui.NetworkUtil;

public final class BookInfoDeprecationCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TtsViewModel viewModel;
    public final BookInfo checkItem;

    public BookInfoDeprecationCheck(TtsViewModel viewModel, BookInfo checkItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.checkItem = checkItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new BookInfoDeprecationCheck(viewModel, checkItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create and runs its body at once. The Unit
        // returned here does not depend on what invokeSuspend returns.
        BookInfoDeprecationCheck coroutine = (BookInfoDeprecationCheck) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        TtsViewModel viewModel = this.viewModel;
        Context context = viewModel.context;
        if (!NetworkUtil.checkCurrentNetworkType3GLTE(context)) {
            BookInfoDatabase database = BookDatabaseHolder.bookInfoDatabase;
            // The lookup key is the item id of the checked book's bookInfoRecord. A null result
            // ends the call with nothing changed.
            BookInfo deprecationCheck = database.recordDao().getBookInfoDeprecationCheckListOne(checkItem.bookInfoRecord.itemId);
            if (deprecationCheck != null) {
                PurchaseRecord record = deprecationCheck.purchaseRecord;
                String isbn = record.itemId;
                int level = BuildConstants.level;
                kotlinx.coroutines.flow.MutableStateFlow loadingState = viewModel.loadingState;
                Boolean loading = Boolean.TRUE;
                loadingState.setValue(loading);
                com.bumptech.glide.f_2.G(record);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
