/*
 * Wraps one search keyword string, readable through its only getter.
 */
package com.example.xiaoshuo.entity;

public class SearchKeyword {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
