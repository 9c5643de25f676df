/*
 * Saves and loads a book's reading position as JSON in preferences, keyed by the book string. Both
 * methods create the preference helper from Constants.mainContext on first use and reuse it
 * afterwards.
 */
package com.example.xiaoshuo.util;

import android.content.Context;

import com.google.gson.Gson;

public class BookReadStoreHelper {

    private static Context mContext;

    private static SharedPreferenceHelper sharedPreferenceHelper;

    /**
     * Overwrites the previous record stored for the same book.
     */
    public static void saveState(String book, BookReadStore bookReadStore){

        if(mContext == null){

            mContext = Constants.mainContext;

            sharedPreferenceHelper = new SharedPreferenceHelper(mContext);

        }

        sharedPreferenceHelper.save(book, new Gson().toJson(bookReadStore));

    }

    /**
     * Returns null when nothing is stored for the book, so callers must handle a first read.
     */
    public static BookReadStore getState(String book){

        if(mContext == null){

            mContext = Constants.mainContext;

            sharedPreferenceHelper = new SharedPreferenceHelper(mContext);

        }

        String store = sharedPreferenceHelper.read(book);

        if(!Tools.isEmpty(store)){

            return Tools.jsonToT(store, BookReadStore.class);

        }else{

            return null;

        }

    }

    /**
     * A non-static inner class, so an instance needs an enclosing helper, as BookReaderManager
     * does with new BookReadStoreHelper().new BookReadStore(...); there, contentIndex holds a
     * pager position.
     */
    public class BookReadStore{

        private String bookId;
        private int chapterIndex;
        private int contentIndex;

        public BookReadStore(String bookId, int chapterIndex, int contentIndex){

            this.bookId = bookId;
            this.chapterIndex = chapterIndex;
            this.contentIndex = contentIndex;

        }

        public String  getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getChapterIndex() {
            return chapterIndex;
        }

        public void setChapterIndex(int chapterIndex) {
            this.chapterIndex = chapterIndex;
        }

        public int getContentIndex() {
            return contentIndex;
        }

        public void setContentIndex(int contentIndex) {
            this.contentIndex = contentIndex;
        }
    }

}
