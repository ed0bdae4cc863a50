package kr.co.belrolor.ebook.data.remote.model.scrap;

import android.content.Context;

import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/** The annotation sync request: the user, the device and the books to sync. */
public class AScrap_Request {
    public String custKey;
    public String deviceId;
    public List<ScrapEbook> scrapEbookList = new ArrayList<>();

    public AScrap_Request(Context context) {
        this.deviceId = AppPreferences.getDeviceId(context);
    }

    /** The server knows the user by the customer key of the login. */
    public void setUserno2Custkey(String custKey) {
        this.custKey = custKey;
    }
}
