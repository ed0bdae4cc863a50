package android.support.v4.media.session;

import android.content.Context;

import app.library.LibraryList;
import app.logon.LogonPresenter;
import libraryinfo.Library;

/**
 * App-wide holder. P() gives the one instance, whose u0 is the logon manager; w() gives the
 * library list and y() the current logon. BookRenderer also makes plain instances of its own and
 * keeps a back-reference in u0 and a Handler in t0.
 */
public final class p_2 {
    public static p_2 instance;

    public Object t0;
    public Object u0;
    public LibraryList libraryList;

    public static synchronized p_2 P() {
        if (instance == null) {
            p_2 holder = new p_2();
            holder.u0 = new LogonPresenter();
            instance = holder;
        }
        return instance;
    }

    /**
     * The library list. It starts empty and stays so until a list is loaded into libraryList.
     */
    public final LibraryList w(Context context) {
        if (libraryList == null) {
            libraryList = new LibraryList();
        }
        return libraryList;
    }

    /**
     * The latest saved logon, read from the logon database when none is held yet, or null when
     * there is no logon.
     */
    public final Library y(Context context) {
        LogonPresenter presenter = (LogonPresenter) u0;
        if (presenter.target == null) {
            presenter.reload(context);
        }
        return (Library) presenter.target;
    }
}
