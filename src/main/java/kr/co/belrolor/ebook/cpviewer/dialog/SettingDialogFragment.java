package kr.co.belrolor.ebook.cpviewer.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.ViewModelProvider;

import app.audio2.ViewerSettings;
import app.reader.ui.MenuEventListener;
import app.reader.ui.SettingCheckListener;
import app.util.AppPreferences;
import app.viewer.binding.SettingBinding;
import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.lib.widget.SettingItemK;
import settings.EnvSetting;
import settings.SettingsState;

/**
 * The viewer's settings dialog: whether the chosen background colour is used, the colour buttons
 * (which can be locked against clicks), refresh on fling and the in-viewer brightness. Values are
 * kept in EnvSetting's preferences. Then the comic viewer's modes, kept where the viewer reads them:
 * spreads, the empty first page (a setting of spreads: off and disabled without them and in the scroll list), keep-zoom,
 * the page effect (the pager) and the scroll list. The rows scroll where the screen is too short.
 */
public final class SettingDialogFragment extends XBaseDialogFragment<SettingBinding> {
    /** Background colours of the colour buttons; the index is stored as FontColor. */
    private static final int[] COLORS = {Color.WHITE, 0xFFF3EAD3, 0xFFD9D9D9, Color.BLACK};

    public AppCompatRadioButton[] colorBtns;
    public boolean colorLocked;
    private int selectedColor;
    /** The comic viewer whose modes the rows set. */
    public MenuEventListener menuEventListener;
    private SettingItemK spreadItem, emptyPageItem, keepZoomItem, effectItem, scrollItem;

    @Override
    public SettingBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        SharedPreferences prefs = context.getSharedPreferences(getPrefName(), 0);
        EnvSetting setting = EnvSetting.getInstance();
        setting.loadFrom(prefs);
        selectedColor = setting.fontColor;
        colorLocked = prefs.getBoolean("ColorLocked", false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // the rows' titles and switches keep off the dialog's edges, as in the other settings dialogs
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, 0, padding, 0);
        SettingItemK optionItem = row(context, root, R.string.viewer_setting_color);
        SettingItemK colorLockItem = row(context, root, R.string.viewer_setting_color_lock);
        RadioGroup colorGroup = new RadioGroup(context);
        colorGroup.setOrientation(RadioGroup.HORIZONTAL);
        colorBtns = new AppCompatRadioButton[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            AppCompatRadioButton button = new AppCompatRadioButton(context);
            button.setBackgroundColor(COLORS[i]);
            colorGroup.addView(button);
            colorBtns[i] = button;
        }
        root.addView(colorGroup);
        SettingItemK flingItem = row(context, root, R.string.viewer_setting_fling_refresh);
        SettingItemK brightnessItem = row(context, root, R.string.viewer_setting_brightness);
        SettingsState state = new ViewModelProvider(requireActivity()).get(SettingsState.class);
        spreadItem = modeRow(context, root, R.string.viewer_setting_spread, state.spread);
        emptyPageItem = modeRow(context, root, R.string.viewer_setting_empty_page,
                context.getSharedPreferences("cpub_env_setting", 0).getBoolean("AddEmptyPage", false));
        emptyPageItem.setDisable(!state.spread || ViewerSettings.getCpubViewMode() == 1);
        keepZoomItem = modeRow(context, root, R.string.viewer_setting_keep_zoom, state.keepZoom);
        effectItem = modeRow(context, root, R.string.al_envsetting_pageeffect, ViewerSettings.getPageEffect() == 1);
        scrollItem = modeRow(context, root, R.string.viewer_setting_scroll, ViewerSettings.getCpubViewMode() == 1);
        SettingBinding binding = new SettingBinding(new ScrollView(context), optionItem, colorLockItem, colorGroup, flingItem, brightnessItem);

