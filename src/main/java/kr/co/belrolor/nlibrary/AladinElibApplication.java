package kr.co.belrolor.nlibrary;

import android.app.Application;

import app.entity.BookDatabaseHolder;

import common.AppHolder;

/**
 * The application. It makes itself reachable through AppHolder.application, which the preference
 * helpers and screens read from anywhere, and opens the local book database.
 */
public class AladinElibApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.application = this;
        BookDatabaseHolder.init(this);
    }
}
