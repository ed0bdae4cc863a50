/*
 * Base activity that requests a screen orientation from the system auto-rotate setting, the
 * KEY_LANDMODE preference and device flags, and pads the content view above the navigation bar.
 * onCreate reads the auto-rotate setting and passes whether it is on to setPrefRotation, which is
 * public so it can be called again with another flag. Orientation is only changed while
 * Tracker.isTracking() is true; otherwise the declared orientation stays.
 */
package kr.co.belrolor.ebook.ui.module;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.keph.crema.module.db.DBHelper;

import kr.co.belrolor.nlibrary.AladinElibApplication;

import tracking.Tracker;

import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import app.util.DeviceFlags;

public class ALBaseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int accelOn = Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);

        int logLevel = BuildConstants.value;

        boolean sensorStatCheckBoolean = accelOn == 0;
        // Auto-rotate on (any nonzero value) passes true; a missing setting reads as 0 and passes
        // false.
        setPrefRotation(!sensorStatCheckBoolean);


        View view = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> this.applyInsets(v, insets));
    }

    // 내비게이션 바 높이만큼 하단 여백을 준다.
    private static WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Only the bottom padding is set and the other three sides are reset to 0; the insets are
        // returned unconsumed so child views still receive them.
        v.setPadding(0, 0, 0, navigationBarInsets.bottom);
        return insets;
    }

    public DBHelper getDBHelper() {
        return DBHelper.getInstance(this);
    }

    public void setPrefRotation(boolean checkOrientationSensor) {
        String SM_ROTATION = Settings.System.ACCELEROMETER_ROTATION;

        if (Tracker.isTracking()) {
            int sensorStat = 0;

            // Only a stored value of exactly 1 counts as rotation on, so sensorStat stays 0 when
            // the setting is missing.
            if (Settings.System.getInt(getContentResolver(),
                    SM_ROTATION, 0) == 1) {
                sensorStat = 1;
            }


            boolean isEnableLandscape = DeviceFlags.enableLandscape;

            boolean landOn = false;

            if (Tracker.isTracking()) {
                AladinElibApplication application = AppHolder.application;
                landOn = AppPreferences.getBoolean("KEY_LANDMODE");
            }

            // In landscape mode reverseLandscape wins over everything else; otherwise the two
            // sensorStat checks lock or fix the screen, and the fallback lets the sensor pick
            // within landscape.
            if (landOn) {
                int logLevel = BuildConstants.value;

                if (DeviceFlags.reverseLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    return;
                }

                if (isEnableLandscape && sensorStat == 0 && !checkOrientationSensor) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                    return;
                }

                if (isEnableLandscape && sensorStat == 0 && checkOrientationSensor) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    return;
                }

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                return;
            }


            int logLevel = BuildConstants.value;

            // Example: auto-rotate off, enableLandscape true, called from onCreate with false, so
            // sensorStat is 0 and the flag is false, and the screen is locked in its current
            // orientation.
            if (isEnableLandscape && sensorStat == 0 && !checkOrientationSensor) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                return;
            }

            if (isEnableLandscape && sensorStat == 0 && checkOrientationSensor) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }

            // Reached when enableLandscape is false or sensorStat is 1; the sensor then chooses
            // between normal and upside-down portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}
