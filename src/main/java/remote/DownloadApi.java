package remote;

import kr.co.belrolor.ebook.data.remote.model.auth.IdentifierDown;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Requests of the lending server for a download. */
public interface DownloadApi {
    /** Where the book at url (the SDK's download URL) is fetched from, for the logon's code. */
    @GET
    Call<IdentifierDown> fetchIdentifierDown(@Url String url, @Query("code") String code);
}
