package settings;

import androidx.lifecycle.ViewModel;

/**
 * Comic viewer layout state shared by the viewer's screens: two-page spreads, keeping the zoom
 * across page turns, and whether the pager layout is configured. configured is cleared before the
 * viewer moves the pager itself, so the pager's page-selected callback does not step the page a
 * second time.
 */
public final class SettingsState extends ViewModel {
    public boolean spread;
    public boolean keepZoom;
    public boolean configured;

    public final boolean isSpread() {
        return spread;
    }

    public final boolean isKeepZoom() {
        return keepZoom;
    }
}
