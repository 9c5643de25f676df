/*
 * A card for one Haokan entry: setHaokanItem fills its content and date text, and its delete
 * button asks the server to remove the entry by id. Only when the reply parses to a Result of "OK"
 * is the entry passed to the OnHaokanDelete listener, which HaokanRow uses to drop the card. Any
 * other result shows a short failure toast.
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
import com.example.xiaoshuo.entity.Haokan;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

public class HaokanItem extends LinearLayout {
    private LinearLayout haokanItemContainer;
    private TextView haokanItemContent;
    private TextView haokanItemAddTime;
    private TextView haokanItemBtnDel;
    private Haokan item;
    /**
     * This is optional; when it is unset, a delete still reaches the server, but nothing on screen
     * changes.
     */
    private OnHaokanDelete onHaokanDelete;

    public HaokanItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HaokanItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HaokanItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_haokan_item, this);

        haokanItemContainer = findViewById(R.id.haokan_item_container);
        haokanItemContent = findViewById(R.id.haokan_item_content);
        haokanItemAddTime = findViewById(R.id.haokan_item_add_time);
        haokanItemBtnDel = findViewById(R.id.haokan_item_btn_dele);

        haokanItemBtnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read at click time, so setHaokanItem must already have been given a
                // non-null entry. The id is appended after the removeHaokan path as id=<id>.
                ApiPath.get(ApiPath.removeHaokan+"id="+item.getId(), new ApiPath.GetCallback() {
                    @Override
                    public void onCallback(String result) {
                        // An empty reply is ignored, with no toast and no listener call.
                        if(!Tools.isEmpty(result)) {
                            Result res = Tools.jsonToT(result, Result.class);
                            if("OK".equals(res.getResult())) {
                                if(onHaokanDelete != null) {
                                    onHaokanDelete.del(item);
                                }
                            } else {
                                Toast.makeText(getContext(), "删除失败,请稍候再试!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setHaokanItem(Haokan item) {
        this.item = item;
        if(item != null) {
            haokanItemContent.setText(item.getContent());
            // The date is rendered as yyyy-MM-dd from the stored timestamp; a null item leaves
            // both texts as they were.
            haokanItemAddTime.setText(Tools.timestampToStr(this.item.getAddTime(), "yyyy-MM-dd"));
        }
    }

    public void setOnHaokanDelete(OnHaokanDelete onHaokanDelete) {
        this.onHaokanDelete = onHaokanDelete;
    }

    /**
     * Fired with the deleted entry once the server has answered "OK".
     */
    public interface OnHaokanDelete {
        void del(Haokan item);
    }
}
