/*
 * Runs one of many unrelated one-argument callbacks, chosen by the kind fixed at construction. The
 * bodies cover building navigation options, remapping a back stack entry through a navigator, Room
 * record helpers that take an open SQLite connection, removing a Handler callback, aborting a disk
 * cache edit, a memo edit dialog or highlight refresh, cancelling a job and offering to a channel,
 * and WorkManager DAO calls. The constructor only stores kind and two captured objects. invoke
 * casts them, and the argument p1, to the types its case expects. A mismatched combination throws
 * ClassCastException only when invoke runs, not when the object is built.
 */
package app.epubreader.actions;

import memos.MemoItem;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import android.app.AlertDialog;

import android.os.Bundle;
import android.os.Handler;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorState;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao;

import app.entity.BookInfo;
import app.entity.BookInfoRecord;
import app.entity.BookSyncRecord;
import app.entity.BundleRecord;
import app.entity.CategoryRecord;
import app.entity.DownCompleteRecord;
import app.entity.PurchaseRecord;
import app.entity.ReadingRecordTimeTracker;

import app.viewer.callbacks.DialogClickHandler;

import app.readerview.BookController;

import app.fontsetting.ReaderActionTask;
import app.fontsetting.ActivityClickHandler;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ChannelCoroutine;

import config.AppConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import java.util.Iterator;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * One-argument callback whose body is chosen by {@link #kind}; the two
 * captured values are cast to the types that body needs.
 */
public final class LambdaDispatcher implements Function1 {

    /** Selects which body {@link #invoke(Object)} runs. */
    public final int kind;

    /** First captured value, typed by kind. */
    public final Object arg0;

    /** Second captured value, typed by kind. */
    public final Object arg1;

    /**
     * @param kind selects which body runs
     * @param arg0 first captured value, typed by kind
     * @param arg1 second captured value, typed by kind
     */
    public LambdaDispatcher(int kind, Object arg0, Object arg1) {
        // Nothing is checked here, so the caller must pair each kind with captured values of the
        // exact types that case casts to.
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Side-effect cases return Unit.INSTANCE, case 1 returns an entry or null, and cases 2 to 15
     * and 24 pass on whatever the called helper or DAO returns.
     */
    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // Only case 1 assigns this, and only when both its destination and the navigator's result
        // are non-null.
        NavBackStackEntry result = null;
        // Kinds 0 to 25 have their own case; any other value, negative included, falls through to
        // the WorkTagDao call at the end.
        switch (kind) {
            case 0:
                {
                    // Case 0: arg0 is the destination being navigated to, arg1 the controller, and
                    // p1 the options builder being filled in.
                    NavDestination node = (NavDestination) this.arg0;
                    NavController navController = (NavController) this.arg1;
                    NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) p1;
                    Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
                    // The animations are set before the pop-up decision, so they apply in every
                    // branch, including non-graph destinations.
                    navOptionsBuilder.anim(anim -> {
                        anim.setEnter(0);
                        anim.setExit(0);
                        return Unit.INSTANCE;
                    });
                    // A destination that is not a NavGraph gets no popUpTo at all.
                    if (node instanceof NavGraph) {
                        Iterator<NavDestination> message = NavDestination.Companion.getHierarchy(node).iterator();
                        // The loop stops at the first element of the node's hierarchy equal to the
                        // current destination's parent and leaves pop-up unset. Only when the
                        // hierarchy runs out without a match does it pop up to the graph's start
                        // destination. A null current destination compares against null.
                        while (true) {
                            if (!message.hasNext()) {
                                // Example: the hierarchy yields node, then parentGraph, then
                                // rootGraph, and the current destination's parent is rootGraph;
                                // the third step matches and nothing is popped. If the parent is
                                // none of the three, popUpTo targets the start destination of the
                                // controller's whole graph, with an empty configuration lambda.
                                navOptionsBuilder.popUpTo(NavGraph.Companion.findStartDestination(navController.getGraph()).getId(), popUpTo -> Unit.INSTANCE);
                                break;
                            }
                            NavDestination nextMessage = message.next();
                            // The current destination is read again on every step of the loop.
                            NavDestination current = navController.getCurrentDestination();
                            if (!Intrinsics.areEqual(nextMessage, current != null ? current.getParent() : null)) {
                                continue;
                            }
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Case 1: arg0 is the navigator and arg1 the state that creates replacement
                    // entries; p1 is the entry to process.
                    Navigator<NavDestination> graph = (Navigator<NavDestination>) this.arg0;
                    NavigatorState localStore = (NavigatorState) this.arg1;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) p1;
                    Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                    Bundle args = backStackEntry.getArguments();
                    NavDestination target2 = backStackEntry.getDestination();
                    // A navigate call that returns null makes this case return null. This drops the
                    // entry rather than raising an error.
                    if (target2 != null) {
                        // No navigation options or extras are passed, only the entry's own
                        // arguments.
                        NavDestination target = graph.navigate(target2, args, null, null);
                        if (target != null) {
                            // When the navigator returns an equal destination, the original entry
                            // is reused unchanged. Otherwise a new entry is built with the
                            // target's default arguments merged into the old ones.
                            if (target.equals(target2)) {
                                result = backStackEntry;
                            } else {
                                result = localStore.createBackStackEntry(target, target.addInDefaultArgs(args));
                            }
                        }
                    }
                    return result;
                }
            case 2:
                // Cases 2 to 15 call static helpers on RecordDao_Impl with p1 as the open
                // connection. In most of them arg0 is the DAO instance and arg1 the record or
                // records.
                return RecordDao_Impl.runInsertBundle((RecordDao_Impl) this.arg0, (BundleRecord[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 3:
                return RecordDao_Impl.runInsertPurchaseAll((RecordDao_Impl) this.arg0, (PurchaseRecord[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 4:
                return RecordDao_Impl.runUpdatePurchase((RecordDao_Impl) this.arg0, (PurchaseRecord) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 5:
                return RecordDao_Impl.runInsertBookinfo((RecordDao_Impl) this.arg0, (BookInfoRecord[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 6:
                return RecordDao_Impl.runUpdateBundleRecord((RecordDao_Impl) this.arg0, (BundleRecord) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 7:
                return RecordDao_Impl.runInsertBookSyncRecord((RecordDao_Impl) this.arg0, (BookSyncRecord[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 8:
                return RecordDao_Impl.runUpsertBookSyncRecord((RecordDao_Impl) this.arg0, (BookSyncRecord) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 9:
                // This is the same helper name as case 5, but it takes a single BookInfo instead
                // of an array of BookInfoRecord.
                return RecordDao_Impl.runInsertBookinfo((RecordDao_Impl) this.arg0, (BookInfo) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 10:
                // Case 10 passes no DAO instance: arg0 is a string and arg1 an int array.
                return RecordDao_Impl.runGetCategoryRecordMain((String) this.arg0, (int[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 11:
                return RecordDao_Impl.runInsertDownComplete((RecordDao_Impl) this.arg0, (DownCompleteRecord[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 12:
                return RecordDao_Impl.runInsertReadingRecord((RecordDao_Impl) this.arg0, (ReadingRecordTimeTracker[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 13:
                return RecordDao_Impl.runUpdateBookInfoRecord((RecordDao_Impl) this.arg0, (BookInfoRecord) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 14:
                return RecordDao_Impl.runInsertCategoryRecord((RecordDao_Impl) this.arg0, (CategoryRecord[]) this.arg1, (androidx.sqlite.SQLiteConnection) p1);
            case 15:
                // Captured as (categoryEbookId, bookshelfId); the statement binds bookshelfId first.
                return RecordDao_Impl.runUpdateBookInfoBookshelf((String) this.arg1, (String) this.arg0, (androidx.sqlite.SQLiteConnection) p1);
            case 16:
                Handler dispatcher = (Handler) this.arg0;
                Runnable task = (Runnable) this.arg1;
                // Case 16 ignores p1 and removes the runnable's pending posts from the handler's
                // queue.
                dispatcher.removeCallbacks(task);
                return Unit.INSTANCE;
            case 17:
                // Case 17: arg0 is the cache and arg1 the editor to abandon; p1 is the IOException
                // that triggered the callback.
                DiskLruCache session = (DiskLruCache) this.arg0;
                DiskLruCache.Editor pageFlipper = (DiskLruCache.Editor) this.arg1;
                // The IOException is only checked for null. Any non-null exception gives up the
                // edit the same way.
                Intrinsics.checkNotNullParameter((IOException) p1, "it");
                // The abort holds the cache's monitor so it cannot interleave with other code
                // synchronized on the same cache.
                synchronized (session) {
                    try {
                        // An IOException from abort is swallowed, so the callback still returns
                        // Unit.INSTANCE.
                        pageFlipper.abort();
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            case 18:
                ReadONBookRenderActivity renderActivity = (ReadONBookRenderActivity) this.arg0;
                MemoItem binding = (MemoItem) this.arg1;
                // p1 must be a Boolean. A null value throws NullPointerException on unboxing. True
                // opens the edit dialog and false refreshes highlights.
                boolean booleanValue = ((Boolean) p1).booleanValue();
                if (booleanValue) {
                    // Both late-initialized fields used here throw
                    // UninitializedPropertyAccessException when they are still unset, before any
                    // dialog or refresh work starts.
                    ReadONBookRenderActivity readONBookRenderActivity = renderActivity.context;
                    if (readONBookRenderActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(readONBookRenderActivity);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.highlightAmemo_edit);
                    // The positive button is handled by DialogClickHandler kind 13 with the
                    // activity and memo, and the negative one by ActivityClickHandler kind 4 with
                    // the activity.
                    builder.setPositiveButton("\ubcc0\uacbd", new DialogClickHandler(13, renderActivity, binding));
                    builder.setNegativeButton("\ucde8\uc18c", new ActivityClickHandler(renderActivity, 4));
                    builder.create();
                    builder.show();
                } else {
                    int mode = AppConfig.MODE;
                    BookController bookController = renderActivity.bookController;
                    if (bookController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    // The memo highlight check is requested with ReaderActionTask kind 13 before
                    // the controller refreshes, and the field is read again for the refresh.
                    bookController.checkMemoHighlight(new ReaderActionTask(renderActivity, 13));
                    BookController bookController2 = renderActivity.bookController;
                    if (bookController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    bookController2.refresh();
                }
                return Unit.INSTANCE;
            case 19:
                // Case 19: arg0 is the job and arg1 the channel; p1 is the value to forward.
                Job handle = (JobSupport) this.arg0;
                SendChannel channel = (SendChannel) this.arg1;
                Object update = p1;
                // The job is cancelled without a cause before the value is offered. The channel
                // must actually be a ChannelCoroutine, and offer's result is discarded.
                handle.cancel(null);
                ((ChannelCoroutine) channel).offer(update);
                return Unit.INSTANCE;
            case 20:
                // Cases 20 to 26 each run one WorkManager DAO call with the two captured values
                // (the DAO and its argument); the argument is the open connection, which the DAO
                // takes itself. The casts must match each case.
                ((DependencyDao) this.arg0).insertDependency((Dependency) this.arg1);
                return Unit.INSTANCE;
            case 21:
                ((PreferenceDao) this.arg0).insertPreference((Preference) this.arg1);
                return Unit.INSTANCE;
            case 22:
                ((SystemIdInfoDao) this.arg0).insertSystemIdInfo((SystemIdInfo) this.arg1);
                return Unit.INSTANCE;
            case 23:
                ((WorkNameDao) this.arg0).insert((WorkName) this.arg1);
                return Unit.INSTANCE;
            case 24:
                // Case 24 returns the DAO's lookup result for the id in arg1, not Unit.
                return ((WorkSpecDao) this.arg0).getWorkSpec((String) this.arg1);
            case 25:
                ((WorkSpecDao) this.arg0).incrementWorkSpecRunAttemptCount((String) this.arg1);
                return Unit.INSTANCE;
            default:
                ((WorkTagDao) this.arg0).insert((WorkTag) this.arg1);
                return Unit.INSTANCE;
        }
    }
}
