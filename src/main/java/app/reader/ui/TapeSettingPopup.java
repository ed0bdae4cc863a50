package app.reader.ui;

import app.pdf.TapeSettings;
import common.AppHolder;
import app.util.AppPreferences;
import app.viewer.callbacks.FragmentTaskRunner;
import app.viewer.callbacks.PdfCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.lib.widget.RadioGridGroup;
import kr.co.belrolor.lib.widget.SettingItemK;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class TapeSettingPopup {

    /**
     * Assigned only on success. The constructor throws before assigning it if a required view is
     * missing.
     */
    public final PopupWindow popupWindow;

    /**
     * Builds the PDF tape settings popup by inflating its layout and looking up four required
     * views. It wraps the root in a focusable window and binds each view to stored settings and
     * listeners. Width index and the hidden flag come from preferences, while horizontal lock
     * reads the TapeSettings.horizontalState cache. Changes go back through TapeWidthListener,
     * TapeHorizontalListener, a CheckedChangeListener holding pdfCallback, and a ClickListener
     * holding taskRunner for delete-all.
     */
    public TapeSettingPopup(Context context, kotlin.jvm.functions.Function0<?> binding, PdfCallback pdfCallback, FragmentTaskRunner taskRunner) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_tape_setting, null, false);
        LinearLayout root = (LinearLayout) contentView;

        // id always holds the view being looked up, so the failure path below can name the one
        // that was missing.
        int id = R.id.radio_stroke_width;
        RadioGridGroup radioStrokeWidth = (RadioGridGroup) androidx.viewbinding.ViewBindings.findChildViewById(contentView, id);
        if (radioStrokeWidth != null) {
            id = R.id.setItem_horizontal_lock;
            SettingItemK itemHorizontalLock = (SettingItemK) androidx.viewbinding.ViewBindings.findChildViewById(contentView, id);
            if (itemHorizontalLock != null) {
                id = R.id.setItem_tape_all_delete;
                SettingItemK itemTapeAllDelete = (SettingItemK) androidx.viewbinding.ViewBindings.findChildViewById(contentView, id);
                if (itemTapeAllDelete != null) {
                    id = R.id.setItem_tape_all_hidden;
                    SettingItemK itemTapeAllHidden = (SettingItemK) androidx.viewbinding.ViewBindings.findChildViewById(contentView, id);
                    if (itemTapeAllHidden != null) {
                        // Sized to wrap its content; the last argument makes the window focusable
                        // from creation.
                        PopupWindow popupWidow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popupWidow.setElevation(10);
                        // Example: at density 2.0 the padding is 32 pixels on each side, which is
                        // 16 dp.
                        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
                        root.setPadding(padding, padding, padding, padding);
                        this.popupWindow = popupWidow;

                        this.popupWindow.setOutsideTouchable(true);
                        this.popupWindow.setFocusable(true);

                        this.popupWindow.setBackgroundDrawable(context.getDrawable(kr.co.belrolor.ebook.ui2.R.drawable.bottomsheet_topopup_back));

                        AladinElibApplication mApp = AppHolder.application;

                        SharedPreferences pref = AppPreferences.getPrefs();

                        // Uses index 1 when no width has been saved.
                        radioStrokeWidth.checkPosition(pref.getInt("KEY_PDF_TAPE_WIDTH_INDEX", 1));
                        radioStrokeWidth.setOnCheckedIndexListener(new TapeWidthListener());

                        // -1이면 아직 읽지 않은 상태이므로 저장된 값을 읽어 캐시한다
                        int posture = TapeSettings.horizontalState;

                        boolean horizontal;
                        if (posture == -1) {
                            horizontal = AppPreferences.getFlag("KEY_PDF_TAPE_HORIZONTAL");

                            posture = horizontal ? 1 : 0;
                            TapeSettings.horizontalState = posture;
                        } else {
                            // Any cached value other than 1 counts as not horizontal.
                            horizontal = posture == 1;
                        }

                        itemHorizontalLock.setChecked(horizontal, true);
                        itemHorizontalLock.setCheckListener(new TapeHorizontalListener());

                        itemTapeAllHidden.setChecked(AppPreferences.getBoolean("KEY_PDF_TAPE_HIDDEN"), true);
                        // The hidden switch's changes go to a CheckedChangeListener kind 1 holding
                        // the PDF callback.
                        itemTapeAllHidden.setCheckListener(new CheckedChangeListener(1, pdfCallback));

                        itemTapeAllDelete.setOnClickListener(new ClickListener(0, taskRunner));

                        // Returns early on success, so the missing-view exception below runs only
                        // when a lookup failed.
                        return;
                    }
                }
            }
        }

        // Example: if setItem_tape_all_delete is absent, id still holds its resource id, so the
        // message names that view.
        String missingId = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
