/*
 * Shows one category tile with its name and image, both taken from the Category passed to
 * setCategory. A tap sends the category's id through the same id callback interface the book
 * thumbnails use, so the receiver gets a category id rather than a book id. If no callback is set,
 * taps are ignored.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Category;
import com.example.xiaoshuo.util.Tools;

public class CategoryItem extends LinearLayout {
    private TextView categoryItemTitle;

    private ImageView categoryItemThumbnail;

    private Category categoryItem;

    protected BookThumbnailClickCallback clickCallback;

    public CategoryItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CategoryItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_category_item, this);

        categoryItemTitle = findViewById(R.id.category_item_title);
        categoryItemThumbnail = findViewById(R.id.category_item_thumbnail);

        // The id is read from the stored category at tap time, not when the listener is built, so
        // reusing the tile for another category needs no new listener.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick(categoryItem.getId());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The views are filled before the category is stored. Clicks report the id of the latest
     * category passed here.
     */
    public void setCategory(Category category) {
        categoryItemTitle.setText(category.getName());
        Tools.setImageViewUri(categoryItemThumbnail, category.getImage());
        categoryItem = category;
    }

    public void setClickCallback(BookThumbnailClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
