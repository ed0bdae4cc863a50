package com.bdb;

import android.content.Context;

/**
 * Stand-in for the DRM SDK's download-authorization helper (com.bdb), which is not available. It
 * authorizes and decrypts nothing. The grant handed to setBaseInfo can't be read without the SDK,
 * so what the SDK would take from it (auth and download URLs, file type, content id) stays null
 * and a download stops before it starts. The other calls hand their data back unchanged.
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

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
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
        return null;
    }

    public String getDownURL() {
        return null;
    }

    public String getFileType() {
        return null;
    }

    public String getUUID() {
        return null;
    }

    public CommonResponse synchronizedPrepareAuthDataResponse() {
        return new CommonResponse(0L, null);
    }

    /** The SDK checks the auth answer and decrypts the book; here the file stays as it is. */
    public CommonResponse startAuthDRMProcessResponse(String bookPath, String authResult, CommonResponse prepared) {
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
