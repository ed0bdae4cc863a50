/*
 * Looks up the views this binding exposes once, when the pdf_view layout is inflated, and keeps
 * them in final fields grouped into the document view, the menu overlay and the read-aloud bar.
 * inflate builds the layout and hands its root to the private constructor, which resolves the
 * document view and then builds MenuOverlay and TtsBar over that same root. All lookups go through
 * find, so a layout missing a listed id fails at inflation with a NullPointerException naming the
 * id, not later on first use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.radaee.reader.AlPdfLayoutView;

import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.lib.widget.ButtonHeader;
import pdf.PenToolbar;

/**
 * View binding of pdf_view: the document view filling contentView, the menu overlay on top
 * (toolbar with the reading timer, tool bar and page seek bar), hidden until the menu is shown,
 * and the read-aloud bar.
 */
public final class PdfViewBinding implements ViewBinding {
    /** The overlay's views. */
    public static final class MenuOverlay {
        public final FrameLayout root;
        public final LinearLayout toolbar;
        public final TextView timerText;
        public final TextView timerButton;
        public final ButtonHeader backButton;
        public final TextView titleText;
        public final TextView tocButton;
        public final TextView searchButton;
        public final TextView drawingsButton;
        public final TextView ttsButton;
        public final PenToolbar penToolbar;
        public final ButtonHeader penButton;
        public final ButtonHeader tapeButton;
        public final ButtonHeader eraserButton;
        public final SeekBar pageSeekBar;
        public final TextView pageInfo;

        /**
         * Each id is looked up under the view handed in, which is the binding's root rather than
         * the overlay frame, so overlay views are found wherever they sit in the layout.
         */
        MenuOverlay(View view) {
            root = find(view, R.id.pdf_menu_overlay);
            toolbar = find(view, R.id.pdf_menu_toolbar);
            timerText = find(view, R.id.pdf_menu_timer_text);
            timerButton = find(view, R.id.pdf_menu_timer);
            backButton = find(view, R.id.pdf_menu_back);
            titleText = find(view, R.id.pdf_menu_title);
            tocButton = find(view, R.id.pdf_menu_toc);
            searchButton = find(view, R.id.pdf_menu_search);
            drawingsButton = find(view, R.id.pdf_menu_drawings);
            ttsButton = find(view, R.id.pdf_menu_tts);
            penToolbar = find(view, R.id.pdf_pen_toolbar);
            penButton = find(view, R.id.pdf_pen_button);
            tapeButton = find(view, R.id.pdf_tape_button);
            eraserButton = find(view, R.id.pdf_eraser_button);
            pageSeekBar = find(view, R.id.pdf_seekbar_page);
            pageInfo = find(view, R.id.pdf_page_info);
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
        public final TextView speedButton;
        public final TextView closeButton;

        /**
         * Like MenuOverlay, resolves against the binding's root; one missing id aborts the whole
         * binding.
         */
        TtsBar(View view) {
            root = find(view, R.id.pdf_tts_bar);
            controlLayout = find(view, R.id.pdf_tts_controls);
            speedLayout = find(view, R.id.pdf_tts_speed_layout);
            speedText = find(view, R.id.pdf_tts_speed_text);
            playButton = find(view, R.id.pdf_tts_play);
            stopButton = find(view, R.id.pdf_tts_stop);
            speedButton = find(view, R.id.pdf_tts_speed_button);
            closeButton = find(view, R.id.pdf_tts_close);
        }
    }

    public final FrameLayout contentView;
    public final AlPdfLayoutView pdfView;
    public final MenuOverlay menuOverlay;
    public final TtsBar ttsBar;

    /**
     * Resolves pdfView first, then the overlay and the bar; a missing id throws out of the
     * constructor, so no half-filled binding is returned.
     */
    private PdfViewBinding(FrameLayout contentView) {
        this.contentView = contentView;
        this.pdfView = find(contentView, R.id.pdf_view);
        this.menuOverlay = new MenuOverlay(contentView);
        this.ttsBar = new TtsBar(contentView);
    }

    /**
     * The layout's root must be a FrameLayout or the cast throws ClassCastException. attachToRoot
     * is false: parent only supplies layout parameters, and the caller still has to add getRoot()
     * to a container.
     */
    public static PdfViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new PdfViewBinding((FrameLayout) inflater.inflate(R.layout.pdf_view, parent, false));
    }

    /** The view of id, which the layout must hold. */
    static <T extends View> T find(View root, int id) {
        // findChildViewById searches the subtrees of root's children, so root's own id is not
        // matched, and it returns null when nothing below carries the id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name, so the message tells
            // which layout entry is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return contentView;
    }
}
