/*
 * Environment settings dialog of the reader. initViews fills each setting row from the shared
 * EnvSetting, hides rows according to device flags and attaches listener objects that carry this
 * dialog and a numeric code. pageSettings, a SubViewManager, holds the stack of sub-pages, with
 * settingView at depth 0 and the OK and prev header buttons. The four scroll methods act only
 * while that stack is at its root. In vertical mode a set of overlay views covers rows that do not
 * apply. initViews reads settingView, pageSettings, fontSettings, settings and activity directly,
 * so they must be assigned before it runs.
 */
package app.fontsetting;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.reader.adapter.DialogActionListener;
import config.AppConfig;
import settings.EnvSetting;
import callbacks.DownloadProgressListener;
import app.audio2.ViewerSettings;
import tracking.Tracker;
import app.util.AppPreferences;
import app.util.DeviceType;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.epubreader.readonbook.bookrender.TouchAreaSettingFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.setting.MyView;
import kr.co.belrolor.lib.widget.ButtonHeader;
import kr.co.belrolor.lib.widget.SettingItemK;

public final class EnvSettingDialog extends BaseDialog implements View.OnClickListener {
    public Activity activity;
    public ButtonHeader okButton;
    public ButtonHeader prevButton;
    public TextView touchAreaValueView;
    /**
     * initViews gives this preview the dialog's fontStyle and the WebView it receives.
     */
    public FontPreview fontSettings;
    public EnvSetting settings;
    public SettingsHolder brightnessControl;
    /**
     * Sub-view stack shared with PageEffectClickListener, which pushes its picker page onto it.
     */
    public SubViewManager pageSettings;
    public FontStyle fontStyle;
    public TextView titleView;
    public MyView settingView;
    public androidx.fragment.app.FragmentManager fragmentManager;
    public boolean initialized;
    public WebView webView;
    public ViewGroup container;
    public BookRenderHolder stateHolder;
    /**
     * Nonzero while clicks are being debounced; onClick ignores every click until it is back to
     * zero.
     */
    public int clickDebounceTicks;
    public boolean settingsChanged;
    /**
     * Created in initViews only when still null; onClick posts to it, so initViews must run before
     * the first click.
     */
    public Handler handler;
    public ScrollView scrollView;

    /**
     * Shows (true) or hides (false) all eight overlay views at once. setOnClickListener(null)
     * still marks each overlay clickable, so a visible overlay takes the taps meant for the row
     * under it.
     */
    public final void setDisableOverlaysVisible(boolean visible) {
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        int gestureBright_disable = R.id.inpage_allset_gestureBright_disable;
        this.findViewById(gestureBright_disable).setVisibility(visibility);
        this.findViewById(gestureBright_disable).setOnClickListener(null);

        int twopage_disable = R.id.inpage_allset_twopage_disable;
        this.findViewById(twopage_disable).setVisibility(visibility);
        this.findViewById(twopage_disable).setOnClickListener(null);

        int twopage_disable_port = R.id.inpage_allset_twopage_disable_port;
        this.findViewById(twopage_disable_port).setVisibility(visibility);
        this.findViewById(twopage_disable_port).setOnClickListener(null);

        int pageeffect_disable = R.id.inpage_allset_pageeffect_disable;
        this.findViewById(pageeffect_disable).setVisibility(visibility);
        this.findViewById(pageeffect_disable).setOnClickListener(null);

        int touchArea_disable = R.id.inpage_allset_touchArea_disable;
        this.findViewById(touchArea_disable).setVisibility(visibility);
        this.findViewById(touchArea_disable).setOnClickListener(null);

        int flingRefresh_disable = R.id.inpage_allset_einkFlingRefresh_disable;
        this.findViewById(flingRefresh_disable).setVisibility(visibility);
        this.findViewById(flingRefresh_disable).setOnClickListener(null);

        int pagenumView_disable = R.id.inpage_allset_chb_pagenumView_disable;
        this.findViewById(pagenumView_disable).setVisibility(visibility);
        this.findViewById(pagenumView_disable).setOnClickListener(null);

        int topTitle_disable = R.id.inpage_allset_view_topTitle_disable;
        this.findViewById(topTitle_disable).setVisibility(visibility);
        this.findViewById(topTitle_disable).setOnClickListener(null);
    }

