/*
 * Runs the reading screen for one book, whose id comes from the launching intent's BookID extra.
 * onCreate binds the views and requests the chapter list. Only when that request returns a
 * non-empty body does its callback size pages from the display, build the pager, bind the
 * listeners and post a history entry, so nothing is clickable before then. The pager stores its
 * position under the book id as it scrolls, and on opening it either jumps to the current chapter
 * or restores the saved page. Text size, line spacing and paging mode live in static
 * BookReaderSetting fields, and each change feeds a new page word count to BookReaderManager and
 * refreshes the BookReadViews the adapter holds. Autoplay is a CountDownTimer that either turns a
 * page every 15 seconds or scrolls the shown page by one pixel every 20 ms.
 */
package com.example.xiaoshuo.ui.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.BookShelf;
import com.example.xiaoshuo.entity.Chapter;
import com.example.xiaoshuo.entity.History;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.book.chapter.ChapterActivity;
import com.example.xiaoshuo.ui.book.info.BookReadView;
import com.example.xiaoshuo.ui.book.moresetting.MoreSettingActivity;
import com.example.xiaoshuo.ui.components.BookViewPager;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookReadStoreHelper;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.BookReaderSetting;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.SharedPreferenceHelper;
import com.example.xiaoshuo.util.Tools;
import com.example.xiaoshuo.util.ViewContainer;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BookActivity extends AppCompatActivity {
    /**
     * Stays "" when the intent has no BookID extra; the chapter request then goes out with an
     * empty id, and progress saving, which checks for an empty id, is skipped.
     */
    private String bookId = "";
    /**
     * Set from the intent's skipDesc extra, and only when that equals "1"; any other value or a
     * missing extra leaves it false.
     */
    private boolean skipDesc = false;
    private TextView bookInfoViewPreviousChapter;
    private TextView bookInfoViewNextChapter;
    /**
     * Handed to the adapter in initPager. initEvent attaches the menu toggle to each view it holds
     * at that moment. It stays null until the chapter list has loaded, and while it is null
     * initEvent returns early.
     */
    private List<View> contents;
    /**
     * Public, as is vpBookInfo, so code holding this activity can reach the progress bar and the
     * pager directly.
     */
    public SeekBar bookInfoViewSeekBarProcess;
    private TextView bookInfoViewSeekBarProcessPercent;
    private LinearLayout bookInfoViewChapter;
    private LinearLayout bookInfoViewNight;
    private TextView bookInfoViewNightText;
    private LinearLayout bookInfoViewSetting;
    private LinearLayout bookInfoViewAddBookShelf;
    private LinearLayout bookInfoViewSeekBarTipsPanel;
    private TextView bookInfoViewSeekBarProcessChapter;
    private LinearLayout bookInfoViewBottomMenu;

    private LinearLayout bookActivitySettingPanel;
    private SeekBar bookInfoViewSeekBarLight;
    private TextView bookInfoViewSaveEye;

    private LinearLayout bookActivityLineSapcePanel;
    private LinearLayout bookActivityLineSapce1;
    private LinearLayout bookActivityLineSapce2;
    private LinearLayout bookActivityLineSapce3;

    private TextView bookActivityMinusTextSize;
    private TextView bookActivityPlusTextSize;
    private TextView bookActivityDefaultTextSize;
    private LinearLayout bookActivityTxBg1;
    private LinearLayout bookActivityTxBg2;
    private LinearLayout bookActivityTxBg3;
    private LinearLayout bookActivityTxBg4;
    private LinearLayout bookActivityTxBg5;

    private LinearLayout bookActivityPagingPanel;
    private LinearLayout bookActivityPagingSwipe;
    private LinearLayout bookActivityPagingCover;
    private LinearLayout bookActivityPagingFull;
    private TextView bookActivitySettingAutoPlay;
    private TextView bookActivitySettingMoreSetting;

    /**
     * Null while autoplay is off. startAutoplay builds it lazily and picks its kind of tick from
     * the paging mode in force at that moment.
     */
    private CountDownTimer timer;
    public BookViewPager vpBookInfo;
    /**
     * Created in initPager. Its viewPanel list is what every size, spacing, paging and background
     * handler walks.
     */
    private BookViewPagerAdapter mAdapter;
    /**
     * Holds the night mode choice, saved under nightModelKey.
     */
    private SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Source of the stored user JSON that the bookshelf and history posts need.
     */
    private SharedHelper sharedHelper;
    private Context mContext;
    /**
     * Characters per page. It is re-estimated from the display when the text size, line spacing or
     * paging mode changes; in full-page mode it holds the whole book's word count instead.
     */
    private int pageWordCount = 0;
    /**
     * Built during construction on the activity's thread, so the scroll steps it receives run on
     * the UI thread.
     */
    private final Handler mHandler = new Handler();
    ScrollView scrollView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because every findViewById there reads this layout.
        setContentView(R.layout.activity_book);
        Intent intent=getIntent();
        String tempBookId = intent.getStringExtra("BookID");
        if (!Tools.isEmpty(tempBookId)) {
            bookId = tempBookId;
        }
        // The application context is used for toasts and for both preference helpers, so none of
        // them keeps a reference to this activity.
        mContext = getApplicationContext();
        // Static pointer to the newest reading screen; onDestroy compares against it.
        Constants.bookActivity = this;
        sharedHelper = new SharedHelper(mContext);
        sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        // initView runs before initData because the chapter callback binds listeners to the fields
        // that initView fills.
        this.initView();
        initData();
        // skipDesc is read only in initPager, which runs from the chapter-list callback.
        String skipDescT=intent.getStringExtra("skipDesc");
        if (!Tools.isEmpty(skipDescT) && skipDescT.equals("1")){
            skipDesc = true;
        }

    }
    private void initView(){
        vpBookInfo = findViewById(R.id.vp_book_info);
        bookInfoViewBottomMenu = findViewById(R.id.book_info_view_bottom_menu_panel);
        bookInfoViewPreviousChapter = findViewById(R.id.book_info_view_previous_chapter);
        bookInfoViewNextChapter = findViewById(R.id.book_info_view_next_chapter);
        bookInfoViewSeekBarProcess = findViewById(R.id.book_info_view_seek_bar_process);
        bookInfoViewChapter = findViewById(R.id.book_info_view_chapter);
        bookInfoViewNight = findViewById(R.id.book_info_view_night);
        bookInfoViewNightText = findViewById(R.id.book_info_view_night_text);
        bookInfoViewSetting = findViewById(R.id.book_info_view_setting);
        bookInfoViewAddBookShelf = findViewById(R.id.book_info_view_add_bookshelf);
        bookInfoViewSeekBarTipsPanel = findViewById(R.id.book_info_view_seek_bar_tips_panel);
        bookInfoViewSeekBarProcessPercent = findViewById(R.id.book_info_view_seek_bar_process_percent);
        bookInfoViewSeekBarProcessChapter = findViewById(R.id.book_info_view_seek_bar_process_chapter);
        bookActivitySettingPanel = findViewById(R.id.book_activity_setting_panel);

        bookInfoViewSeekBarLight = findViewById(R.id.book_info_view_seek_bar_light);
        bookInfoViewSaveEye = findViewById(R.id.book_info_view_save_eye);

        bookActivityMinusTextSize = findViewById(R.id.book_activity_minus_text_size);
        bookActivityPlusTextSize = findViewById(R.id.book_activity_plus_text_size);
        bookActivityDefaultTextSize = findViewById(R.id.book_activity_default_text_size);
        bookActivityLineSapcePanel = findViewById(R.id.book_activity_line_space_panel);
        bookActivityLineSapce1 = findViewById(R.id.book_activity_line_space_1);
        bookActivityLineSapce2 = findViewById(R.id.book_activity_line_space_2);
        bookActivityLineSapce3 = findViewById(R.id.book_activity_line_space_3);
        bookActivityTxBg1 = findViewById(R.id.book_activity_tx_bg_1);
        bookActivityTxBg2 = findViewById(R.id.book_activity_tx_bg_2);
        bookActivityTxBg3 = findViewById(R.id.book_activity_tx_bg_3);
        bookActivityTxBg4 = findViewById(R.id.book_activity_tx_bg_4);
        bookActivityTxBg5 = findViewById(R.id.book_activity_tx_bg_5);
        bookActivityPagingPanel = findViewById(R.id.book_activity_paging_panel);
        bookActivityPagingSwipe = findViewById(R.id.book_activity_paging_swipe);
        bookActivityPagingCover = findViewById(R.id.book_activity_paging_cover);
        bookActivityPagingFull = findViewById(R.id.book_activity_paging_full);
        bookActivitySettingAutoPlay = findViewById(R.id.book_activity_setting_auto_play);
        bookActivitySettingMoreSetting = findViewById(R.id.book_activity_setting_more_setting);

        // ViewContainer is static and shared, so views registered by an earlier reading screen are
        // dropped before this one registers its own.
        ViewContainer.clearView();
        this.initViewContainer();
        // Reapplies the mode already held in ViewContainer.mode to the views just registered, so
        // they match it from the start.
        ViewContainer.setModel(ViewContainer.mode);
    }

    private void initPager(){
        Display display = getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        // getWidth and getHeight give the screen size in pixels, and 390 and 70 are subtracted
        // before estimating. For example, a 1080 x 2340 display yields getEstimatedLength(1950,
        // 1010). initData computed the same count just before; this call also stores it through
        // setPageWordsCount.
        BookReaderManager.setPageWordsCount(BookReaderSetting.getEstimatedLength(h - 390, w - 70));

        // Starts empty and is passed to the adapter together with the book id.
        contents = new ArrayList<>();

        mAdapter = new BookViewPagerAdapter(this, contents, bookId);
        vpBookInfo.setAdapter(mAdapter);
        vpBookInfo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last position seen by this callback. It starts at 0 to match the pager's first page.
            private int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Direction comes from comparing the reported left-hand page with the last one.
                // Dragging back from page 5 reports 4 at once and sets BACK; going forward from 4
                // reports 5 once that page is reached and sets FORWARD. An unchanged position
                // leaves the direction as it was.
                if (position > currentPosition) {
                    mAdapter.pageDirection = BookReaderSetting.PageDirection.FORWARD;
                    currentPosition = position;
                } else if (position < currentPosition) {
                    mAdapter.pageDirection = BookReaderSetting.PageDirection.BACK;
                    currentPosition = position;
                }
                // Progress is saved on every scroll callback, using the pager position as the
                // content index. It is read back below through getState to restore the page. It is
                // kept under the opened book's id: the book info only loads with page 0, which a
                // restored position skips.
                if (!Tools.isEmpty(bookId)) {
                    BookReadStoreHelper.saveState(bookId, new BookReadStoreHelper().new BookReadStore(bookId, BookReaderManager.getCurrentChapterIndex(), position));
                    Log.e("save state:", "bookId:" + bookId + "currentChapterIndex:" + BookReaderManager.getCurrentChapterIndex() + "nextPageIndex" + position);
                }
            }
            // Selection and scroll-state changes are unused; all the work happens in
            // onPageScrolled.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 读取阅读进度
        BookReadStoreHelper.BookReadStore bookReadStore = BookReadStoreHelper.getState(this.bookId);
        // 跳过描述页，直接定位到当前章节
        if (skipDesc) {
            // Any saved store is ignored on this path. The target page comes from
            // chapterPageIndexBegin, looked up with the manager's current chapter index.
            vpBookInfo.setCurrentItem(BookReaderManager.chapterPageIndexBegin.get(BookReaderManager.getCurrentChapterIndex()));
        } else if (bookReadStore != null) {
            // The manager's next-page index is set before the pager moves, so both agree on the
            // restored page. The move waits for the first layout, which makes the info page and
            // so loads the book's details that the reader's settings and last page use.
            BookReaderManager.setNextPageIndex(bookReadStore.getContentIndex());
            vpBookInfo.post(new Runnable() {
                @Override
                public void run() {
                    vpBookInfo.setCurrentItem(bookReadStore.getContentIndex());
                }
            });
        }

    }
    private void  initData(){
        // The request URL is the bookChapters path with bookId appended. All of the reader setup
        // below lives in this callback.
        ApiPath.get(ApiPath.bookChapters+"bookId=" + bookId,   new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                // A null or empty body leaves the screen without a pager, listeners or a history
                // entry, and nothing is shown to the reader.
                if (result != null && !result.isEmpty())
                {
                    // The chapter list must be set before initPageContent splits the content.
                    // initPager must run before initEvent, because it creates contents and
                    // mAdapter, which the handlers use.
                    BookReaderManager.setChapterList(Tools.jsonToList(result,Chapter.class));
                    Display display = getWindowManager().getDefaultDisplay();
                    int w = display.getWidth();
                    int h = display.getHeight();
                    // The same estimate as in initPager, kept in pageWordCount so the first split
                    // and later refreshes start from one value.
                    pageWordCount=BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                    BookReaderManager.initPageContent(pageWordCount);
                    initPager();
                    initEvent();
                    initSetBgEvent();
                    // addHistory runs last, after initPager may already have set the manager's
                    // next-page index from saved progress.
                    addHistory();
                }
            }
        });
    }

    private void initEvent(){
        // This returns before any listener is bound if initPager has not created contents.
        if (bookInfoViewSeekBarProcess == null || contents == null)
        {
            return;
        }
        // Tapping any page view shows or hides the bottom menu through toggleMenuPanel.
        for (View view : contents) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleMenuPanel();
                }
            });
        }
        // Progress runs from 0 to the last chapter index.
        bookInfoViewSeekBarProcess.setMax(BookReaderManager.getChapterList().size() - 1);
        bookInfoViewSeekBarProcess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // 进度变化时
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // 百分比%
                if (BookReaderManager.getChapterList() != null) {
                    // The percent is the chapter index over the last index, rounded by
                    // DecimalFormat to a whole number. With 4 chapters the max is 3, and i = 1
                    // gives 33.3, shown as 33%. i = 0 skips the division and shows 0%, which also
                    // covers a one-chapter book, whose max is 0.
                    String percent = "0";
                    if (i != 0) {
                        DecimalFormat df = new DecimalFormat("0");
                        float processPercent = (i)/(float)(BookReaderManager.getChapterList().size() - 1);
                        percent = df.format(100f *processPercent);
                    }
                    bookInfoViewSeekBarProcessPercent.setText(percent + "%");
                    // Progress stays within the list, up to the seek bar's max.
                    if (i<BookReaderManager.chapterList.size()){
                        bookInfoViewSeekBarProcessChapter.setText(BookReaderManager.chapterList.get(i).getName());
                    }

                    // The manager moves to chapter i first, then the pager goes to the start index
                    // the manager reports for that chapter.
                    BookReaderManager.scrollToChapter(i);
                    // Only the user moves the bar, so every change, the first one too, moves the
                    // pager to the chapter.
                    vpBookInfo.setCurrentItem(BookReaderManager.getChapterStartIndex(i));
                }
                System.out.println(i);
            }

            // 开始移动
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The tips panel with the percent and chapter name shows only while the thumb is
                // held, and it hides again on release.
                if (bookInfoViewSeekBarTipsPanel.getVisibility() == View.GONE)
                {
                    bookInfoViewSeekBarTipsPanel.setVisibility(View.VISIBLE);
                }
            }

            // 停止移动
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                bookInfoViewSeekBarTipsPanel.setVisibility(View.GONE);
            }
        });

        // Both chapter buttons go through moveChapter, which ignores a step past either end of the
        // chapter list.
        bookInfoViewPreviousChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveChapter(-1);
            }
        });

        bookInfoViewNextChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveChapter(1);
            }
        });

        bookInfoViewChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager has made the next page ahead, so the chapter is taken from the shown page.
                BookReaderManager.setNextPageIndex(vpBookInfo.getCurrentItem() - 1);
                Intent intent = new Intent(BookActivity.this, ChapterActivity.class);
                intent.putExtra("BookID", bookId);
                // Request code 0. The chosen page comes back through onActivityResult as the
                // currentPosition extra.
                startActivityForResult(intent, 0);
            }
        });

        bookInfoViewNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderSetting.enableNightModel = true;
                // 在模式1与模式2之间切换并保存
                if (ViewContainer.mode == 2) {
                    sharedPreferenceHelper.save(Constants.nightModelKey, String.valueOf(1));
                    ViewContainer.setModel(1);
                    bookInfoViewNightText.setText("夜间");
                }
                else {
                    sharedPreferenceHelper.save(Constants.nightModelKey, String.valueOf(2));
                    ViewContainer.setModel(2);
                    bookInfoViewNightText.setText("日间");
                }
            }
        });
        // 阅读设置
        bookInfoViewSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the settings panel; toggleMenuPanel is what closes it again.
                bookActivitySettingPanel.setVisibility(View.VISIBLE);
            }
        });
        bookInfoViewAddBookShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userInfo = sharedHelper.read(Constants.userInfoKey);
                // With no stored user, the tap shows a toast and opens the login screen without
                // adding the book, so it has to be repeated after logging in.
                if (Tools.isEmpty(userInfo))
                {
                    Toast.makeText(mContext,"您还未登录，请先登录!",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(BookActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                User user = Tools.jsonToT(userInfo, User.class);
                // The same one-page step back as the chapter button, done before the shelf entry
                // reads the chapter index.
                BookReaderManager.setNextPageIndex(vpBookInfo.getCurrentItem() - 1);
                BookShelf bookShelf = new BookShelf();
                bookShelf.setBookId(bookId);
                bookShelf.setUserId(user.getId());
                // The shelf entry records the shown page's chapter index as the read chapter.
                bookShelf.setReadChapter(BookReaderManager.getCurrentChapterIndex());
                Gson gson = new Gson();
                String postParams = gson.toJson(bookShelf);
                ApiPath.post(ApiPath.bookShelfAdd, postParams,new ApiPath.GetCallback() {
                    @Override
                    public void onCallback(String result) {
                        Gson gson = new Gson();
                        // Gson returns null for a null body, so a failed request lands in the
                        // failure toast, like any result other than OK.
                        Result resultObj = gson.fromJson(result,Result.class);
                        if (resultObj != null && "OK".equals(resultObj.getResult()))
                        {
                            Toast.makeText(mContext,"已加入书架",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(mContext,"加入书架失败，请用稍候再试!",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // 亮度
        bookInfoViewSeekBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The bar value goes straight to setLight, which divides by 255, so a value of 255
                // means full brightness.
                setLight(BookActivity.this, i);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bookInfoViewSaveEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fixed value 175 becomes about 0.686 window brightness in setLight.
                setLight(BookActivity.this, 175);
            }
        });

        bookActivityMinusTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size steps down by 2 only while it is above 2. From 21 it goes 19, 17 and on
                // down to 3, then 1, and then stays at 1.
                if (BookReaderSetting.currentTextSize > 2f) {
                    BookReaderSetting.currentTextSize -= 2f;
                }
                // Full-page mode keeps the book-sized count. Other modes re-estimate it, pass it
                // to initPageContent and tell the adapter its data changed.
                if (BookReaderSetting.pagingMode != BookReaderSetting.PagingMode.FULL) {
                    Display display = getWindowManager().getDefaultDisplay();
                    int w = display.getWidth();
                    int h = display.getHeight();
                    pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                    BookReaderManager.initPageContent(pageWordCount);
                    mAdapter.notifyDataSetChanged();
                }
                // Each BookReadView the adapter holds gets the new size and a refresh with the
                // count, whatever the paging mode.
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.bookReadContent.setTextSize(BookReaderSetting.currentTextSize);
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }
            }
        });
        bookActivityPlusTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: each tap adds 2 points, so 21 becomes 23, then 25, and
                // so on.
                BookReaderSetting.currentTextSize += 2f;
                if (BookReaderSetting.pagingMode != BookReaderSetting.PagingMode.FULL) {
                    Display display = getWindowManager().getDefaultDisplay();
                    int w = display.getWidth();
                    int h = display.getHeight();
                    pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                    BookReaderManager.initPageContent(pageWordCount);
                    mAdapter.notifyDataSetChanged();
                }
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.bookReadContent.setTextSize(BookReaderSetting.currentTextSize);
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }
            }
        });
        // 默认字体大小
        bookActivityDefaultTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the size to 21 whatever it was, then refreshes the same way as the minus
                // and plus buttons.
                BookReaderSetting.currentTextSize = 21f;
                if (BookReaderSetting.pagingMode != BookReaderSetting.PagingMode.FULL) {
                    Display display = getWindowManager().getDefaultDisplay();
                    int w = display.getWidth();
                    int h = display.getHeight();
                    pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                    BookReaderManager.initPageContent(pageWordCount);
                    mAdapter.notifyDataSetChanged();
                }
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.bookReadContent.setTextSize(BookReaderSetting.currentTextSize);
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }

            }
        });
        // 行间距设置
        bookActivityLineSapce1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Line spacing is a multiplier with no extra offset: 1.5, 1.0 and 0.8 for the
                // three buttons. Each value goes both to BookReaderSetting and to every
                // BookReadView the adapter holds.
                BookReaderSetting.currentLineSpace = 1.5f;
                if (BookReaderSetting.pagingMode != BookReaderSetting.PagingMode.FULL) {
                    Display display = getWindowManager().getDefaultDisplay();
                    int w = display.getWidth(); // 手机宽度（像素值）
                    int h = display.getHeight(); // 手机高度（像素值）
                    pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                    BookReaderManager.initPageContent(pageWordCount);
                    mAdapter.notifyDataSetChanged();
                }
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.bookReadContent.setLineSpacing(0, 1.5f);
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }
                // Marks this button as the chosen one in the line-space panel and the others as
                // not chosen.
                reRenderChildren(bookActivityLineSapcePanel, bookActivityLineSapce1);
            }
        });
        bookActivityLineSapce2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderSetting.currentLineSpace = 1.0f;
                if (BookReaderSetting.pagingMode != BookReaderSetting.PagingMode.FULL) {
                    Display display = getWindowManager().getDefaultDisplay();
                    int w = display.getWidth();
                    int h = display.getHeight();
                    pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                    BookReaderManager.initPageContent(pageWordCount);
                    mAdapter.notifyDataSetChanged();
                }
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.bookReadContent.setLineSpacing(0, 1.0f);
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }
                reRenderChildren(bookActivityLineSapcePanel, bookActivityLineSapce2);
            }
        });
        bookActivityLineSapce3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderSetting.currentLineSpace = 0.8f;
                if (BookReaderSetting.pagingMode != BookReaderSetting.PagingMode.FULL) {
                    Display display = getWindowManager().getDefaultDisplay();
                    int w = display.getWidth();
                    int h = display.getHeight();
                    pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                    BookReaderManager.initPageContent(pageWordCount);
                    mAdapter.notifyDataSetChanged();
                }
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.bookReadContent.setLineSpacing(0, 0.8f);
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }
                reRenderChildren(bookActivityLineSapcePanel, bookActivityLineSapce3);
            }
        });
        // 翻页设置
        bookActivityPagingSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the text and line-space handlers, a paging-mode switch always
                // re-estimates the count and also stores it with setPageWordsCount.
                BookReaderSetting.pagingMode = BookReaderSetting.PagingMode.SWIPE;
                Display display = getWindowManager().getDefaultDisplay();
                int w = display.getWidth(); // 手机宽度（像素值）
                int h = display.getHeight(); // 手机高度（像素值）
                pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                BookReaderManager.setPageWordsCount(pageWordCount);
                BookReaderManager.initPageContent(pageWordCount);
                mAdapter.notifyDataSetChanged();

                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }
                reRenderChildren(bookActivityPagingPanel, bookActivityPagingSwipe);
            }
        });
        bookActivityPagingCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookReaderSetting.pagingMode = BookReaderSetting.PagingMode.COVER;
                Display display = getWindowManager().getDefaultDisplay();
                int w = display.getWidth();
                int h = display.getHeight();
                pageWordCount = BookReaderSetting.getEstimatedLength(h - 390, w - 70);
                BookReaderManager.setPageWordsCount(pageWordCount);
                BookReaderManager.initPageContent(pageWordCount);
                mAdapter.notifyDataSetChanged();

                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }

                reRenderChildren(bookActivityPagingPanel, bookActivityPagingCover);
            }
        });
        bookActivityPagingFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before initPageContent runs, so the jump below uses the chapter index from
                // before the content was rebuilt.
                int chapterIndex = BookReaderManager.getCurrentChapterIndex();
                // Full mode uses the book's total word count as the page size.
                pageWordCount = BookReaderManager.getBook().getWordCount();
                BookReaderSetting.pagingMode = BookReaderSetting.PagingMode.FULL;
                BookReaderManager.setPageWordsCount(pageWordCount);
                BookReaderManager.initPageContent(pageWordCount);
                mAdapter.notifyDataSetChanged();
                // The target is one past the chapter index, leaving page 0 first, so chapter 3
                // goes to page 4.
                vpBookInfo.setCurrentItem(chapterIndex + 1);
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        bookReadView.refreshPageContent(pageWordCount);
                    }
                }
                reRenderChildren(bookActivityPagingPanel, bookActivityPagingFull);
            }
        });

        // 自动阅读
        bookActivitySettingAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips and the label names the next action: 关闭自动阅读 while autoplay is on,
                // 开启自动阅读 while it is off.
                BookReaderSetting.autoPlay = !BookReaderSetting.autoPlay;
                if (BookReaderSetting.autoPlay) {
                    bookActivitySettingAutoPlay.setText("关闭自动阅读");
                }
                else {
                    bookActivitySettingAutoPlay.setText("开启自动阅读");
                }
                startAutoplay(BookReaderSetting.autoPlay);
            }
        });
        bookActivitySettingMoreSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the extra settings screen without waiting for a result.
                Intent intent = new Intent(BookActivity.this, MoreSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initSetBgEvent(){
        // 设置背景
        bookActivityTxBg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the five swatches stores its color in BookReaderSetting, clears the
                // night flag and repaints the root of every BookReadView the adapter holds.
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        BookReaderSetting.setCurrentBgResource(R.color.book_info_bg);
                        BookReaderSetting.enableNightModel = false;
                        bookReadView.bookReadViewRoot.setBackgroundResource(R.color.book_info_bg);
                    }
                }
            }
        });
        bookActivityTxBg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        BookReaderSetting.setCurrentBgResource(R.color.white);
                        BookReaderSetting.enableNightModel = false;
                        bookReadView.bookReadViewRoot.setBackgroundResource(R.color.white);
                    }
                }
            }
        });
        bookActivityTxBg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        BookReaderSetting.setCurrentBgResource(R.color.book_info_read_bg_3);
                        BookReaderSetting.enableNightModel = false;
                        bookReadView.bookReadViewRoot.setBackgroundResource(R.color.book_info_read_bg_3);
                    }
                }
            }
        });
        bookActivityTxBg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        BookReaderSetting.setCurrentBgResource(R.color.book_info_read_bg_4);
                        BookReaderSetting.enableNightModel = false;
                        bookReadView.bookReadViewRoot.setBackgroundResource(R.color.book_info_read_bg_4);
                    }
                }
            }
        });
        bookActivityTxBg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View view : mAdapter.viewPanel) {
                    if (view instanceof BookReadView) {
                        BookReadView bookReadView = (BookReadView) view;
                        BookReaderSetting.setCurrentBgResource(R.color.book_info_read_bg_5);
                        BookReaderSetting.enableNightModel = false;
                        bookReadView.bookReadViewRoot.setBackgroundResource(R.color.book_info_read_bg_5);
                    }
                }
            }
        });
    }


    /**
     * Resets each LinearLayout child of the panel to the plain background, then gives bindView the
     * selected one. For example, tapping the second line-space button clears all three and marks
     * the second.
     */
    private void reRenderChildren(LinearLayout linearLayout, View bindView) {
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            if (linearLayout.getChildAt(i) instanceof LinearLayout) {
                linearLayout.getChildAt(i).setBackgroundResource(R.drawable.book_read_line_height_bg);
            }
        }
        bindView.setBackgroundResource(R.drawable.book_read_line_height_bg_selected);
    }


    private void addHistory(){
        // History is posted only for a logged-in user, read from the stored user JSON, and the
        // response is not used.
        String userInfo = sharedHelper.read(Constants.userInfoKey);
        if (Tools.isEmpty(userInfo))
        {
            return;
        }
        User user = Tools.jsonToT(userInfo, User.class);
        History history = new History();
        history.setBookId(bookId);
        history.setUserId(user.getId());
        // Records the manager's chapter index as it stands at setup time.
        history.setReadChapter(BookReaderManager.getCurrentChapterIndex());
        Gson gson = new Gson();
        String postParams = gson.toJson(history);
        ApiPath.post(ApiPath.historyAdd, postParams,new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {

            }
        });
    }

    public void toggleMenuPanel()
    {
        // When autoPlay is on, hiding the menu resumes autoplay and showing it pauses it. Pausing
        // nulls the timer, so resuming builds a fresh one for the current paging mode. The
        // settings panel is closed either way.
        if (bookInfoViewBottomMenu.getVisibility() == View.VISIBLE)
        {
            bookInfoViewBottomMenu.setVisibility(View.GONE);
            if (BookReaderSetting.autoPlay) {
                startAutoplay(true);
            }
        }
        else
        {
            bookInfoViewBottomMenu.setVisibility(View.VISIBLE);
            if (BookReaderSetting.autoPlay) {
                startAutoplay(false);
            }
        }
        bookActivitySettingPanel.setVisibility(View.GONE);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return this intent, but bookId and skipDesc are read from the
        // intent only in onCreate.
        setIntent(intent);
    }

    private void setLight(Activity context, int brightness) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Window brightness is a float from 0 to 1 computed as brightness / 255, so 255 gives 1.0
        // and 0 gives 0. It applies to this window only.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        context.getWindow().setAttributes(lp);
    }

    private void initViewContainer() {
        // Registers six views, each with a pair of color resources and the COLOR type, in the
        // shared container.
        ViewContainer.addView(bookInfoViewBottomMenu, R.color.white_n, R.color.white, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoViewPreviousChapter, R.color.tab_nav_text_color_n, R.color.tab_nav_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoViewNextChapter, R.color.tab_nav_text_color_n, R.color.tab_nav_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookActivitySettingPanel, R.color.white_n, R.color.white, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookActivitySettingAutoPlay, R.color.tab_nav_text_color_n, R.color.tab_nav_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookActivitySettingMoreSetting, R.color.tab_nav_text_color_n, R.color.tab_nav_text_color, ViewContainer.ResourceType.COLOR);
    }

    private void startAutoplay(boolean needStart) {
        // A new runnable is built on every call.
        Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Only the pager child that has focus scrolls; if that child is not a
                // BookReadView, the step does nothing.
                View focusedView = vpBookInfo.getFocusedChild();
                if (focusedView instanceof BookReadView) {
                    BookReadView view = (BookReadView) focusedView;
                    view.bookReadContent.scrollBy(0, 1); // 向下滚动一个像素
                }
            }
        };
        // The timer is built only when none exists, so its kind follows pagingMode at the first
        // start. A mode change takes effect after autoplay is stopped, which nulls the timer.
        if (timer == null) {
            if (BookReaderSetting.pagingMode != BookReaderSetting.PagingMode.FULL) {
                // Integer.MAX_VALUE ms is about 24.8 days, so in practice the countdown does not
                // end. Each 15-second tick moves the pager one page forward.
                timer = new CountDownTimer(Integer.MAX_VALUE, 15 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        vpBookInfo.setCurrentItem(vpBookInfo.getCurrentItem() + 1);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
            } else {
                // Ticks every 20 ms each post a one-pixel scroll step, about 50 pixels a second.
                timer = new CountDownTimer(Integer.MAX_VALUE, 20) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        View focusedView = vpBookInfo.getFocusedChild();
                        if (focusedView instanceof BookReadView) {
                            mHandler.post(scrollRunnable);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                };
            }
        }
        if (needStart) {
            // A running countdown is stopped first, so a restart leaves one chain of ticks.
            timer.cancel();
            timer.start();
        }
        else {
            // Stopping also drops the timer, so the next start builds one for the current paging
            // mode.
            timer.cancel();
            timer = null;
            mHandler.removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // ViewContainer is static, so it is reset here rather than left for the next book.
        ViewContainer.clearView();
        if (timer != null) {
            // onDestroy cancels the timer again, and a second cancel on a CountDownTimer has no
            // further effect.
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // However the screen ends, autoplay stops; the static container lets go of the views
        // unless a newer reading screen has registered its own.
        if (timer != null) {
            timer.cancel();
        }
        if (Constants.bookActivity == this) {
            ViewContainer.clearView();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no extras leaves the page unchanged. If there are extras but no
        // currentPosition key, getInt yields 0 and the pager goes to page 0.
        if (data != null && data.getExtras() != null) {
            int currentPosition = data.getExtras().getInt("currentPosition");
            vpBookInfo.setCurrentItem(currentPosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上一章 / 下一章: turns to the first page of the chapter step chapters away from the shown
     * page's; nothing happens past the first or the last chapter.
     */
    private void moveChapter(int step) {
        // Example: on page 12 the manager is set to 11. If that page's chapter is 0, step -1 gives
        // -1 and nothing moves, while step 1 goes to chapter 1's first page.
        BookReaderManager.setNextPageIndex(vpBookInfo.getCurrentItem() - 1);
        int chapter = BookReaderManager.getCurrentChapterIndex() + step;
        if (chapter >= 0 && chapter < BookReaderManager.getChapterList().size()) {
            vpBookInfo.setCurrentItem(BookReaderManager.getChapterStartIndex(chapter));
        }
    }
}
