/*
 * Single-method callback the item views use to report the id of a tapped book, or in
 * CategoryItem's case a category.
 */
package com.example.xiaoshuo.ui.components;

public interface BookThumbnailClickCallback {
    void onClick(String bookId);
}
