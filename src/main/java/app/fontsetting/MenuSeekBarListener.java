package app.fontsetting;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.SeekBar;

import app.presenter.PagePresenter;
import app.readerview.BookController;
import kr.co.belrolor.epubreader.R;

import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import settings.EnvSetting;

/**
 * Seek bars of the reader menu: kind 0 the brightness (0..255, stored in the reader settings), 1
 * the page bar and 2 the progress bar (both offer to go to page progress + 1 when let go).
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
        ReadONBookRenderActivity viewer = ((MenuEventPresenter) fragment.getMenuEventListener()).viewer;
        if (kind == 0) {
            fragment.requireContext().getSharedPreferences(EnvSetting.PREFS, Context.MODE_PRIVATE).edit()
                    .putInt("Brightness", progress).apply();
            viewer.curEnvSetting.brightness = progress;
            return;
        }
        // The page chosen on the bar is moved to once the reader agrees (PageJumpClickListener,
        // the page left behind kept in the page history); otherwise the bars show the page again.
        BookController book = viewer.bookController;
        int page = progress + 1;
        PagePresenter pages = book.renderer.renderController;
        PageJumpClickListener jump = new PageJumpClickListener(pages.pageOf(page),
                book.bookChapters.getChapterPath(pages.chapterOf(page)), null, null, viewer);
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(fragment.getString(R.string.viewer_move_page, page))
                .setPositiveButton(R.string.viewer_move, (dialog, which) -> {
                    viewer.pageRangeHelper.pushPage(book.currentPage());
                    jump.onClick(dialog, which);
                })
                .setNegativeButton(R.string.close, (dialog, which) -> fragment.updateProgressBars(false))
                .show();
    }
}
