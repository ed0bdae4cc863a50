package app.binding;

import android.view.View;
import android.widget.TextView;

import kr.co.belrolor.epubreader.R;

/**
 * Views of the reader screen the reader code reaches directly: the menu bar, the read-aloud panel,
 * the read-aloud button, the bottom bar and the loading indicator.
 */
public final class ReaderBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final PanelBinding menuBar;
    public final PanelBinding ttsPanel;
    public final View ttsButton;
    public final BottomBinding bottomLayout;
    /** The loading indicator over the page. */
    public final View progress;

    public ReaderBinding(View rootView, PanelBinding menuBar, PanelBinding ttsPanel, View ttsButton,
            BottomBinding bottomLayout, View progress) {
        this.rootView = rootView;
        this.menuBar = menuBar;
        this.ttsPanel = ttsPanel;
        this.ttsButton = ttsButton;
        this.bottomLayout = bottomLayout;
        this.progress = progress;
    }

    /** The views of the reader layout (epub_reader_activity) under root. */
    public static ReaderBinding bind(View root) {
        return new ReaderBinding(root,
                new PanelBinding(root.findViewById(R.id.reader_menu_bar), root.findViewById(R.id.reader_menu_close)),
                new PanelBinding(root.findViewById(R.id.reader_tts_panel), root.findViewById(R.id.reader_tts_close),
                        root.findViewById(R.id.reader_tts_play), root.findViewById(R.id.reader_tts_pause)),
                root.findViewById(R.id.reader_tts_button),
                new BottomBinding(root.findViewById(R.id.reader_bottom_bar), root.findViewById(R.id.reader_clock)),
                root.findViewById(R.id.reader_progress));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** A panel that slides in and out, and its close button (null if it has none). */
    public static final class PanelBinding {
        public final View panel;
        public final View closeButton;
        /** The play and pause buttons of the read-aloud panel (null on other panels). */
        public final View playButton;
        public final View pauseButton;

        public PanelBinding(View panel, View closeButton) {
            this(panel, closeButton, null, null);
        }

        public PanelBinding(View panel, View closeButton, View playButton, View pauseButton) {
            this.panel = panel;
            this.closeButton = closeButton;
            this.playButton = playButton;
            this.pauseButton = pauseButton;
        }
    }

    /** The bar under the page and its clock. */
    public static final class BottomBinding {
        public final View bar;
        public final TextView clockText;

        public BottomBinding(View bar, TextView clockText) {
            this.bar = bar;
            this.clockText = clockText;
        }
    }
}
