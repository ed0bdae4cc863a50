package common;

import kr.co.belrolor.nlibrary.AladinElibApplication;

/** The running application, set by AladinElibApplication.onCreate before any screen starts. */
public final class AppHolder {
    public static AladinElibApplication application;

    private AppHolder() {
    }
}
