/*
 * Handles check changes for the settings dialog's switches, with kind choosing which setting a
 * switch controls. Most kinds only write the flag into owner.settings in memory. Kind 0 also
 * stores the lock flag in the "epub_env_setting" preferences and reapplies the screen orientation.
 * Kind 7 applies the underline at three levels: the stored font style, the preview web view and
 * the open book.
 */
package app.fontsetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CompoundButton;


import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import app.readerview.BookController;
import settings.EnvSetting;
import kotlin.jvm.internal.Intrinsics;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 10 each have their own branch. Any other value, including a negative one,
     * reaches the default branch.
     */
    public final int kind;
    public final EnvSettingDialog owner;

    public SettingToggleListener(EnvSettingDialog envSettingDialog, int i) {
        this.kind = i;
        this.owner = envSettingDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        EnvSettingDialog owner = this.owner;
        switch (this.kind) {
            case 0:
                {
                    owner.settings.lockScreen = checked;
                    BookRenderHolder holder = owner.stateHolder;
                    holder.getClass();
                    EnvSetting envSetting = EnvSetting.getInstance();
                    ReadONBookRenderActivity activity = holder.activity;
                    Context context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    envSetting.getClass();
                    // commit writes synchronously, so the lock flag is stored before the
                    // orientation is applied below.
                    SharedPreferences.Editor editor = context.getSharedPreferences("epub_env_setting", 0).edit();
                    editor.putBoolean("LockScreen2019", checked);
                    editor.commit();
                    if (checked) {
                        // Remember the current orientation while the screen is locked
                        ReadONBookRenderActivity contextActivity = activity.context;
                        if (contextActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The orientation is read and saved through AppPreferences under
                        // "AL_ORIENTATION_VIEWER_VALUE". When the lock is turned off, nothing is
                        // saved and the previously stored value stays.
                        int orientation = AppPreferences.getOrientation(contextActivity);
                        int buildVersion = BuildConstants.buildVersion;
                        if (activity.context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        AladinElibApplication application = AppHolder.application;
                        AppPreferences.saveInt(orientation, "AL_ORIENTATION_VIEWER_VALUE");
                    }
                    int buildVersion = BuildConstants.buildVersion;
                    // This runs for both on and off, so the activity's orientation follows the new
                    // lock state at once.
                    activity.applyScreenOrientation();
                    return;
                }
            case 1:
                owner.settings.pageNumberVisible = checked;
                return;
            case 2:
                owner.settings.topTitleVisible = checked;
                return;
            case 3:
                owner.settings.bookmarkLinkMemo = checked;
                return;
            case 4:
                // The two-page settings are ints, so the checked state is stored as 1 or 0.
                if (checked) {
                    owner.settings.landscapeTwoPage = 1;
                } else {
                    owner.settings.landscapeTwoPage = 0;
                }
                return;
            case 5:
                owner.settings.portraitTwoPage = checked ? 1 : 0;
                return;
            case 6:
                owner.settings.verticalMode = checked;
                // The same flag is also passed to setDisableOverlaysVisible.
                owner.setDisableOverlaysVisible(checked);
                return;
            case 7:
                {
                    // The underline flag is saved through FontStyle, not in owner.settings, and
                    // the alert appears only when underlining is switched on.
                    FontStyle.setTextUnderLine(owner.context, checked);
                    if (checked) {
                        Alert.OK(owner.context,
                                "\ub09c\ub3c5\uc99d \uc644\ud654\ub97c \uc704\ud55c \uae30\ub2a5\uc785\ub2c8\ub2e4. \n\uc124\uc815 \uc2dc \ubaa8\ub4e0 \ub3c4\uc11c\uc758 \ubaa8\ub4e0 \ud14d\uc2a4\ud2b8\uc5d0 \ubc11\uc904\uc774 \ud45c\uc2dc\ub429\ub2c8\ub2e4.");
                    }
                    FontPreview fontSettings = owner.fontSettings;
                    fontSettings.getClass();
                    // When checked, this produces "javascript:changeStyleSheet2('text-decoration',
                    // 'underline', 'text-underline-position', 'under')". When unchecked, empty
                    // strings are passed for both values.
                    String script = "javascript:changeStyleSheet2('text-decoration', '" + (checked ? "underline" : "")
                            + "', 'text-underline-position', '" + (checked ? "under" : "") + "')";
                    ((WebView) fontSettings.webView).loadUrl(script);
                    ReadONBookRenderActivity activity = owner.stateHolder.activity;
                    BookController bookController = activity.bookController;
                    if (bookController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    // The open book is refreshed in three steps: the position is saved, the cache
                    // is cleared, and the book is reopened at currentPosition, so the reader picks
                    // up the new underline style.
                    bookController.savePosition();
                    BookController bookController2 = activity.bookController;
                    if (bookController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    bookController2.clearCache();
                    BookController bookController3 = activity.bookController;
                    if (bookController3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    bookController3.openBook(bookController3.currentPosition, -1, -1);
                    return;
                }
            case 8:
                // The remaining flags change only the in-memory settings; nothing in these
                // branches stores or applies them.
                owner.settings.gestureBrightness = checked;
                return;
            case 9:
                owner.settings.userBrightness = checked;
                return;
            case 10:
                owner.settings.borderBottom = checked;
                return;
            // Every kind above 10 lands here and sets flingRefresh.
            default:
                owner.settings.flingRefresh = checked;
                return;
        }
    }
}
