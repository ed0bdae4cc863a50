/*
 * Main activity that shows the library shelf and handles library logout. onCreate sets up the
 * screen, resets several viewer preferences, shows the shelf through onLogoutResult(null), runs a
 * native check whose mismatch is reported to Crashlytics and followed by a delayed error dialog,
 * registers back-press and maintenance-notice handling, and requests the app version when a
 * network is available. onConfigurationChanged resizes the audio book popup and rebuilds the
 * activity when night mode changes; onDestroy and onResume stop and bring back the audio footer.
 */
package kr.co.belrolor.elibrary;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.p_2;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import backpress.BackPressCallback;

import app.book.BookInfoDeleteCallable;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.keph.crema.module.db.DBHelper;

import app.core.DataHolder;

import database.ResultUnwrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import kr.co.belrolor.ebook.ui.module.BaseActivity;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.lib.ui.NetworkUtil;
import kr.co.belrolor.lib.ui.SystemPopupCustomDlg;
import kr.co.belrolor.library.common.R;
import kr.co.belrolor.maze.MazeLib;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import callbacks.LoginCallback;

import app.logon.LogonPresenter;
import libraryinfo.Library;

import main.AppLogCallback;
import dialogs.ErrorDialogRunnable;

import note.NoteActionListener;

import param.ParamGenerator;

import audio.AudioFooterHolder;
import audio.BookInfoPopupWindow;
import player.DisplayHelper;

import config.ReaderConfig;

import server.ServerType;

import snackbar.SnackbarHelper;

import systembar.SystemBarsHelper;

import tracking.Tracker;

import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;

import version.VersionCheckCallback;

import app.audio2.ViewerSettings;

import helpers.ViewPool;

