/*
 * Keeps the reader screen's state as Kotlin StateFlows and writes the open book's annotations and
 * reading progress to storage. Mutable flows are written inside the model, and some are also
 * exposed as read-only StateFlow views for observers. bookInfoState gates both writers: while it
 * is null, saveAnnotation and saveReadingProgress return without effect and requireBookInfo
 * throws. Loading and page-mode changes run as coroutine jobs in the model's viewModelScope, which
 * is cancelled when the model is cleared, and onCleared also drops the viewer callback.
 */
package app.viewer.callbacks;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.UUID;

import app.entity.BookDatabaseHolder;
import app.entity.BookInfo;
import app.entity.BookSyncRecord;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kr.co.belrolor.ebook.data.local.dao.BookInfoDatabase;

/**
 * Holds the reader's state flows and persists annotations and reading progress.
 */
public final class ReaderViewModel
        extends AndroidViewModel
{
    /**
     * Set to null in onCleared so the model no longer refers to the viewer once it is cleared.
     */
    public ViewerCallback callback;

    /** uuid of the book to open, from the viewer's intent. */
    public String contentUuid;

    /**
     * Application context, used to reach the DBHelper singleton without holding an activity.
     */
    public final Context appContext;

    /**
     * Starts as LoadingState and is put back to it by clear.
     */
    public final MutableStateFlow<LoadState> uiState = StateFlowKt.MutableStateFlow( LoadingState.INSTANCE );

    /**
     * Starts with the key "pdf_env_setting"; settingKey exposes it read-only.
     */
    public final MutableStateFlow<String> settingKeyState = StateFlowKt.MutableStateFlow( "pdf_env_setting" );

    @NonNull
    public final StateFlow<String> settingKey = FlowKt.asStateFlow( this.settingKeyState );


    /**
     * Null until an event is posted.
     */
    public final MutableStateFlow<String> eventState = StateFlowKt.MutableStateFlow( null );

    public final MutableStateFlow<Boolean> progressVisibleState = StateFlowKt.MutableStateFlow( Boolean.FALSE );

    @NonNull
    public final StateFlow<Boolean> progressVisible = FlowKt.asStateFlow( this.progressVisibleState );

    public final MutableStateFlow<Boolean> menuVisibleState = StateFlowKt.MutableStateFlow( true );

    @NonNull
    public final StateFlow<Boolean> menuVisible = FlowKt.asStateFlow( this.menuVisibleState );

    public final MutableStateFlow<Boolean> twoPageState = StateFlowKt.MutableStateFlow( false );

    @NonNull
    public final StateFlow<Boolean> twoPage = FlowKt.asStateFlow( this.twoPageState );

    public final MutableStateFlow<Boolean> searchActiveState = StateFlowKt.MutableStateFlow( false );

    /**
     * Null until a book is loaded and again after clear; both save methods check it on every call.
     */
    public final MutableStateFlow<BookInfo> bookInfoState = StateFlowKt.MutableStateFlow( null );

    /** Viewer state of the open book. */
    public final ViewerBookData bookData = new ViewerBookData();

    public ReaderViewModel( @NonNull Application application ) {
        super( application );

        this.appContext = application.getApplicationContext();
    }


    @Override
    public final void onCleared()
    {
        this.callback = null;
    }

    public final ViewerBookData getBookData() {
        return this.bookData;
    }

    /**
     * Returns the loaded book info or throws IllegalStateException, for callers that cannot go on
     * without a book.
     */
    public final BookInfo requireBookInfo()
    {
        BookInfo b;
        b = (BookInfo) this.bookInfoState.getValue();
        if( b != null )
        {
            return b;
        }
        else
        {
            throw new IllegalStateException( "bookInfo not initialized" );
        }
    }


/**
 * Builds a BookAnnotation from the current book identity and persists it
 * through DBHelper. Does nothing while no book info is set.
 */
    public final void saveAnnotation( String chapter , String start )
    {
        BookInfo b;
        BookAnnotation annotation;
        b = (BookInfo) this.bookInfoState.getValue();
        if ( b == null )
        {
            return;
        }

        annotation = new BookAnnotation();
        annotation.seq = "0";
        annotation.ebookId = b.bookInfoRecord.ebookId;
        annotation.ebookSeq = b.bookSyncRecord.ebookSeq;
        annotation.storeId = "keph_aladin";
        // String.valueOf stores a null chapter or start as the text "null" rather than failing.
        annotation.chapterNo = String.valueOf( chapter );
        annotation.syncTypeCd = "1";
        annotation.statusCd = "C";
        annotation.startPath = String.valueOf( start );
        annotation.startOffset = "0";
        annotation.syncType = "1";
        annotation.lastUpdateDate = AppPreferences.annotationTimestamp( );
        // Registration and last-update time share one timestamp value.
        annotation.regDt = annotation.lastUpdateDate;
        // Each call gets a fresh random id, so every saved annotation has its own id.
        annotation.annotationId = UUID.randomUUID( ).toString( );
        DBHelper.getInstance( this.appContext ).insertBookAnnotation( annotation );
    }

    /**
     * Returns at once; LoadBookDataJob runs in viewModelScope and is cancelled with the model.
     */
    public final void loadBookData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this ), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBookDataJob( this, null) );
    }

    public final void saveReadingProgress( int currentPage , int totalPage ,
        int chapterOffset , boolean completed )
    {
        BookInfo b;
        BookSyncRecord record;
        int percentage;
        String updatedDate,currentPageText,pageOffsetText;
        b = (BookInfo) this.bookInfoState.getValue();
        if ( b == null )
        {
            return;
        }

        record = b.bookSyncRecord;
        // A total of zero or less gives 0 percent instead of dividing by zero.
        if( totalPage <= 0 )
        {
            percentage = 0;
        }
        else
        {
            // currentPage is zero-based, so one is added before dividing and the result truncates:
            // page 4 of 10 gives 50, page 0 of 3 gives 33, and the last page, 9 of 10, gives 100.
            percentage = (int) ( (double) ( currentPage + 1 ) / totalPage * 100 );
        }
        updatedDate = AppPreferences.syncTimestamp( );
        String percentageText;
        record.lastReadDate = updatedDate;
        percentageText = Integer.toString( percentage );
        record.lastReadPercent = percentageText;
        // The page index is stored both as chapterNo and, as text, in startPath; chapterOffset
        // goes to startOffset.
        record.chapterNo = currentPage;
        currentPageText = Integer.toString( currentPage );
        record.startPath = currentPageText;
        pageOffsetText = Integer.toString( chapterOffset );
        record.startOffset = pageOffsetText;
        int level = BuildConstants.level;
        if ( completed )
        {
            record.isCompleteReading = "1";
        }
        else
        {
            record.isCompleteReading = "0";
        }
        // Marks the last-page sync state as updated, with the same timestamp as lastReadDate.
        record.lastPageSyncStatusCd = "U";
        record.lastPageSyncLastUpdateDate = updatedDate;
        // The record's fields are already changed in memory, so a constraint failure during the
        // upsert is swallowed while those changes stay on the shared record.
        try
        {
            BookInfoDatabase database = BookDatabaseHolder.bookInfoDatabaseMainThread;
            if( database == null)
            {
                // Throws UninitializedPropertyAccessException, which the catch below does not
                // take, when the main-thread database was never set.
                Intrinsics.throwUninitializedPropertyAccessException("bookInfoDatabaseMainThread");
            }
            database.recordDao().upsertBookSyncRecord(record);
        }
        catch ( SQLiteConstraintException exception )
        {
        }
    }

    /** Hides the loading progress. */
    public final void stopLoading()
    {
        this.progressVisibleState.setValue( Boolean.FALSE );
    }

    /** Forgets the open book, so nothing of it is left for the next one. */
    public final void clear()
    {
        this.bookInfoState.setValue( null );
        this.uiState.setValue( LoadingState.INSTANCE );
    }

    /**
     * Returns at once; ApplyPageModeJob receives the requested two-page flag and runs in
     * viewModelScope.
     */
    public final void applyPageMode( boolean twoPage )
    {
        CoroutineScope scope = ViewModelKt.getViewModelScope( this );
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyPageModeJob(this, twoPage, null));
    }
}
