package app.fontsetting;

import android.content.Context;

import app.core.BuildConstants;
import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.PurchaseRecord;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;
import kr.co.belrolor.lib.ui.NetworkUtil;

/**
 * Coroutine body that looks up one book's deprecation-check entry and marks the view model as
 * loading when an entry exists. It never suspends.
 */
public final class BookInfoDeprecationCheck extends F6.i_2 implements N6.p_2 {

    public final TtsViewModel viewModel;
    public final BookInfo checkItem;

    public BookInfoDeprecationCheck(TtsViewModel viewModel, BookInfo checkItem, D6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.checkItem = checkItem;
    }

    @Override
    public final D6.d_2 create(Object value, D6.d_2 continuation) {
        return new BookInfoDeprecationCheck(viewModel, checkItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BookInfoDeprecationCheck coroutine = (BookInfoDeprecationCheck) create((Z6.v_2) scope, (D6.d_2) continuation);
        z6.q_2 unit = z6.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E6.a_2 suspended = E6.a_2.COROUTINE_SUSPENDED;
        l2.F_2.r(result);
        TtsViewModel viewModel = this.viewModel;
        Context context = viewModel.context;
        // The lookup runs only when checkCurrentNetworkType3GLTE returns false.
        if (!NetworkUtil.checkCurrentNetworkType3GLTE(context)) {
            BookInfoDatabase database = BookDatabaseHolder.instance;
            BookInfo deprecationCheck = database.recordDao().getBookInfoDeprecationCheckListOne(checkItem.entry.bookId);
            // No entry for the book id means no state change. loadingState is set to TRUE before
            // the record is passed on.
            if (deprecationCheck != null) {
                PurchaseRecord record = deprecationCheck.record;
                String isbn = record.isbn;
                int level = BuildConstants.level;
                c7.E_2 loadingState = viewModel.loadingState;
                Boolean loading = Boolean.TRUE;
                loadingState.j(null, loading);
                com.bumptech.glide.f_2.G(record);
            }
        }
        return z6.q_2.a;
    }
}
