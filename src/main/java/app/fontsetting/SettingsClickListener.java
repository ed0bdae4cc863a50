/*
 * Handles the settings dialog's buttons: type 0 closes the dialog, and any other type restores the
 * default settings. The reset writes defaults onto the SettingManager's EnvSetting, saves and
 * reloads them from its preferences, and makes a new EnvSetting from the result as the activity's
 * curEnvSetting. If the activity has a settings dialog, the dialog is pointed at that object, its
 * touch-area and brightness controls are refreshed, and the settings are applied through
 * BookRenderHolder. Finally, the BookController restyles with the current font style and reloads
 * the page.
 */
package app.fontsetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import app.readerview.BookController;
import settings.EnvSetting;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingManager;
import app.util.AppPreferences;
import app.util.BuildConstants;
import app.audio2.ViewerSettings;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final EnvSettingDialog owner;

    public SettingsClickListener(EnvSettingDialog envSettingDialog, int i) {
        this.type = i;
        this.owner = envSettingDialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                EnvSettingDialog.dismissViaSuper(this.owner);
                return;
            default:
                // Every type except 0 runs the reset, so this branch is not tied to one button
                // value.
                ReadONBookRenderActivity readONBookRenderActivity = this.owner.stateHolder.activity;
                SettingManager settingManager = readONBookRenderActivity.settingManager;
                if (settingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingManager");
                    throw null;
                }
                EnvSetting es = (EnvSetting) settingManager.setting;
                SharedPreferences prefs = (SharedPreferences) settingManager.prefs;
                // Reset the environment settings to their defaults
                es.getClass();
                es.pageEffect = AppPreferences.getDefaultPageEffect();
                es.bookmarkLinkMemo = false;
                es.lockScreen = false;
                es.keepScreenOn = true;
                es.touchAreaType = 0;
                es.verticalMode = false;
                es.showTts = true;
                es.pageNumberVisible = true;
                es.topTitleVisible = false;
                es.fontColor = Color.parseColor(ThemeColors.colorText);
                es.borderBottom = false;
                // Unlike the other fields, landscapeTwoPage takes the stored "PageTwoPageType"
                // when one exists. Otherwise it falls back to 1 when
                // AppPreferences.isDefaultTwoPage() is true and 0 when it is false.
                es.landscapeTwoPage = prefs.getInt("PageTwoPageType", AppPreferences.isDefaultTwoPage() ? 1 : 0);
                es.userBrightness = false;
                es.portraitTwoPage = 0;
                es.gestureBrightness = true;
                es.flingRefresh = true;
                // The defaults are stored first, so the loads after them read the defaults back
                // (and the values that the reset leaves alone) instead of the old settings.
                es.save(prefs);
                es.loadFrom(prefs);
                es.loadFromContext(prefs, (Context) settingManager.context);
                SettingManager settingManager2 = readONBookRenderActivity.settingManager;
                if (settingManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingManager");
                    throw null;
                }
                es.loadFrom((SharedPreferences) settingManager2.prefs);
                // curEnvSetting receives a new EnvSetting built from es, and the dialog below is
                // given that same object, not es.
                EnvSetting newSetting = readONBookRenderActivity.curEnvSetting = new EnvSetting(es);
                EnvSettingDialog envSettingDialog = readONBookRenderActivity.envDialog;
                if (envSettingDialog != null) {
                    // settingsChanged is set so that applySettings below receives true along with
                    // the new settings.
                    envSettingDialog.settingsChanged = true;
                    envSettingDialog.settings = newSetting;
                    Context dialogContext = envSettingDialog.context;
                    FontStyle.setTextUnderLine(dialogContext, false);
                    // The touch mode is reset to 0 under "epub_env_setting" and then read back to
                    // pick the label from the touch_area_type array.
                    ViewerSettings.setViewerTouchMode(0, "epub_env_setting");
                    envSettingDialog.touchAreaValueView.setText(dialogContext.getResources().getTextArray(R.array.touch_area_type)[ViewerSettings.getViewerTouchMode("epub_env_setting")]);
                    ProgressBar progressBar = envSettingDialog.brightnessControl.seekBar;
                    EnvSetting.getInstance().getClass();
                    // The seek bar is set from the stored brightness. Its progress is then read
                    // back and passed to setBrightness, so the screen brightness matches the
                    // control.
                    progressBar.setProgress(EnvSetting.getBrightness(dialogContext, "epub_env_setting"));
                    BookRenderHolder holder = envSettingDialog.stateHolder;
                    int progress = envSettingDialog.brightnessControl.seekBar.getProgress();
                    holder.getClass();
                    int buildVersion = BuildConstants.buildVersion;
                    ReadONBookRenderActivity holderActivity = holder.activity;
                    int displayMode = ReadONBookRenderActivity.displayMode;
                    holderActivity.setBrightness(progress);
                    holder.applySettings(envSettingDialog.settings, envSettingDialog.settingsChanged);
                    // initViews runs last, after the settings and controls have been updated.
                    envSettingDialog.initViews(envSettingDialog.webView);
                }
                // This part runs even when no dialog is open. An unset bookController or
                // curFontStyle throws UninitializedPropertyAccessException; curEnvSetting was
                // already assigned above.
                BookController bookController = readONBookRenderActivity.bookController;
                if (bookController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                FontStyle fontStyle = readONBookRenderActivity.curFontStyle;
                if (fontStyle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("curFontStyle");
                    throw null;
                }
                EnvSetting envSetting = readONBookRenderActivity.curEnvSetting;
                if (envSetting == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("curEnvSetting");
                    throw null;
                }
                bookController.applyStyle(fontStyle, envSetting, true);
                BookController bookController2 = readONBookRenderActivity.bookController;
                if (bookController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                // The page is reloaded with -1, -1 only after the style has been applied.
                bookController2.reloadPage(-1, -1);
                return;
        }
    }
}
