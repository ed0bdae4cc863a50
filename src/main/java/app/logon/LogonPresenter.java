/*
 * Serves as one adapter for many callback interfaces: each method casts the shared target field to
 * the type it needs and forwards to it, so which methods can run depends on what target holds at
 * the time. The same object also manages saved library logons. loadLogons reads logon_helper rows
 * ordered by logon_seq, newest first. saveLogon gives a saved row the next highest seq, the clear
 * methods reset a row's seq to 0, and reload puts the newest logon into target. Because saveLogon
 * and reload replace target with a Library or null, a delegating method called afterwards casts
 * that value instead.
 */
package app.logon;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

import app.drm.download.DrmBookDownloader;
import app.fontsetting.ColorModeClickListener;
import app.fontsetting.FontSettingDialog;
import app.reader.MenuCallback;

import audio.AudioActionListener;
import audio.AudioFooterHolder;

import coil.disk.DiskCache;

import colorpicker.ColorPickerCallback;

import com.google.firebase.encoders.DataEncoder;
import com.keph.crema.module.db.object.FontInfo;

import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;

import databinding.ShareImageBinding;

import dispatch.LibraryDatabase;

import fontpicker.FontPicker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import keys.LookupKey;

import kr.co.belrolor.ebook.ShareImageActivity;
import kr.co.belrolor.epubreader.definition.FontStyle;
import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import logondb.LogonDbHelper;

import libraryinfo.Library;
import logonmodel.LogonColumns;

import lookup.LookupSource;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsing.XmlTextListener;

import streams.StreamUtils;

import sync.SyncListener;

import widget.MenuPresenterHooks;

public class LogonPresenter implements MenuPresenter.Callback, MenuBuilder.Callback, MenuPresenterHooks, ColorPickerCallback, XmlTextListener, LookupSource, SyncListener {

    /**
     * The delegate, whose expected type differs by method. The one-argument constructor sets it,
     * and saveLogon and reload replace it.
     */
    public Object target;

    @Override
    public void onText(String paramString, XmlPullParser paramXmlPullParser) {
    }

    @Override
    public Object lookup(Object keyArg) {
        // Wraps the delegate's answer in an Optional, so a null result comes back as an empty
        // Optional instead of null. The key must be a LookupKey or the cast throws.
        return Optional.ofNullable(((LookupSource) target).lookup((LookupKey) keyArg));
    }

    @Override
    public void onStatus(int code, String message) {
    }

    @Override
    public void onReset() {
    }

    public LogonPresenter() {
    }

    public LogonPresenter(Object moduleArg) {
        this.target = moduleArg;
    }

    public ArrayList<Library> loadLogons(Context activity) {
        LogonDbHelper sqlManager = new LogonDbHelper(activity, "KephLogon.db", null, 4);
        SQLiteDatabase db = sqlManager.getWritableDatabase();

        ArrayList<Library> logonList = new ArrayList<>();
        // Distinct rows whose logon_seq is above 0, highest seq first, so the most recently saved
        // logon leads the list.
        Cursor c = db
                .query(/* distinct */true, /* table */
                        "logon_helper"
                        /* columns */
                        , LogonColumns.columns

                        /* selection */
                        , "1=1 and logon_seq > 0",

                        null,

                        /* groupBy */
                        null,

                        /* having */
                        null,

                        /* sortBy */
                        "logon_seq desc",

                        /* limit */
                        null);

        Library logon;
        // Steps the cursor once per counted row. Columns are read by position, so their order must
        // match LogonColumns.columns.
        for (int i = 0; c.getCount() > i; ++i) {
            c.moveToNext();
            logon = new Library();
            logon.libId = c.getString(0);
            logon.userId = c.getString(1);
            logon.password = c.getString(2);
            // Only a stored 1 counts as true; 0 or any other value reads as false.
            logon.favorite = c.getInt(3) == 1 ? true : false;
            logon.autoLogin = c.getInt(4) == 1;
            logon.seq = c.getInt(5);
            logon.isEncrypted = c.getInt(6) == 1;
            logon.memo = c.getString(7);

            // Rows with a null or empty libId are dropped, so the list can be shorter than the
            // cursor count.
            if (!TextUtils.isEmpty(logon.libId)) {
                logonList.add(logon);
            }
        }

        c.close();
        sqlManager.close();

        return logonList;

    }

