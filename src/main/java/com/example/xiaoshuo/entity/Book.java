/*
 * Read-only book record with text, numeric and time fields. It has no setters or constructor, so
 * its fields change only through reflection, such as JSON deserialization; otherwise they keep
 * Java defaults (null, 0).
 */
package com.example.xiaoshuo.entity;

public class Book {
    private String id;
    private String title;
    private String author;
    private String avatar;
    private String categoryName;
    private String desc;
    private int status;
    private String pingfen;
    private int wordCount;
    private long updateTime;
    private String tags;
    /**
     * Shelf entry for this book. BookShelf in turn holds a Book in bookInfo, so the two types nest
     * inside each other; it is null when nothing filled it.
     */
    private BookShelf bookShelfInfo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public String getPingfen() {
        return pingfen;
    }

    public int getWordCount() {
        return wordCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getTags() {
        return tags;
    }

    public BookShelf getBookShelfInfo() {
        return bookShelfInfo;
    }
}
