package app.epubreader.actions;

import app.viewer.callbacks.PageFlipper;

import layout.RenderBinding;

import jobs.TaskHandle;
import jobs.TaskHandleImpl;

import android.app.AlertDialog;

import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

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

import channels.SendPort;
import channels.SendPortImpl;

import common.AnimSpec;
import common.PendingRunnable;

import config.AppConfig;

import database.Connection;

import dispatch.HandlerDispatcher;

import functions.OneArgFunction;

import graphs.GraphSupport;

import intrinsics.KotlinIntrinsics;

import navcore.ControllerCore;
import navcore.EntryState;

import sequences.SequenceSupport;

import tracking.StateUpdate;

import transport.TransportSession;

import workmodel.DependencyRow;
import workmodel.PreferenceRow;
import workmodel.SystemIdRow;
import workmodel.WorkNameRow;
import workmodel.WorkTagRow;

import workspec.SpecQueryInput;
import workspec.SpecUpdateInput;

import core.UnitResult;

import java.io.IOException;
import java.util.Iterator;

import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import kr.co.belrolor.epubreader.ResourceIds;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * One-argument callback whose body is chosen by {@link #kind}; the two
 * captured values are cast to the types that body needs.
 */
public final class LambdaDispatcher implements OneArgFunction {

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
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        BackStackEntry result = null;
        // Kinds 0 to 25 have their own case; any other value, negative included, falls through to
        // the WorkTagDao_Impl call at the end.
        switch (kind) {
            case 0:
                {
                    MessageDispatcher retrieveMessageWindowTuple = (MessageDispatcher) this.arg0;
                    ControllerCore navController = ((ScrollRenderer) this.arg1).navigator;
                    OptionsBuilder navOptionsBuilder = (OptionsBuilder) p1;
                    KotlinIntrinsics.checkParam(navOptionsBuilder, "$this$navOptions");
                    AnimSpec args = navOptionsBuilder.anim;
                    // Both enter and exit animations are forced to 0 before any pop-up rule is
                    // set, so this navigation never animates.
                    args.enterAnim = 0;
                    args.exitAnim = 0;
                    if (retrieveMessageWindowTuple instanceof DispatcherGroup) {
                        int sharedId = MessageDispatcher.SHARED_ID;
                        Iterator message = SequenceSupport.generate(retrieveMessageWindowTuple, new ArgCallable(5)).iterator();
                        // The loop stops at the first generated element equal to the current
                        // destination's parent and leaves pop-up unset. Only when the sequence
                        // runs out without a match does it pop up to the graph's start
                        // destination. A null current destination compares against null.
                        while (true) {
                            if (!message.hasNext()) {
                                int groupId = DispatcherGroup.GROUP_ID;
                                navOptionsBuilder.popUpToId = GraphSupport.startOf(navController.graph()).core.id;
                                navOptionsBuilder.popUpToEnabled = true;
                                break;
                            }
                            MessageDispatcher nextMessage = (MessageDispatcher) message.next();
                            MessageDispatcher current = navController.currentDestination();
                            if (!KotlinIntrinsics.areEqual(nextMessage, current != null ? current.parent : null)) {
                                continue;
                            }
                            break;
                        }
                    }
                    return UnitResult.VALUE;
                }
            case 1:
                {
                    RouteNavigator graph = (RouteNavigator) this.arg0;
                    NavigationExtras localStore = (NavigationExtras) this.arg1;
                    // The argument must be a non-null back stack entry; checkParam rejects null
                    // before any field is read.
                    BackStackEntry backStackEntry = (BackStackEntry) p1;
                    KotlinIntrinsics.checkParam(backStackEntry, "backStackEntry");
                    EntryState args = backStackEntry.entryState;
                    MessageDispatcher target2 = backStackEntry.destination;
                    if (target2 == null) {
                        target2 = null;
                    }
                    // A missing destination, or a navigate call that returns null, makes this case
                    // return null. This drops the entry rather than raising an error.
                    if (target2 != null) {
                        MessageDispatcher target = graph.navigate(target2, args.arguments(), localStore);
                        if (target != null) {
                            // An equal target reuses the same entry object. A different target
                            // gets a fresh entry whose arguments are merged with that target's
                            // defaults.
                            if (target.equals(target2)) {
                                result = backStackEntry;
                            } else {
                                result = graph.state().createEntry(target, target.withDefaults(args.arguments()));
                            }
                        }
                    }
                    return result;
                }
            case 2:
                // Cases 2 to 15 run a RecordDao_Impl operation on the connection passed as the
                // argument. The two captured values must match the array or single-record type of
                // each case, or the cast throws ClassCastException.
                return RecordDao_Impl.insertBundleRecords((RecordDao_Impl) this.arg0, (BundleRecord[]) this.arg1, (Connection) p1);
            case 3:
                return RecordDao_Impl.insertPurchaseRecords((RecordDao_Impl) this.arg0, (PurchaseRecord[]) this.arg1, (Connection) p1);
            case 4:
                return RecordDao_Impl.savePurchaseRecord((RecordDao_Impl) this.arg0, (PurchaseRecord) this.arg1, (Connection) p1);
            case 5:
                return RecordDao_Impl.insertBookInfoRecords((RecordDao_Impl) this.arg0, (BookInfoRecord[]) this.arg1, (Connection) p1);
            case 6:
                return RecordDao_Impl.saveBundleRecord((RecordDao_Impl) this.arg0, (BundleRecord) this.arg1, (Connection) p1);
            case 7:
                return RecordDao_Impl.insertBookSyncRecord2((RecordDao_Impl) this.arg0, (BookSyncRecord[]) this.arg1, (Connection) p1);
            case 8:
                return RecordDao_Impl.upsertBookSyncRecord2((RecordDao_Impl) this.arg0, (BookSyncRecord) this.arg1, (Connection) p1);
            case 9:
                return RecordDao_Impl.saveBookInfo((RecordDao_Impl) this.arg0, (BookInfo) this.arg1, (Connection) p1);
            case 10:
                // Unlike its neighbours, this case captures a String and an int array rather than
                // a DAO and records.
                return RecordDao_Impl.executeWithIds((String) this.arg0, (int[]) this.arg1, (Connection) p1);
            case 11:
                return RecordDao_Impl.runInsertDownComplete((RecordDao_Impl) this.arg0, (DownCompleteRecord[]) this.arg1, (Connection) p1);
            case 12:
                return RecordDao_Impl.insertReadingRecords((RecordDao_Impl) this.arg0, (ReadingRecordTimeTracker[]) this.arg1, (Connection) p1);
            case 13:
                return RecordDao_Impl.saveBookInfoRecord((RecordDao_Impl) this.arg0, (BookInfoRecord) this.arg1, (Connection) p1);
            case 14:
                return RecordDao_Impl.insertCategoryRecord2((RecordDao_Impl) this.arg0, (CategoryRecord[]) this.arg1, (Connection) p1);
            case 15:
                return RecordDao_Impl.updateBookInfoBookshelf2((String) this.arg0, (String) this.arg1, (Connection) p1);
            case 16:
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.arg0;
                PendingRunnable task = (PendingRunnable) this.arg1;
                // This only removes a pending post of this runnable from the handler's queue; a
                // run already in progress is not stopped.
                dispatcher.handler.removeCallbacks(task);
                return UnitResult.VALUE;
            case 17:
                TransportSession session = (TransportSession) this.arg0;
                PageFlipper pageFlipper = (PageFlipper) this.arg1;
                // The IOException is only checked for null. Any non-null exception resets the
                // flipper the same way.
                KotlinIntrinsics.checkParam((IOException) p1, "it");
                // The reset holds the session's monitor so it cannot interleave with other code
                // synchronized on the same session.
                synchronized (session) {
                    pageFlipper.reset();
                }
                return UnitResult.VALUE;
            case 18:
                ReadONBookRenderActivity renderActivity = (ReadONBookRenderActivity) this.arg0;
                RenderBinding binding = (RenderBinding) this.arg1;
                boolean booleanValue = ((Boolean) p1).booleanValue();
                // true asks for confirmation in a dialog; false applies the action at once by
                // scheduling a task and redrawing.
                if (booleanValue) {
                    ReadONBookRenderActivity readONBookRenderActivity = renderActivity.contextActivity;
                    // An unset context activity throws through throwUninitialized; the following
                    // throw only satisfies control flow.
                    if (readONBookRenderActivity == null) {
                        KotlinIntrinsics.throwUninitialized("context");
                        throw null;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(readONBookRenderActivity);
                    // The dialog cannot be dismissed by back or outside touch, so one of the two
                    // buttons must be chosen.
                    builder.setCancelable(false);
                    builder.setMessage(ResourceIds.string.highlightAmemo_edit);
                    builder.setPositiveButton("\ubcc0\uacbd", new DialogClickHandler(13, renderActivity, binding));
                    builder.setNegativeButton("\ucde8\uc18c", new ActivityClickHandler(renderActivity, 4));
                    builder.create();
                    builder.show();
                } else {
                    int mode = AppConfig.MODE;
                    BookController bookController = renderActivity.bookController;
                    if (bookController == null) {
                        KotlinIntrinsics.throwUninitialized("bookCtrl");
                        throw null;
                    }
                    // The task is scheduled before redraw. The field is read again with its own
                    // null check because the second read is independent of the first.
                    bookController.schedule(new ReaderActionTask(renderActivity, 13));
                    BookController bookController2 = renderActivity.bookController;
                    if (bookController2 == null) {
                        KotlinIntrinsics.throwUninitialized("bookCtrl");
                        throw null;
                    }
                    bookController2.redraw();
                }
                return UnitResult.VALUE;
            case 19:
                TaskHandle handle = (TaskHandleImpl) this.arg0;
                SendPort channel = (SendPort) this.arg1;
                StateUpdate update = (StateUpdate) p1;
                // The handle is cancelled before the update is offered, so the previous task stops
                // before the new state reaches the channel.
                handle.cancel(null);
                ((SendPortImpl) channel).offer(update);
                return UnitResult.VALUE;
            case 20:
                // Cases 20 to 26 each pass the two captured values and the connection to a
                // WorkManager DAO helper; the casts must match each case.
                return DependencyDao_Impl.b((DependencyDao_Impl) this.arg0, (DependencyRow) this.arg1, (Connection) p1);
            case 21:
                return PreferenceDao_Impl.c((PreferenceDao_Impl) this.arg0, (PreferenceRow) this.arg1, (Connection) p1);
            case 22:
                return SystemIdInfoDao_Impl.e((SystemIdInfoDao_Impl) this.arg0, (SystemIdRow) this.arg1, (Connection) p1);
            case 23:
                return WorkNameDao_Impl.c((WorkNameDao_Impl) this.arg0, (WorkNameRow) this.arg1, (Connection) p1);
            case 24:
                return WorkSpecDao_Impl.R((SpecQueryInput) this.arg0, (String) this.arg1, (Connection) p1);
            case 25:
                return WorkSpecDao_Impl.d((SpecUpdateInput) this.arg0, (String) this.arg1, (Connection) p1);
            default:
                return WorkTagDao_Impl.a((WorkTagDao_Impl) this.arg0, (WorkTagRow) this.arg1, (Connection) p1);
        }
    }
}
