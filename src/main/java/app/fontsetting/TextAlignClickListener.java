/*
 * Opens the text alignment sub view inside the font settings dialog. It pushes the alignment panel
 * onto the dialog's sub view stack under a tag and sets the alignment title. It then fills the
 * panel's RecyclerView with the alignment labels, marking the style's current alignment, and picks
 * go to an ItemSelectListener created with code 23.
 */
package app.fontsetting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionAdapter;
import app.listener.ItemSelectListener;
import kr.co.belrolor.epubreader.R;

public final class TextAlignClickListener implements View.OnClickListener {

    public final FontSettingDialog fontSettingsView;
    public final CharSequence[] alignmentLabels;

    public TextAlignClickListener(
            FontSettingDialog fontSettingsView,
            CharSequence[] alignmentLabels
    ) {
        this.fontSettingsView = fontSettingsView;
        this.alignmentLabels = alignmentLabels;
    }

    @Override
    public final void onClick(View view) {
        int listViewId = R.id.list_text_align_selection_view;
        FontSettingDialog controller = this.fontSettingsView;
        View alignmentPanel = controller.findViewById(listViewId);
        int recyclerId = R.id.list_text_align_listview;
        RecyclerView alignmentList =
                (RecyclerView) alignmentPanel.findViewById(recyclerId);
        // Pushed under the tag SUBVIEWTAG_TEXT_ALIGN; ResetFontClickListener clears this stack and
        // restores the main title.
        controller.subViewManager.pushSubView(
                alignmentPanel,
                "SUBVIEWTAG_TEXT_ALIGN"
        );
        controller.titleView.setText(
                controller.context.getString(R.string.al_fontsetting_paragraph_alignment)
        );
        String currentAlignment = controller.getTextAlign();
        CharSequence[] labels = this.alignmentLabels;
        ItemSelectListener listener =
                new ItemSelectListener(controller, null, labels, 23);
        // A new adapter and layout manager are set on each click, so the list marks the alignment
        // that is current at that moment.
        SelectionAdapter adapter =
                new SelectionAdapter(labels, currentAlignment, listener);
        alignmentList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(controller.context, RecyclerView.VERTICAL, false);
        alignmentList.setLayoutManager(layoutManager);
    }
}
