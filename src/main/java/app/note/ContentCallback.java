package app.note;

/** 메모 입력/수정 완료 시 전달되는 콜백입니다. */
public interface ContentCallback {
    /**
     * Receives the memo field's text. In mode 1 this text is never empty.
     */
    void onSubmit(String memo);
}
