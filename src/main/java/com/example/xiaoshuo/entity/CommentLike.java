/*
 * Ties a commentId to a userId and bookId; it has setters but no getters, so nothing here reads
 * the fields.
 */
package com.example.xiaoshuo.entity;

public class CommentLike {
    private String commentId;
    private String userId;
    private String bookId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