    @Override
    public final void scrollStepUp() {
        // On a pushed sub-page this and the other scroll methods do nothing.
        if(this.pageSettings.isAtRoot()) {
            // Moves by a fixed step of AppPreferences.dpToPx(180.0F); the minus sign scrolls
            // toward the top. scrollStepDown uses the same step.
            this.scrollView.scrollBy(0, -AppPreferences.dpToPx(180.0F));
        }
    }

    @Override
    public final void scrollToBottom() {
        if(this.pageSettings.isAtRoot()) {
            // Smooth scrolling is switched off so that fullScroll jumps straight to the bottom
            // instead of animating. It is switched back on for later scrolls.
            this.scrollView.setSmoothScrollingEnabled(false);
            this.scrollView.fullScroll(View.FOCUS_DOWN);
            this.scrollView.setSmoothScrollingEnabled(true);
        }
    }

    @Override
    public final void scrollToTop() {
        if(this.pageSettings.isAtRoot()) {
            this.scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public final void scrollStepDown() {
        if(this.pageSettings.isAtRoot()) {
            this.scrollView.scrollBy(0, AppPreferences.dpToPx(180.0F));
        }
    }

    /**
     * Builds the whole settings page from the current EnvSetting. It also finishes setting up the
     * dialog's shared state, which the scroll methods and onClick depend on.
     */
    public final void initViews(WebView webView) {
        this.titleView = (TextView) this.findViewById(R.id.inpage_setting_title);
        this.titleView.setText(R.string.al_envsetting_title);
        this.findViewById(R.id.inpage_setting_top_shadow).setVisibility(View.GONE);
        this.okButton = (ButtonHeader) this.findViewById(R.id.setting_ok);
        this.okButton.setVisibility(View.VISIBLE);
        this.okButton.setOnClickListener(new SettingsClickListener(this, 0));
        this.prevButton = (ButtonHeader) this.findViewById(R.id.setting_prev);
        this.prevButton.setOnClickListener(new SettingsClickListener2(this));
        SubViewManager session = this.pageSettings;
        View settingView = this.settingView;
        // Seeds the sub-view stack with settingView as entry 0 at depth 0 and gives it the header
        // buttons, before any sub-page can be pushed.
        session.depth = 0;
        ((View[]) session.views)[0] = settingView;
        settingView.setVisibility(View.VISIBLE);
        session.okButton = this.okButton;
        session.prevButton = this.prevButton;
        // The scroll methods dereference this field, so they need initViews to have run first.
        this.scrollView = (ScrollView) this.findViewById(R.id.inpage_allset_insideview);
        LinearLayout apply_set_all_btn = (LinearLayout) this.findViewById(R.id.apply_set_all_btn);
        apply_set_all_btn.setVisibility(View.GONE);

        int debugLevel = AppConfig.debugLevel;
        this.webView = webView;
        FontPreview fontSettings = this.fontSettings;
        fontSettings.fontStyle = this.fontStyle;
        fontSettings.webView = this.webView;
        if(this.handler == null) {
            this.handler = new Handler();
        }

        View reset_btn = this.findViewById(R.id.apply_reset_btn);
        reset_btn.setOnClickListener(new SettingsClickListener(this, 1));

        SettingItemK underline = (SettingItemK) this.findViewById(R.id.inpage_allset_chb_textUnderline);
        // Each row's checked state is set before its listener is attached, so the new listener
        // never sees the starting value as a change.
        underline.setChecked(FontStyle.getTextUnderLine(this.activity), false);
        // SettingToggleListener codes in this method: 0 lock screen, 1 page number, 2 top title, 3
        // bookmark-link memo, 4 landscape two-page, 5 portrait two-page, 6 vertical, 7 underline,
        // 8 gesture brightness, 9 user brightness, 10 border bottom, 11 fling refresh.
        underline.setCheckListener(new SettingToggleListener(this, 7));

        if(DeviceType.brightnessHidden) {
            // 8 is View.GONE; the whole brightness block disappears, but its seekbar is still
            // bound below.
            findViewById(R.id.inpage_brightness_allView).setVisibility(8);
        }

        int brightness = this.settings.brightness;
        SettingsHolder settingsHolder = new SettingsHolder(this);
        this.brightnessControl = settingsHolder;
        // With system brightness in use or user brightness disabled, the seekbar starts from the
        // system value. Otherwise it starts from the saved EnvSetting brightness. The same test
        // hides the user-brightness row below.
        if(DeviceType.isSystemBrightness() || DeviceType.systemBrightnessOnly || DeviceType.userBrightnessDisabled) {
            this.brightnessControl.bindSeekBar(R.id.inpage_brightness_seekbar, AppPreferences.getSystemBrightness());
        } else {
            this.brightnessControl.bindSeekBar(R.id.inpage_brightness_seekbar, this.settings.brightness);
        }

        SettingItemK gesture_bright = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_gesture_bright);
        gesture_bright.setChecked(this.settings.gestureBrightness, false);
        gesture_bright.setCheckListener(new SettingToggleListener(this, 8));

        if(DeviceType.isSystemBrightness() || DeviceType.systemBrightnessOnly || DeviceType.userBrightnessDisabled) {
            this.findViewById(R.id.inpage_allset_layout_user_bright).setVisibility(8);
        } else {
            SettingItemK user_bright = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_user_bright);
            user_bright.setChecked(this.settings.userBrightness, false);
            user_bright.setCheckListener(new SettingToggleListener(this, 9));
        }

        View disable = this.findViewById(R.id.inpage_allset_speedChapterloading_disable);
        disable.setOnClickListener(null);

        SettingItemK speed_chapter_loading = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_speedChapterloading);
        EnvSetting.getInstance();
        // The row is always shown checked, whatever the stored value.
        speed_chapter_loading.setChecked(true, false);
        speed_chapter_loading.setCheckListener(new SettingSwitchListener(this, speed_chapter_loading));
        EnvSetting.getInstance();
        if(EnvSetting.isSpeedLoadingLocked(this.activity)) {
            // 0 is View.VISIBLE; while speed loading is locked, the overlay covers the row.
            disable.setVisibility(0);
        }

