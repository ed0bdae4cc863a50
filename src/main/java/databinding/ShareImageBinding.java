/*
 * Inflates the share-image screen and wraps its root with the passage card, its two text views,
 * the font name and the share button, failing at once if any of them is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.ebook.ui2.R;

/** View binding of the share-image screen (layout activity_share_image). */
public final class ShareImageBinding implements ViewBinding {
    public final LinearLayout rootView;
    /** The picture that is shared: the passage and its source. */
    public final LinearLayout card;
    public final TextView textView;
    public final TextView sourceView;
    /** The card's font; a tap opens the font list. */
    public final TextView fontNameView;
    public final Button shareButton;

    public ShareImageBinding(LinearLayout rootView, LinearLayout card, TextView textView, TextView sourceView, TextView fontNameView, Button shareButton) {
        this.rootView = rootView;
        this.card = card;
        this.textView = textView;
        this.sourceView = sourceView;
        this.fontNameView = fontNameView;
        this.shareButton = shareButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShareImageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout attributes from the file are not
        // applied until it is added somewhere.
        View root = inflater.inflate(R.layout.activity_share_image, null, false);
        // Lookups run as a fixed chain (card, text, source, font name, button) and id is set
        // before each one, so the exception names the first missing view and the later ones are
        // not looked for.
        int id = R.id.share_card;
        LinearLayout card = ViewBindings.findChildViewById(root, id);
        if (card != null) {
            id = R.id.share_text;
            TextView text = ViewBindings.findChildViewById(root, id);
            if (text != null) {
                id = R.id.share_source;
                TextView source = ViewBindings.findChildViewById(root, id);
                if (source != null) {
                    id = R.id.share_font_name;
                    TextView fontName = ViewBindings.findChildViewById(root, id);
                    if (fontName != null) {
                        id = R.id.share_button;
                        Button share = ViewBindings.findChildViewById(root, id);
                        if (share != null) {
                            // Reached only when all five views were found; the cast expects the
                            // layout's root to be a LinearLayout.
                            return new ShareImageBinding((LinearLayout) root, card, text, source, fontName, share);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
