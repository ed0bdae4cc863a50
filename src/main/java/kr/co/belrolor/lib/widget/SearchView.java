/*
 * Builds a one-row search bar in code rather than from a layout: an EditText that fills the free
 * width, then the clear, search and close ImageButtons in that order. The constructor creates
 * every child, so the public fields are set once it returns. setOnListener wires the keyboard and
 * button callbacks and decides whether the close button shows. The text helpers pass straight
 * through to the EditText.
 */
package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search field in one row: the text, a clear button, a search button and, when a close
 * listener is given, a close button.
 */
public class SearchView extends LinearLayout {
    public final EditText editText;
    public final ImageButton clearButton;
    public final ImageButton searchButton;
    public final ImageButton closeButton;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // IME_ACTION_SEARCH makes the keyboard show a search key, and its press goes to the editor
        // listener set in setOnListener.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 lets the EditText take all the width that the wrap-content buttons
        // leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearButton = addButton(context, android.R.drawable.ic_menu_close_clear_cancel);
        searchButton = addButton(context, android.R.drawable.ic_menu_search);
        closeButton = addButton(context, android.R.drawable.ic_menu_revert);
        // Hidden from the start, so a bar whose setOnListener is never called shows no close
        // button.
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Each button is added after the previous child, so the order of these calls fixes the order
     * on screen. The null background drops the default button frame around the icon.
     */
    private ImageButton addButton(Context context, int iconRes) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(iconRes);
        button.setBackground(null);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setOnListener(TextView.OnEditorActionListener editorListener, View.OnClickListener clearListener,
                              View.OnClickListener searchListener) {
        // Passing null for close hides the close button, even if an earlier call had shown it.
        setOnListener(editorListener, clearListener, searchListener, null);
    }

    /**
     * The editor listener gets the keyboard actions. The close button shows only when
     * closeListener is not null.
     */
    public void setOnListener(TextView.OnEditorActionListener editorListener, View.OnClickListener clearListener,
                              View.OnClickListener searchListener, View.OnClickListener closeListener) {
        editText.setOnEditorActionListener(editorListener);
        clearButton.setOnClickListener(clearListener);
        searchButton.setOnClickListener(searchListener);
        closeButton.setOnClickListener(closeListener);
        closeButton.setVisibility(closeListener != null ? View.VISIBLE : View.GONE);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public String getText() {
        // toString copies the current text, so later edits in the field don't change the String
        // the caller got.
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
