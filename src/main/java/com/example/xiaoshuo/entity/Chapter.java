/*
 * Read-only chapter record: id, name and the chapter's content text.
 */
package com.example.xiaoshuo.entity;

public class Chapter {
    private String id;
    private String name;
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
