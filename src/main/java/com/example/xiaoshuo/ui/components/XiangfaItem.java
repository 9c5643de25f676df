/*
 * Shows one chapter's Xiangfa entries as a vertical list of XiangfaItemContent rows under the
 * chapter title. setData clears and rebuilds every row from the list. When a row reports a delete,
 * deleteItem removes that entry from the same list and calls setData again.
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
import com.example.xiaoshuo.entity.Xiangfa;

import java.util.List;

public class XiangfaItem extends LinearLayout {
    /**
     * The list passed to setData is kept by reference, so removals change the caller's list too.
     */
    private List<Xiangfa> dataList;
    private LinearLayout xiangfaItemDataList;
    private TextView xiangfaItemChapterTitle;

    public XiangfaItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XiangfaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XiangfaItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_xiangfa_item, this);

        xiangfaItemChapterTitle = findViewById(R.id.xiangfa_item_chapter_title);
        xiangfaItemDataList = findViewById(R.id.xiangfa_item_data_list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setData(List<Xiangfa> xiangfas) {
        dataList = xiangfas;

        xiangfaItemDataList.removeAllViews();

        // The list must not be null, since size() is called on it; an empty list clears the rows
        // but keeps the previous title.
        if(xiangfas.size() > 0) {
            xiangfaItemChapterTitle.setText(xiangfas.get(0).getChapterTitle());
        }

        for(Xiangfa xiangfa : xiangfas) {
            LayoutParams rowLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row sits 38 px below the one before; setMargins works in pixels.
            rowLayoutParams.setMargins(0, 38, 0, 0);
            XiangfaItemContent xiangfaItemContent = new XiangfaItemContent(this.getContext());
            xiangfaItemContent.setLayoutParams(rowLayoutParams);
            xiangfaItemContent.setXiangfa(xiangfa);
            xiangfaItemContent.setOnXiangfaDelete(new XiangfaItemContent.OnXiangfaDelete() {
                @Override
                public void del(Xiangfa xiangfa) {
                    // The whole list is rebuilt, so every row and its listener are recreated after
                    // a single deletion.
                    deleteItem(xiangfa);
                }
            });
            xiangfaItemDataList.addView(xiangfaItemContent);
        }
    }

    /**
     * List.remove takes out the first entry equal to item; if none matches, the list is rebuilt
     * unchanged.
     */
    private void deleteItem(Xiangfa item) {
        dataList.remove(item);
        setData(dataList);
    }
}
