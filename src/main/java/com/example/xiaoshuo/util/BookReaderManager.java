package com.example.xiaoshuo.util;

import android.util.Log;
import android.widget.TextView;

import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Global reader state: the pages of the whole book cut by character count, plus maps between page
 * and chapter indices. All static, so one book at a time.
 */
public class BookReaderManager {

    /**
     * 当前阅读书籍信息
     */
    private static Book book;

    /**
     * 书籍章节列表
     */
    public static List<Chapter> chapterList;

    /**
     * 当前页后序索引
     */
    private static int nextPageIndex = 0;

    /**
     * 根据字符宽度切割的内容的容器
     */
    private static List<String> currentChapterContents = new ArrayList<String>();

    /**
     * 是否读完
     */
    public static boolean readCompleted = false;

    /**
     * chapter index -> pager position of its first page (page index + 1; position 0 is the info
     * page)
     */
    public static Map<Integer, Integer> chapterPageIndexBegin = new HashMap<Integer, Integer>();

    /**
     * page index -> chapter index
     */
    public static Map<Integer, Integer> mapChapterPageIndex = new HashMap<Integer, Integer>();

    /**
     * Characters per page used by the last paging; initPageContent needs it positive.
     */
    public static int pageWordsCount = 0;

    /**
     * 获取总页数
     * @return 总页数
     */
    public static int getTotalPageCount(){
        // Counts the pages of every chapter, since currentChapterContents holds the whole book.
        return currentChapterContents.size();
    }

    public static String getPageContent(TextView textView, BookReaderSetting.PageDirection pageDirection){
        // Removes spaces and newlines from the page; textView is not used.
        return getPageContent(pageDirection).replaceAll(" ", "").replaceAll("\\n", "");
    }

    public static String getPageContentFull(BookReaderSetting.PageDirection pageDirection) {

        String content = "";

        if (pageDirection == BookReaderSetting.PageDirection.FORWARD) {
            // FORWARD returns the full text of the chapter holding nextPageIndex and moves to the
            // next chapter's recorded start, after the last chapter to one past the last page; -1
            // means there is no current page and counts as read completed.
            if (getCurrentChapterIndex() < chapterList.size() && getCurrentChapterIndex() != -1) {// 读取当前章节内容并跳到下一章节
                content = chapterList.get(getCurrentChapterIndex()).getContent();
                if (getCurrentChapterIndex() + 1 < chapterList.size()) {
                    scrollToChapter(getCurrentChapterIndex() + 1);
                } else {
                    setNextPageIndex(currentChapterContents.size());
                }
            } else {// 已读完
                readCompleted = true;
            }
        } else {// 上一页
            // Backward moves to the chapter before the one holding nextPageIndex and returns it;
            // from the first chapter "" is returned and the position stays.
            if (getCurrentChapterIndex() > 0 && getCurrentChapterIndex() < chapterList.size()) {//该章节不是第一章
                scrollToChapter(getCurrentChapterIndex() - 1);
                content = chapterList.get(getCurrentChapterIndex()).getContent();
            }
        }

        if(book != null){
            // Saved after moving, so the stored chapter index is the one just scrolled to; the
            // content index is a pager position, as the reading screen saves it.
            BookReadStoreHelper.saveState(book.getId(), new BookReadStoreHelper().new BookReadStore(book.getId(), getCurrentChapterIndex(), nextPageIndex + 1));
        }

        return content;
    }

    /**
     * Reads the page at nextPageIndex without moving it; both directions read the same page, and
     * the caller changes the position.
     */
    private static String getPageContent(BookReaderSetting.PageDirection pageDirection) {

            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("----------");
            sBuilder.append("page direction :");
            sBuilder.append(pageDirection);

            if (chapterList.size() == 0) {

                sBuilder.append("--chapter list size:0");
                return "";

            } else if (nextPageIndex == currentChapterContents.size()) {

                // One past the last page marks the end: readCompleted is set and "" is returned.
                readCompleted = true;

                sBuilder.append("--read complete");
                sBuilder.append("--");
                sBuilder.append("nextPageIndex:");
                sBuilder.append(nextPageIndex);

                return "";

            }else{

                readCompleted = false;

            }

            String pageContent = "";

            if (pageDirection == BookReaderSetting.PageDirection.FORWARD) {
                // 说明读完最后一页
                if (nextPageIndex >= currentChapterContents.size()) {
                    sBuilder.append("--");
                    sBuilder.append("next page index > current chapter contents size");
                    sBuilder.append("--");
                    sBuilder.append("next page index:");
                    sBuilder.append(nextPageIndex);
                    sBuilder.append("--current chapter contents length:");
                    sBuilder.append(currentChapterContents.size());

                    return "";
                }

                // 读取内容
                pageContent = currentChapterContents.get(nextPageIndex);
                sBuilder.append("--");
                sBuilder.append("read content:");
                sBuilder.append("current chapter index");
                sBuilder.append(getCurrentChapterIndex());
                sBuilder.append("--next page index:");
                sBuilder.append(nextPageIndex);

            } else {

                pageContent = currentChapterContents.get(nextPageIndex);
                sBuilder.append("--");
                sBuilder.append("read content:");
                sBuilder.append("current chapter index");
                sBuilder.append(getCurrentChapterIndex());
                sBuilder.append("next page index:");
                sBuilder.append(nextPageIndex);
            }

            // Only returned pages are logged; the early "" returns skip this.
            Log.e("page cover:", sBuilder.toString());

            return pageContent;
    }