    /**
     * With shouldAlterPause an OK/Cancel alert is shown whose buttons get AudioActionListener
     * codes 1 and 2. Otherwise a long toast is shown and the holder is put into loading.
     */
    public void showMessage(int resId, boolean shouldAlterPause) {

        AudioFooterHolder module = ((AudioFooterHolder) target);
        if(shouldAlterPause) {
            //Multi-Dialog 방지
            if(module.dialog != null && module.dialog.isShowing()) {
                module.dialog.dismiss();
            }

            Alert.OKCancel(
                    module.context,
                    resId,
                    new AudioActionListener(module, 1),
                    new AudioActionListener(module, 2)
            );
        }else {
            ALToast.longMSG(((AudioFooterHolder) target).context, resId);
            module.setLoading(true);
        }
    }

    /**
     * Treats target as a File and parses its whole text as one JSON object. A missing file, a read
     * failure or text that is not valid JSON all give null.
     */
    public JSONObject readJson() {
        //파일이 존재안할경우 null리턴
        FileInputStream fis = null;
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        try {
            File file = (File) target;
            if (file.exists()) {
                fis = new FileInputStream(file);
                String result_str = StreamUtils.readText(fis);
                return new JSONObject(result_str);
            } else {

                isLoggable = Log.isLoggable("FirebaseCrashlytics", 2);

                return null;
            }
        } catch (Exception ex) {
            return null;
        } finally {

            StreamUtils.closeQuietly(fis);

        }
    }

    /**
     * While the holder is ready and in state 2, the request code is ignored: the position goes
     * back to 0 and the footer is hidden. Otherwise 1004 and 1000 stop playback, 1005 plays the
     * next item, and any other code does nothing.
     */
    public void onRequest(int paramInt) {

        AudioFooterHolder module = (AudioFooterHolder) target;
        if(module.ready && module.state == 2) {
            module.position = 0;
            module.footer.setVisibility(View.GONE);
            return;
        }

        if(paramInt == 1004) {
            module.stopPlayback();
        }
        else if(paramInt == 1000) {
            module.stopPlayback();
            module.viewPool.getClass();

        }
        else if(paramInt == 1005) {
            module.playNext();
        }

    }

    @Override
    public void onCloseMenu(MenuBuilder selectedMenu, boolean allMenusAreClosing) {
        // A closing submenu closes its whole menu before the close is passed on to the listener.
        if (selectedMenu instanceof SubMenuBuilder) {
            selectedMenu.getRootMenu().close(false);
        }
        // The close reaches the wrapped presenter's callback only when one is set.
        MenuPresenter.Callback listener = ((BaseMenuPresenter) target).getCallback();
        if (listener != null)
            listener.onCloseMenu(selectedMenu, allMenusAreClosing);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        BaseMenuPresenter wrapping = (BaseMenuPresenter) target;
        // The root menu never opens through this path, and without a listener nothing opens
        // either.
        if (subMenu == subMenu.getRootMenu())
            return false;
        ((SubMenuBuilder) subMenu).getItem().getClass();
        wrapping.getClass();
        MenuPresenter.Callback callback = wrapping.getCallback();
        if (callback != null) {
            // The listener's answer is returned as is, so true means it handled opening the
            // submenu.
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Returns true only when the action menu's item listener (the toolbar's) handles the
        // item.
        ActionMenuView.OnMenuItemClickListener actionHost = (ActionMenuView.OnMenuItemClickListener) target;
        // A null target casts without error, so this check makes the method return false instead
        // of throwing.
        if (actionHost != null) {
            if (actionHost.onMenuItemClick(item))
                return true;
        }
        return false;
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        MenuBuilder.Callback menuChangeListener = (MenuBuilder.Callback) target;
        // Passes the mode change on only when a listener is held; a null target makes this a
        // no-op.
        if (menuChangeListener != null) {
            menuChangeListener.onMenuModeChange(menuBuilder);
        }
    }

    /**
     * Only selection is forwarded: selected true adds bookId as a key, and false changes nothing
     * here.
     */
    public void setSelected(int bookId, boolean selected) {

        MenuCallback callback = ((MenuCallback) target);
        if(selected) {
            callback.putKey(bookId);
        }

    }

