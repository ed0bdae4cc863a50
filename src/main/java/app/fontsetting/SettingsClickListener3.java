/*
 * Click handler for the font settings dialog whose role is picked by an action code: 0 closes the
 * dialog, 1 toggles the apply-to-all flag, and any other code resets the font style. The reset
 * loads a fresh style from the setting manager's preferences and installs it in the activity and
 * the open font dialog. It then replays each preview setting and clicks the dialog's apply and
 * apply-all buttons in code. Finally it restyles the book.
 */
package app.fontsetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.keph.crema.module.db.object.FontInfo;

import app.audio2.ViewerSettings;
import settings.EnvSetting;
import app.readerview.BookController;
import app.settings.SettingManager;
import common.AppHolder;
import app.util.AppPreferences;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class SettingsClickListener3 implements View.OnClickListener {
    public final int action;
    public final FontSettingDialog dialog;

    public SettingsClickListener3(FontSettingDialog readerController, int action) {
        this.action = action;
        this.dialog = readerController;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FontSettingDialog readerController = this.dialog;
        switch (action) {
            case 0:
                readerController.dismiss();
                break;
            case 1:
                readerController.applyToAll = !readerController.applyToAll;
                readerController.updateApplyAllButton();
                // The new flag is saved to preferences and mirrored into
                // ViewerSettings.cachedTtsSplit as 1 or 0.
                int applyToAll = readerController.applyToAll ? 1 : 0;
                AladinElibApplication aladinElibApplication = AppHolder.application;
                AppPreferences.putBoolean("viewer_setting_apply_set_all", applyToAll != 0);
                ViewerSettings.cachedTtsSplit = applyToAll;
                break;
            default:
                // Reset the font settings to the saved defaults
                ReadONBookRenderActivity activity = readerController.activity;
                SettingManager settingManager = activity.settingManager;
                if (settingManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingManager");
                    throw null;
                }
                FontStyle fontStyle = new FontStyle();
                fontStyle.initFontStyle((SharedPreferences) settingManager.prefs, (Context) settingManager.context);
                // The loaded style is copied once, and that one copy is shared by the activity and
                // the dialog, so later edits through either reach both.
                FontStyle fontStyle2 = new FontStyle(fontStyle);
                activity.fontStyle = fontStyle2;
                // The reset reaches the dialog held by the activity, which may be absent. Without
                // one, only the book restyling below runs.
                FontSettingDialog readerController2 = activity.fontDialog;
                if (readerController2 != null) {
                    readerController2.fontReset = true;
                    readerController2.fontStyle = fontStyle2;
                    readerController2.refreshFontList();
                    readerController2.wheelGroup.checkPosition(0);
                    WebView webView = readerController2.previewWebView;
                    FontPreview previewHelper = readerController2.previewHelper;
                    // The preview helper is pointed at the new style and web view before any apply
                    // call reads them.
                    previewHelper.fontStyle = readerController2.fontStyle;
                    previewHelper.webView = webView;
                    // A main-looper handler is created only if the dialog has none yet.
                    if (readerController2.handler == null) {
                        readerController2.handler = new Handler(Looper.getMainLooper());
                    }
                    previewHelper.applyFontFace();
                    // Calls the page's fontAdded function with two empty font arguments and the
                    // string "null".
                    previewHelper.webView.loadUrl("javascript:fontAdded(\"\", \"\", \"null\")");
                    previewHelper.applyFontSize(previewHelper.fontStyle.mFontSizeLevel);
                    previewHelper.applyLineHeight();
                    previewHelper.applyMargin();
                    previewHelper.applyTextIndent();
                    previewHelper.applyParagraphHeight();
                    previewHelper.applyTextAlign();
                    // callOnClick runs the apply button's handler as if it were tapped, so the new
                    // style goes through the normal apply path.
                    readerController2.fontApplyButton.callOnClick();
                    FontInfo fontInfo = new FontInfo();
                    fontInfo.fontPosType = "in_app";
                    readerController2.fontListView.clearChoices();
                    // The list selection is cleared and the built-in entry named 원본 글꼴 is chosen,
                    // with font position type in_app.
                    readerController2.selectFont("원본 글꼴", fontInfo);
                    AppPreferences.writeInt(0, "epub_env_setting");
                    // applyToAll is set before the button click, which turns it off, so the reset
                    // ends with the style of this book alone.
                    readerController2.applyToAll = true;
                    readerController2.applyAllButton.callOnClick();
                }
                // This runs whether or not a dialog was open; applyStyle receives the new style,
                // the current env setting and true.
                BookController bookController = activity.bookController;
                if (bookController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                FontStyle fontStyle3 = activity.fontStyle;
                EnvSetting envSetting = activity.curEnvSetting;
                if (envSetting != null) {
                    bookController.applyStyle(fontStyle3, envSetting, true);
                    break;
                } else {
                    // curEnvSetting is lateinit, so an unset value throws instead of applying the
                    // style.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("curEnvSetting");
                    throw null;
                }
        }
    }
}
