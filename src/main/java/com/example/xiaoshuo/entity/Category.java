/*
 * Category record of id, name and image; Serializable, so an instance can go through Java
 * serialization whole.
 */
package com.example.xiaoshuo.entity;

import java.io.Serializable;

public class Category implements Serializable {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
