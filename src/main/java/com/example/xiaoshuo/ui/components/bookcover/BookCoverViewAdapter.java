/*
 * Supplies page views for a book cover pager through the PageAdapter contract. getView inflates a
 * fresh, unattached page, and addContent fills it. Every page gets the same fixed body text, plus
 * a label taken from the items list, which sets the page count.
 */
package com.example.xiaoshuo.ui.components.bookcover;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.xiaoshuo.R;

import java.util.List;

public class BookCoverViewAdapter extends PageAdapter {
    AssetManager am;
    Context context;
    List<String> items;
    public BookCoverViewAdapter(Context context,List<String> items){
        this.context = context;
        this.items = items;
        am = context.getAssets();
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public View getView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root the view is returned unattached and without parent layout params; the
        // caller adds it to its container.
        return inflater.inflate(R.layout.sample_book_cover_view, null);
    }
    @Override
    public void addContent(View view, int position) {
        TextView tv = view.findViewById(R.id.book_cover_content);
        TextView index = view.findViewById(R.id.index );
        // Positions are one-based. With 3 items, positions 1 to 3 map to items 0 to 2, while
        // position 0 or 4 returns early and leaves the view's texts unchanged.
        if(position - 1 < 0 || position -1 >= getCount()){
            return ;
        }
        // This body text is the same for every position; only the label below differs per page.
        tv.setText("    \u53cc\u5cf0\u53e0\u969c\uff0c\u8fc7\u5929\u98ce\u6d77\u96e8\uff0c\u65e0\u8fb9\u7a7a\u78a7\u3002\u6708\u59ca\u5e74\u5e74\u5e94\u597d\u5728\uff0c\u7389\u9619\u743c\u5bab\u6101\u5bc2\u3002\u8c01\u5524\u75f4\u4e91\uff0c\u4e00\u676f\u672a\u5c3d\uff0c\u591c\u6c14\u5bd2\u65e0\u8272\u3002\u78a7\u57ce\u51dd\u671b\uff0c\u9ad8\u697c\u7f25\u7f08\u897f\u5317\u3002\n\n    \u80a0\u65ad\u6842\u51b7\u87fe\u5b64\uff0c\u4f73\u671f\u5982\u68a6\uff0c\u53c8\u628a\u9611\u5e72\u62cd\u3002\u96fe\u9b13\u98ce\u8654\u76f8\u501f\u95ee\uff0c\u6d6e\u4e16\u51e0\u56de\u4eca\u5915\u3002\u5706\u7f3a\u775b\u660e\uff0c\u53e4\u4eca\u540c\u6068\uff0c\u6211\u66f4\u957f\u4e3a\u5ba2\u3002\u8749\u5a1f\u660e\u591c\uff0c\u5c0a\u524d\u8c01\u5ff5\u5357\u964c\u3002");
        index.setText(items.get(position - 1));
    }
} // end of class
