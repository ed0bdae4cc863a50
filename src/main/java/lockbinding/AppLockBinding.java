/*
 * A view binding for the app lock layout. inflate creates the layout without a parent. bind looks
 * up the two panel roots, the keypad and the delete button, and turns each panel root into a Panel
 * binding of its instruction and indicator texts. If a required view is missing, bind throws
 * NullPointerException naming that view's resource. Panel.bind applies the same rule to its two
 * texts. The root is cast to LinearLayout, so the layout's root must be one.
 */
package lockbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.library.common.R;

/**
 * View binding of the app lock screen (layout activity_app_lock): two prompt panels (top, bottom),
 * the keypad and its delete key.
 */
public final class AppLockBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final Panel top;
    public final GridLayout keypad;
    public final ImageButton deleteButton;
    public final Panel bottom;

    public AppLockBinding(LinearLayout rootView, Panel top, GridLayout keypad, ImageButton deleteButton, Panel bottom) {
        this.rootView = rootView;
        this.top = top;
        this.keypad = keypad;
        this.deleteButton = deleteButton;
        this.bottom = bottom;
    }

    public static AppLockBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, and the
        // caller must add it to a window or parent itself.
        return bind(inflater.inflate(R.layout.activity_app_lock, null, false));
    }

    public static AppLockBinding bind(View view) {
        // id holds the last lookup tried, which names the missing view.
        int id = R.id.app_lock_top;
        View top = ViewBindings.findChildViewById(view, id);
        if (top != null) {
            id = R.id.app_lock_keypad;
            GridLayout keypad = ViewBindings.findChildViewById(view, id);
            if (keypad != null) {
                id = R.id.app_lock_delete;
                ImageButton deleteButton = ViewBindings.findChildViewById(view, id);
                if (deleteButton != null) {
                    id = R.id.app_lock_bottom;
                    View bottom = ViewBindings.findChildViewById(view, id);
                    if (bottom != null) {
                        // The panels are bound only after all four lookups succeed, so a missing
                        // text inside a panel is reported by Panel.bind with its own id.
                        return new AppLockBinding((LinearLayout) view, Panel.bind(top), keypad, deleteButton, Panel.bind(bottom));
                    }
                }
            }
        }
        // Reached from any failed lookup. id then holds the first view not found: for example, a
        // missing keypad reports app_lock_keypad.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** One prompt panel (layout app_lock_panel): the instruction and the entered-digit dots. */
    public static final class Panel {
        public final View root;
        public final TextView instructionText;
        public final TextView indicatorText;

        public Panel(View root, TextView instructionText, TextView indicatorText) {
            this.root = root;
            this.instructionText = instructionText;
            this.indicatorText = indicatorText;
        }

        public static Panel bind(View view) {
            int id = R.id.app_lock_instruction;
            TextView instructionText = ViewBindings.findChildViewById(view, id);
            if (instructionText != null) {
                id = R.id.app_lock_indicator;
                TextView indicatorText = ViewBindings.findChildViewById(view, id);
                if (indicatorText != null) {
                    return new Panel(view, instructionText, indicatorText);
                }
            }
            // As in bind, id names the text that was not found; a missing instruction is reported
            // before the indicator is looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
