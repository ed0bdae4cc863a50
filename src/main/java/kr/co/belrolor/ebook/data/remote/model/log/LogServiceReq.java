package kr.co.belrolor.ebook.data.remote.model.log;

/** A typo report on a passage of a book: the passage's place and text, and the reader's note. */
public final class LogServiceReq {
    public String custKey;
    public String itemId;
    public String chapterNo;
    public String startPath;
    public String startOffSet;
    public String endPath;
    public String endOffSet;
    public String selectedText;
    public String memo;
}
