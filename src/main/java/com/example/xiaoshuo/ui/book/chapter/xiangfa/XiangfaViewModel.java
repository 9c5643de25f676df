/*
 * Fetches the saved user's xiangfa entries for one book and renders them into XiangfaFragment, one
 * XiangfaItem per chapter. Construction runs fetchData straight away. fetchData reads the saved
 * user JSON through SharedHelper, shows a login toast when there is none, and otherwise requests
 * ApiPath.xiangfaList with userId and bookId. The callback keeps the parsed list in dataList,
 * toggles the empty-tips and list panels, and hands non-empty lists to initXiangfaList for
 * grouping by chapter ID.
 */
package com.example.xiaoshuo.ui.book.chapter.xiangfa;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.entity.Xiangfa;
import com.example.xiaoshuo.ui.components.XiangfaItem;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiangfaViewModel extends ViewModel {

    private XiangfaFragment fragment;
    private String bookId;

    /**
     * Starts empty and is replaced by each parsed reply, which may be null.
     */
    private List<Xiangfa> dataList;


    public XiangfaViewModel(XiangfaFragment fragment, String bookId) {
        dataList =new ArrayList<>();
        this.fragment = fragment;
        this.bookId = bookId;

        // The request starts inside the constructor, so building this object is what triggers
        // loading.
        fetchData();
    }

    private Context mContext;
    private SharedHelper sharedHelper;
    private void fetchData() {
        mContext = fragment.getContext();
        sharedHelper = new SharedHelper(mContext);
        String userJson = sharedHelper.read(Constants.userInfoKey);
        if (Tools.isEmpty(userJson)) {
            Toast.makeText(mContext, "您还未登录，请登录查看想法!", Toast.LENGTH_SHORT).show();
        } else {
            //已登录，获取列表
            User user = Tools.jsonToT(userJson, User.class);

            // Query values are joined by plain string concatenation; a null bookId becomes the
            // text "null".
            ApiPath.get(ApiPath.xiangfaList + "userId=" + user.getId() + "&bookId=" + bookId, new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    // Skips the reply when the fragment or its empty-tips panel is absent.
                    if (fragment == null) {
                        return;
                    }
                    if (fragment.xiangfaFragmentEmptyTips == null) {
                        return;
                    }
                    //获取到数据
                    List<Xiangfa> xiangfaList = Tools.jsonToList(result, Xiangfa.class);
                    dataList =xiangfaList;
                    // Only a non-null, non-empty list reaches initXiangfaList; otherwise the empty
                    // tips show.
                    if (xiangfaList != null && xiangfaList.size() > 0) {
                        fragment.xiangfaFragmentEmptyTips.setVisibility(View.GONE);
                        fragment.xiangfaFragmentListPanel.setVisibility(View.VISIBLE);

                        initXiangfaList(dataList);
                    } else {
                        fragment.xiangfaFragmentEmptyTips.setVisibility(View.VISIBLE);
                        fragment.xiangfaFragmentListPanel.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    private void initXiangfaList(List<Xiangfa> dataList) {
        if (fragment == null) {
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        // Old items are removed so that a repeated call does not double the list.
        fragment.xiangfaFragmentListPanel.removeAllViews();

        Map<String, List<Xiangfa>> groupList = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            Xiangfa item = dataList.get(i);
            // Chapter IDs X, Y, X yield two groups, X with two entries and Y with one, so two
            // items are added.
            if (groupList.containsKey(item.getChapterId())) {
                groupList.get(item.getChapterId()).add(item);
            } else {
                groupList.put(item.getChapterId(), new ArrayList<>());
                groupList.get(item.getChapterId()).add(item);
            }
        }

        // Group order follows HashMap iteration, not the server's order.
        for (String key : groupList.keySet()) {
            //layout
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            rowLayoutParams.setMargins(0, 44, 0, 0);
            XiangfaItem row = new XiangfaItem(fragment.getContext());
            row.setLayoutParams(rowLayoutParams);
            row.setData(groupList.get(key));
            fragment.xiangfaFragmentListPanel.addView(row);
        }

    }
}
