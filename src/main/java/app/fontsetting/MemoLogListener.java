package app.fontsetting;

import app.note.ContentCallback;
import kr.co.belrolor.ebook.data.remote.model.log.LogServiceReq;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Takes the text of the typo report dialog into the report request and sends it.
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
        // TODO: send the report; the store's log service API is not part of this tree.
    }
}
