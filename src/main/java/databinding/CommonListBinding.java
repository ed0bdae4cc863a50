/*
 * Holds fixed references to the list dialog's views, all passed to the constructor; the binding
 * finds no views itself and checks none for null. getRoot returns the outer FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.widget.ButtonHeader;
import layoutbinding.ButtonContainerBinding;

/** View binding of the list dialog (layout dialogfragment_alllist). */
public final class CommonListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar allListProgress;
    public final ButtonHeader buttonClose;
    /**
     * A nested binding object rather than a view, so the buttons inside that container are reached
     * through its own fields.
     */
    public final ButtonContainerBinding buttonContainer;
    public final Button buttonEdit;
    /**
     * The list and the noList text are both held here; which of them shows is left to the caller.
     */
    public final RecyclerView list;
    public final TextView noList;
    public final EditText searchWordText;
    public final LinearLayout searchwordAllLayout;
    public final LinearLayout searchwordContainer;
    /**
     * The search field, its icon and its delete button are separate fields; the binding ties no
     * behaviour between them.
     */
    public final AppCompatImageButton searchwordTextDelButton;
    public final AppCompatImageButton searchwordTextIcon;
    public final TextView textTitle;

    /**
     * Stores each argument as given, in declaration order; the nested buttonContainer binding has
     * to be built before this one.
     */
    public CommonListBinding(FrameLayout rootView, ProgressBar allListProgress, ButtonHeader buttonClose, ButtonContainerBinding buttonContainer,
            Button buttonEdit, RecyclerView list, TextView noList, EditText searchWordText, LinearLayout searchwordAllLayout,
            LinearLayout searchwordContainer, AppCompatImageButton searchwordTextDelButton, AppCompatImageButton searchwordTextIcon,
            TextView textTitle) {
        this.rootView = rootView;
        this.allListProgress = allListProgress;
        this.buttonClose = buttonClose;
        this.buttonContainer = buttonContainer;
        this.buttonEdit = buttonEdit;
        this.list = list;
        this.noList = noList;
        this.searchWordText = searchWordText;
        this.searchwordAllLayout = searchwordAllLayout;
        this.searchwordContainer = searchwordContainer;
        this.searchwordTextDelButton = searchwordTextDelButton;
        this.searchwordTextIcon = searchwordTextIcon;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
