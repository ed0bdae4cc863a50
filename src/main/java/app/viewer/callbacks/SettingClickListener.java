/*
 * Dispatches a settings click by kind: 1 moves focus to the clicked view, 3 and 4 hand the view to
 * the MultiDialog and SettingItemK click handlers, and the remaining kinds return without acting
 * on the view.
 */
package app.viewer.callbacks;

import android.view.View;

import app.fontsetting.SettingsPanel;
import app.tts.TtsPanel;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.tts.TTSSettingDialogFragment;
import kr.co.belrolor.lib.widget.MultiDialog;
import kr.co.belrolor.lib.widget.SettingItemK;

/** Click listener for settings widgets; the kind selects the action. */
public final class SettingClickListener implements View.OnClickListener {
    public final int kind;

    public SettingClickListener(int kind) { this.kind = kind; }

    /**
     * The fragment is not kept; the instance gets kind 6, which returns at once.
     */
    public SettingClickListener(TTSSettingDialogFragment fragment) { this.kind = 6; }

    private final void dismissOnClick(View view) {
    }

    private final void ignoreClick(View view) {
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 1: view.requestFocus(); return;
            case 3: MultiDialog.onOptionClick(view); return;
            case 4: SettingItemK.onItemClick(view); return;
            case 6: return;
            // Kinds 2 and 5 only read a panel's selected index and leave the view alone.
            case 5: { int selected = TtsPanel.selectedIndex; return; }
            case 2: { int selected = SettingsPanel.selectedIndex; return; }
            default: return;
        }
    }
}
