package app.reader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.p_2;

import java.util.Properties;

import app.core.DataHolder;
import app.library.LibraryParser;
import app.logon.LogonPresenter;
import param.ParamGenerator;
import server.ServerType;

/**
 * Background loader of the state the intro and the shelf start from: it reads the current logon
 * from the logon database and the library list from the web server (kept as it was when there
 * is no answer) off the main thread, then runs callback on the main thread.
 * start() loads once on this thread; load() loads again on a new thread each time.
 */
public final class PageMap extends Thread {
    public final Context context;
    public final Runnable callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PageMap(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
    }

    public void load() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        ((LogonPresenter) p_2.P().u0).reload(context);
        String libraries = new DataHolder(ServerType.WWW).fetch("library_list.aspx",
                ParamGenerator.build(context, new Properties()));
        if (libraries != null) {
            p_2.P().libraryList = LibraryParser.parseLibraries(libraries);
        }
        mainHandler.post(callback);
    }
}
