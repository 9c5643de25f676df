/*
 * Binds a list of Book entries to ListView rows, inflating book_thumbnail_item and filling in
 * cover, title, rating, description, category and status. Rows are reused through a ViewHolder
 * kept in each row's tag, so findViewById runs only when a new row is inflated. The adapter reads
 * the list it was given directly, so callers append to that same list and then call
 * notifyDataSetChanged.
 */
package com.example.xiaoshuo.ui.book.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.util.BookTools;
import com.example.xiaoshuo.util.Tools;

import java.util.List;

public class BookAdapter extends BaseAdapter {
    private List<Book> bookList;
    private LayoutInflater mInflater;

    public BookAdapter(Context context, List<Book> list) {
        bookList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bookList.size();
    }

    @Override
    public Object getItem(int i) {
        return bookList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        if (view == null) {
            viewHolder = new ViewHolder();

            view = mInflater.inflate(R.layout.book_thumbnail_item, null);
            viewHolder.bookThumbnail = view.findViewById(R.id.book_thumbnail_thumbnail);
            viewHolder.bookTitleTV = view.findViewById(R.id.book_thumbnail_title);
            viewHolder.bookRating = view.findViewById(R.id.book_thumbnail_rating);
            viewHolder.bookDesc = view.findViewById(R.id.book_thumbnail_desc);
            viewHolder.bookCategory = view.findViewById(R.id.book_thumbnail_category);
            viewHolder.bookStatusText = view.findViewById(R.id.book_thumbnail_status_text);
            view.setTag(viewHolder);
        } else {
            // A recycled row carries the holder that was set in its tag, so its child views are
            // reused without another lookup.
            viewHolder = (ViewHolder) view.getTag();
        }

        final Book book = bookList.get(i);


        if (book != null) {
            //图片
            Tools.setImageViewUri(viewHolder.bookThumbnail, book.getAvatar());

            //title
            viewHolder.bookTitleTV.setText(book.getTitle());

            // getPingfen must hold a numeric string, since Float.parseFloat throws otherwise. The
            // value is doubled, so "4.5" is shown as "9.0分".
            viewHolder.bookRating.setText(Float.parseFloat(book.getPingfen()) * 2 + "分");

            //描述
            viewHolder.bookDesc.setText(book.getDesc());

            //分类
            viewHolder.bookCategory.setText(book.getCategoryName());

            //状态
            viewHolder.bookStatusText.setText(BookTools.getStatus(book.getStatus()));
        }

        return view;
    }

    /**
     * Holds a row's child views so getView can refill a recycled row without searching its view
     * hierarchy again.
     */
    public class ViewHolder {
        public ImageView bookThumbnail;
        public TextView bookTitleTV, bookRating, bookDesc, bookCategory, bookStatusText;
    }
}
