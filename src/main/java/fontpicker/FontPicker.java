package fontpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.keph.crema.module.db.object.FontInfo;

import app.logon.LogonPresenter;
import kr.co.belrolor.epubreader.definition.FontStyle;

/**
 * Font list of the share-image screen, with a row that asks for a background picture. A tapped
 * font becomes the current style (applyFont) and is set on the card (onFontSelected kind 1).
 */
public final class FontPicker extends Dialog {
    /** The share screen's presenter; its target is the ShareImageActivity. */
    public final LogonPresenter presenter;
    /** Gets this list's picks; its target is this picker. */
    public final LogonPresenter hooks = new LogonPresenter(this);
    /** The style in use; its font is checked in the list. */
    public FontStyle fontStyle;
    /** The style picked last, made current by applyFont. */
    public FontStyle newFontStyle;
    public final FontList fontList;

    public FontPicker(Context context, LogonPresenter presenter, FontStyle fontStyle) {
        super(context);
        this.presenter = presenter;
        this.fontStyle = fontStyle;
        this.fontList = new FontList(context);

        ListView list = new ListView(context);
        list.setAdapter(fontList);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        TextView imageRow = new TextView(context);
        imageRow.setText("배경 이미지 선택");
        imageRow.setPadding(padding, padding, padding, padding);
        imageRow.setOnClickListener(v -> {
            dismiss();
            hooks.chooseImage();
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        root.addView(imageRow);
        setContentView(root);
    }

    /** The built-in font at index. */
    public static FontInfo builtInFont(int index) {
        FontInfo info = new FontInfo();
        info.fontPosType = "in_app";
        info.fontFamily = FontInfo.DEFAULT_FONT_FAMILIES[index];
        info.path = FontInfo.DEFAULT_FONT_PATHS[index];
        return info;
    }

    private void pick(int index) {
        String name = FontInfo.DEFAULT_FONT_NAMES[index];
        FontInfo info = builtInFont(index);
        newFontStyle = new FontStyle(name, info.fontFamily, info.path);
        hooks.applyFont();
        hooks.onFontSelected(1, name, info);
        dismiss();
    }

    /** The built-in fonts; the one of fontStyle is checked. */
    public final class FontList extends ArrayAdapter<String> {
        FontList(Context context) {
            super(context, android.R.layout.simple_list_item_single_choice, FontInfo.DEFAULT_FONT_NAMES);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
            view.setChecked(fontStyle != null && getItem(position).equals(fontStyle.m_szFontName));
            return view;
        }

        /** Shows the check on the current font again. */
        public void refresh() {
            notifyDataSetChanged();
        }
    }
}
