/*
 * Text record tied to a user, book and chapter, with chapter title, content, id and addTime.
 * Callers can set userId and bookId but not read them back; id and addTime have getters only, so
 * no code here can set them. The chapter id, title and content can be both set and read.
 */
package com.example.xiaoshuo.entity;

public class Haokan {
    private String id;
    private String userId;
    private String bookId;
    private String chapterId;
    private String chapterTitle;
    private String content;
    private long addTime;

    public String getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAddTime() {
        return addTime;
    }
}
