/*
 * Finishes a book load on the main fragment held by the LoadScope's result listener. It first
 * dismisses the loading dialog in every case. On success it records an undo entry, closes the
 * menu, configures the viewer, hides the loading layout, refreshes annotations, starts
 * OpenBookCoroutine in the background and clears the AL_AUTO_READING_BOOK preference. On failure
 * it shows an alert whose OK button finishes the activity through DialogClickListener2 code 0.
 * LoadScope.resultListener must be set before this runs, or the body throws.
 */
package app.viewer.callbacks;

import android.content.SharedPreferences;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerResultListener;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import kotlin.coroutines.Continuation;
import app.viewer.binding.LoadingLayoutBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlin.Unit;

public final class LoadResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadScope loadScope;
    /**
     * Chooses between the success branch and the failure branch; nothing else decides which one
     * runs.
     */
    public final boolean success;

    public LoadResultCoroutine(LoadScope loadScope, boolean z, Continuation continuation) {
        super(2, continuation);
        this.loadScope = loadScope;
        this.success = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadResultCoroutine(this.loadScope, this.success, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ViewerResultListener viewerResultListener = this.loadScope.resultListener;
        // An unset resultListener throws UninitializedPropertyAccessException before anything on
        // screen changes.
        if (viewerResultListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultListener");
            throw null;
        }
        viewerResultListener.fragment.dismissLoadingDialog();
        ViewerResultListener viewerResultListener2 = this.loadScope.resultListener;
        if (viewerResultListener2 != null) {
            CremaCPUBMainFragment cremaCPUBMainFragment = viewerResultListener2.fragment;
            boolean z2 = this.success;
            if (z2) {
                // The undo entry captures getLastPage() as it stands before configureViewer runs.
                cremaCPUBMainFragment.getUndoManager().addItem(new ChapterJumpTask(cremaCPUBMainFragment, cremaCPUBMainFragment.getLastPage()));
                MenuDialogFragment menuDialogFragment = cremaCPUBMainFragment.getMenuDialog();
                if (menuDialogFragment != null) {
                    menuDialogFragment.close();
                }
                cremaCPUBMainFragment.configureViewer(true);
                int flag = BuildConstants.FLAG;
                LoadingLayoutBinding fragmentCremaCpubMainBinding = cremaCPUBMainFragment.getBinding();
                Intrinsics.checkNotNull(fragmentCremaCpubMainBinding);
                // Only a VISIBLE (0) layout is switched to GONE (8); an INVISIBLE one is left as
                // it is.
                if (fragmentCremaCpubMainBinding.layoutLoading.getVisibility() == 0) {
                    LoadingLayoutBinding fragmentCremaCpubMainBinding2 = cremaCPUBMainFragment.getBinding();
                    Intrinsics.checkNotNull(fragmentCremaCpubMainBinding2);
                    fragmentCremaCpubMainBinding2.layoutLoading.setVisibility(8);
                }
                cremaCPUBMainFragment.refreshAnnotations();
                CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                // The new scope built on DefaultIoScheduler has its own Job, so cancelling
                // LoadScope's job does not cancel this launch, and the body carries on without
                // waiting for it.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenBookCoroutine(cremaCPUBMainFragment, null));
                AladinElibApplication app = AppHolder.application;
                // commit() writes synchronously on the calling thread; the key is removed only
                // when it is present.
                if (AppPreferences.contains("AL_AUTO_READING_BOOK")) {
                    SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
                    edit.remove("AL_AUTO_READING_BOOK");
                    edit.commit();
                }
            } else {
                // The alert uses the application context, and its OK action is
                // DialogClickListener2 code 0, which resets tracking, clears view-model state and
                // finishes the activity.
                Alert.OK(cremaCPUBMainFragment.requireAppContext(), R.string.cannot_open_document, new DialogClickListener2(0, cremaCPUBMainFragment));
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resultListener");
        throw null;
    }
}
