package com.bdb;

import android.content.Context;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Stand-in for the DRM SDK's download-authorization helper (com.bdb), which is not available. It
 * decrypts nothing. The SDK's grant format is not known: the stand-in reads a plain JSON grant
 * (auth_url, down_url, file_type, content_id, order), as the server stand-in gives it; any other
 * grant leaves those null and the download stops before it starts. The auth step posts the order
 * and device id; a file is passed through as it was downloaded when the auth answer's result is
 * "0", as the SDK does for a granted file that needs no decryption.
 */
public class UnDrmAuthHelper {
    public static final Companion Companion = new Companion();

    private String baseInfo;
    private String downloadPath;
    private String bookBasePath;
    private String deviceId;
    private int drmApiType;
    private String downloadBookPath;

    public UnDrmAuthHelper(Context context) {
    }

    private JSONObject grant = new JSONObject();

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
        try {
            grant = new JSONObject(baseInfo);
        } catch (Exception e) {
            grant = new JSONObject();
        }
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setBookBasePath(String bookBasePath) {
        this.bookBasePath = bookBasePath;
    }

    public void setDeviceID(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The SDK encrypts the value; here it comes back as given. */
    public String synchronizedGetEncInfo(String value) {
        return value;
    }

    public void setDrmApiType(int drmApiType) {
        this.drmApiType = drmApiType;
    }

    /** The SDK's init; 0 = done. */
    public long synchronizedInitDRMProcess() {
        return 0L;
    }

    public String getAuthUrl() {
        return grant.optString("auth_url", null);
    }

    public String getDownURL() {
        return grant.optString("down_url", null);
    }

    public String getFileType() {
        return grant.optString("file_type", null);
    }

    public String getUUID() {
        return grant.optString("content_id", null);
    }

    /** The auth request's data: the grant's order and this device. */
    public CommonResponse synchronizedPrepareAuthDataResponse() {
        String order = grant.optString("order", null);
        if (order == null) {
            return new CommonResponse(1L, null);
        }
        return new CommonResponse(0L, "order=" + URLEncoder.encode(order) + "&device="
                + URLEncoder.encode(deviceId == null ? "" : deviceId));
    }

    /**
     * The SDK checks the auth answer and decrypts the book; here a granted answer (result "0")
     * passes the downloaded file through as it is. 1 = not granted or no file.
     */
    public CommonResponse startAuthDRMProcessResponse(String bookPath, String authResult, CommonResponse prepared) {
        boolean granted;
        try {
            granted = "0".equals(new JSONObject(authResult).optString("result"));
        } catch (Exception e) {
            granted = false;
        }
        if (!granted || !new File(bookPath).isFile()) {
            return new CommonResponse(1L, null);
        }
        downloadBookPath = bookPath;
        return new CommonResponse(0L, null);
    }

    public String getDownloadBookPath() {
        return downloadBookPath;
    }

    public static final class Companion {
    }

    /** A step's result code (0 = done) and data. */
    public static final class CommonResponse {
        private final long result;
        private final String data;

        public CommonResponse(long result, String data) {
            this.result = result;
            this.data = data;
        }

        public long getResult() {
            return result;
        }

        public String getData() {
            return data;
        }
    }

    public static final class ResponseHelper {
        /** The query the SDK builds from a step's data; here the data itself. */
        public static String getQuery(String data) {
            return data;
        }
    }
}
