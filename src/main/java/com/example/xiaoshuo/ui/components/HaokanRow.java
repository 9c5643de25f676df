/*
 * Shows one chapter's Haokan entries under that chapter's title, with two HaokanItem cards per
 * horizontal row. setData rebuilds every row from the list on each call. A card's confirmed delete
 * comes back through deleteItem, which removes the entry and calls setData again, so the cards
 * repack with no gap.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Haokan;

import java.util.ArrayList;
import java.util.List;

public class HaokanRow extends LinearLayout {
    /**
     * Holds the list handed to setData itself rather than a copy, so deletions also remove entries
     * from the caller's list.
     */
    private List<Haokan> dataList = new ArrayList<>();
    private LinearLayout haokanRowDataList;
    private TextView haokanRowChapterTitle;

    public HaokanRow(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HaokanRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HaokanRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_haokan_row, this);

        haokanRowChapterTitle = findViewById(R.id.haokan_row_chapter_title);
        haokanRowDataList = findViewById(R.id.haokan_row_data_list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setData(List<Haokan> haokans) {
        dataList = haokans;

        // Old rows are cleared first so repeated calls never stack duplicates; with a null or
        // empty list the view is left empty and the title keeps its last text.
        haokanRowDataList.removeAllViews();

        if(dataList != null && dataList.size() > 0) {
            // The title comes from the first entry only; the other entries' chapter titles are not
            // read.
            haokanRowChapterTitle.setText(dataList.get(0).getChapterTitle());
            // The loop steps by two: five entries give rows at i = 0, 2 and 4, and the last row
            // holds one card.
            for(int i = 0;i < dataList.size();i = i + 2) {
                LayoutParams rowLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows sit 34 px apart and cards get a 10 px right margin; setMargins takes
                // pixels, not dp.
                rowLayoutParams.setMargins(0, 34, 0, 0);
                LinearLayout row = new LinearLayout(this.getContext());
                row.setLayoutParams(rowLayoutParams);
                row.setOrientation(HORIZONTAL);

                LayoutParams contentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentLayoutParams.setMargins(0, 0, 10, 0);
                HaokanItem item1 = new HaokanItem(this.getContext());
                item1.setLayoutParams(contentLayoutParams);
                item1.setHaokanItem(dataList.get(i));
                item1.setOnHaokanDelete(new HaokanItem.OnHaokanDelete() {
                    @Override
                    public void del(Haokan item) {
                        if(item != null) {
                            deleteItem(item);
                        }
                    }
                });
                row.addView(item1);

                // A second card is added only when index i + 1 exists in the list.
                if(i + 1 <= dataList.size()-1) {
                    LayoutParams secondContentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    secondContentLayoutParams.setMargins(0, 0, 10, 0);
                    HaokanItem item2 = new HaokanItem(this.getContext());
                    item2.setLayoutParams(secondContentLayoutParams);
                    item2.setHaokanItem(dataList.get(i + 1));
                    item2.setOnHaokanDelete(new HaokanItem.OnHaokanDelete() {
                        @Override
                        public void del(Haokan item) {
                            if(item != null) {
                                deleteItem(item);
                            }
                        }
                    });
                    row.addView(item2);
                }
                haokanRowDataList.addView(row);
            }
        }
    }

    /**
     * List.remove drops the first entry equal to item, then the whole view is rebuilt from what
     * remains.
     */
    private void deleteItem(Haokan item) {
        dataList.remove(item);
        setData(dataList);
    }
}
