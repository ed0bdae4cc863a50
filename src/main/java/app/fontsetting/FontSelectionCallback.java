/*
 * Connects the font list's events to FontSettingDialog. It writes the chosen name into the
 * supplied view and pushes the font list as a subview, later resetting the dialog to its root. It
 * also starts a system chooser for a font file and hands chosen fonts to the dialog. Label and
 * font changes happen only for position 0.
 */
package app.fontsetting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.keph.crema.module.db.object.FontInfo;

import app.fontselect.FontSelectionListener;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class FontSelectionCallback implements FontSelectionListener {
    public final FontSettingDialog controller;
    public final View view;

    public FontSelectionCallback(FontSettingDialog controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final void showSelectedItem(int position, String name) {
        // Positions other than 0 leave the label as it is, matching applyFont below.
        if (position == 0) {
            ((TextView) this.view.findViewById(R.id.ep_selection_view_selected_item)).setText(name);
        }
    }

    @Override
    public final void dismiss() {
        FontSettingDialog controller = this.controller;
        // The font list closes: the dialog goes back to its root page and title.
        controller.subViewManager.reset();
        controller.titleView.setText(R.string.al_fontsetting_title);
    }

    @Override
    public final void openFilePicker() {
        FontSettingDialog controller = this.controller;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        // Any MIME type is offered, and the picked file is delivered to the activity's
        // onActivityResult under REQUEST_FONT_FILE, not to this callback.
        intent.setType("*/*");
        ReadONBookRenderActivity activity = controller.activity;
        activity.startActivityForResult(Intent.createChooser(intent, "작업 선택"), ReadONBookRenderActivity.REQUEST_FONT_FILE);
    }

    @Override
    public final void showFontList(View sharedView) {
        FontSettingDialog controller = this.controller;
        controller.subViewManager.pushSubView(sharedView, "SUBVIEWTAG_FONTILIST");
        controller.titleView.setText("글꼴");
    }

    @Override
    public final void applyFont(int position, String fontName, FontInfo fontInfo) {
        if (position == 0) {
            this.controller.selectFont(fontName, fontInfo);
        }
    }
}
