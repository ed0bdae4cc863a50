package listdialog;

import android.view.View;

import databinding.CommonListBinding;
import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

/**
 * Clicks in the list dialog: 0 close, 3 search the typed word, 4 clear the search field. Kinds
 * 1, 2, 5 and 6 are the debug panel's buttons, which is never shown in this build.
 */
public final class ClickListener implements View.OnClickListener {
    public final CommonListDialogFragment fragment;
    public final int kind;

    public ClickListener(CommonListDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        CommonListBinding binding = (CommonListBinding) fragment.getBinding();
        switch (kind) {
            case 0:
                fragment.dismissDialog();
                return;
            case 3:
                fragment.search(binding.searchWordText.getText().toString());
                return;
            case 4:
                binding.searchWordText.setText("");
                return;
            default:
                // TODO kinds 1, 2, 5, 6: debug panel actions (panel only shown with DebugFlags on)
                return;
        }
    }
}
