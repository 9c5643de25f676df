/*
 * A custom LinearLayout that inflates the book-detail layout into itself, binds its child views to
 * mostly public fields for other code to fill, and hands itself to a BookInfoViewModel along with
 * the book id. The order in init matters. Views are found first, then each is passed to
 * ViewContainer.addView with two resource ids and a resource type. Next, ViewContainer.setModel is
 * called with the current ViewContainer.mode. The view model is created last, once every field is
 * set. onComplete holds a callback that other code sets through setOnComplete.
 */
package com.example.xiaoshuo.ui.book.info;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.callback.OnComplete;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedPreferenceHelper;
import com.example.xiaoshuo.util.ViewContainer;

public class BookInfoView extends LinearLayout {
    public TextView bookInfoTitle;
    public TextView bookInfoAuthor;
    public TextView bookInfoCategory;
    public TextView bookInfoStatus;
    public TextView bookInfoWordCount;
    public TextView bookInfoRating;
    public TextView bookInfoCommentsCount;
    public TextView bookInfoReadingCount;
    public TextView bookInfoDesc;
    public TextView bookInfoUpdateTime;
    public LinearLayout infoBookChapterDesc;
    public TextView bookInfoUpdateProcess;
    public ImageView bookInfoThumbnail;
    public TextView book_info_view_zhengzaiyuedu;
    public ImageView bookInfoAvatar;
    public TextView bookInfoRatingCount;
    public TextView book_info_view_rendianping;
    public LinearLayout bookInfoViewRatingPanel;
    public LinearLayout bookInfoTagsPanel;
    public LinearLayout bookInfoCommentsPanel;
    private LinearLayout bookInfoViewContentPanel;
    public LinearLayout bookInfoViewMenu;
    private TextView bookInfoBtnMenu;
    private String bookId;

    public OnComplete onComplete;
    private BookInfoViewModel bookInfoViewModel;

    private Context mContext;
    private SharedPreferenceHelper sharedPreferenceHelper;

    /**
     * Stores the id before init because init passes bookId to the BookInfoViewModel. The two XML
     * constructors never set it, so their view model receives null.
     */
    public BookInfoView(Context context,String mBookId) {
        super(context);
        bookId = mBookId;
        init(context, null, 0);
    }

    public BookInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BookInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    /**
     * attrs and defStyle come in from every constructor but are not read here.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search that tree.
        LayoutInflater.from(context).inflate(R.layout.sample_book_info_view, this);

        // Same Context that was passed to super; it is used for the shared preference helper.
        mContext = getContext();
        //系统共享参数
        sharedPreferenceHelper = new SharedPreferenceHelper(mContext);
        //主容器
        bookInfoViewContentPanel = findViewById(R.id.book_info_view_content_panel);
        //菜单
        bookInfoViewMenu = findViewById(R.id.book_info_view_men);

        // Looks up the same id as bookInfoThumbnail below, so both fields refer to one ImageView.
        bookInfoAvatar = findViewById(R.id.book_info_thumbnail);
        //书籍名称
        bookInfoTitle = findViewById(R.id.book_info_title);
        //作者
        bookInfoAuthor = findViewById(R.id.book_info_author);
        //类别
        bookInfoCategory = findViewById(R.id.book_info_category);
        //状态
        bookInfoStatus = findViewById(R.id.book_info_status);
        //总字数
        bookInfoWordCount = findViewById(R.id.book_info_word_count);
        //书籍封面
        bookInfoThumbnail = findViewById(R.id.book_info_thumbnail);
        //评分
        bookInfoRating = findViewById(R.id.book_info_rating);
        //留言总数
        bookInfoCommentsCount = findViewById(R.id.book_info_comments_count);
        //阅读数量
        bookInfoReadingCount = findViewById(R.id.book_info_reading_count);
        //书籍简介
        bookInfoDesc = findViewById(R.id.book_info_desc);
        //图书更新时间
        bookInfoUpdateTime = findViewById(R.id.book_info_update_time);
        //更新章节+最近更新章节标题+内容简介
        infoBookChapterDesc  = findViewById(R.id.info_book_chapter_desc);
        //阅读进度： + 已阅读字数/剩余字数
        bookInfoUpdateProcess  = findViewById(R.id.book_info_update_process);
        //书籍标签容器
        bookInfoTagsPanel = findViewById(R.id.book_info_tags_panel);
        //评分人数
        bookInfoRatingCount = findViewById(R.id.book_info_rating_count);
        //点评面板
        bookInfoCommentsPanel = findViewById(R.id.book_info_comment_panel);
        //评分面板
        bookInfoViewRatingPanel= findViewById(R.id.book_info_view_rating_panel);
        book_info_view_rendianping = findViewById(R.id.book_info_view_rendianping);
        book_info_view_zhengzaiyuedu = findViewById(R.id.book_info_view_zhengzaiyuedu);

        // Must follow all the lookups, because it passes these fields to ViewContainer; a field
        // still unset here would be passed as null.
        this.initViewContainer();
        //应用当前显示模式
        ViewContainer.setModel(ViewContainer.mode);

        // Created last so the view model gets a view whose fields are all bound; it receives this
        // view and the book id.
        bookInfoViewModel = new BookInfoViewModel(this,bookId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 设置请求完成后回调完成事件
     * @param com
     */
    public void setOnComplete(OnComplete com){
        // The field is also public, so it can be assigned directly; this setter replaces any
        // earlier callback.
        this.onComplete = com;
    }

