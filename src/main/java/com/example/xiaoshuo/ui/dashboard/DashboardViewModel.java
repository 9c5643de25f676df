/*
 * Builds and manages the bookshelf grid shown by a dashboard fragment, keeping a direct reference
 * to that fragment and its views. On construction it reads the stored user JSON, asks the server
 * for that user's shelf, and lays the returned entries out as thumbnails, three per row. It also
 * wires the history button and an edit button. The edit button switches every thumbnail into edit
 * state, then on its next tap deletes the checked entries. A deletion first trims the local list
 * and redraws the grid, and only then posts the removed book IDs to the server.
 */
package com.example.xiaoshuo.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.entity.BookShelf;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.book.history.HistoryActivity;
import com.example.xiaoshuo.ui.components.BookShelfThumbnail;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardViewModel extends ViewModel {
    /**
     * Holds a fixed placeholder string that is exposed through getText and never changed here.
     */
    private MutableLiveData<String> mText;
    /*************************书架管理**********************/
    private List<BookShelf> bookShelfList;
    /**
     * Owning fragment whose bookShelfPanel and buttons are read directly, so its views must exist
     * before this object is constructed.
     */
    private DashboardFragment fragment;
    /**
     * Collects every thumbnail built by initData so the edit button can switch all of them into
     * edit state.
     */
    private List<BookShelfThumbnail> bookShelfThumbnailList = new ArrayList<>();
    private Context mContext;

    private SharedHelper sharedHelper;


    /**
     * The fragment must already be attached to an activity, because init reads its application
     * context at once. The shelf request is asynchronous, so the grid fills in later.
     */
    public DashboardViewModel(DashboardFragment fr) {
        this.fragment = fr;
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
        init();
        initEvent();

    }


    private void init(){
        // The application context is used by the toasts and by SharedHelper, including inside the
        // later network callback.
        mContext = fragment.getActivity().getApplicationContext();
        sharedHelper = new SharedHelper(mContext);

        String userInfoJson = sharedHelper.read(Constants.userInfoKey);
        // With no stored user JSON, only a toast is shown and bookShelfList stays null. The delete
        // branch of the edit button checks for that null.
        if (Tools.isEmpty(userInfoJson)) {
            Toast.makeText(mContext,"您还未登录，请登录查看书架!",Toast.LENGTH_SHORT).show();
        } else {
            User user = Tools.jsonToT(userInfoJson,User.class);
            // The user ID is appended straight onto the list path as a query parameter.
            ApiPath.get(ApiPath.bookShelfList + "userId=" +user.getId(), new ApiPath.GetCallback() {
                /***
                 * 返回执行成功的信息。
                 * @param result：
                 */
                @Override
                public void onCallback(String result) {
                    bookShelfList = Tools.jsonToList(result, BookShelf.class);
                    // A null parse result or an empty list leaves the panel as it is and shows a
                    // no-data toast instead.
                    if (bookShelfList != null && bookShelfList.size() > 0) {
                        initData();
                    }
                    else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public LiveData<String> getText() {
        return mText;
    }


    private void initData() {
        // Guards against the fragment having lost its context by the time the asynchronous reply
        // or a delete redraw arrives.
        if (fragment != null && fragment.getContext() != null) {
            // Clearing the panel first lets this method run again after a deletion without
            // duplicating rows.
            fragment.bookShelfPanel.removeAllViews();
            // A fractional row count makes the loop round up. For example, 7 books give about
            // 2.33, so rows 0, 1 and 2 are built.
            float lineCount = (float) bookShelfList.size() / 3;
            /*加载每行的控件*/
            for (int row = 0, cnt = 0; row < lineCount; row++) {
                LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll_lp.setMargins(0, 36, 0, 0);
                LinearLayout linearLayout = new LinearLayout(fragment.getContext(), null);
                linearLayout.setLayoutParams(ll_lp);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                /*加载每行的3个控件*/
                for (int lineIndex = 0; lineIndex < 3; lineIndex++) {
                    // cnt indexes the whole list across all rows. With 7 books, row 0 takes
                    // entries 0 to 2, row 1 takes 3 to 5, and row 2 takes only 6 before the break.
                    final BookShelf bs = bookShelfList.get(cnt);

                    if (bs.getBookInfo() != null){
                        BookShelfThumbnail bookShelfThumbnail = new BookShelfThumbnail(fragment.getContext());
                        bookShelfThumbnail.setBookID(bs.getBookId());
                        bookShelfThumbnail.setBookTitle(bs.getBookInfo().getTitle());
                        bookShelfThumbnail.setBookThumbnail(bs.getBookInfo().getAvatar());
                        // The stored chapter index starts at zero, so 1 is added for display and
                        // chapter 0 shows as 1.
                        bookShelfThumbnail.setReadProcess(String.valueOf(bs.getReadChapter() + 1));
                        bookShelfThumbnail.setBookShelf(bs);
                        bookShelfThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                            @Override
                            public void onClick(String bookID) {
                                // BookReaderManager's record is reset before BookActivity starts
                                // with the book ID passed as the BookID extra.
                                BookReaderManager.resetRecord();
                                /*跳转到书籍界面*/
                                Intent intent = new Intent(fragment.getActivity(), BookActivity.class);
                                /*传递信息给book页面*/
                                intent.putExtra("BookID",bookID);
                                fragment.startActivity(intent);
                            }
                        });
                        linearLayout.addView(bookShelfThumbnail);
                        bookShelfThumbnailList.add(bookShelfThumbnail);


                        /*最后一个不需要增加空行*/
                        if (lineIndex != 2){
                            // A weight-1 spacer follows the first and second thumbnails of a row,
                            // spreading the three across the width.
                            LinearLayout.LayoutParams tv_lp = new LinearLayout.LayoutParams(55, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tv_lp.weight = 1;
                            TextView tv1 = new TextView(fragment.getContext(),null);
                            tv1.setLayoutParams(tv_lp);
                            linearLayout.addView(tv1);
                        }
                    }

                    // An entry without book info is passed over, so the books after it still show.
                    cnt++;
                    // Ends the row once the list is used up, so the last row may hold fewer than
                    // three thumbnails.
                    if ((cnt > bookShelfList.size()) || (cnt == bookShelfList.size())) {
                        break;
                    }
                }
                // A row is added even when every entry in it lacked book info, which leaves that
                // row empty.
                fragment.bookShelfPanel.addView(linearLayout);
            }
        }
    }


    private void initEvent() {
       fragment.dashboardFragmentHistory.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(fragment.getActivity(), HistoryActivity.class);
               fragment.startActivity(intent);
           }
       });

       fragment.dashboardFragmentEditButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The button label doubles as the mode flag. In the first state a tap turns on edit
               // state for every thumbnail; in the second state a tap deletes.
               if (fragment.dashboardFragmentEditButton.getText().equals("编辑")){
                   fragment.dashboardFragmentEditButton.setText("删除");
                   for (BookShelfThumbnail bookShelfThumbnail : bookShelfThumbnailList) {
                       bookShelfThumbnail.setEditState(View.VISIBLE);
                   }
               }
               else {
                   fragment.dashboardFragmentEditButton.setText("编辑");
                   // Without a loaded shelf there is nothing to delete.
                   if (bookShelfList == null) {
                       return;
                   }
                   int size = bookShelfList.size();
                   Map<String,Object> bookIDList = new HashMap<>();
                   // Walks backwards so that removing index i does not shift entries not yet
                   // visited. For example, removing index 1 of 3 leaves index 0 in place for the
                   // next step.
                   for (int i = size - 1; i >= 0 ; i--) {
                       if (bookShelfList.get(i).isChecked()) {
                           // Keyed by book ID, so a book listed twice is sent once, carrying the
                           // user ID of the lowest index visited.
                           bookIDList.put(bookShelfList.get(i).getBookId(), bookShelfList.get(i).getUserId());
                           bookShelfList.remove(i);
                       }
                   }
                   // The grid is redrawn from the trimmed list before the server answers.
                   initData();

                   // Sends the map as a JSON object of book ID to user ID, even when no entry was
                   // checked and the map is empty.
                   ApiPath.post(ApiPath.removeBookShelf, new Gson().toJson(bookIDList), new ApiPath.GetCallback() {
                       @Override
                       public void onCallback(String result) {
                           Gson gson = new Gson();
                           Result postResult = gson.fromJson(result, Result.class);
                           // Anything other than a parsed result whose value is OK shows a failure
                           // toast.
                           if (postResult == null || !"OK".equals(postResult.getResult())){
                               Toast.makeText(mContext,"删除失败,请稍候再试",Toast.LENGTH_SHORT).show();
                           }
                       }
                   });

               }
           }
       });
    }
}
