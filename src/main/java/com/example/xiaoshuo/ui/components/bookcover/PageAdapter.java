package com.example.xiaoshuo.ui.components.bookcover;

import android.view.View;

/**适配器
 */
public abstract class PageAdapter {
    /**返回列表项的数量
     */
    public abstract int getCount();
    /**返回列表项的视图实现
     */
    public abstract View getView();
    /**为列表项设置内容
     */
    public abstract void addContent(View view,int position);
}
