/*
 * Downloads a DRM-protected book for a library user. The download runs in three guarded stages,
 * and each stage turns any exception into a failure DownloadResult with its own numeric suffix.
 * First an order JSON is posted and the XML reply is reduced to an auth string. Next the DRM
 * helper is initialised from that string to resolve the file URL, save path and file type, and the
 * file is downloaded. Last, the auth data is run through the helper against the saved file, and
 * the session handle from initialisation is released.
 */
package app.drm.download;

import app.util.AppPreferences;
import app.log.LogConfig;

import kotlin.jvm.internal.Intrinsics;

import app.ServiceLocator;
import app.core.DataHolder;
import server.ServerType;
import app.logon.LogonPresenter;


import android.content.Context;
import android.support.v4.media.session.p_2;
import android.text.TextUtils;
import android.util.Xml;

import dispatch.DownloadResult;
import dispatch.LibraryDatabase;

import callbacks.DownloadProgressListener;

import libraryinfo.Library;

import shelf.BookItem;

import remote.DownloadApi;

import repository.BookRepository;

import retrofit2.Response;
import net.DownloadRequest;

import com.bdb.UnDrmAuthHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kr.co.belrolor.ebook.data.remote.model.auth.IdentifierDown;
import kr.co.belrolor.ebook.data.remote.model.base.AResult;
import kr.co.belrolor.ebook.manager.AuthManager;
import kr.co.belrolor.ebook.manager.DrmSession;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class DrmBookDownloader {

    /**
     * Returned by fetchAuthResult once the XML reply has been parsed; the parser callbacks get
     * this instance.
     */
    public String authResult;
    public boolean ready;

    // Sends the order request to the DRM server and parses its XML reply into authResult.
    public final String fetchAuthResult(Context context, String userId, String libraryCode, String uuid, HashMap library) {
        try {
            int level = LogConfig.level;

            // The keys and values form the order JSON sent to the DRM server; library supplies
            // lib_id and lib_drm_seller_seq.
            HashMap<String, Object> authMap = new HashMap<>();
            authMap.put("SELLER_CD", library.get("lib_drm_seller_seq"));
            authMap.put("UUID", uuid);
            // The order and seller order codes join library id, user and book uuid, e.g. lib_id
            // L01, user u1, uuid abc gives L01_u1_abc.
            authMap.put("CMS_ORDER_SEQ", library.get("lib_id") + "_" + userId + "_" + uuid);
            authMap.put("CMS_ORDER_DETAIL_SEQ", "0");
            authMap.put("CMS_PURCHASE_SEQ", "0");
            authMap.put("CMS_STORE_ID", library.get("lib_id"));
            authMap.put("SELLER_ORDER_CD", library.get("lib_id") + "_" + userId + "_" + uuid);
            authMap.put("GRANT_SELL_TYPE", "U");
            // The start and end of the grant are both the current time, formatted with zone offset
            // and URL-encoded.
            authMap.put("GRANT_SELL_START_DT", URLEncoder.encode(AppPreferences.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ssZ")));
            authMap.put("GRANT_SELL_END_DT", URLEncoder.encode(AppPreferences.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ssZ")));
            authMap.put("UDID", AppPreferences.getDeviceId(context));
            authMap.put("VER", "2.0");
            authMap.put("USER_ID", userId);

            // Serialised with an indent of four spaces before it goes to the stream opener.
            String json = new JSONObject(authMap).toString(4);
            DataHolder holder = new DataHolder((ServerType) null);
            Intrinsics.checkNotNull(json);

            // A null stream skips parsing and the method falls through to return null.
            InputStream is = holder.openDrmStream(context, userId, json, libraryCode, library);

            Objects.toString(is);

            if (is != null) {
                LogonPresenter presenter = new LogonPresenter(this);
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "UTF-8");

                int eventType = parser.getEventType();
                // Text events are passed over. START_DOCUMENT is skipped, each START_TAG goes to
                // parseError, and each END_TAG goes to onText with its tag name and the parser.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType != XmlPullParser.START_DOCUMENT) {
                        if (eventType != XmlPullParser.START_TAG) {
                            if (eventType == XmlPullParser.END_TAG) {
                                presenter.onText(parser.getName(), parser);
                            }
                        } else {
                            presenter.parseError(parser.getName(), parser);
                        }
                    }
                    eventType = parser.next();
                }
                // Returned only when the stream was opened and the whole document was read without
                // an exception.
                return authResult;
            }
        } catch (Exception e) {
            // any failure is reported as a null result
        }
        return null;
    }

    /**
     * Returns DownloadResult codes: "Y" on success, "-107" with the library id when the server
     * answered -107, and otherwise "1" with a message whose suffix (3), (1), (11), (12), (2) or
     * (-106) shows the failing step.
     */
    public final DownloadResult downloadBook(Context context, BookItem bookItem, HashMap library, DownloadProgressListener listener) {
        Intrinsics.checkNotNullParameter(bookItem, "bookItem");
        int level = LogConfig.level;

        File bookFilePath;
        String downloadUrl = null;

        String uuid = bookItem.getUuid();
        // Without a uuid no order can be built, so the method stops before any DB or network work.
        if (uuid == null) {
            return new DownloadResult("1", "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다.(3)");
        }

        Object companion = UnDrmAuthHelper.Companion;
        Intrinsics.checkNotNull(context);
        UnDrmAuthHelper authHelper = new UnDrmAuthHelper(context);
        String libId = (String) library.get("lib_id");
        ((LogonPresenter) p_2.P().u0).getClass();
        // The database is opened only for one lookup; the library's password field is used below
        // as the library code for both the auth request and the identifier request.
        LibraryDatabase db = new LibraryDatabase(24, context);
        db.open();
        Library libraryOne = db.findByKey(libId);
        db.close();

        try {
            // If findByKey found nothing, reading libraryOne.password throws here and is caught
            // below, giving the message with no number.
            String authResult = fetchAuthResult(context, bookItem.getValue("_userid"), AppPreferences.asString(libraryOne.password), uuid, library);
            // The -107 code is compared before the empty check, so it returns the library id
            // instead of a message.
            if (Intrinsics.areEqual(authResult, "-107")) {
                return new DownloadResult("-107", libId);
            }
            if (authResult == null || authResult.length() == 0) {
                return new DownloadResult("1", "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다. (1)");
            }
            // The helper needs this base info before the init call in the next stage.
            authHelper.setBaseInfo(authResult);
        } catch (Exception e) {
            e.toString();
            level = LogConfig.level;
            return new DownloadResult("1", "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다.");
        }

        // Stays -1 if init is never reached; otherwise it is the handle used to find and release
        // the DrmSession.
        long result = -1;
        UnDrmAuthHelper.CommonResponse commonResp;
        AResult resultVal;
        try {
            // All book files for this library and user go under this directory, which serves as
            // both download path and book base path.
            File store = com.bumptech.glide.e_2.getBookDirectory(context, (String) library.get("lib_id"), bookItem.getValue("_userid"));
            authHelper.setDownloadPath(store.getAbsolutePath());
            authHelper.setBookBasePath(store.getAbsolutePath());
            String deviceId = AppPreferences.getDeviceId(context);
            // The raw device id goes through synchronizedGetEncInfo first, and the helper gets the
            // result.
            authHelper.setDeviceID(authHelper.synchronizedGetEncInfo(deviceId));
            authHelper.setDrmApiType(2);
            result = authHelper.synchronizedInitDRMProcess();

            String drmUrl;
            // Both the auth URL and the down URL must be non-empty; if either is missing the code
            // is (11).
            if (TextUtils.isEmpty(authHelper.getAuthUrl()) || (drmUrl = authHelper.getDownURL()) == null || drmUrl.length() == 0) {
                return new DownloadResult("1", "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다.(11)");
            }

            String resolvedUrl = authHelper.getDownURL();
            Intrinsics.checkNotNull(resolvedUrl);

            DownloadApi api = (DownloadApi) ServiceLocator.Companion.client(ServerType.SERVICE, 30).create(DownloadApi.class);
            String cleanLibraryId = AppPreferences.asString(libraryOne.password);
            try {
                // Any failure here, whether a thrown error, a non-2xx reply or an empty body,
                // leaves downloadUrl null, and that is handled further on as code (3).
                Response<IdentifierDown> resp = api.fetchIdentifierDown(resolvedUrl, cleanLibraryId).execute();
                if (resp.isSuccessful()) {
                    IdentifierDown down = resp.body();
                    if (down != null) {
                        downloadUrl = down.getDownloadUrl();
                    }
                }
            } catch (Exception ignored) {
            }

            String fileType = authHelper.getFileType();
            Intrinsics.checkNotNull(fileType);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

            String lowerFileType = fileType.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerFileType, "toLowerCase(...)");

            // A file type ending in ".pdf" gets its own subfolder named by the text before the
            // first dot. For example, a type of book.pdf saves to store/book/<uuid>.book.pdf,
            // while epub saves to store/<uuid>.epub.
            if (kotlin.text.StringsKt.endsWith(lowerFileType, ".pdf", false)) {
                String fs = authHelper.getFileType();
                Intrinsics.checkNotNull(fs);
                String ft = authHelper.getFileType();
                Intrinsics.checkNotNull(ft);
                String dirCheck = fs.substring(0, kotlin.text.StringsKt.indexOf(ft, ".", 0, false));
                Intrinsics.checkNotNullExpressionValue(dirCheck, "substring(...)");
                String dirSrc = dirCheck.concat("/");
                File dirZip = new File(store, dirSrc);
                if (!dirZip.exists()) {
                    dirZip.mkdirs();
                }
                String fname = authHelper.getUUID() + "." + authHelper.getFileType();
                bookFilePath = new File(dirZip, fname);
            } else {
                String fname = authHelper.getUUID() + "." + authHelper.getFileType();
                bookFilePath = new File(store, fname);
            }

            // For items that are not audio, the stored doc type is overwritten and persisted
            // whenever it differs from the lowercased file type the helper reports.
            if (!bookItem.getValue("_doc_type").equals("audio")) {
                String ft2 = authHelper.getFileType();
                Intrinsics.checkNotNull(ft2);
                Locale loc2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(loc2, "getDefault(...)");
                String ft2Lower = ft2.toLowerCase(loc2);
                Intrinsics.checkNotNullExpressionValue(ft2Lower, "toLowerCase(...)");

                if (!ft2Lower.equals(bookItem.getValue("_doc_type"))) {
                    String ft3 = authHelper.getFileType();
                    Intrinsics.checkNotNull(ft3);
                    Locale loc3 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(loc3, "getDefault(...)");
                    String ft3Lower = ft3.toLowerCase(loc3);
                    Intrinsics.checkNotNullExpressionValue(ft3Lower, "toLowerCase(...)");
                    bookItem.setDocType(ft3Lower);
                    BookRepository.update(bookItem);
                }
            }

            level = LogConfig.level;

            // The session opened by init is released before the code (3) failure is returned.
            if (downloadUrl == null) {
                DrmSession session = DrmSession.Companion.find(result);
                if (session != null) {
                    session.release();
                }
                return new DownloadResult("1", "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다.(3)");
            }

            String reqUrl = authHelper.getAuthUrl();
            // The prepared auth data is kept, because startAuthDRMProcessResponse in the final
            // stage needs the same response object.
            commonResp = authHelper.synchronizedPrepareAuthDataResponse();
            String vData = UnDrmAuthHelper.ResponseHelper.getQuery(commonResp.getData());

            if (reqUrl != null && vData != null) {
                // resultVal stays null when either the URL or the query is missing; the final
                // stage then throws on it and returns code (2).
                resultVal = AuthManager.fetch(context, reqUrl, vData);
            } else {
                resultVal = null;
            }

            // Progress is reset to zero before the transfer begins.
            listener.onProgress(0, 0);

            String savePath = bookFilePath.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(savePath, "getAbsolutePath(...)");

            // The request carries the book item and listener, so the download routine can report
            // against them.
            DownloadRequest req = new DownloadRequest();
            req.target = bookItem;
            req.listener = listener;

            AppPreferences.download(downloadUrl, savePath, req);
        } catch (Exception e) {
            e.toString();
            level = LogConfig.level;
            return new DownloadResult("1", "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다.(12)");
        }

        // The final stage applies the auth content to the saved file, and any exception here
        // yields code (2).
        try {
            authHelper.getFileType();
            authHelper.getDownloadPath();
            bookFilePath.getAbsolutePath();
            String bookPath = bookFilePath.getAbsolutePath();

            // This throws when the auth fetch was skipped or returned null, which sends control to
            // code (2).
            Intrinsics.checkNotNull(resultVal);
            String aResultStr = resultVal.content;
            Intrinsics.checkNotNullExpressionValue(aResultStr, "content");
            UnDrmAuthHelper.CommonResponse startResult = authHelper.startAuthDRMProcessResponse(bookPath, aResultStr, commonResp);

            DrmSession.Companion.getClass();
            // The init handle is looked up again so its session is released whatever startResult
            // reports.
            DrmSession session = DrmSession.Companion.find(result);
            if (session != null) {
                session.release();
            }

            // A result of zero is success, and the finished book's path is put in the result's
            // extras under Keph:Key:Name.
            if (startResult.getResult() == 0L) {
                String downloadBookPath = authHelper.getDownloadBookPath();
                DownloadResult done = new DownloadResult("Y", "다운로드가 완료되었습니다.");
                ((HashMap) done.extras).put("Keph:Key:Name", downloadBookPath);
                return done;
            }
            // this init result is shown to the user as code -106
            String message = "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다."
                    .concat(result == 3234448641L ? "(-106)" : "");
            // Every other non-zero result gives the generic message, plus the -106 suffix only for
            // that one init value.
            return new DownloadResult("1", message);
        } catch (Exception e) {
            e.toString();
            level = LogConfig.level;
            // Covers failures in the auth step against the downloaded file and in building the
            // result.
            return new DownloadResult("1", "도서 다운로드에 실패하였습니다.\n다시한번 시도해 주시기 바랍니다.(2)");
        }
    }

}
