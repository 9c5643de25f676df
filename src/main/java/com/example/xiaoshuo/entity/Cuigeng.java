/*
 * Pairs a bookId with a userId, set through setters and never read here.
 */
package com.example.xiaoshuo.entity;

public class Cuigeng {
    private String bookId;
    private String userId;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