/**
 * 메인 액티비티.
 * 서재 목록을 제공한다.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Written into ViewerSettings.cachedSoftKeyOff in onCreate, next to the KEY_VIEWER_SOFTKEYOFF
     * preference being reset to false.
     */
    public static final int DEFAULT_VALUE = 0;
    public final Handler handler;
    /**
     * Registered in the constructor, which meets the rule that result launchers are registered
     * before the activity is started; results go to LoginCallback.
     */
    public final ActivityResultLauncher activityLauncher;
    public BookInfoPopupWindow popupWindow;
    public AudioFooterHolder dialogFragment;
    public ViewPool helper;
    /**
     * Self-reference filled in at the start of onCreate and null before it, so code reading it
     * must run after onCreate.
     */
    public MainActivity activity;
    /**
     * Night state the current instance was built with; onConfigurationChanged recreates the
     * activity when a new configuration differs from it.
     */
    public boolean isDarkMode = false;
    public boolean loginPending = false;

    public MainActivity() {
        new ArrayList();

        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginCallback(19, this));
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper, new NoteActionListener(1, this));

    }

    /**
     * Sends an app log to AppLog.aspx on the WWW server: parameters are built from the os and app
     * type, and the reply together with message is handed to AppLogCallback. Any exception while
     * building or starting the request is swallowed.
     */
    public final void sendAppLog(String message) {
        try {
            MainActivity activity = this.activity;
            Properties properties = new Properties();
            properties.setProperty("os_type", "android");
            properties.setProperty("app_Type", "elibrary");
            String screenName = ReaderConfig.screenName;
            String param = ParamGenerator.build(activity, properties);
            int logLevel = BuildConstants.value;
            new DataHolder(ServerType.WWW).fetchAsync("AppLog.aspx", param, new AppLogCallback(this, message, 1));
        } catch (Exception exception) {
            exception.toString();
            int errorLogLevel = BuildConstants.value;
        }
    }

    /**
     * 로그아웃 처리 결과.
     * 도서관 ID가 있으면 해당 도서관의 로그온 정보를 지우고 안내 메시지를 보여준다.
     * <p/>
     * 서재 화면으로 이동하고, 로그온된 도서관이 없으면 도서관 선택 화면을 띄운다.
     *
     * @param libId 로그아웃된 도서관ID.
     */
    public final void onLogoutResult(String libId) {
        if (libId != null) {
            HashMap obj = p_2.P().w(this).findLibrary(libId);
            String str = "";
            if (obj != null) {
                Object obj2 = obj.get("lib_name");
                if (obj2 != null) {
                    // An unknown library or missing name leaves str empty, so the logout message
                    // still formats with a blank name.
                    str = (String) obj2;
                }
            }

            ((LogonPresenter) p_2.P().u0).clearLogon(this, libId);
            String format = getString(R.string.message_logout_errcode, str);
            SnackbarHelper.make(findViewById(R.id.container), format).show();
        }

        // Read after the clear above, so the library just logged out no longer counts. Example:
        // with one logged-on library, logging it out leaves the list empty, so the shelf is shown
        // and the library picker is pushed on top.
        boolean isLogonEmpty = ((LogonPresenter) p_2.P().u0).loadLogons(this).isEmpty();
        startFragment(R.id.fragment_container, new ShelfFragment(), "ShelfFragment", false);

        if (isLogonEmpty) {
            pushModalFragment(new LibraryDialogFragment(), "LibraryDialogFragment");
        }
    }

    /**
     * 도서관 로그아웃. 해당 도서관의 로그온 정보를 지우고 서재 화면으로 돌아간다.
     */
    public final void logoutLibrary(Library library) {
        ((LogonPresenter) p_2.P().u0).clearLogonItem(this, library);
        // Passing null skips the lookup and snackbar; the shelf is reopened and the picker shown
        // if no logons remain.
        onLogoutResult(null);
    }

    public final void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        configuration.toString();

        int logLevel = BuildConstants.value;

        BookInfoPopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            Activity activity = popupWindow.activity;
            boolean z = true;
            // 2 is Configuration.ORIENTATION_LANDSCAPE, so the popup is marked portrait in every
            // other orientation.
            if (configuration.orientation == 2) {
                z = false;
            }

            popupWindow.portrait = z;
            AudioFooterHolder footer = this.dialogFragment;
            PopupWindow footerPopup;
            // AppPreferences.getHeight() is used while the footer popup is showing and either
            // expanded or kept open while collapsed; otherwise the height is the footer's anchorY,
            // or the popup's previous offsetY when there is no footer.
            if (footer != null && (footerPopup = footer.footerPopup) != null && (footerPopup.isShowing() && footer.isExpanded || footerPopup.isShowing() && !footer.isExpanded && footer.keepOpen)) {
                popupWindow.needsUpdate = true;
                popupWindow.update(popupWindow.getAnchorX(), popupWindow.getAnchorY(), AppPreferences.getWidth(activity), AppPreferences.getHeight());
            } else {
                popupWindow.needsUpdate = false;
                AudioFooterHolder footer2 = this.dialogFragment;
                int offsetY = popupWindow.offsetY;
                if (footer2 != null) {
                    offsetY = footer2.anchorY;
                }
                popupWindow.offsetY = offsetY;
                popupWindow.update(popupWindow.getAnchorX(), popupWindow.getAnchorY(), AppPreferences.getWidth(activity), offsetY);
            }
            AudioFooterHolder footer3 = this.dialogFragment;
            if (footer3 != null) {
                footer3.refresh();
            }
        }

        // 48 is the UI_MODE_NIGHT_MASK bits and 32 is UI_MODE_NIGHT_YES, so z2 is true only in
        // dark mode.
        boolean z2 = (configuration.uiMode & 48) == 32;
        if (z2 != this.isDarkMode) {
            // -1 follows the system night mode and 1 forces light mode, chosen by
            // Tracker.isTracking().
            getDelegate().setLocalNightMode(!Tracker.isTracking() ? -1 : 1);

            recreate();

            // recreate() returns normally, so this still updates the current instance; the new
            // instance reads is_dark again in onCreate.
            this.isDarkMode = z2;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = R.layout.activity_main_view;
        setContentView(layoutId);
        // Must be set before the DB setup, native check and version request below, which all read
        // this.activity.
        this.activity = this;
        ReaderConfig.screenName = "Start";
        this.isDarkMode = getResources().getBoolean(R.bool.is_dark);

        SystemBarsHelper.setup(this);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(Boolean.TRUE);

        AladinElibApplication application = AppHolder.application;
        // These preferences are reset every time this activity is created, not only on first
        // launch.
        AppPreferences.putBoolean("KEY_VIEWER_SOFTKEYOFF", false);
        ViewerSettings.cachedSoftKeyOff = DEFAULT_VALUE;
        AppPreferences.putBoolean("KEY_SYNC_ONOFF_151106", false);
        AppPreferences.putBoolean("EPUB_FIRST_OPEN_DONE", true);


        getDelegate().setLocalNightMode(!Tracker.isTracking() ? -1 : 1);

        MainActivity activity = this.activity;

        DBHelper dBHelper = DBHelper.getInstance(activity);

        ResultUnwrapper.setup(activity, dBHelper);
        // Opens the shelf and, when no library is logged on, the library picker; null means no
        // logout message.
        onLogoutResult(null);

        int logLevel = BuildConstants.value;

        MazeLib mazeLib = new MazeLib();
        mazeLib.tick(this);

        // The native result is compared with a value stored in preferences under a fixed key; on
        // mismatch a non-fatal exception carrying checkPrint is recorded and an error dialog is
        // posted.
        String check2 = mazeLib.check2();

        if (!Intrinsics.areEqual(check2, AppPreferences.getValue("nCCaWf6NAMw/DleoF+9HW051Bri/+obl70M5Gl53pH8="))) {

            MainActivity activity2 = this.activity;

            String checkPrint = mazeLib.checkPrint(activity2);
            FirebaseCrashlytics.getInstance().recordException(new Exception("LinkNative.check Main " + checkPrint));

            Handler handler = getHandler();
            ErrorDialogRunnable errorRunnable = new ErrorDialogRunnable(this, 0);

            // nextInt(5) gives 0 to 4, so the dialog appears after 0, 1, 2, 3 or 4 seconds.
            handler.postDelayed(errorRunnable, Random.Default.nextInt(5) * 1000L);
        }

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        BackPressCallback backPressCallback = new BackPressCallback(2, this);
        MainActivity mainActivity = this;
        // Tied to this activity's lifecycle, so the dispatcher drops the callback once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(mainActivity, backPressCallback);
        // The maintenance notice's confirm (VersionCheckCallback) closes the app, also when the
        // notice was made again by the system.
        getSupportFragmentManager().setFragmentResultListener(SystemPopupCustomDlg.CONFIRM_RESULT, this,
                (key, result) -> finishAffinity());

        // Offline, no version request is made and statusCallback is not called at all.
        if (NetworkUtil.isNetworkAvailable(this)) {
            MainActivity currentActivity = this.activity;

            VersionCheckCallback statusCallback = new VersionCheckCallback(6, this);

            boolean[] states = {false, false};

            try {
                Properties properties = new Properties();
                properties.setProperty("method", "GetVersion");
                properties.setProperty("appid", "7");
                properties.setProperty("ostype", "2");
                String param = ParamGenerator.build(currentActivity, properties);
                // The appmng.aspx reply is handled by BookInfoDeleteCallable, which receives the
                // activity, the two-flag states array and statusCallback.
                new DataHolder(ServerType.WWW).fetchAsync("appmng.aspx", param, new BookInfoDeleteCallable(currentActivity, states, statusCallback, 3));
            } catch (Exception e) {
                // If building or starting the request throws, the callback still runs, with a null
                // result.
                statusCallback.onResult(null);
            }
        }
    }

    @Override
    public final void onDestroy() {
        int logLevel = BuildConstants.value;

        BookInfoPopupWindow popupWindow = this.popupWindow;
        // Footer cleanup only happens while the popup is showing: its pending runnable is removed
        // and cleared and its popup dismissed, all before super.onDestroy.
        if (popupWindow != null && popupWindow.isShowing()) {
            AudioFooterHolder footer = this.dialogFragment;
            if (footer != null) {
                footer.handler.removeCallbacks(footer.runnable);
                footer.runnable = null;
                footer.footerPopup.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        int logLevel = BuildConstants.value;
    }

    @Override
    public final void onResume() {
        super.onResume();

        int logLevel = BuildConstants.value;

        MainActivity activity = this.activity;
        // While the audio player still has a book, its footer is shown again 500 ms after
        // resuming, once the window is back.
        if (DisplayHelper.getInstance(activity).isActive()) {
            getHandler().postDelayed(new ErrorDialogRunnable(this, 1), 500L);
        }
    }
}
