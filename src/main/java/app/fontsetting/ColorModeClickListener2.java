/*
 * Applies one of seven colour presets to the font settings dialog's FontStyle when its button is
 * clicked. The preset is fixed by the colorMode given at construction. Each case writes foreground
 * and background colours and a mode number into the shared style, turns colour inversion off on
 * the book controller and calls the dialog's apply() to show the change.
 */
package app.fontsetting;

import android.view.View;

import kr.co.belrolor.epubreader.definition.FontStyle;

public final class ColorModeClickListener2 implements View.OnClickListener {

    public final FontSettingDialog fontSettingsView;

    /**
     * colorMode picks the preset: values 0 to 5 select their own case, and any other value,
     * negatives included, takes the last preset.
     */
    public ColorModeClickListener2(FontSettingDialog fontSettingsView, int colorMode) {
        this.colorMode = colorMode;
        this.fontSettingsView = fontSettingsView;
    }

    @Override
    public final void onClick(View view) {
        switch (colorMode) {
            // For 0 to 5, mColorMode is colorMode plus one, so button 3 stores mode 4; the
            // fallback stores 7.
            case 0:
                FontStyle style0 = fontSettingsView.fontStyle;
                // Only this first preset stores the "default" strings instead of colour codes.
                style0.mForegroundColor = "default";
                style0.mBackgroundColor = "default";
                style0.mColorMode = 1;
                // Every case clears inversion before apply(), so the new colours are applied with
                // inversion off.
                fontSettingsView.activity.bookController.setColorInverted(false);
                fontSettingsView.apply();
                break;
            case 1:
                FontStyle style1 = fontSettingsView.fontStyle;
                style1.mForegroundColor = "#583809";
                style1.mBackgroundColor = "#FEF8EB";
                style1.mColorMode = 2;
                fontSettingsView.activity.bookController.setColorInverted(false);
                fontSettingsView.apply();
                break;
            case 2:
                FontStyle style2 = fontSettingsView.fontStyle;
                style2.mForegroundColor = "#ffffff";
                style2.mBackgroundColor = "#000000";
                style2.mColorMode = 3;
                fontSettingsView.activity.bookController.setColorInverted(false);
                fontSettingsView.apply();
                break;
            case 3:
                FontStyle style3 = fontSettingsView.fontStyle;
                style3.mForegroundColor = "#161616";
                style3.mBackgroundColor = "#f7f7f7";
                style3.mColorMode = 4;
                fontSettingsView.activity.bookController.setColorInverted(false);
                fontSettingsView.apply();
                break;
            case 4:
                FontStyle style4 = fontSettingsView.fontStyle;
                style4.mForegroundColor = "#b04a32";
                style4.mBackgroundColor = "#fbf0da";
                style4.mColorMode = 5;
                fontSettingsView.activity.bookController.setColorInverted(false);
                fontSettingsView.apply();
                break;
            case 5:
                FontStyle style5 = fontSettingsView.fontStyle;
                style5.mForegroundColor = "#f6f6f6";
                style5.mBackgroundColor = "#393631";
                style5.mColorMode = 6;
                fontSettingsView.activity.bookController.setColorInverted(false);
                fontSettingsView.apply();
                break;
            // Reached for any colorMode outside 0 to 5.
            default:
                FontStyle style6 = fontSettingsView.fontStyle;
                style6.mForegroundColor = "#293b46";
                style6.mBackgroundColor = "#e8f0f3";
                style6.mColorMode = 7;
                fontSettingsView.activity.bookController.setColorInverted(false);
                fontSettingsView.apply();
                break;
        }
    }
    /**
     * Set once in the constructor; the listener never changes it.
     */
    public final int colorMode;
}
