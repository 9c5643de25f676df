package com.example.xiaoshuo.entity;

import com.google.gson.JsonElement;

/**
 * Reply of most endpoints: result is "OK" on success, otherwise a message for the user; ext
 * carries any extra data (the user on login) as raw JSON.
 */
public class Result {
    private String result;
    private JsonElement ext;

    public String getResult() {
        return result;
    }

    public JsonElement getExt() {
        return ext;
    }
}
