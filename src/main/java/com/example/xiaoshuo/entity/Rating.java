/*
 * Rating record with a float rating, comment text, add time, like and comment counts, and nested
 * user and like objects. userId, bookId, rating and comment have both setters and getters; the
 * rest are read-only.
 */
package com.example.xiaoshuo.entity;

public class Rating {
    private String id;
    private String userId;
    private String bookId;
    private float rating;
    private String comment;
    private long addTime;
    private long likeCount;
    private long commentCount;
    /**
     * Nested objects with getters only; each is null when nothing filled it.
     */
    private User userInfo;
    private CommentLike commentLikeInfo;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getAddTime() {
        return addTime;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public CommentLike getCommentLikeInfo() {
        return commentLikeInfo;
    }
}
