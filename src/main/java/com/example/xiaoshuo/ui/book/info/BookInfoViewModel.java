/*
 * Fills a book detail screen from the network. The constructor starts two requests, one for the
 * book record and one for its rating list. When the book JSON arrives with code 200, it is parsed
 * and stored in BookReaderManager. init then reads that stored book back to fill the BookInfoView
 * fields and tag buttons. initChapters shows the chapter count and fires three more requests for
 * average score, comment count and view count, whose callbacks write into the shared view only
 * after null checks on the view and target field.
 */
package com.example.xiaoshuo.ui.book.info;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.Rating;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.ui.components.TagButton;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookTools;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.HttpUtil;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookInfoViewModel extends ViewModel {
    private BookInfoView bookInfoView;
    private String bookId;

    private List<Rating> ratingList = new ArrayList<>();

    public BookInfoViewModel(BookInfoView mBookInfoView, String mBookId){
        bookInfoView = mBookInfoView;
        bookId = mBookId;
        // The two requests run independently, so the rating count may land before or after the
        // book details.
        getData();
        getRating();
    }

    private void getData(){
        try{
            // A Handler built without a Looper argument binds to the Looper of the constructing
            // thread, so handleMessage runs there. Only what == 200 is handled, and any other code
            // leaves the screen unfilled.
            Handler handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what){
                        case 200:
                            Gson gson = new Gson();
                            // The book must be stored before init, because init and initChapters
                            // read every field back through BookReaderManager.getBook().
                            BookReaderManager.setBook(gson.fromJson(((String)msg.obj), Book.class));
                            init();
                            break;
                    }
                }
            };
            // 查看详情
            HttpUtil.get("book/info?bookId="+bookId, handler);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getRating(){
        ApiPath.get(ApiPath.ratingList + "bookId=" + bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if(bookInfoView != null && bookInfoView.bookInfoRatingCount != null){
                    if (!Tools.isEmpty(result)){
                        // The field is replaced by the parsed list. If parsing yields null, the
                        // count label keeps its previous text.
                        ratingList = Tools.jsonToList(result,Rating.class);
                        if(ratingList != null){
                            bookInfoView.bookInfoRatingCount.setText("共"+ratingList.size()+"条");
                        }
                    }
                }
            }
        });
    }

    private void init(){
        initChapters();
        Tools.setImageViewUri(bookInfoView.bookInfoAvatar,BookReaderManager.getBook().getAvatar());
        bookInfoView.bookInfoTitle.setText(BookReaderManager.getBook().getTitle());
        bookInfoView.bookInfoAuthor.setText(BookReaderManager.getBook().getAuthor());
        bookInfoView.bookInfoCategory.setText(BookReaderManager.getBook().getCategoryName());
        // Status 2 selects the finished label, and every other value selects the ongoing label.
        if(BookReaderManager.getBook().getStatus() == 2){
            bookInfoView.bookInfoStatus.setText("已完结");
        }
        else {
            bookInfoView.bookInfoStatus.setText("连载中");
        }
        bookInfoView.bookInfoWordCount.setText(String.valueOf(BookReaderManager.getBook().getWordCount()));

        bookInfoView.bookInfoDesc.setText(BookReaderManager.getBook().getDesc());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Date treats getUpdateTime as epoch milliseconds, and the pattern formats it in the
        // device's default time zone.
        String time = format.format(new Date(BookReaderManager.getBook().getUpdateTime()));
        bookInfoView.bookInfoUpdateTime.setText("更新于 "+time);

        // A value like "a,b" yields two TagButtons. An empty string still yields one empty button,
        // since split returns a single empty element. The panel is not cleared first, so a second
        // init would duplicate tags.
        String[] tags = BookReaderManager.getBook().getTags().split(",");
        for (int i = 0; i < tags.length; i++) {
            TagButton tagButton = new TagButton(bookInfoView.getContext());
            tagButton.setContent(tags[i]);
            bookInfoView.bookInfoTagsPanel.addView(tagButton);
        }
    }

    private void initChapters(){
        // The chapter count comes from whatever chapter list BookReaderManager holds at this
        // moment.
        initUpdateProcess();

        // The listener is notified with null right after the chapter count is shown, before any of
        // the three requests below return.
        if(bookInfoView.onComplete != null){
            bookInfoView.onComplete.onComplete(null);
        }

        // 平均评分
        ApiPath.get(ApiPath.pingFenAvg + "bookId=" + bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (bookInfoView != null && bookInfoView.bookInfoRating != null) {
                    if (!Tools.isEmpty(result)) {
                        // BookTools.getPingfen turns the parsed result into the float shown and
                        // used for the stars.
                        Result _result = Tools.jsonToT(result, Result.class);
                        float rating = BookTools.getPingfen(_result);
                        bookInfoView.bookInfoRating.setText(String.valueOf(rating));
                        initRatingPanel(rating);
                    } else {
                        bookInfoView.bookInfoRating.setText("0");
                    }
                }
            }
        });

        // 评论总数
        ApiPath.get(ApiPath.pingFenTotalCount + "bookId=" + bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (bookInfoView != null && bookInfoView.bookInfoCommentsCount != null) {
                    if (!Tools.isEmpty(result)) {
                        Result _result = Tools.jsonToT(result, Result.class);
                        // If parsing fails and returns null, the label falls back to "0".
                        bookInfoView.bookInfoCommentsCount.setText(_result != null ? _result.getResult() : "0");
                    } else {
                        bookInfoView.bookInfoCommentsCount.setText("0");
                    }
                }
            }
        });

        // 浏览总数
        ApiPath.get(ApiPath.historyTotalCount + "bookId=" + bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (bookInfoView != null && bookInfoView.bookInfoReadingCount != null) {
                    if (!Tools.isEmpty(result)) {
                        Result _result = Tools.jsonToT(result, Result.class);
                        bookInfoView.bookInfoReadingCount.setText(_result != null ? _result.getResult() : "0");
                    } else {
                        bookInfoView.bookInfoReadingCount.setText("0");
                    }
                }
            }
        });
    }

    private void initRatingPanel(float rating) {
        if(bookInfoView != null && bookInfoView.getContext() != null){
            // Clearing first keeps repeated calls from stacking extra stars.
            bookInfoView.bookInfoViewRatingPanel.removeAllViews();
            // Comparing the int counter against a float rounds up for fractional scores: for 3.2,
            // i takes 0 through 3 and draws 4 stars. A score of 0 or below draws none.
            for (int i = 0; i < rating; i++) {
                // Sizes are raw pixels, giving 20x20 icons with a 5-pixel gap on the right, not
                // density-scaled values.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
                layoutParams.setMargins(0, 0, 5, 0);
                ImageView imageView = new ImageView(bookInfoView.getContext());
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.star);
                bookInfoView.bookInfoViewRatingPanel.addView(imageView);
            }
        }
    }

    private void initUpdateProcess(){
        // The count is the size of BookReaderManager's chapter list, which is not loaded by this
        // class.
        bookInfoView.bookInfoUpdateProcess.setText("连载至第" + BookReaderManager.getChapterList().size() + "章");
    }

}
