package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import settings.EnvSetting;

/**
 * The reader as the settings and timer dialogs see it.
 */
public final class BookRenderHolder {
    public final ReadONBookRenderActivity activity;

    public BookRenderHolder(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    /** Takes the settings edited in the environment dialog; changed says whether any was edited. */
    public final void applySettings(EnvSetting setting, boolean changed) {
        this.activity.applyEnvSetting(setting, changed);
    }
}
