package binding;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.radaee.reader.AlPdfLayoutView;

/**
 * Views of the PDF viewer screen: the document view filling contentView, and the menu overlay on
 * top (toolbar with the reading timer), hidden until the menu is shown.
 */
public final class PdfViewBinding implements ViewBinding {
    /** The overlay's views. */
    public static final class MenuOverlay {
        public final LinearLayout toolbar;
        public final TextView timerText;

        public MenuOverlay(LinearLayout toolbar, TextView timerText) {
            this.toolbar = toolbar;
            this.timerText = timerText;
        }
    }

    /** The read-aloud bar at the bottom: its controls, and the speed panel showing the speed. */
    public static final class TtsBar {
        public final LinearLayout root;
        public final LinearLayout controlLayout;
        public final LinearLayout speedLayout;
        public final TextView speedText;
        /** Play shows while stopped, stop while reading. */
        public final ImageView playButton;
        public final ImageView stopButton;

        public TtsBar(LinearLayout root, LinearLayout controlLayout, LinearLayout speedLayout, TextView speedText, ImageView playButton, ImageView stopButton) {
            this.root = root;
            this.controlLayout = controlLayout;
            this.speedLayout = speedLayout;
            this.speedText = speedText;
            this.playButton = playButton;
            this.stopButton = stopButton;
        }
    }

    public final FrameLayout contentView;
    public final AlPdfLayoutView pdfView;
    public final MenuOverlay menuOverlay;
    public final TtsBar ttsBar;

    public PdfViewBinding(FrameLayout contentView, AlPdfLayoutView pdfView, MenuOverlay menuOverlay, TtsBar ttsBar) {
        this.contentView = contentView;
        this.pdfView = pdfView;
        this.menuOverlay = menuOverlay;
        this.ttsBar = ttsBar;
    }

    /** Builds the screen's views. */
    public static PdfViewBinding create(Context context) {
        FrameLayout contentView = new FrameLayout(context);
        AlPdfLayoutView pdfView = new AlPdfLayoutView(context);
        contentView.addView(pdfView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        toolbar.setVisibility(View.GONE);
        TextView timerText = new TextView(context);
        toolbar.addView(timerText);
        contentView.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The read-aloud bar, hidden until reading aloud; the speed panel opens in place of the controls.
        LinearLayout ttsRoot = new LinearLayout(context);
        ttsRoot.setOrientation(LinearLayout.VERTICAL);
        ttsRoot.setVisibility(View.GONE);
        LinearLayout controlLayout = new LinearLayout(context);
        ImageView playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        ImageView stopButton = new ImageView(context);
        stopButton.setImageResource(android.R.drawable.ic_media_pause);
        stopButton.setVisibility(View.GONE);
        controlLayout.addView(playButton);
        controlLayout.addView(stopButton);
        LinearLayout speedLayout = new LinearLayout(context);
        speedLayout.setVisibility(View.GONE);
        TextView speedText = new TextView(context);
        speedLayout.addView(speedText);
        ttsRoot.addView(controlLayout);
        ttsRoot.addView(speedLayout);
        contentView.addView(ttsRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new PdfViewBinding(contentView, pdfView, new MenuOverlay(toolbar, timerText), new TtsBar(ttsRoot, controlLayout, speedLayout, speedText, playButton, stopButton));
    }

    @Override
    public View getRoot() {
        return contentView;
    }
}
