/*
 * Same fields and accessors as BookShelf: bookId, userId and readChapter can be set, the nested
 * Book is read-only.
 */
package com.example.xiaoshuo.entity;

public class History {
    private String bookId;
    private String userId;
    private int readChapter;
    private Book bookInfo;
    /**
     * transient, so Gson's default settings skip it; it stays false until setChecked changes it.
     */
    private transient boolean checked;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getReadChapter() {
        return readChapter;
    }

    public void setReadChapter(int readChapter) {
        this.readChapter = readChapter;
    }

    public Book getBookInfo() {
        return bookInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
