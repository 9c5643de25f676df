/*
 * A paging-reader page built on LinearLayout that shows one page of chapter text and, at the end
 * of a book, a completion panel with scores, suggestions and a 催更 count. Page text arrives either
 * through BookReadViewModel's callback or straight from BookReaderManager when the book is paged
 * again. Selecting text opens a path that posts a Haokan or opens the 想法 panel, whose publish
 * button later sends the kept selection with the typed text. Posts that need a chapter first set
 * BookReaderManager's next page index to contentIndex, then read its shared current chapter index
 * and chapter list. Login is checked each time by reading the user JSON that SharedHelper stores
 * under Constants.userInfoKey.
 */
package com.example.xiaoshuo.ui.book.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.callback.OnComplete;
import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.BookShelf;
import com.example.xiaoshuo.entity.Chapter;
import com.example.xiaoshuo.entity.Cuigeng;
import com.example.xiaoshuo.entity.Haokan;
import com.example.xiaoshuo.entity.PingFen;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.entity.Xiangfa;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.ui.components.FlexGridLayout;
import com.example.xiaoshuo.ui.components.ReadCompleteSuggestBookItem;
import com.example.xiaoshuo.ui.components.customertextview.OnNoteBookClickListener;
import com.example.xiaoshuo.ui.components.customertextview.SelectableTextHelper;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookTools;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.BookReaderSetting;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;
import com.example.xiaoshuo.util.ViewContainer;
import com.google.gson.Gson;

import java.util.List;

/**
 * 阅读页面：展示章节内容及读完后的提示
 */
public class BookReadView extends LinearLayout {
    public LinearLayout bookReadViewRoot;       // 阅读页面根容器
    public TextView bookReadChapter;            // 章节名称
    public TextView bookReadContent;            // 正文内容

    public LinearLayout bookReadCompleteTips;   // 读完提醒
    public TextView bookReadAddBookShelf;
    public TextView bookReadViewRightMenu;
    public LinearLayout bookReadViewRightMenuPanel;
    public TextView bookReadViewGoHome;
    public FlexGridLayout bookReadViewSuggest;
    private  RatingBar bookReadViewRatingBar;
    private TextView bookReadViewCompletePingfen;
    private TextView bookReadViewCompleteTotalPingfen;
    private TextView bookReadViewCompleteSwitchSuggest;
    private TextView bookReadViewCompleteStatus;
    private LinearLayout bookReadViewCompleteCuigengStatus;
    private TextView bookReadViewCompleteCuigengCount;
    public ScrollView bookReadViewContentScrollView;


    private TextView bookReadViewXiangfaSource;
    private EditText bookReadViewXiangfa;
    private TextView bookReadViewXiangfaPublish;
    private LinearLayout bookReadViewPublishXiangfaBgClose;
    private RelativeLayout bookReadViewPublishXiangfaPanel;


    /**
     * Holds the application context, which the toasts use; starting an activity goes through
     * getContext(), the view's own context, instead.
     */
    private Context mContext;
    private OnContentClick onContentClick;

    private BookReadViewModel bookReadViewModel;

    /**
     * Set only by the (Context, String) constructor, before init runs; the layout-inflation
     * constructors leave it null, so every post and query built here then carries a null book id.
     */
    private String bookId;
    public OnComplete onComplete;
    /**
     * Offset into the suggestion list, sent as pageIndex with a fixed pageSize of 8; it starts at
     * 0 and is only ever raised, never reset in this view.
     */
    private  int pageIndex = 0;
    private SharedHelper sharedHelper;
    /**
     * Holds the last selected text between the selection callback and the publish button, which
     * sends it as the 想法 source.
     */
    private String selectedContent;
    /**
     * Index of the page this view shows, set by the pager's adapter; a refresh reads it again.
     */
    public int contentIndex;

    /**
     * bookId is stored before init() so that BookReadViewModel and the listeners built in init see
     * the real id rather than null.
     */
    public BookReadView(Context context, String mBookId) {
        super(context);
        this.bookId = mBookId;
        init(context, null, 0);
    }

    public BookReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BookReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private SelectableTextHelper mSelectableTextHelper;

