/*
 * Loads the saved user's haokan entries for one book and shows them in the fragment, one row per
 * chapter. The constructor stores the fragment and book ID and calls fetchData at once. fetchData
 * reads the saved user JSON and, if there is one, requests ApiPath.haokanList with userId and
 * bookId. The callback parses the reply, switches between the empty-tips and list panels, and
 * passes the list to initHaokanList, which groups entries by chapter ID and adds one HaokanRow per
 * group.
 */
package com.example.xiaoshuo.ui.book.chapter.haokan;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.entity.Haokan;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.components.HaokanRow;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaokanViewModel extends ViewModel {

    private HaokanFragment fragment;
    private String bookId;

    private List<Haokan> dataList;


    public HaokanViewModel(HaokanFragment fragment, String bookId) {
        dataList =new ArrayList<>();
        this.fragment = fragment;
        this.bookId = bookId;

        fetchData();
    }

    private Context mContext;
    private void fetchData() {
        // Taken from the fragment when the view model is built, so the fragment needs to be
        // attached by then for a usable context; the login toast below uses it too.
        mContext = fragment.getContext();
        sharedHelper = new SharedHelper(mContext);
        String userJson = sharedHelper.read(Constants.userInfoKey);
        // With no saved user no request is made, and both panels keep the visibility the layout
        // gives them.
        if (Tools.isEmpty(userJson)) {
            Toast.makeText(mContext, "您还未登录，请登录好看!", Toast.LENGTH_SHORT).show();
        } else {
            //已登录，获取列表
            User user = Tools.jsonToT(userJson, User.class);

            ApiPath.get(ApiPath.haokanList + "userId=" + user.getId() + "&bookId=" + bookId, new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    // Returns early when the fragment or its empty-tips panel is missing, leaving
                    // the panels as they are.
                    if (fragment == null) {
                        return;
                    }
                    if (fragment.haokanFragmentEmptyTips == null) {
                        return;
                    }
                    //获取到数据
                    List<Haokan> haokanList = Tools.jsonToList(result, Haokan.class);
                    dataList =haokanList;
                    // A null parse result and an empty list both lead to the empty tips.
                    if (haokanList != null && haokanList.size() > 0) {
                        fragment.haokanFragmentEmptyTips.setVisibility(View.GONE);
                        fragment.haokanFragmentListPanel.setVisibility(View.VISIBLE);

                        initHaokanList(dataList);
                    } else {
                        fragment.haokanFragmentEmptyTips.setVisibility(View.VISIBLE);
                        fragment.haokanFragmentListPanel.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    private void initHaokanList(List<Haokan> dataList) {
        if (fragment == null) {
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        if (fragment.haokanFragmentListPanel == null) {
            return;
        }
        // Cleared first so that a second call replaces the rows instead of appending to them.
        fragment.haokanFragmentListPanel.removeAllViews();

        // Entries with chapter IDs A, B, A give two groups: A holding the first and third entries,
        // B holding the second.
        Map<String, List<Haokan>> groupList = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            Haokan item = dataList.get(i);
            if (groupList.containsKey(item.getChapterId())) {
                groupList.get(item.getChapterId()).add(item);
            } else {
                groupList.put(item.getChapterId(), new ArrayList<>());
                groupList.get(item.getChapterId()).add(item);
            }
        }


        // HashMap iteration is not insertion order, so rows may not follow the order the server
        // sent.
        for (String key : groupList.keySet()) {
            //layout
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so the 44 gap between rows changes in size with screen
            // density.
            rowLayoutParams.setMargins(0, 44, 0, 0);
            HaokanRow row = new HaokanRow(fragment.getContext());
            row.setLayoutParams(rowLayoutParams);
            row.setData(groupList.get(key));
            fragment.haokanFragmentListPanel.addView(row);
        }

    }

    private SharedHelper sharedHelper;
}
