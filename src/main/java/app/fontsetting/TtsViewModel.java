/*
 * Android view model holding TTS screen state: the application context, a LiveData, and a
 * StateFlow loading flag. The flag starts as false, and BookInfoDeprecationCheck sets it to true.
 */
package app.fontsetting;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

public final class TtsViewModel extends AndroidViewModel {

    public final Context context;
    public final androidx.lifecycle.MutableLiveData liveData;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingState;
    /** The menu's bookmark state of the page shown. */
    public final java.util.concurrent.atomic.AtomicBoolean readyState = new java.util.concurrent.atomic.AtomicBoolean();

    public TtsViewModel(Application application) {
        super(application);
        // The application context is kept instead of an activity's, since it lives as long as the
        // process and outlasts any single screen.
        this.context = application.getApplicationContext();
        this.liveData = new androidx.lifecycle.MutableLiveData();
        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