    /**
     * Wires every listener, builds BookReadViewModel and registers the themed views in one pass;
     * each constructor calls it exactly once after super().
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_book_read_view, this);

        // Every toast in this class uses this application context.
        this.mContext = context.getApplicationContext();

        sharedHelper = new SharedHelper(mContext);

        // 初始化各种组件
        bookReadViewRoot = findViewById(R.id.book_read_view_root);
        bookReadChapter = findViewById(R.id.book_read_chapter);
        bookReadContent = findViewById(R.id.book_read_content);

        // 阅读结束提示
        bookReadCompleteTips = findViewById(R.id.book_read_complete_tips);
        bookReadAddBookShelf = findViewById(R.id.book_read_add_book_shelf);
        bookReadViewRightMenu = findViewById(R.id.book_read_view_right_menu);
        bookReadViewRightMenuPanel = findViewById(R.id.book_read_view_right_menu_panel);

        bookReadViewGoHome = findViewById(R.id.book_read_go_home);
        bookReadViewSuggest = findViewById(R.id.book_read_view_suggest);

        bookReadViewPublishXiangfaPanel = findViewById(R.id.book_read_view_xiang_publish_panel);
        bookReadViewPublishXiangfaBgClose = findViewById(R.id.book_read_view_publish_xiangfa_bg_close);
        bookReadViewXiangfaSource = findViewById(R.id.book_read_view_xiangfa_source);
        bookReadViewXiangfa = findViewById(R.id.book_read_view_xiang_fa);
        bookReadViewXiangfaPublish = findViewById(R.id.book_read_view_publish_xiangfa);

        bookReadViewCompletePingfen = findViewById(R.id.book_read_view_complete_pingfen);
        bookReadViewCompleteTotalPingfen = findViewById(R.id.book_read_view_complete_total_pingfen);
        bookReadViewRatingBar = findViewById(R.id.book_read_view_rating_bar);

        bookReadViewCompleteSwitchSuggest = findViewById(R.id.book_read_view_complete_switch_suggest);

        bookReadViewCompleteStatus = findViewById(R.id.book_read_view_complete_status);
        bookReadViewCompleteCuigengStatus = findViewById(R.id.book_read_view_complete_cuigeng_status);
        bookReadViewCompleteCuigengCount = findViewById(R.id.book_read_view_complete_cuigeng_count);

        // Making the text selectable is what lets SelectableTextHelper, built below, attach
        // selection handles to this TextView.
        bookReadContent.setTextIsSelectable(true);

        // 设置阅读内容的字体大小
        bookReadContent.setTextSize(BookReaderSetting.currentTextSize);

        // No extra spacing is added; the line height is multiplied by currentLineSpace, so a value
        // of 1.5 gives one and a half times the normal height.
        bookReadContent.setLineSpacing(0.0f, BookReaderSetting.currentLineSpace);


        // 设置阅读背景
        bookReadViewRoot.setBackgroundResource(BookReaderSetting.getCurrentBgResource());

        // Text size, line spacing and background are read from BookReaderSetting's static values
        // once, when this view is built.
        mSelectableTextHelper = new SelectableTextHelper.Builder(bookReadContent)
                .setSelectedColor(getResources().getColor(R.color.read_view_select_content_bg))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(getResources().getColor(R.color.read_view_tips_bg))
                .build();


        // 选中文字后的操作：加入好看或发表想法
        mSelectableTextHelper.setOnNotesClickListener(new OnNoteBookClickListener() {
            @Override
            public void onTextSelect(CharSequence content, OperationType type) {
                // Login is checked on every selection; with no stored user JSON only a toast
                // appears and neither the Haokan post nor the 想法 panel is reached.
                String userInfo = sharedHelper.read(Constants.userInfoKey);
                if(Tools.isEmpty(userInfo)){
                    Toast.makeText(mContext, "您还未登录，请先登录!", Toast.LENGTH_SHORT).show();
                }else{
                    User user = Tools.jsonToT(userInfo, User.class);
                    if(bookReadContent == null) return;
                    selectedContent = content.toString();
                    // The chapter is the one of this view's page, not of the page made last.
                    BookReaderManager.setNextPageIndex(contentIndex);
                    switch (type){
                        case HAOKAN:{
                            Haokan haokan  =new Haokan();
                            haokan.setUserId(user.getId());
                            haokan.setBookId(bookId);
                            // When the current chapter index is past the end of the list, the last
                            // chapter is used instead; for example, with 10 chapters, index 10
                            // falls back to the chapter at index 9.
                            if(BookReaderManager.getCurrentChapterIndex()<BookReaderManager.getChapterList().size()){
                                haokan.setChapterId(BookReaderManager.getChapterList().get(BookReaderManager.getCurrentChapterIndex()).getId());
                                haokan.setChapterTitle(BookReaderManager.getChapterList().get(BookReaderManager.getCurrentChapterIndex()).getName());
                            }else{
                                haokan.setChapterId(BookReaderManager.getChapterList().get(BookReaderManager.getChapterList().size() - 1).getId());
                                haokan.setChapterTitle(BookReaderManager.getChapterList().get(BookReaderManager.getChapterList().size() - 1).getName());
                            }
                            // The post carries the user id, bookId, the chapter id and title
                            // chosen above, and the selected text.
                            haokan.setContent(selectedContent);
                            String postParams = new Gson().toJson(haokan);
                            ApiPath.post(ApiPath.addHaokan, postParams, new ApiPath.GetCallback() {
                                @Override
                                public void onCallback(String result) {

                                }
                            });
                            // This toast is shown right after the request is sent; the reply
                            // passed to the empty callback is not read, so it appears whatever the
                            // server answers.
                            Toast.makeText(context, "已加入好看", Toast.LENGTH_SHORT).show();
                        }
                        break;
                        case XIANGFA:
                            // Opening the panel also shows the selected text as the source; the
                            // actual send happens only when the publish button is tapped.
                            bookReadViewPublishXiangfaPanel.setVisibility(VISIBLE);
                            bookReadViewXiangfaSource.setText(selectedContent);
                            break;
                    }
                }

            }
        });
        // Taps on the text and on the right menu panel both go to the same OnContentClick
        // callback, and nothing happens until setOnContentClick has supplied one.
        bookReadContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            if(onContentClick != null)onContentClick.onClick();
            }
        });
        bookReadViewRightMenuPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onContentClick != null)onContentClick.onClick();
            }
        });
        bookReadAddBookShelf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录则不能加入书架，提示先登录
                String userInfo = sharedHelper.read(Constants.userInfoKey);
                if(Tools.isEmpty(userInfo)){
                    Toast.makeText(mContext, "您还未登录，请先登录!", Toast.LENGTH_SHORT).show();
                }else{
                    User user = Tools.jsonToT(userInfo, User.class);
                    // 执行API加入书架
                    BookShelf bookShelf = new BookShelf();
                    bookShelf.setBookId(bookId);
                    bookShelf.setUserId(user.getId());
                    // The saved reading position is BookReaderManager's shared current chapter
                    // index, whatever page was turned last, not a value held by this view.
                    bookShelf.setReadChapter(BookReaderManager.getCurrentChapterIndex());
                    String postParams = new Gson().toJson(bookShelf);
                    ApiPath.post(ApiPath.bookShelfAdd,postParams, new ApiPath.GetCallback() {
                        @Override
                        public void onCallback(String result) {
                            Gson gson = new Gson();
                            Result resultObj = gson.fromJson(result, Result.class);
                            // "OK" means success; any other parsed result string is shown as the
                            // message, and a reply that does not parse shows nothing.
                            if(resultObj != null && "OK".equals(resultObj.getResult())){
                                Toast.makeText(mContext, "已加入书架", Toast.LENGTH_SHORT).show();
                            }else if(resultObj != null){
                                Toast.makeText(mContext,resultObj.getResult(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        bookReadViewXiangfaPublish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts characters of the typed text, so exactly 200 is accepted and
                // 201 is refused before any request is made.
                if(bookReadViewXiangfa.getText().toString().length() > 200 ){
                    Toast.makeText(mContext, "想法限200字", Toast.LENGTH_SHORT).show();
                }else{
                    // No login check is made here; the panel this button sits in is opened only
                    // from the selection path, which checks for the stored user first.
                    String userInfo = sharedHelper.read(Constants.userInfoKey);
                    User user = Tools.jsonToT(userInfo, User.class);
                    BookReaderManager.setNextPageIndex(contentIndex);
                    Xiangfa xiangfa = new Xiangfa();
                    xiangfa.setUserId(user.getId());
                    xiangfa.setBookId(bookId);
                    // As for 好看, an index past the end falls back to the last chapter.
                    int chapterIndex = Math.min(BookReaderManager.getCurrentChapterIndex(), BookReaderManager.getChapterList().size() - 1);
                    xiangfa.setChapterId(BookReaderManager.getChapterList().get(chapterIndex).getId());
                    xiangfa.setChapterTitle(BookReaderManager.getChapterList().get(chapterIndex).getName());
                    xiangfa.setSource(selectedContent);
                    xiangfa.setContent(bookReadViewXiangfa.getText().toString());
                    String postParams = new Gson().toJson(xiangfa);
                    ApiPath.post(ApiPath.addXiangfa, postParams, new ApiPath.GetCallback() {
                        @Override
                        public void onCallback(String result) {
                            if(!Tools.isEmpty(result)){
                                Result r = Tools.jsonToT(result, Result.class);
                                // A success closes the panel and hides the keyboard. A failure,
                                // or an answer that does not parse, leaves the panel open so the
                                // text can be sent again.
                                if(r != null && "OK".equals(r.getResult())){
                                    Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                                    bookReadViewPublishXiangfaPanel.setVisibility(GONE);
                                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(bookReadViewXiangfa.getWindowToken(), 0);
                                }else{
                                    Toast.makeText(mContext, "发布失败,请稍候再试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            }
        });
        bookReadViewPublishXiangfaBgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the panel and the keyboard but leaves the typed 想法 in the
                // EditText, so reopening the panel shows it again.
                bookReadViewPublishXiangfaPanel.setVisibility(GONE);
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bookReadViewXiangfa.getWindowToken(), 0);
            }
        });
        // fromUser is not checked, so any rating change that reaches this listener starts the
        // login check and the score post.
        bookReadViewRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Without a stored user a toast appears and LoginActivity is started from the
                // view's context; no score is sent.
                String userInfo = sharedHelper.read(Constants.userInfoKey);
                if(Tools.isEmpty(userInfo)){
                    Toast.makeText(mContext, "您还未登录，请先登录再进行评分!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }else{
                    User user = Tools.jsonToT(userInfo, User.class);
                    PingFen pingFen = new PingFen();
                    pingFen.setBookId(bookId);
                    pingFen.setUserId(user.getId());
                    // The float from the RatingBar is sent as it stands, so three and a half stars
                    // posts 3.5.
                    pingFen.setPingFen(rating);
                    String postParams = new Gson().toJson(pingFen);
                    ApiPath.post(ApiPath.addPingFen,postParams, new ApiPath.GetCallback() {
                        @Override
                        public void onCallback(String result) {
                            // An empty response means the request failed.
                            if (!Tools.isEmpty(result)){
                                Result resultObj = Tools.jsonToT(result,Result.class);
                                if(resultObj != null && "OK".equals(resultObj.getResult()))
                                    Toast.makeText(mContext, "已评分!", Toast.LENGTH_SHORT).show();
                                else if(resultObj != null){
                                    Toast.makeText(mContext,resultObj.getResult() , Toast.LENGTH_SHORT).show();

                                }
                            }else{
                                Toast.makeText(mContext, "评分失败,请稍候再试!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        bookReadViewCompleteSwitchSuggest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping by 8 matches the fixed pageSize of 8: the first tap asks for
                // pageIndex=8, the second for 16, and so on, with no upper bound checked here.
                pageIndex = pageIndex + 8;
                fetchSuggest();
            }
        });
        bookReadViewCompleteCuigengStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录则不能催更，提示先登录；否则执行催更API
                String userInfo = sharedHelper.read(Constants.userInfoKey);
                if(Tools.isEmpty(userInfo)){
                    Toast.makeText(mContext, "您还未登录，请先登录!", Toast.LENGTH_SHORT).show();
                }else{
                    User user = Tools.jsonToT(userInfo, User.class);
                    Cuigeng cuigeng = new Cuigeng();
                    cuigeng.setBookId(bookId);
                    cuigeng.setUserId(user.getId());
                    String postParams = new Gson().toJson(cuigeng);
                    ApiPath.post(ApiPath.addCuigeng, postParams, new ApiPath.GetCallback() {
                        @Override
                        public void onCallback(String result) {
                            if(!Tools.isEmpty(result)) {
                                // Any non-empty reply, success or not, starts a fresh count fetch,
                                // so the shown 催更 number is read back from the server rather than
                                // increased locally.
                                fetchCuigengCount();
                            }
                        }
                    });
                }
            }
        });
        // Built after every listener is set and after bookId is known; setPageContent does nothing
        // if this model is null.
        bookReadViewModel = new BookReadViewModel(this, bookId);

        // Registration happens before ViewContainer.setModel is called at the end of init, so the
        // current mode is applied with these views already registered.
        initViewContainer();

        // 根据当前主题模式，初始化阅读页面
        ViewContainer.setModel(ViewContainer.mode);
    }

    /**
     * Registers five views with ViewContainer, each with a pair of color resources and the COLOR
     * resource type.
     */
    private void initViewContainer() {

        ViewContainer.addView(bookReadViewRoot, R.color.book_info_bg_n, R.color.book_info_bg,
                ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookReadChapter, R.color.menu_btn_text_color_n, R.color.menu_btn_text_color,
                ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookReadContent, R.color.book_info_desc_n, R.color.book_info_desc,
                ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookReadAddBookShelf, R.color.group_panel_title_n ,R.color.group_panel_title,
                ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookReadViewRightMenu, R.color.menu_btn_text_color_n, R.color.menu_btn_text_color,
                ViewContainer.ResourceType.COLOR);
    }

