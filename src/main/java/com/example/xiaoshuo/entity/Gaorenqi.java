/*
 * Holds a count together with its Book, both read-only.
 */
package com.example.xiaoshuo.entity;

public class Gaorenqi {
    private int count;
    private Book bookInfo;

    public int getCount() {
        return count;
    }

    public Book getBookInfo() {
        return bookInfo;
    }
}