    /**
     * 初始化容器信息
     */
    private void initViewContainer(){
        //主容器
        ViewContainer.addView(bookInfoViewContentPanel, R.color.book_info_bg_n,R.color.book_info_bg, ViewContainer.ResourceType.COLOR);
        //菜单
        ViewContainer.addView(bookInfoViewMenu, R.drawable.book_read_view_menu,R.drawable.book_read_view_menu, ViewContainer.ResourceType.DRAWABLE);
        //书名
        ViewContainer.addView(bookInfoTitle, R.color.group_panel_title_n,R.color.group_panel_title, ViewContainer.ResourceType.COLOR);
        //作者
        ViewContainer.addView(bookInfoAuthor, R.color.menu_btn_text_color_n,R.color.menu_btn_text_color, ViewContainer.ResourceType.COLOR);
        // Category, status and word count use the same color pair as the author line.
        ViewContainer.addView(bookInfoCategory, R.color.menu_btn_text_color_n,R.color.menu_btn_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoStatus, R.color.menu_btn_text_color_n,R.color.menu_btn_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoWordCount, R.color.menu_btn_text_color_n,R.color.menu_btn_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoRating, R.color.group_panel_title_n,R.color.group_panel_title, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoCommentsCount, R.color.group_panel_title_n,R.color.group_panel_title, ViewContainer.ResourceType.COLOR);
        // Both ids are the same here, as for the menu drawable and the last two views, so the
        // choice between the pair makes no difference for these views.
        ViewContainer.addView(bookInfoReadingCount, R.color.group_panel_title_n,R.color.group_panel_title_n, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoDesc, R.color.menu_btn_text_color_n,R.color.book_info_desc, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoUpdateTime, R.color.menu_btn_text_color_n,R.color.menu_btn_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoUpdateProcess, R.color.menu_btn_text_color_n,R.color.menu_btn_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(bookInfoRatingCount, R.color.menu_btn_text_color_n,R.color.menu_btn_text_color, ViewContainer.ResourceType.COLOR);
        ViewContainer.addView(book_info_view_rendianping, R.color.group_panel_title_n,R.color.group_panel_title_n, ViewContainer.ResourceType.COLOR);
        // The tags, comments and rating panels, and the bookInfoAvatar field, are not passed to
        // ViewContainer.
        ViewContainer.addView(book_info_view_zhengzaiyuedu, R.color.group_panel_title_n,R.color.group_panel_title_n, ViewContainer.ResourceType.COLOR);
    }

    /**
     * 初始化模型信息
     */
    private void initModel(){
        //读取夜间模式设置
        sharedPreferenceHelper.read(Constants.nightModelKey);
    }
}
