/*
 * Enumerates the four kinds of ranking a hot list can show.
 */
package com.example.xiaoshuo.entity;

public enum HotRankingType {

    /**
     * 推荐
     */
    SUGGESTION,
    /**
     * 热门
     */
    HOT,
    /**
     * 飙升
     */
    SPEED,
    /**
     * 完结
     */
    COMPLETE
}
