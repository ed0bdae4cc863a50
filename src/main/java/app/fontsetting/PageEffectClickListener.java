/*
 * Opens the page-effect picker as a sub-page of the settings dialog. A click pushes the picker
 * layout onto the dialog's sub-view stack under the tag SUBVIEWTAG_PAGE_EFFECT, renames the
 * header, switches the prev icon and fills a RecyclerView with the effect names, marking the
 * current one.
 */
package app.fontsetting;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionAdapter;
import app.listener.ItemSelectListener;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.R;

public final class PageEffectClickListener implements View.OnClickListener {
    public final EnvSettingDialog dialog;
    public final CharSequence[] items;
    public final TextView valueView;

    public PageEffectClickListener(EnvSettingDialog dialog, CharSequence[] items, TextView valueView) {
        this.dialog = dialog;
        this.items = items;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        int list_page_effect_selection_view = R.id.list_page_effect_selection_view;
        EnvSettingDialog dialog = this.dialog;
        ConstraintLayout selView = (ConstraintLayout) dialog.findViewById(list_page_effect_selection_view);
        int list_page_effect_listview = R.id.list_page_effect_listview;
        RecyclerView listView = (RecyclerView) selView.findViewById(list_page_effect_listview);
        dialog.pageSettings.pushSubView(selView, "SUBVIEWTAG_PAGE_EFFECT");
        dialog.titleView.setText(dialog.activity.getString(R.string.al_envsetting_pageeffect));
        dialog.prevButton.setImageResource(R.drawable.vic_pre);
        CharSequence[] items = this.items;
        int length = items.length;
        int debugLevel = BuildConstants.debugLevel;
        // The adapter is rebuilt on every click from dialog.settings.pageEffect, so the marked
        // entry follows the stored choice. That value is used as an index and must lie within
        // items.
        listView.setAdapter(new SelectionAdapter(items, items[dialog.settings.pageEffect], new ItemSelectListener(this, valueView, items, 11)));
        // 1 is LinearLayoutManager.VERTICAL; false keeps the list in normal order.
        listView.setLayoutManager(new LinearLayoutManager(dialog.activity, 1, false));
    }
}
