/*
 * Shows book search results for a category id or keyword passed in the Intent, loading them page
 * by page from ApiPath.bookSearch. Each page is appended to the list that BookAdapter displays.
 * Scrolling near the bottom asks for the next page, with the loading flag allowing one request at
 * a time, and tapping a row opens BookActivity for that book. The filters are fixed in onCreate
 * and sent as a JSON body, while the paging values go in the query string.
 */
package com.example.xiaoshuo.ui.book.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListActivity extends AppCompatActivity {
    private ListView listActivityResult;
    private BookAdapter bookAdapter;
    private String categoryId;
    private String keyword;
    private List<Book> bookList = new ArrayList<>();
    private int pageIndex = 0;
    private int pageSize = 10;
    // Set while a page is on its way; an empty page leaves it set, as the list has come to its end.
    private boolean loading = false;
    private LinearLayout listActivityBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);


        listActivityResult = findViewById(R.id.list_activity_result);

        //返回
        listActivityBack = findViewById(R.id.list_activity_back);
        listActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //获取传回的数据
        Intent intent = getIntent();
        String tempCategoryId = intent.getStringExtra("categoryId");
        String tempKeyword = intent.getStringExtra("keyword");
        // Only non-empty extras are copied, so a filter that was not passed stays null when it is
        // put into the request body.
        if (!Tools.isEmpty(tempCategoryId)) {
            categoryId = tempCategoryId;
        }

        if (!Tools.isEmpty(tempKeyword)) {
            keyword = tempKeyword;
        }

        // The first request is sent before init creates bookAdapter, and its callback calls
        // notifyDataSetChanged, so this order relies on the reply arriving after onCreate has run
        // init.
        requestData();

        init();

        hide();
    }

    private void init() {
        bookAdapter = new BookAdapter(this, bookList);
        listActivityResult.setAdapter(bookAdapter);


        listActivityResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips loading while the list is still at its top, so the first screen does not
                // request a second page, and while a page is on its way or none is left.
                if (firstVisibleItem != 0 && !loading) {
                    //判断滑动到最后一条
                    if (firstVisibleItem + visibleItemCount > (totalItemCount - 2)) {
                        // The offset moves by the previous page size and the size then grows by
                        // 10: starting from 0 and 10, the next request uses 10 and 20, and the one
                        // after uses 30 and 30.
                        pageIndex += pageSize;
                        pageSize += 10;
                        requestData();
                    }
                }

            }
        });


        listActivityResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes bookList, the same list the adapter shows, and that
                // book's id is passed as the BookID extra.
                Book book = bookList.get(i);
                Intent intent = new Intent(ListActivity.this, BookActivity.class);
                intent.putExtra("BookID", book.getId());
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("keyword", keyword);
        Gson gson = new Gson();

        // Set before the call so that scroll events during the request do not send another one.
        loading = true;
        ApiPath.post(ApiPath.bookSearch + "pageIndex=" + pageIndex + "&pageSize=" + pageSize, gson.toJson(map), new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {

                if (!Tools.isEmpty(result)) {
                    List<Book> tempBookList = Tools.jsonToList(result, Book.class);

                    //有数据显示
                    if (tempBookList != null && tempBookList.size() > 0) {
                        for (Book book :
                                tempBookList) {
                            bookList.add(book);
                        }

                        bookAdapter.notifyDataSetChanged();
                        // Cleared only after the new rows are in the adapter, which lets the next
                        // page be requested.
                        loading = false;

                    } else {

                        Toast.makeText(getApplicationContext(), "暂无数据!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty reply string clears the flag, so a later scroll sends another
                    // request with the paging values advanced again.
                    loading = false;
                    Toast.makeText(getApplicationContext(), "暂无数据!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