    /**
     * Called per tag while parsing a response. It records ERROR_CODE and ERROR_MESSAGE text into
     * the downloader's ready and authResult state.
     */
    @Override
    public void parseError(String tagName, XmlPullParser xpp) throws IOException, XmlPullParserException {

        DrmBookDownloader module = ((DrmBookDownloader) target);

        int mode = BuildConstants.mode;

        if(tagName.equalsIgnoreCase("ERROR_CODE")) {
            String error_code = xpp.nextText();

            // A code of "0" clears ready, which is what allows a following ERROR_MESSAGE tag to be
            // stored.
            if ("0".equals(error_code)) {
                module.ready = false;
            }
            // A -107 code is stored as the auth result itself. Because authResult is then
            // non-empty, a later ERROR_MESSAGE does not overwrite it.
            if(error_code.equals("-107")){
                module.authResult = "-107";
            }
        }
        // A message is stored only while ready is false and no auth result is set, so the first
        // message wins and later ones are left unread.
        if (!module.ready && tagName.equalsIgnoreCase("ERROR_MESSAGE")) {

            if(TextUtils.isEmpty(module.authResult))
            {
                String authResult = xpp.nextText();
                module.authResult = authResult;
                return;
            }
        }
    }

    @Override
    public void applyFont() {
        // Commits the pending newFontStyle as the current style, refreshes the font list, copies
        // name, face and local path into the current style, and stores the name as the last
        // selected font.
        FontPicker module = (FontPicker) target;
        FontStyle newStyle = module.newFontStyle;
        module.fontStyle = newStyle;
        String fontName = newStyle.m_szFontName;
        FontInfo info = new FontInfo();
        info.fontFamily = newStyle.m_szFontFace;
        info.path = newStyle.m_szFontLocalPath;
        info.fontPosType = "in_app";
        module.fontList.refresh();
        // Throws if the new style has no font name, after the style and list have changed but
        // before the preference is written.
        Objects.requireNonNull(fontName);
        FontStyle style = module.fontStyle;
        style.m_szFontName = fontName;
        style.m_szFontFace = info.fontFamily;
        style.m_szFontLocalPath = info.path;
        AladinElibApplication app = AppHolder.application;
        AppPreferences.putString("AL_LAST_SELECTED_FONT_TYPE_2022", fontName);

    }

    @Override
    public void chooseImage() {
        // Reaches the share screen through the font picker's presenter, whose own target must be
        // that activity. It then opens a system chooser for content of any type through its
        // content picker.
        LogonPresenter owner = ((FontPicker) target).presenter;
        owner.getClass();
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        ((ShareImageActivity) owner.target).contentPicker.launch(Intent.createChooser(intent, "작업 선택"));
    }

    @Override
    public void onProgress(int progress, float count) {
    }

    @Override
    public void onPosition(int position) {
    }

    /**
     * Writes both colours as strings into the dialog's style. The switch is checked when colour
     * mode is 0, and then the dialog's apply runs.
     */
    public void setColors(final int foreground, final int background) {
        ColorModeClickListener listener = (ColorModeClickListener)target;
        listener.dialog.fontStyle.mForegroundColor = (FontSettingDialog.toColorString(foreground));
        listener.dialog.fontStyle.mBackgroundColor = (FontSettingDialog.toColorString(background));
        listener.dialog.modeSwitch.setChecked(listener.dialog.fontStyle.mColorMode == 0);
        listener.dialog.apply();
    }

    public void reload(Context activity) {
        ArrayList logonList = loadLogons(activity);

        // Clearing first means an empty logon list leaves target null instead of an older logon.
        target = null;

        if (!logonList.isEmpty()) {
            //제일 처음에 있는걸 target 에 넣을때 logonList는 DESC로 가져왔기때문에 가장 최신 로그온 정보가 들어가게 됨.
            target = (Library)logonList.get(0);
        }
    }

    @Override
    public void onFontSelected(int kind, String szFontName, FontInfo info) {
        // Only kind 1 is handled. It shows and sets the font on the share image screen and saves
        // the name under the same preference key that applyFont uses.
        if(kind == 1) {
            ShareImageActivity module = (ShareImageActivity) ((FontPicker)target).presenter.target;
            ShareImageBinding binding = module.binding;

            binding.fontNameView.setText(szFontName);
            module.setFont(szFontName, info);
            AladinElibApplication app = AppHolder.application;

            AppPreferences.putString("AL_LAST_SELECTED_FONT_TYPE_2022", szFontName);
        }
    }

