package kr.co.belrolor.ebook.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageButton;

import kr.co.belrolor.epubreader.R;

/**
 * One narrator row of the read-aloud settings: a radio button with the narrator's name, a sample
 * play button and a model download button. The row's tag is the voice id, its android:text the name.
 */
public class TTSNarratorRadioBtn extends LinearLayout {
    public static final class Binding {
        public final RadioButton radioButton;
        public final AppCompatImageButton samplePlayButton;
        public final ImageButton downloadButton;

        Binding(RadioButton radioButton, AppCompatImageButton samplePlayButton, ImageButton downloadButton) {
            this.radioButton = radioButton;
            this.samplePlayButton = samplePlayButton;
            this.downloadButton = downloadButton;
        }
    }

    private final Binding binding;

    public TTSNarratorRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        RadioButton radio = new RadioButton(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        radio.setText(a.getText(0));
        a.recycle();
        AppCompatImageButton sample = new AppCompatImageButton(context);
        sample.setImageResource(R.drawable.vic_play_tts_sample);
        sample.setBackground(null);
        ImageButton download = new ImageButton(context);
        download.setImageResource(R.drawable.vic_download);
        download.setBackground(null);
        // Shown by the settings dialog for a narrator whose model is not on the device yet.
        download.setVisibility(GONE);
        addView(radio, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        addView(sample, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(download, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(radio, sample, download);
    }

    public Binding getBinding() {
        return binding;
    }

    public void setName(String name) {
        binding.radioButton.setText(name);
    }
}
