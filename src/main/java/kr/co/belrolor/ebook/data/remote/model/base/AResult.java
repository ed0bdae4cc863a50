package kr.co.belrolor.ebook.data.remote.model.base;

/** A server answer as it came: its text. */
public class AResult {
    public String content;
}