    /**
     * 设置当前页面的内容
     *
     * @param pageDirection 翻页方向
     */
    public void setPageContent(BookReaderSetting.PageDirection pageDirection) {
        if (bookReadViewModel != null) {
            // The text is set only when BookReadViewModel invokes the callback; pageDirection is
            // passed through to it unchanged.
            bookReadViewModel.getContent(pageDirection, new BookReadViewModel.OnContentCallback() {
                @Override
                public void callback(String content) {
                    // 设置当前页的内容
                    bookReadContent.setText(content);
                }
            });

        }
    }

    /**
     * 刷新阅读页面的内容
     */
    public void refreshPageContent(final int wordCount) {
        // The book is paged again using the given word count, and this view's page is shown.
        BookReaderManager.setNextPageIndex(contentIndex);
        // Unlike setPageContent, the new text comes back synchronously from BookReaderManager and
        // is set at once.
        String content = BookReaderManager.refreshPagingContent(wordCount);
        bookReadContent.setText(content);
    }

    /**
     * Only passes through to the superclass drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Replaces any earlier callback; passing null makes taps on the text and the right menu panel
     * do nothing.
     */
    public void setOnContentClick(OnContentClick onContentClick) {
        this.onContentClick = onContentClick;
    }

    // 设置阅读完成提示
    public void setReadComplete(boolean isReadComplete) {
        // True swaps the page text for the completion panel and starts the panel's requests; false
        // only swaps the visibility back and fetches nothing.
        if (isReadComplete) {
            bookReadContent.setVisibility(GONE);
            bookReadCompleteTips.setVisibility(VISIBLE);
            // 状态为1时显示催更，不显示当前状态
            if(BookReaderManager.getBook() != null && BookReaderManager.getBook().getStatus() == 1){
                bookReadViewCompleteStatus.setVisibility(GONE);
                bookReadViewCompleteCuigengStatus.setVisibility(VISIBLE);

                // The 催更 count is fetched only when the book's status is 1; any other status, or
                // no book in BookReaderManager, shows the status text instead.
                fetchCuigengCount();
            }else{
                bookReadViewCompleteStatus.setVisibility(VISIBLE);
                bookReadViewCompleteCuigengStatus.setVisibility(GONE);
            }
            // The average score, total count and suggestions are requested one after another
            // without waiting, so their callbacks may arrive in any order and each updates only
            // its own view.
            ApiPath.get(ApiPath.pingFenAvg + "bookId="+bookId, new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    // A missing view ends the callback before any parsing.
                    if(bookReadViewCompletePingfen == null) return;
                    float pingfen = 0;
                    if(!Tools.isEmpty(result)){
                        Result resultObj = Tools.jsonToT(result, Result.class);
                        // The average is doubled before display, e.g. "4.5" shows as 9.0.
                        pingfen = BookTools.getPingfen(resultObj);
                        bookReadViewCompletePingfen.setText(String.valueOf(pingfen));
                    }else{
                        bookReadViewCompletePingfen.setText("0");
                    }
                }
            });
            ApiPath.get(ApiPath.pingFenTotalCount + "bookId="+bookId, new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    if(bookReadViewCompleteTotalPingfen == null) return;
                    if(!Tools.isEmpty(result)){
                        Result resultObj = Tools.jsonToT(result, Result.class);
                        // A reply that does not parse shows "0人点评", the same text as an empty
                        // reply.
                        bookReadViewCompleteTotalPingfen.setText((resultObj != null ? resultObj.getResult() : "0") + "人点评");
                    }else{
                        bookReadViewCompleteTotalPingfen.setText("0人点评");
                    }

                }
            });
            // Uses the current pageIndex, so reopening the panel after taps on the switch button
            // keeps the later batch rather than going back to the first.
            fetchSuggest();
        } else {
            bookReadContent.setVisibility(VISIBLE);
            bookReadCompleteTips.setVisibility(GONE);
        }
    }
    private void fetchSuggest(){
        // Builds the query from pageIndex and the fixed size 8; an empty reply or a list that does
        // not parse leaves the shown suggestions as they were.
        ApiPath.get(ApiPath.searchSuggests + "pageIndex="+pageIndex+"&pageSize=8", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if(!Tools.isEmpty(result)){
                    List<Book> bookList = Tools.jsonToList(result, Book.class);
                    if(bookList != null){
                        initSuggest(bookList);
                    }
                }
            }
        });
    }
    /**
     * Used both when the completion panel opens and after each 催更 post, so the count shown always
     * comes from this query.
     */
    private void fetchCuigengCount(){
        ApiPath.get(ApiPath.cuigengCount + "bookId="+bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if(bookReadViewCompleteCuigengCount == null) return;
                // An empty reply leaves the earlier count on screen; a reply that does not parse
                // shows "0次".
                if(!Tools.isEmpty(result)){
                    Result r = Tools.jsonToT(result, Result.class);
                    if(r != null){
                        bookReadViewCompleteCuigengCount.setText(r.getResult() + "次");
                    }else{
                        bookReadViewCompleteCuigengCount.setText("0次");
                    }
                }
            }
        });
    }
    /**
     * Rebuilds the suggestion grid from one fetched batch, one ReadCompleteSuggestBookItem per
     * book.
     */
    private void initSuggest(List<Book> books){
        if(bookReadViewSuggest == null || getContext() == null) return;

        // Old items are removed first, so each batch replaces the last instead of being appended
        // to it.
        bookReadViewSuggest.removeAllViews();

        for(Book b : books){
            // 构造每本推荐的微缩书籍
            LinearLayout.LayoutParams bookThumbnailLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each item gets 12 px above and 20 px to its right.
            bookThumbnailLayoutParams.setMargins(0, 12, 20, 0);

            final ReadCompleteSuggestBookItem bookThumbnail = new ReadCompleteSuggestBookItem(getContext());
            bookThumbnail.setLayoutParams(bookThumbnailLayoutParams);
            bookThumbnail.setBookTitle(b.getTitle());
            bookThumbnail.setBookID(b.getId());
            bookThumbnail.setBookThumbnail(b.getAvatar());
            bookThumbnail.setPingFen(b.getPingfen());
            bookThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                @Override
                public void onClick(String bookID) {
                    // 进入书籍页面，并将书籍ID传给下个页面
                    System.out.println("点击...");
                    // BookReaderManager's reading record is reset before BookActivity opens, so
                    // the shared reading state does not carry over into the chosen book, whose id
                    // goes under the "BookID" extra.
                    BookReaderManager.resetRecord();
                    Intent intent = new Intent(getContext(), BookActivity.class);
                    intent.putExtra("BookID", bookID);
                    getContext().startActivity(intent);
                }
            });

            bookReadViewSuggest.addView(bookThumbnail);
        }
    }


    /**
     * Carries no arguments; the owner decides on its own what a tap on the page means.
     */
    public interface OnContentClick {
        public void onClick();
    }
}
