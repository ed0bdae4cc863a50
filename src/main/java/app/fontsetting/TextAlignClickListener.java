package app.fontsetting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TextAlignAdapter;
import app.callbacks.SelectionCallback;
import kr.co.belrolor.epubreader.R;

/**
 * Opens the paragraph alignment sub-panel and fills its list with the given labels.
 */
public final class TextAlignClickListener implements View.OnClickListener {

    public final ReaderController fontSettingsView;
    public final CharSequence[] alignmentLabels;

    public TextAlignClickListener(
            ReaderController fontSettingsView,
            CharSequence[] alignmentLabels
    ) {
        this.fontSettingsView = fontSettingsView;
        this.alignmentLabels = alignmentLabels;
    }

    @Override
    public final void onClick(View view) {
        int listViewId = R.id.list_text_align_selection_view;
        ReaderController controller = this.fontSettingsView;
        View alignmentPanel = controller.findViewById(listViewId);
        int recyclerId = R.id.list_text_align_listview;
        RecyclerView alignmentList =
                (RecyclerView) alignmentPanel.findViewById(recyclerId);
        // The tag string identifies this panel to panelManager.
        controller.panelManager.show(
                alignmentPanel,
                "SUBVIEWTAG_TEXT_ALIGN"
        );
        controller.titleView.setText(
                controller.context.getString(R.string.al_fontsetting_paragraph_alignment)
        );
        // A new adapter and layout manager are built on every click, replacing the previous ones.
        // The current alignment is passed in along with the labels.
        String currentAlignment = controller.getTextAlign();
        CharSequence[] labels = this.alignmentLabels;
        SelectionCallback listener =
                new SelectionCallback(23, this, labels);
        TextAlignAdapter adapter =
                new TextAlignAdapter(labels, currentAlignment, listener);
        alignmentList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        alignmentList.setLayoutManager(layoutManager);
    }
}
