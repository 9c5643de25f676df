/*
 * Sends one book search as soon as it is constructed, with the given parameters as a JSON body and
 * no paging values in the URL. Its callback ignores the reply text and calls initData, which takes
 * no arguments, so bookList is never filled from the reply.
 */
package com.example.xiaoshuo.ui.book.list;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.util.ApiPath;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListViewModel extends ViewModel {
    private List<Book> bookList = new ArrayList<>();
    private ListActivity activity;
    private Map<String, String> params;

    public ListViewModel(ListActivity ac, Map<String, String> map) {
        activity = ac;
        params = map;
        getData();
    }

    private void getData() {
        Gson gson = new Gson();


        ApiPath.post(ApiPath.bookSearch, gson.toJson(params), new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                initData();
            }
        });
    }

    private void initData() {

    }
}
