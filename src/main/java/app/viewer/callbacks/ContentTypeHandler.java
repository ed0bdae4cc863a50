/*
 * Collects values from a coroutine flow for the viewer activity, and kind decides what those
 * values are. kind 0 receives load states: while loading it does nothing, and on success it builds
 * the fragment for the book's contents type, installs it in the activity's container and launches
 * the viewer start task. On error it shows a toast and closes the activity. Any other kind
 * receives a preferences name and applies the brightness saved there, unless a build flag locks
 * brightness. emit returns Unit without suspending.
 */
package app.viewer.callbacks;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import logging.BuildFlags;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import kr.co.belrolor.ebook.ui.module.BaseFragment;
import kr.co.belrolor.lib.ui.ALToast;
import kotlin.Unit;
import settings.EnvSetting;
import viewerbinding.ViewerActivityBinding;

/**
 * Collects viewer states: opens the fragment for the book's content type, or applies
 * the saved screen brightness.
 */
public final class ContentTypeHandler implements FlowCollector {
    @Override
    public final Object emit(Object state, Continuation continuation) {
        switch (kind) {
            case 0: {
                LoadState loadState = (LoadState) state;
                if (loadState instanceof LoadingState) {
                    return Unit.INSTANCE;
                }

                if (loadState instanceof ViewerDefaults) {
                    BaseFragment newFragment;
                    String tempTag;

                    // Upper-cased with Locale.ROOT so that a value such as pdf or cpub matches the
                    // cases below whatever the device locale is.
                    String contentsType = activity.getViewerViewModel().requireBookInfo().bookInfoRecord.contentsType
                            .toUpperCase(Locale.ROOT);
                    switch (contentsType) {
                        case "PDF":
                            newFragment = new CremaPDFMainFragment();
                            tempTag = "CremaPDFMainFragment";
                            break;

                        // CPUB, user ZIP and comic EPUB contents all open in the CPUB fragment.
                        case "CPUB":
                        case "USER_ZIP":
                        case "EPUB_COMIC":
                            newFragment = new CremaCPUBMainFragment();
                            String elibUserId = null;
                            if (!TextUtils.isEmpty(elibUserId)) {
                                Objects.requireNonNull(elibUserId);
                            }
                            tempTag = "CremaCPUBMainFragment";
                            break;

                        default:
                            // Any other type ends the collection with this exception, so no
                            // fragment is started.
                            throw new IllegalArgumentException(
                                    "지원하지 않는 컨텐츠 타입입니다: " + contentsType
                            );
                    }

                    // The new fragment is recorded on the activity as well as started, and the tag
                    // passed along is the fragment's class name.
                    this.activity.currentFragment = newFragment;
                    ViewerActivityBinding binding = this.activity.binding;
                    this.activity.startFragment(binding.fragmentContainer.getId(), newFragment, tempTag, true);
                    // The start task runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed. It is launched only after the fragment
                    // transaction has been requested.
                    kotlinx.coroutines.BuildersKt.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewerStartTask(this.activity, null));
                } else if (loadState instanceof ErrorResult) {
                    ALToast.shortMSG(
                            this.activity,
                            "내부 오류로 책장으로 돌아갑니다. 도서 파일 오류");
                    this.activity.finish();
                } else {
                    // Loading, defaults and error are the only subtypes handled; any other
                    // LoadState throws here.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }

            default: {
                // For this kind the emitted value is the name of a SharedPreferences file, opened
                // in private mode (0).
                String str = (String) state;
                EnvSetting.getInstance();
                // The saved brightness is applied only when the build flag leaves brightness
                // unlocked and the file's viewer-brightness flag is true. That flag defaults to
                // false, so a file without it leaves the screen brightness unchanged.
                if (!BuildFlags.brightnessLocked
                        && this.activity.getSharedPreferences(str, 0).getBoolean("BrighInViewer_ALADIN", false)) {
                    EnvSetting.getInstance();
                    this.activity.setScreenBrightness(EnvSetting.getBrightness(this.activity, str));
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final ViewerActivity activity;
    public ContentTypeHandler(ViewerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
