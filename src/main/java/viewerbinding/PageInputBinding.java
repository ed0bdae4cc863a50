package viewerbinding;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/** View of the go-to-page dialog: one number field. */
public final class PageInputBinding implements ViewBinding {
    public final EditText pageInput;

    public PageInputBinding(EditText pageInput) {
        this.pageInput = pageInput;
    }

    public static PageInputBinding create(Context context) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        return new PageInputBinding(input);
    }

    @Override
    public View getRoot() {
        return pageInput;
    }
}
