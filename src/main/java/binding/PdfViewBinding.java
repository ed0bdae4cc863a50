package binding;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

    public final FrameLayout contentView;
    public final AlPdfLayoutView pdfView;
    public final MenuOverlay menuOverlay;

    public PdfViewBinding(FrameLayout contentView, AlPdfLayoutView pdfView, MenuOverlay menuOverlay) {
        this.contentView = contentView;
        this.pdfView = pdfView;
        this.menuOverlay = menuOverlay;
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
        return new PdfViewBinding(contentView, pdfView, new MenuOverlay(toolbar, timerText));
    }

    @Override
    public View getRoot() {
        return contentView;
    }
}
