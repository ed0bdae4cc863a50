package app.fontsetting;

import java.util.Properties;

import app.core.DataHolder;
import app.note.ContentCallback;
import kr.co.belrolor.ebook.data.remote.model.log.LogServiceReq;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.ui.ALToast;
import param.ParamGenerator;
import server.ServerType;

/**
 * Takes the text of the typo report dialog into the report request and sends it to the web
 * server's log service (log_service.aspx, the request as JSON); a notice tells whether it arrived.
 */
public final class MemoLogListener implements ContentCallback {
    public final ReadONBookRenderActivity activity;
    public final LogServiceReq request;

    public MemoLogListener(ReadONBookRenderActivity activity, LogServiceReq request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onSubmit(String memo) {
        this.request.memo = memo;
        this.activity.clearSelection();
        Properties properties = new Properties();
        properties.setProperty("request", new com.google.gson.Gson().toJson(this.request));
        new DataHolder(ServerType.WWW).fetchAsync("log_service.aspx", ParamGenerator.build(this.activity, properties), answer -> {
            ALToast.shortMSG(this.activity, answer != null ? R.string.typo_report_sent : R.string.typo_report_failed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
