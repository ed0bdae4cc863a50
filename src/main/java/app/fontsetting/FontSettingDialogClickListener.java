/*
 * Handles a row chosen in the single-choice list that FontSettingsClickListener opens. The row
 * index goes to the FontSettingDialog setter matching the list's layout id, the book is refreshed
 * with the updated style, and the list dialog is cancelled.
 */
package app.fontsetting;

import android.content.DialogInterface;

import kr.co.belrolor.epubreader.R;

public final class FontSettingDialogClickListener implements DialogInterface.OnClickListener {

    public final FontSettingsClickListener fontSettingsView;
    /**
     * Layout id of the setting row that opened the list; it picks the setter.
     */
    public final int listId;

    public FontSettingDialogClickListener(FontSettingsClickListener fontSettingsView, int listId) {
        this.fontSettingsView = fontSettingsView;
        this.listId = listId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FontSettingDialog fontView = this.fontSettingsView.fontSettingsView;

        if (this.listId == R.id.inpage_allset_fontsize_layout)
        {
            // Check index 0 means the fixed size list, so which indexes fontSizeValues; any other
            // index means which indexes the custom list.
            if (fontView.wheelGroup.getCheckIndex() == 0)
                fontView.setFontSize(which);
            else
                fontView.setCustomFontSize(which);
        }
        else if (this.listId == R.id.inpage_allset_lineheight_layout)
            fontView.setLineHeight(which);
        else if (this.listId == R.id.inpage_allset_margin_layout)
            fontView.setMargin(which);
        else if (this.listId == R.id.inpage_allset_textindent_layout)
            fontView.setTextIndent(which);
        else if (this.listId == R.id.inpage_allset_paragraph_height_layout)
            fontView.setParagraphHeight(which);
        else if (this.listId == R.id.inpage_allset_textalign_layout)
            fontView.setTextAlign(which);

        // Runs for every list id, even one that matched no setter. False is the margin flag, which
        // WheelScrollListener sets only for the margin wheel.
        fontView.refreshBook(fontView.fontStyle, false);

        dialog.cancel();
    }

}
