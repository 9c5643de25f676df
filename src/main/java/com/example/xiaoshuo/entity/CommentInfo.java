/*
 * Comment record whose comment, commentId, userId and bookId are filled through setters; only
 * comment and addTime can be read back, and addTime has no setter.
 */
package com.example.xiaoshuo.entity;

public class CommentInfo {
    private String comment;
    private String commentId;
    private String userId;
    private String bookId;
    private long addTime;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getAddTime() {
        return addTime;
    }
}
