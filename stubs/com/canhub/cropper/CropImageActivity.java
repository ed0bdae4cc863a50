package com.canhub.cropper;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the CanHub image cropper's crop screen (library not available here). It crops
 * nothing; cancelling reports RESULT_CANCELED to the caller like the library does.
 */
public class CropImageActivity extends AppCompatActivity {

    /** Ends the crop with no image: the caller gets RESULT_CANCELED. */
    public void setResultCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
