package app.viewer.callbacks;

import com.radaee.reader.AlPdfLayoutView;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.ebook.data.local.dao.RecordDao_Impl;
import kr.co.belrolor.lib.widget.ButtonHeader;
import binding.PdfViewBinding;
import pdf.PenToolbar;

/**
 * One-argument callback; {@code kind} selects the body:
 *
 * <ul>
 *   <li>{@code 0} — applies the chosen eraser mode to the PDF view and selects the eraser button;
 *       captured: host fragment and button.</li>
 *   <li>any other value — runs a record query of the DAO with the captured string and int.</li>
 * </ul>
 */
public final class EraserModeCallback implements kotlin.jvm.functions.Function1 {
    /**
     * For kind 0, this value is compared with the chosen mode. For other kinds it is passed to the
     * query.
     */
    public final int selectedPage;
    public final Object fragment;
    public final Object button;
    public final int kind;

    public EraserModeCallback(Object fragment, Object button, int selectedPage, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.button = button;
        this.selectedPage = selectedPage;
    }

    @Override
    public final Object invoke(Object obj) {
        AlPdfLayoutView.EraserMode mode;
        switch (kind) {
            case 0: {
                CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment) fragment;
                ButtonHeader buttonHeader = (ButtonHeader) button;
                Integer integer = (Integer) obj;
                // Only 1 selects PRECISION; null and every other value give STROKE.
                if (integer == null || integer.intValue() != 1) {
                    mode = AlPdfLayoutView.EraserMode.STROKE;
                } else {
                    mode = AlPdfLayoutView.EraserMode.PRECISION;
                }
                cremaPDFMainFragment.eraserMode = mode;
                PdfViewBinding binding = cremaPDFMainFragment.binding;
                binding.pdfView.setPDFInkErase(cremaPDFMainFragment.eraserMode);
                // When the button is already enabled, only the erase mode changes before the pen
                // state is refreshed.
                if (!buttonHeader.isEnabled()) {
                    if (integer != null) {
                        int value = integer;
                        // When the chosen value equals selectedPage, the state is refreshed and
                        // the button is left unselected and disabled.
                        if (selectedPage == value) {
                            cremaPDFMainFragment.refreshPenState();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    // The previous toolbar button is deselected before this one is enabled and
                    // selected, so at most one shows as selected.
                    PenToolbar toolbarItem = cremaPDFMainFragment.penToolbar;
                    if (toolbarItem != null) {
                        ButtonHeader gotoBtn = toolbarItem.currentButton;
                        if (gotoBtn != null) {
                            gotoBtn.setNoneSelect();
                        }
                    }
                    buttonHeader.setEnable();
                    buttonHeader.setSelected();
                }
                cremaPDFMainFragment.refreshPenState();
                return kotlin.Unit.INSTANCE;
            }
            default:
                // For this kind, fragment must be a RecordDao_Impl, button a String and obj an
                // SQLiteConnection.
                return RecordDao_Impl.runGetBookInfoItemIdLastDown((RecordDao_Impl) fragment, (String) button, selectedPage, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
