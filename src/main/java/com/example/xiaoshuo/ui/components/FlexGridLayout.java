/*
 * Lays children out left to right and wraps to a new row when the next child would pass the
 * container's width, like words in a paragraph. onMeasure measures every child and, when the
 * height is not exact, counts rows to size itself. onLayout repeats the same wrapping walk to
 * place each child. Both walks skip GONE children, and both make every row as tall as the first
 * child.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexGridLayout extends ViewGroup {

    public FlexGridLayout(Context context) {
        super(context);
    }

    public FlexGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlexGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int i = 0;
        // 保存换行的子View 的索引
        List<Integer> allLineViewIndex = new ArrayList<>();
        // Row 0 starts at index 0, and each later entry is the index of the child that opened a
        // new row, so the list size minus one is the current row number.
        allLineViewIndex.add(0);

        int currentLineWidthUsed = 0;
        int verticalSpace = 0;
        while (i < getChildCount()) {
            View child = getChildAt(i);
            // GONE children take no room, as in onMeasure.
            if (child.getVisibility() == View.GONE) {
                i++;
                continue;
            }
            // The child's width is added to the running row width first; if the sum passes the
            // width, the child opens a new row and the sum restarts at its own width.
            currentLineWidthUsed += child.getMeasuredWidth();

            // With a 300 px width and three 120 px children, the sums are 120, 240 and 360; the
            // third passes 300, so index 2 is recorded and the sum restarts at 120.
            if (currentLineWidthUsed > getMeasuredWidth()) {
                // 存储换行View的索引
                allLineViewIndex.add(i);
                // 换行 使用的宽度重置
                currentLineWidthUsed = child.getMeasuredWidth();
            }

            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;

            // The last list position is the row index, and its stored child index is where this
            // row began.
            int lastLineStartIndex = allLineViewIndex.size() - 1;
            int start = allLineViewIndex.get(lastLineStartIndex);
            // The left edge is the summed width of the visible children placed earlier in this
            // row, so it stays 0 for the first child of a row.
            for (int j = start; j < i; j++) {
                View view = getChildAt(j);
                left += view.getVisibility() == View.GONE ? 0 : view.getMeasuredWidth();
            }
            right = left + child.getMeasuredWidth();

            View firstView = getChildAt(0);
            verticalSpace = firstView.getMeasuredHeight();
            // The top is the row index times the first child's height: the third child above, with
            // a 40 px first child, gets top = 40 × 1 = 40.
            top = verticalSpace * lastLineStartIndex;
            bottom = top + child.getMeasuredHeight();
            child.layout(left, top, right, bottom);
            i++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // With no children the default measuring applies, which also keeps the getChildAt(0) call
        // below from running on an empty layout.
        if (getChildCount() == 0 ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int childWidthUsed = 0;
        int totalLine = 1;
        // Children are measured against this view's own specs before their widths are summed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 处理 wrap_content 的情况: 按行数计算高度
        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
            for (int index = 0; index < getChildCount(); ++index) {
                View item = getChildAt(index);
                if (item.getVisibility() == View.GONE) {
                    continue;
                }

                // 统计已使用的宽度
                childWidthUsed = childWidthUsed + item.getMeasuredWidth();
                // This uses the same wrap rule as onLayout, but tested against the spec size
                // rather than getMeasuredWidth(); with an EXACTLY height this loop is skipped and
                // the spec height is used as is.
                if (childWidthUsed > sizeWidth) {
                    childWidthUsed = item.getMeasuredWidth();
                    ++totalLine;
                }
            }
            View firstView = getChildAt(0);
            // Line height comes only from the first child, as in onLayout: 3 lines and a 40 px
            // child give 3 × 40 = 120.
            sizeHeight = totalLine * firstView.getMeasuredHeight();
        }

        // Width is always the spec size, so a wrap_content width takes all the space offered.
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
