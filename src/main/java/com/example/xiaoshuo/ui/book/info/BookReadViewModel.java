/*
 * Bridges the reading screen and BookReaderManager: getContent stores the page direction and a
 * content callback, then init runs getChapters. getChapters fills the chapter title and current
 * page text through initContent, then signals bookReadView.onComplete. All chapter and page state
 * comes from BookReaderManager's static members, not from fields held here.
 */
package com.example.xiaoshuo.ui.book.info;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.BookReaderSetting;

public class BookReadViewModel extends ViewModel {
    private BookReadView bookReadView;
    private String currentChapterId;
    private String bookId;
    private OnContentCallback onContentCallback;
    private BookReaderSetting.PageDirection pageDirection;

    public BookReadViewModel(BookReadView mBookReadView, String mBookId) {
        bookReadView = mBookReadView;
        bookId = mBookId;
    }

    /**
     * The callback and direction must be stored before init runs, since initContent reads
     * onContentCallback and getChapters passes the stored pageDirection.
     */
    public void getContent(BookReaderSetting.PageDirection pd, OnContentCallback callback) {
        onContentCallback = callback;
        pageDirection = pd;
        init();
    }

    public void init() {
        getChapters();
    }

    private void getChapters() {
        //加载数据
        initContent(pageDirection);

        // Runs after initContent, so any content callback has already fired by the time onComplete
        // is called, always with null.
        if (bookReadView.onComplete != null) {
            bookReadView.onComplete.onComplete(null);
        }
    }

    public void initContent(BookReaderSetting.PageDirection pageDirection) {
        //显示阅读的章节
        int index = BookReaderManager.getCurrentChapterIndex() != -1 ? BookReaderManager.getCurrentChapterIndex() :
                BookReaderManager.chapterList.size() - 1;
        // The title is set only when the current chapter index lies in 0 to size - 1 of a
        // non-empty chapterList.
        if (BookReaderManager.getCurrentChapterIndex() < BookReaderManager.chapterList.size() && BookReaderManager.chapterList.size() > 0 && BookReaderManager.getCurrentChapterIndex() >= 0) {
            bookReadView.bookReadChapter.setText(BookReaderManager.chapterList.get(index).getName());
        }
        String content = BookReaderManager.getPageContent(bookReadView.bookReadContent, pageDirection);
        if (onContentCallback != null) {
            onContentCallback.callback(content);
        }
    }


    public interface OnContentCallback {
        void callback(String content);
    }
}