        // E-ink devices hide the page-effect row (8 = GONE). Other devices label it and show the
        // current effect's name.
        if(Tracker.isEinkDevice()) {
            this.findViewById(R.id.inpage_allset_pageeffect_view).setVisibility(8);
        } else {
            CharSequence[] items = this.activity.getResources().getTextArray(R.array.effect_type);
            View page_effect_view = this.findViewById(R.id.inpage_allset_page_effect);

            TextView item_caption = (TextView) page_effect_view.findViewById(R.id.ep_selection_view_item_caption);
            item_caption.setText(R.string.al_envsetting_pageeffect);
            TextView selected_item = (TextView) page_effect_view.findViewById(R.id.ep_selection_view_selected_item);
            page_effect_view.setOnClickListener(new PageEffectClickListener(this, items, selected_item));
            // pageEffect indexes R.array.effect_type directly, so it must lie in 0 to length-1;
            // pageEffect 1 shows the second entry.
            selected_item.setText(items[this.settings.pageEffect]);
        }

        int pageEffect = this.settings.pageEffect;
        View highlightView = this.findViewById(R.id.inpage_allset_highlight_color);
        // The swatch's background is the saved highlight colour; DialogActionListener is given
        // code 7 and the swatch.
        highlightView.setBackgroundColor(this.settings.highlightColor);
        highlightView.setOnClickListener(new DialogActionListener(7, this, highlightView));

