package kr.co.belrolor.ebook.data.remote.model.noti;

/** A notice the server shows at start; Url is the page its button opens (null or blank for none). */
public class StartNoti {
    public String Url;
}
