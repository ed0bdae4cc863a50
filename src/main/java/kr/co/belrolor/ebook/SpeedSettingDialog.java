/*
 * Lets the user choose a text-to-speech speed on a wheel whose positions index
 * AppPreferences.ttsSpeeds. onCreate picks a no-title theme by e-ink mode. onViewCreated closes
 * the dialog at once unless speedChangeListener is set; otherwise it sizes the window, installs
 * the adapter and selects the saved speed. dismiss, which cancel also goes through, saves the
 * selected speed under AL_TTS_SPEED when it differs from ViewerSettings.getTtsSpeed and tells the
 * listener whether it changed.
 */
package kr.co.belrolor.ebook;

import common.AppHolder;
import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import databinding.SpeedSettingBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.ebook.ui2.R;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import app.audio2.ViewerSettings;

import tts.SpeedChangeCallback;
import tts.ApiResponse;

import androidx.viewbinding.ViewBindings;

import tracking.Tracker;

import wheel.WheelTextAdapter;

public final class SpeedSettingDialog extends XBaseDialogFragment {
    /**
     * Must be assigned before the view is created, or onViewCreated dismisses the dialog straight
     * away.
     */
    public SpeedChangeCallback speedChangeListener;

    // Stores the selected speed when it differs from the saved one and notifies the listener.
    @Override
    public void dismiss() {
        // get_binding can be null once the view is gone; then no change is saved, but the listener
        // is still told false.
        SpeedSettingBinding binding = (SpeedSettingBinding) this.get_binding();
        boolean isTTSSpeedChange = false;
        if (binding != null) {
            // Exact float comparison; a saved speed only matches if it is the same value stored in
            // ttsSpeeds.
            isTTSSpeedChange = !(
                    ViewerSettings.getTtsSpeed()
                            == AppPreferences.ttsSpeeds[binding
                                    .readOnTtsSettingSpeedWheelView.getCurrentItem()]
            );
        }

        if (isTTSSpeedChange) {
            // Only reached when the binding was non-null above, so getBinding is valid here.
            float ttsSpeed = AppPreferences.ttsSpeeds[
                    ((SpeedSettingBinding)this.getBinding())
                            .readOnTtsSettingSpeedWheelView.getCurrentItem()];
            AladinElibApplication application = AppHolder.application;
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            editor.putFloat("AL_TTS_SPEED", ttsSpeed);
            // commit writes synchronously, so the new speed is stored before the listener is
            // notified below.
            editor.commit();
        }

        if (this.speedChangeListener != null) {
            this.speedChangeListener.onSpeedChanged(isTTSSpeedChange);
        }

        super.dismiss();
    }

    @Override
    public ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(
                R.layout.dialog_speed_wheel_view,
                container, false
        );
        int id = R.id.read_on_tts_setting_speed_wheel_view;
        WheelView readOnTtsSettingSpeedWheelView = (WheelView) ViewBindings.findChildViewById(view, id);
        if (readOnTtsSettingSpeedWheelView != null) {
            return new SpeedSettingBinding(
                    (ConstraintLayout) view,
                    readOnTtsSettingSpeedWheelView
            );
        } else {
            String viewIdName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(viewIdName));
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Routing the cancel through dismiss makes back presses and outside touches save the speed
        // too.
        this.dismiss();
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AladinElibApplication application = AppHolder.application;
        boolean blackMode = !Tracker.isEinkMode();

        if (blackMode) {
            // Style 1 is DialogFragment.STYLE_NO_TITLE; only the theme differs between normal and
            // e-ink displays.
            this.setStyle(1, R.style.DialogTheme);
        } else {
            this.setStyle(1, R.style.DialogTheme_eink);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        boolean isListener = this.speedChangeListener != null;

        if (!isListener) {
            // Calls the base dismiss, so nothing is saved and no listener is notified.
            super.dismiss();
            return;
        }

        Dialog dialog = this.getDialog();

        if (dialog != null) {
            // An outside touch cancels the dialog, which reaches onCancel and then dismiss, so the
            // selection is saved.
            dialog.setCanceledOnTouchOutside(true);
        }

        Dialog dialog2 = this.getDialog();

        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }

        int m = ((SpeedSettingBinding)this.getBinding())
                .readOnTtsSettingSpeedWheelView.getCurrentItem();

        // 49 is the last index of the 50 speeds scanned below, so this step never moves past the
        // end.
        if (m < 49) {
            ((SpeedSettingBinding)this.getBinding())
                    .readOnTtsSettingSpeedWheelView.setCurrentItem(m + 1);
        }

        WheelTextAdapter adapter1 = new WheelTextAdapter(
                requireContext(),
                AppPreferences.typeface
        );

        int c = requireContext().getColor(R.color.font_black);
        adapter1.textColor = c;
        ((SpeedSettingBinding)this.getBinding())
                .readOnTtsSettingSpeedWheelView.setViewAdapter(adapter1);
        ((SpeedSettingBinding)this.getBinding())
                .readOnTtsSettingSpeedWheelView.addListener(new ApiResponse());
        ((SpeedSettingBinding)this.getBinding())
                .readOnTtsSettingSpeedWheelView.setCurrentItem(9);

        float currentSpeed = ViewerSettings.getTtsSpeed();
        // A stored speed of 0 is treated as unset and keeps the fallback.
        boolean isSpeed = currentSpeed != 0.0f;

        if (isSpeed) {
            // Takes the first exact match among indices 0-49; if there is none, the wheel stays at
            // 9.
            for (int i = 0; i < 50; ++i) {
                if (AppPreferences.ttsSpeeds[i] == currentSpeed) {
                    ((SpeedSettingBinding)this.getBinding())
                            .readOnTtsSettingSpeedWheelView.setCurrentItem(i);
                    break;
                }
            }
        }
    }
}
