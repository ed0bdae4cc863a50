package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;

import app.audio2.ViewerSettings;
import app.fontsetting.EnvSettingDialog;
import app.util.DeviceType;
import kr.co.belrolor.lib.viewer.layout.ColorPickerDialogFragment;
import settings.EnvSetting;
import touch.TouchAreaHandler;

import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.elibrary.ui.StoreFragment;
import kr.co.belrolor.elibrary.ui.StoreStatusFragment;
import kr.co.belrolor.library.common.R;

/**
 * One listener class for several screens; kind selects the action and how first and second are
 * cast:
 * 16 shelf pull-to-refresh (ShelfFragment, SwipeRefreshLayout),
 * 17 store toolbar menu (library HashMap, StoreFragment),
 * 21 reader touch-area choice (EnvSettingDialog, CharSequence[] labels),
 * 22 reader colour picker (EnvSettingDialog, View),
 * 23 fling on a comic pager page (ComicImageView, ComicPagerAdapter; see ReaderGestureListener kind 1),
 * and the download progress DrmBookDownloader reports.
 */
public final class DownloadProgressListener implements SwipeRefreshLayout.OnRefreshListener,
        Toolbar.OnMenuItemClickListener, TouchAreaHandler, app.gesture.GestureCallback,
        ColorPickerDialogFragment.OnColorPickedListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DownloadProgressListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 16: reloads the book info; loadBookInfo also stops the spinner. */
    @Override
    public final void onRefresh() {
        ((ShelfFragment) this.first).loadBookInfo();
    }

    /**
     * Kind 17: the lending status list, or the library's subscription page (lib_LinkBookersUrl of
     * the library entry) in the browser.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        StoreFragment storeFragment = (StoreFragment) this.second;
        if (item.getItemId() == R.id.action_storestatus) {
            storeFragment.replaceFragment(new StoreStatusFragment(), "StoreStatusFragment");
            return true;
        }
        if (item.getItemId() == R.id.action_subscribe && this.first != null) {
            Object url = ((HashMap) this.first).get("lib_LinkBookersUrl");
            if (url != null) {
                storeFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) url)));
            }
            return true;
        }
        return false;
    }

    /** Kind 18: a lent book's download from the lending status list, which keeps its loading dialog up meanwhile. */
    public final void onProgress(int current, int total) {
    }

    /** Kind 21: shows the chosen touch-area layout's label in the environment settings. */
    @Override
    public final void onSelectedTouchMode(String touchAreaMode) {
        EnvSettingDialog dialog = (EnvSettingDialog) this.first;
        dialog.touchAreaValueView.setText(((CharSequence[]) this.second)[ViewerSettings.getViewerTouchMode(touchAreaMode)]);
    }

    /** Kind 22: the highlight colour picked in the environment settings, shown on its swatch. */
    @Override
    public final void onColorPicked(int color) {
        EnvSettingDialog dialog = (EnvSettingDialog) this.first;
        if (dialog.settings.highlightColor != color) {
            dialog.settings.highlightColor = color;
            dialog.settingsChanged = true;
        }
        ((View) this.second).setBackgroundColor(color);
        // The disable overlays hidden while the picker was open come back as initViews set them.
        if (!DeviceType.isVerticalTextHidden()) {
            dialog.setDisableOverlaysVisible(EnvSetting.isVerticalMode(dialog.activity));
        }
    }
}
