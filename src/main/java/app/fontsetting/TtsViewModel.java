package app.fontsetting;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds TTS screen state.
 */
public final class TtsViewModel extends AndroidViewModel {

    public final Context context;
    public final androidx.lifecycle.G_2 liveData;
    public final c7.E_2 loadingState;

    public TtsViewModel(Application application) {
        super(application);
        // The application context is kept so the view model does not hold an activity.
        this.context = application.getApplicationContext();
        this.liveData = new androidx.lifecycle.G_2();
        // Loading starts as FALSE.
        this.loadingState = c7.A_2.b(Boolean.FALSE);
    }
}
