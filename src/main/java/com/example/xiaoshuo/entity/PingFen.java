/*
 * Write-only record: setters fill bookId, userId and the float pingFen, and no getter reads them
 * back.
 */
package com.example.xiaoshuo.entity;

public class PingFen {
    private String bookId;
    private String userId;
    private float pingFen;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPingFen(float pingFen) {
        this.pingFen = pingFen;
    }
}
