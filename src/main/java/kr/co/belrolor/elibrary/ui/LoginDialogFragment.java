/*
 * Shows the login form for one library, identified by libraryId. onViewCreated titles the header
 * with that library's "lib_name", picks the id hint, wires the listeners and prefills the id from
 * the stored Library record. attemptLogin checks both fields and the network, then shows a loading
 * dialog and runs LoginRoutine in a coroutine on the fragment's lifecycle scope. The binding from
 * getFragmentBinding must exist before either method reads the fields.
 */
package kr.co.belrolor.elibrary.ui;

import callbacks.LoginCallback;

import app.reader.ui.CheckedChangeListener;

import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LoginBinding;

import app.ui.binding.HeaderBinding;


import errors.ErrorHolder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.p_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.library.listeners.LoginDialogClickListener;
import app.library.listeners.LoginRoutine;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.HashMap;

import kr.co.belrolor.ebook.ui.module.ElibBaseDialogFragment;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.lib.ui.NetworkUtil;
import kr.co.belrolor.library.common.R;

import app.reader.ui.EditorActionListener;


import dispatch.LibraryDatabase;

import app.library.LibraryList;

import libraryinfo.Library;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LoginDialogFragment extends ElibBaseDialogFragment {
    /**
     * Key for the LibraryList lookup, the student-id hint check and the stored-record lookup in
     * LibraryDatabase.
     */
    public final String libraryId;
    public final LoginCallback loginCallback;

    public LoginDialogFragment(String libraryId, LoginCallback loginCallback) {
        this.libraryId = libraryId;
        this.loginCallback = loginCallback;
    }

    /**
     * Checks the id first, then the password, and alerts only for the first empty field. A login
     * starts only when both are filled and a network is available. It then shows the loading
     * dialog and launches LoginRoutine on DefaultIoScheduler.
     */
    public final void attemptLogin() {
        String userId = ((LoginBinding) this.getBinding()).idEdit.getText().toString();
        String password = ((LoginBinding) this.getBinding()).passwordEdit.getText().toString();
        // Values are not trimmed, so an id made only of spaces passes this check.
        if (TextUtils.isEmpty(userId)) {
            Alert.OK(this.requireContext(), R.string.message_login_id_empty);
        } else if (TextUtils.isEmpty(password)) {
            Alert.OK(this.requireContext(), R.string.message_login_passwd_empty);
        } else {
            // The keyboard is hidden before the network check, so it closes even when no login
            // starts.
            AppPreferences.hideKeyboard(requireContext(), ((LoginBinding) this.getBinding()).passwordEdit);
            Context context = requireContext();
            if (!NetworkUtil.isNetworkAvailableDefaultToast(context)) {
                // With no network, only a pending ErrorHolder error is cleared; no loading dialog
                // appears and no coroutine starts.
                if (ErrorHolder.getError() != null) {
                    ErrorHolder.error = null;
                }
            } else {
                // The loading dialog appears before the launch; LoginRoutine receives this
                // fragment together with the id and password.
                this.showLoadingDialog(this.getString(R.string.view_do_login));
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed, and it runs on DefaultIoScheduler rather than the
                // main thread.
                kotlinx.coroutines.BuildersKt.launch(scope, DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginRoutine(this, userId, password, null));
            }
        }

    }

    /**
     * Five children are looked up in a fixed order, and id holds the current one, so the
     * NullPointerException names the first view missing. The root must be a LinearLayout.
     */
    @Override
    public final ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragmentdialog_login, container, false);
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = R.id.login_Button_regist;
            Button registButton = (Button) ViewBindings.findChildViewById(view, id);
            if (registButton != null) {
                id = R.id.login_CheckBox_pwdview;
                CheckBox passwordViewCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                if (passwordViewCheckBox != null) {
                    id = R.id.login_edit_id;
                    EditText idEdit = (EditText) ViewBindings.findChildViewById(view, id);
                    if (idEdit != null) {
                        id = R.id.login_edit_pw;
                        EditText passwordEdit = (EditText) ViewBindings.findChildViewById(view, id);
                        if (passwordEdit != null) {
                            return new LoginBinding((LinearLayout) view, header, registButton, passwordViewCheckBox, idEdit, passwordEdit);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // When findLibrary gives null, or the entry has no "lib_name", the title falls back to an
        // empty string.
        LibraryList libraryList = p_2.P().w(requireContext());
        String libraryId = this.libraryId;
        HashMap selectedLib = libraryList.findLibrary(libraryId);
        TextView titleView = ((LoginBinding) this.getBinding()).header.title;
        String libName;
        if (selectedLib == null || (libName = (String) selectedLib.get("lib_name")) == null) {
            libName = "";
        }
        titleView.setText(libName);
        ((LoginBinding) this.getBinding()).header.closeButton.setOnClickListener(new LoginDialogClickListener(this, 0));

        // Only these four library ids get the student-id hint; every other id gets the normal id
        // hint.
        if (kotlin.collections.CollectionsKt.arrayListOf(new String[]{"dongju", "golf", "woosuk", "ysc"}).contains(libraryId)) {
            ((LoginBinding) this.getBinding()).idEdit.setHint(this.getString(R.string.hint_login_stuedntId));
        } else {
            ((LoginBinding) this.getBinding()).idEdit.setHint(this.getString(R.string.hint_login_id));
        }

        ((LoginBinding) this.getBinding()).passwordEdit.setOnEditorActionListener(new EditorActionListener(1, this));
        ((LoginBinding) this.getBinding()).passwordViewCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        ((LoginBinding) this.getBinding()).registButton.setOnClickListener(new LoginDialogClickListener(this, 1));
        // The stored record is read once; if this library has one, its userId fills the id field,
        // and the password field is left empty.
        LibraryDatabase libraryDatabase = new LibraryDatabase(24, requireContext());
        libraryDatabase.open();
        Library library = libraryDatabase.findByKey(libraryId);
        libraryDatabase.close();
        if (library != null) {
            ((LoginBinding) this.getBinding()).idEdit.setText(library.userId);
        }
    }
}