        binding.rootView.addView(root);
        optionItem.setChecked(selectedColor > 0, false);
        colorLockItem.setChecked(colorLocked, false);
        flingItem.setChecked(setting.flingRefresh, false);
        brightnessItem.setChecked(setting.userBrightness, false);
        colorBtns[Math.max(0, Math.min(selectedColor, COLORS.length - 1))].setChecked(true);
        optionItem.setCheckListener(new SettingCheckListener(this, 2));
        colorLockItem.setCheckListener(new SettingCheckListener(this, 1));
        flingItem.setCheckListener(new SettingCheckListener(this, 3));
        brightnessItem.setCheckListener(new SettingCheckListener(this, 4));
        setColorButtonsEnabled(binding, selectedColor > 0);
        if (!colorLocked) {
            restoreColorButtons();
        }
        return binding;
    }

    private static SettingItemK row(Context context, LinearLayout root, int titleRes) {
        SettingItemK item = new SettingItemK(context);
        item.titleView.setText(titleRes);
        root.addView(item);
        return item;
    }

    private SettingItemK modeRow(Context context, LinearLayout root, int titleRes, boolean checked) {
        SettingItemK item = row(context, root, titleRes);
        item.setChecked(checked, false);
        item.setCheckListener(new SettingCheckListener(this, 5));
        return item;
    }

    public final String getPrefName() {
        return EnvSetting.PREFS;
    }

    /** With the option off no background colour is used and the colour row is disabled. */
    public final void onOptionChecked(boolean checked) {
        SettingBinding binding = getBinding();
        if (binding != null) {
            setColorButtonsEnabled(binding, checked);
        }
    }

    private void setColorButtonsEnabled(SettingBinding binding, boolean enabled) {
        binding.colorLockItem.setDisable(!enabled);
        for (AppCompatRadioButton button : colorBtns) {
            button.setEnabled(enabled);
        }
    }

    /** Keeps the lock; a locked colour row is shown dimmed. */
    public final void setColorLocked(boolean locked) {
        getMActivity().getSharedPreferences(getPrefName(), 0).edit().putBoolean("ColorLocked", locked).apply();
        for (AppCompatRadioButton button : colorBtns) {
            button.setAlpha(locked ? 0.4f : 1.0f);
        }
    }

    /** Gives the colour buttons back their select-and-apply clicks. */
    public final void restoreColorButtons() {
        for (int i = 0; i < colorBtns.length; i++) {
            final int index = i;
            colorBtns[i].setOnClickListener(v -> {
                selectedColor = index;
                applySetting(currentSetting());
            });
        }
    }

    /** The stored setting with the colour chosen here (0 when the colour option is off). */
    public final EnvSetting currentSetting() {
        EnvSetting setting = new EnvSetting(EnvSetting.getInstance());
        SettingBinding binding = getBinding();
        boolean useColor = binding != null ? binding.optionItem.getChecked() : selectedColor > 0;
        setting.fontColor = useColor ? selectedColor : 0;
        return setting;
    }

    public final void applySetting(EnvSetting setting) {
        EnvSetting.getInstance().fontColor = setting.fontColor;
        getMActivity().getSharedPreferences(getPrefName(), 0).edit().putInt("FontColor", setting.fontColor).apply();
        if (menuEventListener != null) {
            boolean paired = spreadItem.getChecked() && !scrollItem.getChecked();
            if (!paired) emptyPageItem.setChecked(false, false);
            emptyPageItem.setDisable(!paired);
            getMActivity().getSharedPreferences("cpub_env_setting", 0).edit().putBoolean("AddEmptyPage", emptyPageItem.getChecked()).commit();
            AppPreferences.writeInt(ViewerSettings.cachedPageEffect = effectItem.getChecked() ? 1 : 0, "KEY_VIEWER_PAGEEFFECT_CPUB");
            AppPreferences.writeInt(ViewerSettings.cachedCpubViewMode = scrollItem.getChecked() ? 1 : 0, "KEY_VIEWER_VIEWMODE_CPUB");
            new ViewModelProvider(requireActivity()).get(SettingsState.class).keepZoom = keepZoomItem.getChecked();
            menuEventListener.setPageMode(spreadItem.getChecked() ? 2 : 1);
        }
    }
}
