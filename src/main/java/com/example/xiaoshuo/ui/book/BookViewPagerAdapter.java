/*
 * Supplies the pages of a book's ViewPager. Position 0 is the book's details view, and every later
 * position is a reading view for reader page position − 1, which is why getCount adds two to
 * BookReaderManager's total page count. instantiateItem builds each view on demand, wires its taps
 * back to the owning BookActivity and adds it to viewPanel. destroyItem takes it out again, so
 * apart from the constructor's views, viewPanel holds the pages now alive. The details view's
 * completion callback scans viewPanel to mark the last reading page complete.
 */
package com.example.xiaoshuo.ui.book;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.example.xiaoshuo.callback.OnComplete;
import com.example.xiaoshuo.ui.book.chapter.ChapterActivity;
import com.example.xiaoshuo.ui.book.comments.CommentsActivity;
import com.example.xiaoshuo.ui.book.info.BookInfoView;
import com.example.xiaoshuo.ui.book.info.BookReadView;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.BookReaderSetting;

import java.util.ArrayList;
import java.util.List;

public class BookViewPagerAdapter extends PagerAdapter {

    /**
     * The activity whose menu toggle, vpBookInfo pager, startActivity and finish are used by the
     * pages.
     */
    private BookActivity mContext;
    private List<View> views;
    private String bookId;
    private int pagePosition = 0; // 当前页索引

    /**
     * Starts with the constructor's views, then gains each page instantiateItem builds until
     * destroyItem removes it; the details page's callback scans it.
     */
    public List<View> viewPanel = new ArrayList<>();

    /**
     * Read by each new reading page in setPageContent, so set it before pages are rebuilt.
     */
    public BookReaderSetting.PageDirection pageDirection = BookReaderSetting.PageDirection.FORWARD;

    /**
     * The caller's list is copied into both lists element by element rather than kept.
     */
    public BookViewPagerAdapter(BookActivity context, List<View> views, String mBookId) {
        this.mContext = context;
        this.views = new ArrayList<View>();
        this.bookId = mBookId;
        initViews(views);
    }

    /**
     * 初始化
     */
    private void initViews(List<View> contents) {
        for (int i = 0; i < contents.size(); i++) {
            views.add(contents.get(i));
            viewPanel.add(contents.get(i));
        }
    }

    @Override
    public int getCount() {
        // With 10 reader pages this gives 12 items: position 0 for details and positions 1 to 11
        // for reading pages with content index 0 to 10.
        return BookReaderManager.getTotalPageCount() + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == o;
    }

    /**
     * Pages are cut again when a reading setting changes, so every page is made again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = null;
        // Records the last position built, which can be a neighbour the pager preloads rather than
        // the page on screen.
        this.pagePosition = position;
        Log.e("CurrentPagePosition:", String.valueOf(position));
        if (position == 0) {
            BookInfoView bookInfoView = new BookInfoView(this.mContext, this.bookId);
            bookInfoView.bookInfoViewMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.toggleMenuPanel();
                }
            });
            bookInfoView.bookInfoCommentsPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommentsActivity.class);
                    intent.putExtra("BookID", bookId);
                    mContext.startActivity(intent);
                }
            });
            bookInfoView.infoBookChapterDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChapterActivity.class);
                    intent.putExtra("BookID", bookId);
                    // Started for a result with request code 0; the chapter screen sends the
                    // chosen position back as "currentPosition".
                    mContext.startActivityForResult(intent, 0);
                }
            });
            bookInfoView.setOnComplete(new OnComplete() {
                @Override
                public void onComplete(Object obj) {
                    // The book's details are shown now: a read-complete page made before they
                    // arrived shows the book's status again.
                    for (View view : viewPanel) {
                        if (view instanceof BookReadView && ((BookReadView) view).contentIndex == BookReaderManager.getTotalPageCount()) {
                            ((BookReadView) view).setReadComplete(true);
                        }
                    }
                }
            });
            contentView = bookInfoView;
            container.addView(contentView);
        } else {
            // The reader is told the page index before the view is made and filled; position 1
            // maps to index 0.
            BookReaderManager.setNextPageIndex(position - 1);
            BookReadView readView = new BookReadView(this.mContext, this.bookId);
            // The completion scan above matches on this index to find the last page.
            readView.contentIndex = position - 1;
            readView.setPageContent(pageDirection);
            readView.setOnContentClick(new BookReadView.OnContentClick() {
                @Override
                public void onClick() {
                    mContext.toggleMenuPanel();
                }
            });
            readView.bookReadViewRightMenuPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.toggleMenuPanel();
                }
            });
            readView.bookReadViewGoHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.finish();
                }
            });
            //读完了
            if (BookReaderManager.readCompleted) {
                readView.setReadComplete(true);
            }
            contentView = readView;
            container.addView(contentView);
        }
        // Tracked so the details page's callback can reach reading pages built before its data
        // arrived.
        viewPanel.add(contentView);
        // Lets the activity's pager map this position to its view.
        this.mContext.vpBookInfo.setObjectForPosition(contentView, position);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("destoryItem Position:" + position);
        View view = (View) object;
        // Removed from both the container and viewPanel, so later scans do not see destroyed
        // pages.
        container.removeView(view);
        this.viewPanel.remove(object);
    }
}
