/*
 * Applies a font setting when the user stops scrolling one of the dialog's wheels. The wheel's id
 * picks the FontSettingDialog setter, its current item is passed as the value, and the book is
 * then refreshed with the updated style.
 */
package app.fontsetting;

import app.wheel.OnWheelScrollListener;
import kr.co.belrolor.ebook.ui.custom.WheelView;
import kr.co.belrolor.epubreader.R;

public final class WheelScrollListener implements OnWheelScrollListener {
    public final FontSettingDialog fontSettingsView;

    public WheelScrollListener(FontSettingDialog fontSettingsView) {
        this.fontSettingsView = fontSettingsView;
    }

    /**
     * 휠뷰가 스크롤 시작되었을때
     */
    @Override
    public void onScrollingStarted(WheelView view) {

    }

    /**
     * 휠뷰가 스크롤 끝났을때
     */
    @Override
    public void onScrollingFinished(WheelView view) {
        // True only for the margin wheel; refreshBook receives it as its second argument.
        boolean isMarginScroller = false;
        if (view.getId() == R.id.inpage_setting_fontsize_wheel_view_org)
            this.fontSettingsView.setFontSize(view.getCurrentItem());
        else if (view.getId() == R.id.inpage_setting_fontsize_wheel_view_custom)
            this.fontSettingsView.setCustomFontSize(view.getCurrentItem());
        else if (view.getId() == R.id.inpage_setting_lineheight_wheel_view)
            this.fontSettingsView.setLineHeight(view.getCurrentItem());
        else if (view.getId() == R.id.inpage_setting_margin_wheel_view) {
            this.fontSettingsView.setMargin(view.getCurrentItem());
            isMarginScroller = true;
        } else if (view.getId() == R.id.inpage_setting_textindent_wheel_view)
            this.fontSettingsView.setTextIndent(view.getCurrentItem());
        else if (view.getId() == R.id.inpage_setting_paragraph_height_wheel_view)
            this.fontSettingsView.setParagraphHeight(view.getCurrentItem());

        // Runs for any wheel, even one whose id matched no setter.
        this.fontSettingsView.refreshBook(this.fontSettingsView.fontStyle, isMarginScroller);
    }
}
