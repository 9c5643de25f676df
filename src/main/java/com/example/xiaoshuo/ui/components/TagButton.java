/*
 * Compound view that inflates sample_tag_button into itself and keeps its tag_button_content
 * TextView; setContent writes the tag text there. Every constructor routes to init, so the view
 * works both when built in code and from XML.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.R;

/**
 * One tag of a book, shown as a small button holding the tag text.
 */
public class TagButton extends LinearLayout {
    private TextView tagButtonContent;

    public TagButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TagButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TagButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Passing this as root attaches the inflated views directly inside this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.sample_tag_button, this);

        // Looked up after inflation, so setContent works once any constructor has returned.
        tagButtonContent = findViewById(R.id.tag_button_content);
    }

    public void setContent(String content) {
        tagButtonContent.setText(content);
    }
}
