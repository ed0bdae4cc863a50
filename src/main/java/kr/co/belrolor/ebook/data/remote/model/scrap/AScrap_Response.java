package kr.co.belrolor.ebook.data.remote.model.scrap;

import java.util.List;

/** The annotation sync response: whether it worked and the server's state of each book. */
public class AScrap_Response {
    public boolean isSuccess;
    public List<ScrapEbook> scrapEbookList;
}