        SettingItemK border_bottom = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_borderBottom);
        border_bottom.setChecked(this.settings.borderBottom, false);
        border_bottom.setCheckListener(new SettingToggleListener(this, 10));

        if(Tracker.isEinkDevice()) {
            // The fling-refresh row shows only on E-ink devices that either support fling refresh
            // or use system brightness; every other case hides it.
            if(DeviceType.isFlingRefreshSupported() || DeviceType.isSystemBrightness()) {
                SettingItemK flingRefresh = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_flingRefresh);
                flingRefresh.setChecked(this.settings.flingRefresh, false);
                flingRefresh.setCheckListener(new SettingToggleListener(this, 11));
            } else {
                this.findViewById(R.id.inpage_allset_eink_flingRefresh).setVisibility(8);
            }
        } else {
            this.findViewById(R.id.inpage_allset_eink_flingRefresh).setVisibility(8);
        }

        SettingItemK lockscreen = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_lockscreen);
        lockscreen.setChecked(this.settings.lockScreen, false);
        lockscreen.setCheckListener(new SettingToggleListener(this, 0));

        SettingItemK pagenum = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_pagenumView);
        pagenum.setChecked(this.settings.pageNumberVisible, false);
        pagenum.setCheckListener(new SettingToggleListener(this, 1));

        SettingItemK bookTitle = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_topTitleView);
        bookTitle.setChecked(this.settings.topTitleVisible, false);
        bookTitle.setCheckListener(new SettingToggleListener(this, 2));

        CharSequence[] touch_area_type = this.activity.getResources().getTextArray(R.array.touch_area_type);
        View touch_area = this.findViewById(R.id.inpage_allset_touch_area);
        TextView touch_area_caption = touch_area.findViewById(R.id.ep_selection_view_item_caption);
        touch_area_caption.setText(R.string.al_envsetting_touchmode);
        // Kept in a field, unlike the other value views, so that code outside initViews can still
        // reach it.
        this.touchAreaValueView = touch_area.findViewById(R.id.ep_selection_view_selected_item);
        // The fragment and the text below both use the key "epub_env_setting", so they refer to
        // the same stored touch mode.
        TouchAreaSettingFragment touchAreaSettingFragment = new TouchAreaSettingFragment("epub_env_setting", true);
        touchAreaSettingFragment.setTouchAreaHandler(new DownloadProgressListener(21, this, touch_area_type));
        touch_area.setOnClickListener(new DialogActionListener(8, this, touchAreaSettingFragment));
        // The stored touch mode indexes R.array.touch_area_type, so it must be within that array.
        this.touchAreaValueView.setText(touch_area_type[ViewerSettings.getViewerTouchMode("epub_env_setting")]);

        SettingItemK bookmark_link = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_bookmark_link_memo);
        bookmark_link.setChecked(this.settings.bookmarkLinkMemo, false);
        bookmark_link.setCheckListener(new SettingToggleListener(this, 3));

        SettingItemK landscape_twopage = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_landscape_twopage);
        // landscapeTwoPage is an int; the box is checked only when it equals exactly 1, and
        // portraitTwoPage is treated the same way.
        landscape_twopage.setChecked(this.settings.landscapeTwoPage == 1, false);
        landscape_twopage.setCheckListener(new SettingToggleListener(this, 4));

        int smallestSW = this.activity.getResources().getInteger(R.integer.res_sw_value);
        View portrait_view = this.findViewById(R.id.inpage_allset_view_portrait_twopage);
        // Screens whose res_sw_value is below 500 hide the portrait two-page row: 360 hides it and
        // 600 shows it. Its checkbox is bound either way.
        if(smallestSW < 500) {
            portrait_view.setVisibility(8);
        } else {
            portrait_view.setVisibility(0);
        }

        SettingItemK portrait_twopage = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_portrait_twopage);
        portrait_twopage.setChecked(this.settings.portraitTwoPage == 1, false);
        portrait_twopage.setCheckListener(new SettingToggleListener(this, 5));

        View vertical_view = this.findViewById(R.id.inpage_allset_verticalOn_view);
        if(DeviceType.isVerticalTextHidden()) {
            vertical_view.setVisibility(8);
        } else {
            vertical_view.setVisibility(0);
            SettingItemK vertical_on = (SettingItemK)this.findViewById(R.id.inpage_allset_chb_verticalOn);
            EnvSetting.getInstance();
            vertical_on.setChecked(EnvSetting.isVerticalMode(this.activity), false);
            vertical_on.setCheckListener(new SettingToggleListener(this, 6));
            EnvSetting.getInstance();
            // Overlays are shown only while vertical mode is on. When the vertical row is hidden,
            // this call is skipped and the overlays keep their layout visibility.
            this.setDisableOverlaysVisible(EnvSetting.isVerticalMode(this.activity));
        }

        // The dismiss and show listeners are attached last, after every row is ready.
        this.setOnDismissListener(new DialogDismissListener(0, this));
        this.setOnShowListener(new DialogShowListener(this, 0));
    }

    /**
     * Calls BaseDialog's dismiss through the private bridge below, so code outside the class can
     * reach the inherited method.
     */
    public static void dismissViaSuper(EnvSettingDialog dialog) {
        dialog.super$dismiss();
    }

    @Override
    public final void onClick(View v) {
        v.getId();
        // Debounce repeated clicks
        if (this.clickDebounceTicks != 0) {
            return;
        }
        // The counter is set before posting, so a second tap that arrives before the runnable
        // posted 300 ms later is dropped.
        this.clickDebounceTicks = 300;
        this.handler.postDelayed(new com.bumptech.glide.l_2(17, this), 300);
    }

    /** Shows or hides the root settings page. */
    public final void showFontSettings(boolean visible) {
        this.settingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only forwards to BaseDialog; the fields that initViews reads are assigned elsewhere.
     */
    public EnvSettingDialog(Activity activity, int theme, int dimens, boolean data, int height) {
        super(activity, theme, dimens, data, height);
    }

    private void super$dismiss() {
        super.dismiss();
    }
}
