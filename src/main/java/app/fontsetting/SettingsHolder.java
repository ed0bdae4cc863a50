/*
 * Passes the settings dialog to BrightnessSeekBarBinder and also keeps it in its own field.
 */
package app.fontsetting;

public final class SettingsHolder extends BrightnessSeekBarBinder {
    public final EnvSettingDialog settings;

    public SettingsHolder(EnvSettingDialog settings) {
        super(settings);
        this.settings = settings;
    }
}
