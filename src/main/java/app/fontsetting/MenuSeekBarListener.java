package app.fontsetting;

import android.content.Context;
import android.widget.SeekBar;

import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import settings.EnvSetting;

/**
 * Seek bars of the reader menu: kind 0 the brightness (0..255, stored in the reader settings), 1
 * the page bar and 2 the progress bar (both go to page progress + 1 when let go).
 */
public final class MenuSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MenuDialogFragment fragment;
    public final int kind;

    public MenuSeekBarListener(MenuDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0 && fromUser) {
            ((ReadONBookRenderActivity) fragment.requireActivity()).setBrightness(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (kind == 0) {
            fragment.requireContext().getSharedPreferences(EnvSetting.PREFS, Context.MODE_PRIVATE).edit()
                    .putInt("Brightness", progress).apply();
            return;
        }
        ReadONBookRenderActivity viewer = ((MenuEventPresenter) fragment.getMenuEventListener()).viewer;
        if (viewer.bookController != null) {
            viewer.bookController.reloadPage(progress + 1, 0);
        }
        fragment.updatePageInfoText();
        fragment.updateProgressBars(false);
    }
}