    /**
     * The object encoded by the encoder held in target; an encoder failure gives whatever was
     * written so far, which may be partial or empty.
     */
    public String toXml(Object obj) {
        return ((DataEncoder) target).encode(obj);
    }

    public void saveLogon(Context activity, Library logon) {
        // Opens the library database and fetches any existing row for this libId before writing.
        LibraryDatabase lbSql = new LibraryDatabase(24, activity);
        lbSql.open();
        Library old = lbSql.findByKey(logon.libId);

        SQLiteDatabase db = (SQLiteDatabase) lbSql.database;
        // An aggregate query yields one row, so newLogonSeq becomes the current highest seq across
        // all rows.
        Cursor c = db.query(
                true,
                "logon_helper",
                new String[]{"max(logon_seq)"},
                "1=1",
                null,
                null,
                null,
                null,
                null
        );

        int newLogonSeq = 0;
        if (c.getCount() > 0) {
            c.moveToFirst();
            newLogonSeq = c.getInt(0);
        }
        c.close();

        // One above the current maximum puts this logon ahead of every other. For example, a
        // maximum of 7 gives 8, and loadLogons then lists this logon first.
        newLogonSeq += 1;

        // A new key gets a full copy. An existing row keeps its libId and favorite, and every other
        // field is overwritten.
        if (old == null) {
            Library newOne = new Library();

            newOne.libId = logon.libId;
            newOne.userId = logon.userId;
            newOne.password = logon.password;
            newOne.favorite = logon.favorite;
            newOne.autoLogin = logon.autoLogin;
            newOne.seq = newLogonSeq;
            newOne.isEncrypted = logon.isEncrypted;
            newOne.memo = logon.memo;

            lbSql.insert(newOne);
        } else {
            old.userId = logon.userId;
            old.password = logon.password;
            old.autoLogin = logon.autoLogin;
            old.seq = newLogonSeq;
            old.isEncrypted = logon.isEncrypted;
            old.memo = logon.memo;

            lbSql.update(old);
        }

        lbSql.close();
        // Target becomes the passed object, not the stored row, so its seq field keeps whatever
        // value the caller set.
        target = logon;
    }

    /**
     * Blanks the credentials and turns off auto login. Seq drops to 0, so loadLogons, which only
     * takes seq above 0, skips the row; libId, favorite and memo stay.
     */
    public void clearLogon(Context activity, String logonId) {
        LibraryDatabase lbSql = new LibraryDatabase(24, activity);
        lbSql.open();

        // The key is expected to have a saved row, since the result is modified without a null
        // check.
        Library temp = lbSql.findByKey(logonId);
        temp.userId = "";
        temp.password = "";
        temp.autoLogin = false;
        temp.seq = 0;
        lbSql.update(temp);

        lbSql.close();
        // When the cleared logon is the current one, target is reloaded from the database. If
        // target is null or not a Library, the exception is swallowed and nothing reloads.
        try {
            if (TextUtils.equals(((Library) target).libId, logonId))
                reload(activity);
        } catch (Exception e) {
        }
    }

    /**
     * Same reset as clearLogon, keyed by the given logon's libId.
     */
    public void clearLogonItem(Context activity, Library logon) {
        LibraryDatabase lbSql = new LibraryDatabase(24, activity);
        lbSql.open();

        Library temp = lbSql.findByKey(logon.libId);
        temp.userId = "";
        temp.password = "";
        temp.autoLogin = false;
        temp.seq = 0;
        lbSql.update(temp);

        lbSql.close();
        try {
            if (TextUtils.equals(((Library) target).libId, logon.libId))
                reload(activity);
        } catch (Exception e) {
        }
    }

    /**
     * Makes the picked library the current logon: saving it gives it the highest seq.
     */
    public void selectLibrary(Context activity, Library logon) {
        saveLogon(activity, logon);
    }

    /** Reads the current logon from the database again. */
    public void refreshLogin(Context activity) {
        reload(activity);
    }

    /**
     * Switches the shelf to another saved logon, which becomes the current one.
     */
    public void switchLibrary(Context activity, Library logon) {
        // Saving first gives this logon the highest seq, so the reload that follows picks it as
        // target.
        selectLibrary(activity, logon);
        refreshLogin(activity);
    }

    public DiskCache.Snapshot findBookmark() {
        // The editor held in target commits its entry and reads it back; null when the entry
        // could not be read.
        return ((DiskCache.Editor) target).commitAndOpenSnapshot();
    }

}
