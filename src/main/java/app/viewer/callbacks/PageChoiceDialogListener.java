package app.viewer.callbacks;

import android.content.Context;
import android.content.DialogInterface;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.ui.module.BaseFragment;
import binding.PdfViewBinding;
import settings.EnvSetting;

/**
 * Jumps to the page chosen in a dialog. The {@code kind} int selects between:
 *
 * <ul>
 *   <li>{@code 0} — PDF: sets the current page, calls PDFGotoPage and onPageSelected(true).</li>
 *   <li>{@code 1} — PDF: same but calls onPageSelected(false).</li>
 *   <li>any other value — CPUB: sets lastPage, honours the "AddEmptyPage" setting and shows the page.</li>
 * </ul>
 */
public final class PageChoiceDialogListener implements DialogInterface.OnClickListener {

    // 0 and 1 = PDF fragment, any other value = CPUB fragment
    public final int kind;
    public final BaseFragment fragment;
    public final int value;

    public PageChoiceDialogListener(BaseFragment fragment, int value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // default is listed first; case order does not affect which branch runs.
        switch (kind) {
            default:
                CremaCPUBMainFragment fragment = (CremaCPUBMainFragment) this.fragment;
                fragment.setLastPage(value);
                EnvSetting.getInstance();
                Context context = fragment.requireAppContext();
                // with an empty first page, even pages move back by one
                if (context.getSharedPreferences("cpub_env_setting", 0).getBoolean("AddEmptyPage", false)) {
                    int page = fragment.getLastPage();
                    // Only even pages above 0 move back: 4 becomes 3, while 3 and 0 stay as they
                    // are.
                    if (page > 0 && page % 2 == 0) {
                        page--;
                        fragment.setLastPage(page);
                    }
                }
                fragment.showPage(fragment.getLastPage());
                break;
            case 1:
                CremaPDFMainFragment cremaPDFMainFragment1 = (CremaPDFMainFragment) this.fragment;
                cremaPDFMainFragment1.currentPage = value;
                PdfViewBinding binding1 = cremaPDFMainFragment1.binding;
                binding1.pdfView.PDFGotoPage(cremaPDFMainFragment1.currentPage);

                // Kinds 1 and 0 differ only in the last flag passed to onPageSelected: false here,
                // true below.
                cremaPDFMainFragment1.onPageSelected(cremaPDFMainFragment1.currentPage, 0, false);
                break;
            case 0:
                CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment) this.fragment;
                cremaPDFMainFragment.currentPage = value;
                PdfViewBinding binding = cremaPDFMainFragment.binding;
                binding.pdfView.PDFGotoPage(cremaPDFMainFragment.currentPage);

                cremaPDFMainFragment.onPageSelected(cremaPDFMainFragment.currentPage, 0, true);
                break;
        }
    }
}
