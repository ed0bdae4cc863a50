package app.listener;

import android.widget.TextView;

import app.fontsetting.EnvSettingDialog;
import app.fontsetting.FontSettingDialog;
import app.fontsetting.PageEffectClickListener;
import kr.co.belrolor.epubreader.R;

/**
 * Told the row chosen in a selection list. Kind 11 (page effect of the environment settings): the
 * effect goes into the edited settings, its label into the settings row, and the dialog returns
 * to its root page. Kind 23 (paragraph alignment of the font settings) likewise.
 */
public final class ItemSelectListener {
    public final Object owner;
    public final TextView valueView;
    public final CharSequence[] items;
    public final int kind;

    public ItemSelectListener(Object owner, TextView valueView, CharSequence[] items, int kind) {
        this.owner = owner;
        this.valueView = valueView;
        this.items = items;
        this.kind = kind;
    }

    public final void onItemSelected(int position) {
        switch (this.kind) {
            case 23: {
                // paragraph alignment of the font settings: the row is the alignment's
                FontSettingDialog dialog = (FontSettingDialog) this.owner;
                dialog.setTextAlign(position);
                dialog.refreshBook(dialog.fontStyle, false);
                dialog.subViewManager.reset();
                dialog.titleView.setText(R.string.al_fontsetting_title);
                return;
            }
            default: {
                EnvSettingDialog dialog = ((PageEffectClickListener) this.owner).dialog;
                dialog.settings.pageEffect = position;
                dialog.settingsChanged = true;
                this.valueView.setText(this.items[position]);
                dialog.pageSettings.reset();
                dialog.titleView.setText(R.string.al_envsetting_title);
                return;
            }
        }
    }
}
