/*
 * Shows one Xiangfa record (content, source and add date) with a delete button that asks the
 * server to remove it. All three constructors run init, which inflates the layout and wires the
 * button. A click sends a GET request with the current item's id. A non-empty reply is parsed as a
 * Result: "OK" is passed on to the OnXiangfaDelete listener, and any other value shows a failure
 * toast. The click handler reads the item stored by setXiangfa, so an item must be set before the
 * button is used.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.Xiangfa;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

public class XiangfaItemContent extends LinearLayout {
    private OnXiangfaDelete onXiangfaDel;
    private Xiangfa xiangfa;
    private TextView xiangfaItemContentAddTime;
    private TextView xiangfaItemContentBtnDel;
    private TextView xiangfaItemContentContent;
    private TextView xiangfaItemContentSource;

    public XiangfaItemContent(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XiangfaItemContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XiangfaItemContent(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Inflates the layout straight into this LinearLayout and caches the four text views, so
     * setXiangfa and the click handler can reach them without further lookups.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_xiangfa_item_content, this);
        this.xiangfaItemContentContent = findViewById(R.id.xiangfa_item_content_content);
        this.xiangfaItemContentSource = findViewById(R.id.xiangfa_item_content_source);
        this.xiangfaItemContentAddTime = findViewById(R.id.xiangfa_item_content_add_time);
        this.xiangfaItemContentBtnDel = findViewById(R.id.xiangfa_item_content_btn_dele);
        this.xiangfaItemContentBtnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the button is clicked, not when the handler is built, so it
                // always refers to the item from the latest setXiangfa call; for id 42 the request
                // path is removeXiangfa followed by "id=42".
                ApiPath.get(ApiPath.removeXiangfa + "id=" + xiangfa.getId(),
                        new ApiPath.GetCallback() {
                            @Override
                            public void onCallback(String result) {
                                // An empty reply is dropped silently: no toast is shown and the
                                // listener is not called.
                                if (!Tools.isEmpty(result)) {
                                    Result res = Tools.jsonToT(
                                            result, Result.class);

                                    // Calling equals on the literal keeps a null result field from
                                    // throwing; null or any text other than "OK" takes the failure
                                    // branch.
                                    if ("OK".equals(res.getResult())) {
                                        // 发出删除信号,让客户端监听接收,这里什么都不做,
                                        if (onXiangfaDel != null) {
                                            // This view does not remove itself; the listener gets
                                            // the same Xiangfa instance and the owner must take
                                            // the row out of its list.
                                            onXiangfaDel.del(xiangfa);
                                        }
                                    } else {
                                        Toast.makeText(getContext(),
                                                "删除失败,请稍候再试!",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
            }
        });
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    
    /**
     * Passing null clears the stored item but leaves the previous texts on screen.
     */
    public void setXiangfa(Xiangfa xf){
        this.xiangfa = xf;
        if(xf != null){
            this.xiangfaItemContentContent.setText(xf.getContent());
            this.xiangfaItemContentSource.setText(xiangfa.getSource());
            // Only the date part of the add time is shown, in year-month-day form.
            this.xiangfaItemContentAddTime.setText(Tools.timestampToStr(xiangfa.getAddTime(), "yyyy-MM-dd"));
        }
    }
    /**
     * Only one listener is kept; a later call replaces it, and null turns off deletion notices.
     */
    public void setOnXiangfaDelete(OnXiangfaDelete oxd){
        this.onXiangfaDel = oxd;
    }
    
    public interface OnXiangfaDelete{
        public void del(Xiangfa xiangfa);
    }
} // end of class
