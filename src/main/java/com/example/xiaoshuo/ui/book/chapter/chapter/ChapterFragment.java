/*
 * Shows a book's table of contents from the shared BookReaderManager: cover, title, author and
 * current chapter at the top, then one ChapterItem per chapter, with the chapter being read
 * highlighted. Tapping a chapter, or the book header for chapter 0, scrolls the reader there. It
 * then puts the start position into the activity's intent as "currentPosition", sets result 0 and
 * finishes the activity. The sort control flips asc and rebuilds the list reversed or in stored
 * order, keeping each item's index into the reader's list. A bottom menu with one range button per
 * 20 chapters is built on first open and scrolls the list to the chosen range.
 */
package com.example.xiaoshuo.ui.book.chapter.chapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Chapter;
import com.example.xiaoshuo.ui.components.ChapterItem;
import com.example.xiaoshuo.ui.components.ChapterNavigateItem;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends Fragment {

    private LinearLayoutCompat chapterFragmentBookInfo;
    private ImageView chapterFragmentBookThumbnail;
    private LinearLayout chapterFragmentChapterPanel;
    private TextView chapterFragmentBookTitle;
    private TextView chapterFragmentBookAuthor;
    private TextView chapterFragmentCurrentChapter;
    private LinearLayoutCompat chapterFragmentChapterNavigate;
    private LinearLayoutCompat chapterFragmentChapterSort;
    private TextView chapterFragmentChapterSortTitle;
    private ScrollView chapterFragmentChapterScrollView;

    // 底部设置栏
    private LinearLayout chapterFragmentBottomMenuBg;
    private LinearLayout chapterFragmentBottomMenuPanel;
    /**
     * Holds the range buttons; stays empty until the navigate control is first tapped.
     */
    private GridLayout chapterFragmentBottomMenuChapterPanel;
    private ImageView chapterFragmentBottomMenuClose;


    /**
     * True while the screen shows the chapters in reading order; flipped by each tap on the sort.
     */
    private boolean asc = true;

    /**
     * Inflated layout; initChapterList does nothing while it is null.
     */
    private View root;

    /**
     * Null when built through the no-argument constructor; passed to each chapter item.
     */
    private String bookId;

    public ChapterFragment() {
        // Required empty public constructor
    }

    public ChapterFragment(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Both parameters are ignored, and the fragment gets no book id.
     */
    public static ChapterFragment newInstance(String param1, String param2) {
        ChapterFragment fragment = new ChapterFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_chapter, container, false);

        chapterFragmentBookInfo = root.findViewById(R.id.chapter_fragment_book_info);
        chapterFragmentBookThumbnail = root.findViewById(R.id.chapter_fragment_book_thumbnail);
        chapterFragmentChapterPanel = root.findViewById(R.id.chapter_fragment_chapter_panel);
        chapterFragmentBookTitle = root.findViewById(R.id.chapter_fragment_book_title);
        chapterFragmentBookAuthor = root.findViewById(R.id.chapter_fragment_book_author);
        chapterFragmentCurrentChapter = root.findViewById(R.id.chapter_fragment_current_chapter);
        chapterFragmentChapterNavigate = root.findViewById(R.id.chapter_fragment_chapter_navigate);
        chapterFragmentChapterSort = root.findViewById(R.id.chapter_fragment_chapter_sort);
        chapterFragmentChapterSortTitle = root.findViewById(R.id.chapter_fragment_chapter_sort_title);
        chapterFragmentChapterScrollView = root.findViewById(R.id.chapter_fragment_chapter_scrollview);
        // 底部设置栏
        chapterFragmentBottomMenuBg = root.findViewById(R.id.chapter_fragment_bottom_menu_bg);
        chapterFragmentBottomMenuPanel = root.findViewById(R.id.chapter_fragment_bottom_menu_panel);
        chapterFragmentBottomMenuChapterPanel = root.findViewById(R.id.chapter_fragment_bottom_menu_chapter_panel);
        chapterFragmentBottomMenuClose = root.findViewById(R.id.chapter_fragment_bottom_menu_close);

        // Runs after all the lookups above because initData writes into those views, and
        // initChapterList needs root set.
        initData(root);

        initEvent();

        return root;
    }


    private void initData(View root) {
        // The header is filled only when the reader has a book.
        if (BookReaderManager.getBook() != null) {
            Tools.setImageViewUri(chapterFragmentBookThumbnail, BookReaderManager.getBook().getAvatar());
            chapterFragmentBookTitle.setText(BookReaderManager.getBook().getTitle());
            chapterFragmentBookAuthor.setText(BookReaderManager.getBook().getAuthor());
            // The current chapter name is shown only for an index inside chapterList; an index of
            // -1, or one equal to the size, is skipped.
            if (BookReaderManager.getCurrentChapterIndex() < BookReaderManager.chapterList.size() && BookReaderManager.getCurrentChapterIndex() >= 0) {
                chapterFragmentCurrentChapter.setText(BookReaderManager.chapterList.get(BookReaderManager.getCurrentChapterIndex()).getName());
            }
        }

        if (BookReaderManager.chapterList != null) {
            if (BookReaderManager.chapterList.size() > 0) {
                // Built in stored order, since asc starts true.
                initChapterList(BookReaderManager.chapterList);
            }
        }

    }

    private void initEvent() {
        chapterFragmentBookInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header jumps to chapter 0, whose start position is sent as 0.
                BookReaderManager.scrollToChapter(0);
                // The intent that started this activity carries the result back to the caller that
                // started it for a result.
                Intent intent = getActivity().getIntent();
                intent.putExtra("currentPosition", 0);
                getActivity().setResult(0, intent);
                getActivity().finish();
            }
        });
        chapterFragmentChapterNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBottomMenu();
                // Buttons are built once, from the chapter count at the first open.
                if (chapterFragmentBottomMenuChapterPanel.getChildCount() == 0) {
                    initChapterNavigateItems();
                }
            }
        });
        chapterFragmentChapterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped first, so initChapterList and the item indexes see the new order.
                asc = !asc;
                // Reverses a copy: the reader's own list keeps its order.
                initChapterList(asc ? BookReaderManager.getChapterList() : Tools.reverseList(new ArrayList<>(BookReaderManager.getChapterList())));
                if (asc) {
                    // The label names the order the next tap switches to.
                    chapterFragmentChapterSortTitle.setText("倒序");
                } else {
                    chapterFragmentChapterSortTitle.setText("升序");
                }
            }
        });
        chapterFragmentBottomMenuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBottomMenu();
            }
        });
    }

    /**
     * 初始化目录
     *
     * @param chapterList
     */
    private void initChapterList(List<Chapter> chapterList) {
        if (root == null) return;
        if (root.getContext() == null) return;
        LinearLayout.LayoutParams params = Tools.getLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Cleared so a re-sort replaces the rows instead of appending to them.
        chapterFragmentChapterPanel.removeAllViews();

        // With 10 chapters reversed, row 0 holds chapter index 9 and row 9 holds index 0.
        for (int i = 0; i < chapterList.size(); i++) {
            Chapter chapter = chapterList.get(i);
            ChapterItem chapterItem = new ChapterItem(root.getContext());
            chapterItem.setLayoutParams(params);
            // Index in the reader's list, whichever order is shown.
            chapterItem.setItemIndex(asc ? i : chapterList.size() - 1 - i);
            chapterItem.setTitle(chapter.getName());
            chapterItem.setBookId(bookId);
            // 高亮正在看的章节
            if (asc) {
                chapterItem.setIsActive(i == BookReaderManager.getCurrentChapterIndex());
            } else {
                // A reversed row i shows index size−1−i, so it is active when i+1 equals size −
                // current; with 10 chapters and current 2, that is row 7.
                chapterItem.setIsActive(i + 1 == BookReaderManager.chapterList.size() - BookReaderManager.getCurrentChapterIndex());
            }
            chapterItem.setClickCallback(new ChapterItem.BookChapterClickCallback() {
                @Override
                public void onClick(String bookID, int chapterIndex) {

                    // chapterIndex is the item's index in the reader's list, so it is right in
                    // either order.
                    BookReaderManager.scrollToChapter(chapterIndex);

                    Intent intent = getActivity().getIntent();
                    // Sends the chapter's first page position from the reader, not the chapter
                    // index.
                    intent.putExtra("currentPosition", BookReaderManager.getChapterStartIndex(chapterIndex));
                    getActivity().setResult(0, intent);
                    getActivity().finish();
                }
            });

            chapterFragmentChapterPanel.addView(chapterItem);

        }
    }

    /**
     * 切换底部设置栏的显示
     */
    private void toggleBottomMenu() {
        // Panel and background are shown and hidden together; any state other than GONE hides
        // both.
        if (chapterFragmentBottomMenuPanel.getVisibility() == View.GONE) {
            chapterFragmentBottomMenuPanel.setVisibility(View.VISIBLE);
            chapterFragmentBottomMenuBg.setVisibility(View.VISIBLE);
        } else {
            chapterFragmentBottomMenuPanel.setVisibility(View.GONE);
            chapterFragmentBottomMenuBg.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化目录检索
     */
    private void initChapterNavigateItems() {
        if (BookReaderManager.getChapterList() == null) return;
        if (BookReaderManager.getChapterList().size() <= 0) return;

        // One button per 20 chapters, rounded up; float division keeps the partial range, so 45
        // chapters give ceil(2.25) = 3 buttons.
        double row = Math.ceil(BookReaderManager.getChapterList().size() / 20f);
        for (int i = 0; i < row; i++) {
            GridLayout.LayoutParams mLayoutParams = new GridLayout.LayoutParams();
            // Weight 1 lets the buttons share the row's width.
            mLayoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
            mLayoutParams.setMargins(0, 30, 0, 0);

            ChapterNavigateItem chapterNavigateItem = new ChapterNavigateItem(getContext());
            // Ranges are 1-based: row 0 covers 1–20, and with 45 chapters row 2 covers 41–45, cut
            // at the chapter count.
            int startIndex = (i * 20) + 1;
            int endIndex = startIndex + 19;
            if (endIndex > BookReaderManager.getChapterList().size()) {
                endIndex = BookReaderManager.getChapterList().size();
            }
            chapterNavigateItem.setChapterIndex(startIndex, endIndex);
            chapterNavigateItem.setOnChapterNavigateClick(new ChapterNavigateItem.OnChapterNavigateClick() {
                @Override
                public void onClick(int startIndex, int endIndex) {
                    toggleBottomMenu();
                    // 计算要滚动的位置
                    // Every row has the height the layout gave the first.
                    int chapterItemHeight = chapterFragmentChapterPanel.getChildAt(0).getHeight();

                    // startIndex is 1-based, so range 21–40 scrolls down 20 row heights, for
                    // example 20 × 120 px = 2400 px.
                    chapterFragmentChapterScrollView.scrollTo(0, (startIndex - 1) * chapterItemHeight);
                }
            });

            chapterFragmentBottomMenuChapterPanel.addView(chapterNavigateItem, mLayoutParams);
        }

    }
}
