/*
 * Loads the logged-in user's reading history from the server and shows each entry as a
 * HistoryBookThumbnail row in the owning HistoryActivity's history panel. The constructor fetches
 * at once and wires the edit, select-all and delete buttons, so the activity's views must already
 * exist. historyList and historyBookThumbnailList are rebuilt together on each load, and the
 * button handlers act on the rows in historyBookThumbnailList. Manage mode and select-all are
 * tracked through button label text. Leaving manage mode or a successful delete calls init again,
 * which refetches and redraws the list.
 */
package com.example.xiaoshuo.ui.book.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.entity.BookShelf;
import com.example.xiaoshuo.entity.History;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.components.HistoryBookThumbnail;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryViewModel extends ViewModel {
    private Context mContext;
    /**
     * Last parsed server response. It stays null until a fetch returns, and the delete handler
     * relies on that to do nothing before data arrives.
     */
    private List<History> historyList;
    //所有阅读记录书籍列表
    private List<HistoryBookThumbnail> historyBookThumbnailList = new ArrayList<>();
    /**
     * Supplies the panel and buttons this class fills and listens to, and is also the Context used
     * to start other activities.
     */
    private HistoryActivity activity;
    private SharedHelper sharedHelper;
    public HistoryViewModel(HistoryActivity ha) {
        activity = ha;
        init();
        initEvent();
    }

    /**
     * Reads the stored user JSON. Without it, only a toast is shown and the panel keeps whatever
     * rows it had. With it, requests that user's history, then rebuilds the rows, or clears them
     * when the parsed list is null or empty.
     */
    private void init(){
        mContext = activity.getApplicationContext();
        sharedHelper = new SharedHelper(mContext);
        String json = sharedHelper.read(Constants.userInfoKey);
        if(Tools.isEmpty(json)){
            Toast.makeText(mContext, "您还未登录，请登录查看阅读记录!", Toast.LENGTH_SHORT).show();
        }else{
            User user = Tools.jsonToT(json, User.class);
            // The URL is ApiPath.historyList followed directly by "userId=" and the id; for
            // example, id 7 gives historyList + "userId=7".
            ApiPath.get(ApiPath.historyList + "userId=" + user.getId(), new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    historyList = Tools.jsonToList(result, History.class);
                    if(historyList != null && historyList.size() > 0){
                        initData();
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        // Same guards as initData, so an empty result also removes rows from an
                        // earlier load, but only when the panel is present.
                        if(activity == null){
                            return;
                        }

                        if(activity.historyActivityHistoryPanel == null){
                            return;
                        }

                        if(activity.getApplicationContext() == null){
                            return;
                        }

                        //清空阅读记录列表
                        activity.historyActivityHistoryPanel.removeAllViews();
                        historyBookThumbnailList.clear();
                    }
                }
            });
        }

    }

    /**
     * Rebuilds the panel from historyList with one HistoryBookThumbnail per entry, in list order.
     * Each row is also kept in historyBookThumbnailList so that select-all, manage mode and delete
     * can reach it. Only called when historyList is non-empty.
     */
    private void initData() {
        if(activity == null){
            return;
        }

        if(activity.historyActivityHistoryPanel == null){
            return;
        }

        if(activity.getApplicationContext() == null){
            return;
        }

        //清空阅读记录列表
        activity.historyActivityHistoryPanel.removeAllViews();
        // Cleared together with the views so the list never holds rows that are no longer on
        // screen; otherwise select-all and delete would act on old rows.
        historyBookThumbnailList.clear();

        for ( int i = 0; i < historyList.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 25 pixels of top spacing between rows; LayoutParams margins are in raw pixels.
            layoutParams.setMargins(0, 25, 0, 0);

            History history = historyList.get(i);
            HistoryBookThumbnail item = new HistoryBookThumbnail(activity.getApplicationContext());

            item.setLayoutParams(layoutParams);
            // The book id is set on every row, so opening the book and adding it to the shelf both
            // work even when title and cover are missing.
            item.setBookID(history.getBookId());
            // An entry whose book the server no longer has comes without book info.
            if(history.getBookInfo() != null){
                item.setBookTitle(history.getBookInfo().getTitle());
                item.setBookThumbnail(history.getBookInfo().getAvatar());
            }
            item.setHistory(history);
            // The add-to-shelf button is shown unless the book info carries shelf data, so entries
            // without book info also get the button.
            if(history.getBookInfo() != null && history.getBookInfo().getBookShelfInfo() != null){
                item.showAddToBookShelf(false);
            } else {
                item.showAddToBookShelf(true);
            }

            item.historyBookAddBookShelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is read at click time rather than reused from init; without a stored
                    // user, the LoginActivity is opened instead.
                    String json = sharedHelper.read(Constants.userInfoKey);
                    if(Tools.isEmpty(json)){
                        Toast.makeText(mContext, "您还未登录，请先登录!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    } else {
                        User user = Tools.jsonToT(json, User.class);
                        BookShelf bookShelf = new BookShelf();
                        bookShelf.setBookId(history.getBookId());
                        bookShelf.setUserId(user.getId());
                        bookShelf.setReadChapter(history.getReadChapter());
                        Gson gson = new Gson();
                        String postData = gson.toJson(bookShelf);

                        // Posts a BookShelf as JSON, built from this history entry's book id and
                        // read chapter plus the current user's id.
                        ApiPath.post(ApiPath.bookShelfAdd, postData, new ApiPath.GetCallback() {
                            @Override
                            public void onCallback(String result) {
                                Gson gson = new Gson();
                                Result resultObj = gson.fromJson(result, Result.class);

                                // Gson returns null for an empty response, so nothing happens
                                // then.
                                if(resultObj == null){
                                    return;
                                }
                                // The server signals success with the exact string "OK"; any other
                                // value is shown to the user as the message.
                                if(!"OK".equals(resultObj.getResult())){
                                    Toast.makeText(mContext, resultObj.getResult(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Only this row's button is hidden; the list is not reloaded.
                                item.showAddToBookShelf(false);
                                Toast.makeText(mContext, "已加入书架", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });

            item.historyBookOpenBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BookActivity.class);
                    // The book id is passed to BookActivity as the "BookID" extra.
                    intent.putExtra("BookID",history.getBookId());
                    activity.startActivity(intent);

                }
            });

            activity.historyActivityHistoryPanel.addView(item);

            historyBookThumbnailList.add(item);
        }
    }

    /**
     * Wires the edit, select-all and delete buttons once per view model; the rows get their own
     * listeners in initData.
     */
    private void initEvent(){
        activity.historyBookEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDeleteState();
            }
        });

        activity.historyActivitySelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all state lives in the label text. The label "全选" selects every listed
                // row and changes the label; any other label deselects them all and restores "全选".
                if(activity.historyActivitySelectAll.getText().toString().equals("全选")){
                    activity.historyActivitySelectAll.setText("取消全选");
                    for (HistoryBookThumbnail item: historyBookThumbnailList) {
                        item.setSelected(true);
                    }
                } else {
                    activity.historyActivitySelectAll.setText("全选");
                    for (HistoryBookThumbnail item: historyBookThumbnailList) {
                        item.setSelected(false);
                    }
                }
            }
        });

        activity.historyActivityDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> data = new HashMap<>();

                // Nothing has been loaded yet, for example when no user is stored or the request
                // has not returned, so there is nothing to delete.
                if(historyList == null){
                    return;
                }

                for (HistoryBookThumbnail item : historyBookThumbnailList) {
                    if(item.getSelected() && item.history != null){
                        // Keyed by book id, so two selected rows with the same book collapse into
                        // one entry, and the later user id wins. With nothing selected, Gson sends
                        // "{}".
                        data.put(item.history.getBookId(), item.history.getUserId());
                    }
                }

                Gson gson = new Gson();
                String postData = gson.toJson(data);

                ApiPath.post(ApiPath.removeHistory, postData, new ApiPath.GetCallback() {
                    @Override
                    public void onCallback(String result) {
                        Gson gson = new Gson();
                        Result resultObj = gson.fromJson(result, Result.class);
                        if(resultObj == null){
                            return;
                        }
                        // On success, leaves manage mode and reloads the list. On failure, returns
                        // early, so manage mode and the selections stay as they are.
                        if("OK".equals(resultObj.getResult())){
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, resultObj.getResult(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        switchDeleteState();
                        init();
                    }
                });
            }
        });
    }

    /**
     * Toggles manage mode by the edit button's label. From "管理", it shows the edit panel and calls
     * showEditState(true, false) on every current row. Otherwise, it hides the panel and calls
     * init to fetch and rebuild the rows.
     */
    private void switchDeleteState(){
        if(activity.historyBookEdit.getText().toString().equals("管理")){
            activity.historyBookEdit.setText("退出管理");
            activity.historyActivityEditPanel.setVisibility(View.VISIBLE);

            // Only rows already in historyBookThumbnailList are switched; rows from a later load
            // are created anew by initData.
            for (HistoryBookThumbnail item: historyBookThumbnailList) {
                item.showEditState(true, false);
            }
        } else {
            activity.historyBookEdit.setText("管理");
            activity.historyActivityEditPanel.setVisibility(View.GONE);

            init();
        }
    }
}
