/*
 * Plain holder for a selection's start index, end index and text.
 */
package com.example.xiaoshuo.ui.components.customertextview;

public class SelectionInfo {
    /**选中的数据在总数据中的开始位置下标*/
    public int mStart;
    /**选中的数据在总数据中的结束位置下标*/
    public int mEnd;
    /**选中的文字内容*/
    public String mSelectionContent;
}
