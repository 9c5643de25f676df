/*
 * Exercises the static BookReaderManager on a two-chapter book that is paged at 4 characters a
 * page. Every test starts from the reset in setUp, because the manager's state is shared across
 * calls. Paged reading is driven by setNextPageIndex and getPageContent. Whole-chapter reading
 * uses getPageContentFull and saves the position through BookReadStoreHelper under the book's id.
 * The last test checks the page-length estimate in BookReaderSetting against fixed settings, and
 * restores those settings afterwards.
 */
package com.example.xiaoshuo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.Chapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reader's paging, its page/chapter maps, the page-length estimate and the saved position.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderRulesTest {

    // At 4 characters a page: chapter 0 is pages 0-2, chapter 1 (8 characters, two full pages and
    // no empty third) is pages 3-4.
    private static final String CHAPTERS =
            "[{\"id\":\"c0\",\"name\":\"one\",\"content\":\"0123456789\"},"
            + "{\"id\":\"c1\",\"name\":\"two\",\"content\":\"ab\\ncd ef\"}]";

    /**
     * The order matters: reset first, then the chapter list, then paging. Paging cuts the chapters
     * that were set just before it.
     */
    @Before
    public void setUp() {
        Constants.mainContext = RuntimeEnvironment.getApplication();
        // As BookActivity loads a book: reset, set the chapters, page them.
        BookReaderManager.resetRecord();
        BookReaderManager.setChapterList(Tools.jsonToList(CHAPTERS, Chapter.class));
        BookReaderManager.initPageContent(4);
    }

    @Test
    public void pagesAreCutPerChapterAndMappedBothWays() {
        // Chapter 0 has 10 characters, which split 4, 4 and 2 into three pages. Chapter 1 has 8
        // characters, counting its newline and space, which split into two pages, giving 5 in all.
        assertEquals(5, BookReaderManager.getTotalPageCount());
        int[] chapterOfPage = {0, 0, 0, 1, 1};
        for (int page = 0; page < chapterOfPage.length; page++) {
            BookReaderManager.setNextPageIndex(page);
            assertEquals("chapter of page " + page, chapterOfPage[page], BookReaderManager.getCurrentChapterIndex());
        }
        // Chapter starts are pager positions (position 0 is the info page).
        assertEquals(1, BookReaderManager.getChapterStartIndex(0));
        // Chapter 1 begins at page 3, which is pager position 3 + 1 = 4.
        assertEquals(4, BookReaderManager.getChapterStartIndex(1));

        BookReaderManager.setNextPageIndex(2);
        // Page 2 holds the short tail of chapter 0, the last 2 of its 10 characters.
        assertEquals("89", BookReaderManager.getPageContent(null, BookReaderSetting.PageDirection.FORWARD));
        BookReaderManager.setNextPageIndex(3);
        // The page holds "ab\nc" and the next one "d ef". The expected texts show that the newline
        // and the space count toward the 4 characters but are not returned.
        assertEquals("abc", BookReaderManager.getPageContent(null, BookReaderSetting.PageDirection.FORWARD));
        BookReaderManager.setNextPageIndex(4);
        assertEquals("def", BookReaderManager.getPageContent(null, BookReaderSetting.PageDirection.BACK));
        assertFalse(BookReaderManager.readCompleted);

        // One past the last page: the end of the book.
        BookReaderManager.setNextPageIndex(5);
        assertEquals("", BookReaderManager.getPageContent(null, BookReaderSetting.PageDirection.FORWARD));
        assertTrue(BookReaderManager.readCompleted);
        // At the end of the book no chapter is current, so the index is -1.
        assertEquals(-1, BookReaderManager.getCurrentChapterIndex());
        BookReaderManager.setNextPageIndex(0);
        assertEquals("0123", BookReaderManager.getPageContent(null, BookReaderSetting.PageDirection.FORWARD));
        // Going back to a real page clears the end-of-book flag.
        assertFalse(BookReaderManager.readCompleted);

        BookReaderManager.scrollToChapter(1);
        assertEquals(1, BookReaderManager.getCurrentChapterIndex());
        BookReaderManager.scrollToChapter(100000);
        // A chapter index past the end is clamped to the last chapter.
        assertEquals(1, BookReaderManager.getCurrentChapterIndex());
    }

    @Test
    public void fullChapterReadingMovesBetweenChaptersAndSavesThePosition() {
        // A book id unique to this run means no position saved by an earlier run can be found,
        // which the null check confirms.
        String bookId = "rules-" + System.nanoTime();
        BookReaderManager.setBook(new Gson().fromJson("{\"id\":\"" + bookId + "\"}", Book.class));
        assertNull(BookReadStoreHelper.getState(bookId));

        BookReaderManager.setNextPageIndex(0);
        // Whole-chapter reading returns all of chapter 0 at once and moves the current chapter on
        // to 1.
        assertEquals("0123456789", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.FORWARD));
        assertEquals(1, BookReaderManager.getCurrentChapterIndex());
        BookReadStoreHelper.BookReadStore saved = BookReadStoreHelper.getState(bookId);
        assertEquals(bookId, saved.getBookId());
        assertEquals(1, saved.getChapterIndex());
        // 4 is chapter 1's start position in the pager, the same value getChapterStartIndex(1)
        // gives.
        assertEquals(4, saved.getContentIndex());

        // Back from chapter 1's start is chapter 0.
        assertEquals("0123456789", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.BACK));
        assertEquals(0, BookReaderManager.getCurrentChapterIndex());
        // The saved position follows each move, here back to chapter 0.
        assertEquals(0, BookReadStoreHelper.getState(bookId).getChapterIndex());
        // Back from the first chapter gives nothing and stays.
        assertEquals("", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.BACK));
        assertEquals(0, BookReaderManager.getCurrentChapterIndex());

        // Past the last page there is no chapter: read completed.
        BookReaderManager.setNextPageIndex(5);
        assertEquals("", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.FORWARD));
        assertTrue(BookReaderManager.readCompleted);
    }

    @Test
    public void fullChapterReadingReadsAChapterOfOnePage() {
        // As the whole-chapter paging mode cuts the book: one page a chapter.
        BookReaderManager.initPageContent(100);
        BookReaderManager.setNextPageIndex(0);
        assertEquals("0123456789", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.FORWARD));
        // Successive forward calls give successive chapters. Whole-chapter text keeps the newline
        // and space that paged text drops.
        assertEquals("ab\ncd ef", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.FORWARD));
    }

    @Test
    public void fullChapterReadingPastTheLastChapterCompletesTheBook() {
        BookReaderManager.scrollToChapter(1);
        assertEquals("ab\ncd ef", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.FORWARD));
        // Asking for the chapter after the last one gives an empty string and marks the book as
        // read.
        assertEquals("", BookReaderManager.getPageContentFull(BookReaderSetting.PageDirection.FORWARD));
        assertTrue(BookReaderManager.readCompleted);
    }

    @Test
    public void aBookOfFewerChaptersKeepsNoChapterStartOfTheLastOne() {
        // This replaces setUp's two chapters with a single one and pages again. Chapter 1 no
        // longer exists, so the old start position 4 must not be used.
        BookReaderManager.setChapterList(Tools.jsonToList("[{\"id\":\"d0\",\"name\":\"one\",\"content\":\"wxyz\"}]", Chapter.class));
        BookReaderManager.initPageContent(4);
        BookReaderManager.setNextPageIndex(0);
        BookReaderManager.scrollToChapter(1);
        // Scrolling to the missing chapter still leaves reading on the only page, whose text is
        // "wxyz".
        assertEquals("wxyz", BookReaderManager.getPageContent(null, BookReaderSetting.PageDirection.BACK));
    }

    @Test
    public void estimatedLengthFitsLinesAndCharactersToTheArea() {
        // These settings are static and shared, so the originals are saved here and restored in
        // the finally block.
        float size = BookReaderSetting.currentTextSize;
        float space = BookReaderSetting.currentLineSpace;
        try {
            BookReaderSetting.currentTextSize = 18f;
            BookReaderSetting.currentLineSpace = 1f;
            // Lines of 93 px: 20 lines; 1080 / 36 = 30 characters, less 6.
            assertEquals(480, BookReaderSetting.getEstimatedLength(1860, 1080));
            // Six characters or fewer a line are kept whole, so a page never gets negative.
            assertEquals(80, BookReaderSetting.getEstimatedLength(1860, 144));
            // 180 / 36 gives 5 characters a line, also kept whole, so 20 × 5 = 100.
            assertEquals(100, BookReaderSetting.getEstimatedLength(1860, 180));
        } finally {
            BookReaderSetting.currentTextSize = size;
            BookReaderSetting.currentLineSpace = space;
        }
    }
}
