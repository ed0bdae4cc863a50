package app.viewer.callbacks;

import android.content.SharedPreferences;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerResultListener;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import app.coroutines.Continuation;
import databinding.FragmentCremaCpubMainBinding;
import suspension.CoroutineSingletons;
import lambdas.SuspendLambda;
import common.AppHolder;
import common.AppPreferences;
import common.BuildConstants;
import functions.StringPairFunction;
import runtime.KotlinIntrinsics;
import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScope;
import schedulers.DefaultScheduler;
import schedulers.IoScheduler;
import results.ResultUnwrapper;
import core.UnitResult;

/**
 * Finishes a document load on the scope's dispatcher. success picks between setting up the viewer
 * and showing the cannot-open alert.
 */
public final class LoadResultCoroutine extends SuspendLambda implements StringPairFunction {
    public final LoadScope loadScope;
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
        return ((LoadResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resultListener was never assigned, before any UI work happens.
        ResultUnwrapper.throwOnFailure(obj);
        ViewerResultListener viewerResultListener = this.loadScope.resultListener;
        if (viewerResultListener == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("resultListener");
            throw null;
        }
        // The loading dialog is dismissed whether or not the load succeeded.
        viewerResultListener.fragment.dismissLoadingDialog();
        ViewerResultListener viewerResultListener2 = this.loadScope.resultListener;
        if (viewerResultListener2 != null) {
            CremaCPUBMainFragment cremaCPUBMainFragment = viewerResultListener2.fragment;
            boolean z2 = this.success;
            if (z2) {
                // Records a jump to the last page in the undo manager before the viewer is
                // configured.
                cremaCPUBMainFragment.undoManager.submit(new ChapterJumpTask(cremaCPUBMainFragment, cremaCPUBMainFragment.lastPage));
                MenuDialogFragment menuDialogFragment = cremaCPUBMainFragment.menuDialog;
                if (menuDialogFragment != null) {
                    menuDialogFragment.close();
                }
                cremaCPUBMainFragment.configureViewer(true);
                int flag = BuildConstants.FLAG;
                FragmentCremaCpubMainBinding fragmentCremaCpubMainBinding = cremaCPUBMainFragment.binding;
                KotlinIntrinsics.checkNotNull(fragmentCremaCpubMainBinding);
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the overlay is hidden only
                // if it is showing.
                if (fragmentCremaCpubMainBinding.layoutLoading.getVisibility() == 0) {
                    FragmentCremaCpubMainBinding fragmentCremaCpubMainBinding2 = cremaCPUBMainFragment.binding;
                    KotlinIntrinsics.checkNotNull(fragmentCremaCpubMainBinding2);
                    fragmentCremaCpubMainBinding2.layoutLoading.setVisibility(8);
                }
                cremaCPUBMainFragment.refreshAnnotations();
                DefaultScheduler defaultScheduler = CoroutineDispatchers.DEFAULT;
                // Opening the book record runs on the IO scheduler, so it doesn't block this
                // coroutine.
                CoroutineBuildersKt.launch(CoroutineBuildersKt.scopeFor(IoScheduler.INSTANCE), null, null, new OpenBookCoroutine(cremaCPUBMainFragment, null), 3);
                AladinElibApplication app = AppHolder.app;
                // Clears the one-shot auto-read key after a successful open. commit writes
                // synchronously.
                if (AppPreferences.contains("AL_AUTO_READING_BOOK")) {
                    SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
                    edit.remove("AL_AUTO_READING_BOOK");
                    edit.commit();
                }
            } else {
                // The alert's button runs DialogClickListener2 case 0, which clears state and
                // finishes the activity.
                Alert.OK(cremaCPUBMainFragment.requireAppContext(), R.string.cannot_open_document, new DialogClickListener2(0, cremaCPUBMainFragment));
            }
            return UnitResult.INSTANCE;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("resultListener");
        throw null;
    }
}