    public static String refreshPagingContent(int pageWordsCount){

        BookReaderManager.pageWordsCount = pageWordsCount;

        BookReaderManager.initPageContent(pageWordsCount);

        // nextPageIndex is kept, so after repaging it points at the same page number, which may
        // now fall in another chapter.
        return getPageContent(null, BookReaderSetting.PageDirection.FORWARD);

    }

    public static void initPageContent(int pageWordsCount) {

        BookReaderManager.pageWordsCount = pageWordsCount;

        // chapterList is null until setChapterList or resetRecord runs. An empty list returns
        // early and leaves the earlier pages and maps in place.
        if(chapterList.size() == 0){
            return;
        }

        currentChapterContents.clear();
        mapChapterPageIndex.clear();
        chapterPageIndexBegin.clear();

        // 章节循环
        for (int currentChapterIndex = 0; currentChapterIndex < chapterList.size(); currentChapterIndex ++) {

            String currentChapterContent = chapterList.get(currentChapterIndex).getContent();

            // The stored value is the pager position of the chapter's first page, one past its page
            // index: if chapter 0 has 3 pages (0 to 2), chapter 1 is recorded as 4.
            chapterPageIndexBegin.put(currentChapterIndex, currentChapterContents.size() + 1);

            // Cuts each chapter into pageWordsCount-character slices, e.g. 10 characters at 4 give
            // [0,4) [4,8) [8,10). An exact multiple ends at its last full page (8 at 4 gives two
            // pages), and an empty chapter yields one empty page. With pageWordsCount 0, i never
            // advances.
            for (int i = 0; i <= currentChapterContent.length() + pageWordsCount; i += pageWordsCount) {

                if(i > 0 && i >= currentChapterContent.length()){
                    continue;
                }

                int endIndex = i + pageWordsCount;

                if(endIndex > currentChapterContent.length()){
                    endIndex = currentChapterContent.length();
                }

                if(i > endIndex){
                    continue;
                }

                String pageContent = currentChapterContent.substring(i, endIndex);

                mapChapterPageIndex.put(currentChapterContents.size(), currentChapterIndex);

                currentChapterContents.add(pageContent);

            }
        }
    }

    public static void scrollToChapter(int toChapterIndex){

        // An index with no recorded start leaves the position unchanged. The start is a pager
        // position, so the chapter's first page index is one less.
        if(chapterPageIndexBegin.containsKey(toChapterIndex)){

            setNextPageIndex(chapterPageIndexBegin.get(toChapterIndex) - 1);

        }

    }

    public static int getChapterStartIndex(int chapterIndex){

        if(chapterPageIndexBegin.containsKey(chapterIndex)){

            return chapterPageIndexBegin.get(chapterIndex);

        }

        // 0 when the chapter has no recorded start.
        return 0;

    }

    public static int getCurrentChapterIndex(){

        if(mapChapterPageIndex.containsKey(nextPageIndex)){

            return mapChapterPageIndex.get(nextPageIndex);

        }

        // -1 when nextPageIndex has no page, e.g. before paging or one past the last page.
        return -1;

    }

    public static void setNextPageIndex(int nextPageIndex){

        BookReaderManager.nextPageIndex = nextPageIndex;

    }

    /**
     * Clears only the book and the position; pages, page maps and pageWordsCount keep their values
     * until the next initPageContent.
     */
    public static void resetRecord(){

        book = null;
        chapterList = new ArrayList<Chapter>();
        nextPageIndex = 0;
        readCompleted = false;

    }

    public static Book getBook() {
        return book;
    }

    public static void setBook(Book book) {
        BookReaderManager.book = book;
    }

    public static List<Chapter> getChapterList() {
        return chapterList;
    }

    public static void setChapterList(List<Chapter> chapterList) {
        BookReaderManager.chapterList = chapterList;
    }

    public static void setPageWordsCount(int pageWordsCount) {
        BookReaderManager.pageWordsCount = pageWordsCount;
    }
}
