/*
 * Read-only user record with id, nickname, avatar and mobile; there are no setters or constructor.
 */
package com.example.xiaoshuo.entity;

public class User {
    private String id;
    private String nickName;
    private String avatar;
    private String mobile;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }
}
