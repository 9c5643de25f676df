/*
 * Robolectric tests that drive the book reader from end to end. Each test opens a book by clicking
 * its thumbnail on the home tab, builds the started BookActivity from the recorded intent, then
 * turns pages, taps menu buttons or opens the chapter screen, and checks both the views and the
 * backend's HTTP answers. The reader keeps its settings and chapter list in static fields, so the
 * settings are reset before each test. A page turn sets the pager's item, then advances the paused
 * main looper in 20 ms steps until the page at the pager's scroll offset is laid out.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.book.chapter.ChapterActivity;
import com.example.xiaoshuo.ui.book.chapter.haokan.HaokanFragment;
import com.example.xiaoshuo.ui.book.chapter.xiangfa.XiangfaFragment;
import com.example.xiaoshuo.ui.book.moresetting.MoreSettingActivity;
import com.example.xiaoshuo.ui.book.info.BookReadView;
import com.example.xiaoshuo.ui.components.BookThumbnail;
import com.example.xiaoshuo.ui.components.ChapterItem;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.BookReaderSetting;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.ViewContainer;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading a book opened from the home tab, against the stand-in's chapters. */
public class BookReadingTest extends AppTestBase {

    /**
     * Runs before every test. Without it, a mode left by one test, such as cover paging or
     * autoplay, would carry into the next.
     */
    @Before
    public void freshReaderSettings() {
        // The reader's settings are static: start each test as a new process would.
        BookReaderSetting.currentTextSize = 18f;
        // Swipe paging is the mode that coverModeSlidesTheNextPageOverTheShownOne switches away
        // from.
        BookReaderSetting.pagingMode = BookReaderSetting.PagingMode.SWIPE;
        BookReaderSetting.enableNightModel = true;
        ViewContainer.mode = 1;
        // With autoplay off, no page turns by itself while other tests advance the clock.
        BookReaderSetting.autoPlay = false;
    }

    /** Taps the book titled title among the home tab's suggestions and opens the reader it starts. */
    private static BookActivity openBook(String title) {
        // launch stores the privacy agreement first, so the home tab shows rather than a consent
        // prompt.
        MainActivity main = launch();
        View panel = main.findViewById(R.id.recommand_panel);
        // Suggestions arrive from the backend on a worker thread, so the panel is polled until a
        // TextView with exactly this title appears.
        waitFor("suggestions", () -> findText(panel, title) != null);
        View v = findText(panel, title);
        // The title is a TextView inside the thumbnail; walking up the parents reaches the
        // BookThumbnail, whose click opens the book.
        while (!(v instanceof BookThumbnail)) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Robolectric only records the started intent; it is checked here and then built by hand
        // with setup, which runs onCreate through onResume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), intent.getComponent().getClassName());
        BookActivity book = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // The pager gets its adapter once the chapters have loaded, so the test waits for it
        // before any page is turned.
        waitFor("chapters", () -> book.vpBookInfo.getAdapter() != null);
        return book;
    }

    /** Lets the main looper's clock run on, so that layout passes and delayed posts happen. */
    private static boolean settled() {
        // The main looper is paused under Robolectric, so time moves only when it is advanced
        // here; 20 ms per poll lets layout and posted runnables run. Returning true lets the call
        // lead an && chain in waitFor conditions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** The reading page the pager shows. */
    private static BookReadView shownPage(BookActivity book) {
        // Drawing drives a page's slide; here the clock does.
        book.vpBookInfo.computeScroll();
        // While a layout is pending or the pager has no width yet, child positions are not final,
        // so no page is reported.
        if (book.vpBookInfo.isLayoutRequested() || book.vpBookInfo.getWidth() == 0) {
            return null;
        }
        // The shown page is the child whose left edge equals the scroll offset: scrolled to 2160
        // px, the child laid out at left 2160 is returned.
        int left = book.vpBookInfo.getScrollX();
        for (int i = 0; i < book.vpBookInfo.getChildCount(); i++) {
            View child = book.vpBookInfo.getChildAt(i);
            if (child instanceof BookReadView && child.getLeft() == left) {
                return (BookReadView) child;
            }
        }
        // Null also while the scroll is between pages, which keeps callers waiting.
        return null;
    }

    /** Turns to position as a swipe ends there, and waits until that page is laid out. */
    private static BookReadView turnTo(BookActivity book, int position) {
        // With smoothScroll false the pager jumps straight to the item, so no animation has to
        // finish, yet the page change is still reported as when a swipe ends.
        book.vpBookInfo.setCurrentItem(position, false);
        // settled comes first in the condition, so each poll advances the clock before it looks
        // for the page.
        waitFor("page " + position, () -> settled() && shownPage(book) != null);
        return shownPage(book);
    }

    private static void tap(View v) {
        // performClick returns true only when a click listener is set, so this also checks that
        // the view is wired up.
        assertTrue(v.performClick());
        // settled always returns true, so this is one looper idle plus one 20 ms step.
        waitFor("tap handled", BookReadingTest::settled);
    }

    private static String chapterName(int index) {
        // Reads the shared list of the book loaded last, so it is only meaningful after openBook.
        return BookReaderManager.getChapterList().get(index).getName();
    }

    @Test
    public void chaptersLoadAndPageOneShowsTheFirstChapterAndHistoryIsAdded() throws Exception {
        // Logging in first stores a user, so opening the book can record a history entry for that
        // id on the backend.
        String userId = userId(login("13900000601"));
        BookActivity book = openBook("青岚剑录");
        assertEquals(4, BookReaderManager.getChapterList().size());
        // Page 0 is the book's details.
        book.vpBookInfo.setCurrentItem(0, false);
        waitFor("book info", () -> settled() && findText(book.vpBookInfo, "青岚剑录") != null);
        assertNotNull(findText(book.vpBookInfo, "连载至第4章"));
        assertNotNull(findText(book.vpBookInfo, "云栖客"));

        // Item 1 is the first reading page; its text starts with two ideographic spaces, the
        // paragraph indent.
        BookReadView page = turnTo(book, 1);
        assertEquals("第一章 溪边断剑", page.bookReadChapter.getText().toString());
        assertTrue(page.bookReadContent.getText().toString().startsWith("\u3000\u3000青石村外有一条终年不冻的小溪"));
        // History is written by a background request, so the backend is polled through get until
        // the list names the book.
        waitFor("history", () -> get("history/historyList?userId=" + userId).contains("青岚剑录"));
    }

    @Test
    public void reopeningTheBookRestoresThePage() {
        BookActivity book = openBook("星海拾荒者");
        turnTo(book, 1);
        turnTo(book, 2);
        // The screen is finished before the reopen, so the page restored below must come from what
        // was kept when it closed.
        book.finish();

        BookActivity again = openBook("星海拾荒者");
        waitFor("restored page", () -> settled() && again.vpBookInfo.getCurrentItem() == 2 && shownPage(again) != null);
        // Item 2 shows chapter index 1 because item 0 is the details page and the first chapter
        // fills item 1 alone at this text size.
        assertEquals(chapterName(1), shownPage(again).bookReadChapter.getText().toString());
        // Reading on from a restored page is kept as well.
        turnTo(again, 3);
        again.finish();

        BookActivity third = openBook("星海拾荒者");
        waitFor("restored page", () -> settled() && third.vpBookInfo.getCurrentItem() == 3 && shownPage(third) != null);
        assertEquals(chapterName(2), shownPage(third).bookReadChapter.getText().toString());
        // The book's details load too, which the whole-chapter paging mode reads.
        waitFor("book info", () -> BookReaderManager.getBook() != null && "星海拾荒者".equals(BookReaderManager.getBook().getTitle()));
        // The tap must switch the static paging mode, which is checked straight after.
        tap(third.findViewById(R.id.book_activity_paging_full));
        assertEquals(BookReaderSetting.PagingMode.FULL, BookReaderSetting.pagingMode);
    }

    @Test
    public void textSizePlusRecutsThePages() {
        BookActivity book = openBook("铁炉城的学徒");
        BookReadView page = turnTo(book, 1);
        // The count before the change; larger text fits less on a page, so the count must grow.
        int pagesBefore = book.vpBookInfo.getAdapter().getCount();
        String before = page.bookReadContent.getText().toString();

        // Tapping the text opens the bottom menu, the way to the settings panel and its size
        // buttons.
        tap(page.bookReadContent);
        assertEquals(View.VISIBLE, book.findViewById(R.id.book_info_view_bottom_menu_panel).getVisibility());
        tap(book.findViewById(R.id.book_info_view_setting));
        assertEquals(View.VISIBLE, book.findViewById(R.id.book_activity_setting_panel).getVisibility());
        // One step up from the 18 set in freshReaderSettings, to 20.
        tap(book.findViewById(R.id.book_activity_plus_text_size));

        assertTrue(book.vpBookInfo.getAdapter().getCount() > pagesBefore);
        BookReadView shown = shownPage(book);
        String after = shown.bookReadContent.getText().toString();
        assertTrue(after.length() < before.length());
        // The new page must be a prefix of the old one, so no text is lost or reordered; what was
        // cut off has to start the next page.
        assertTrue(before.startsWith(after));
        // 20 sp times scaledDensity: at xxhdpi with the default font scale that is 20 × 3 = 60 px.
        assertEquals(20f * book.getResources().getDisplayMetrics().scaledDensity, shown.bookReadContent.getTextSize(), 0.01f);
        // The rest of the first chapter is on the next page now.
        BookReadView next = turnTo(book, 2);
        assertEquals(chapterName(0), next.bookReadChapter.getText().toString());
        // The substring is exactly the text that no longer fits: an old page of 400 characters and
        // a new one of 340 leave the last 60 for item 2.
        assertEquals(before.substring(after.length()), next.bookReadContent.getText().toString());
    }

    @Test
    public void seekBarMovesToAChapter() {
        BookActivity book = openBook("青岚剑录");
        tap(turnTo(book, 1).bookReadContent);
        SeekBar seek = book.findViewById(R.id.book_info_view_seek_bar_process);
        TextView percent = book.findViewById(R.id.book_info_view_seek_bar_process_percent);
        TextView name = book.findViewById(R.id.book_info_view_seek_bar_process_chapter);
        // The bar's first move turns the pager too.
        seek.setProgress(2);
        waitFor("chapter 3", () -> settled() && shownPage(book) != null);
        // getChapterStartIndex gives the pager item that holds the first page of chapter index 2.
        assertEquals(BookReaderManager.getChapterStartIndex(2), book.vpBookInfo.getCurrentItem());
        assertEquals(chapterName(2), shownPage(book).bookReadChapter.getText().toString());
        assertEquals(chapterName(2), name.getText().toString());
        // 67% is 2 out of a maximum of 3, since four chapters have indices 0 to 3; 3 out of 3
        // gives the 100% below.
        assertEquals("67%", percent.getText().toString());

        // The far end of the bar is the last chapter.
        seek.setProgress(seek.getMax());
        waitFor("last chapter", () -> settled() && shownPage(book) != null);
        assertEquals("100%", percent.getText().toString());
        assertEquals(chapterName(3), name.getText().toString());
        assertEquals(chapterName(3), shownPage(book).bookReadChapter.getText().toString());

        // 上一章 and 下一章 step from the shown page's chapter; past the last chapter nothing moves.
        book.findViewById(R.id.book_info_view_previous_chapter).performClick();
        waitFor("chapter 3 again", () -> settled() && shownPage(book) != null);
        assertEquals(BookReaderManager.getChapterStartIndex(2), book.vpBookInfo.getCurrentItem());
        // The second click would go past the last chapter, so both clicks must end on the start of
        // chapter index 3.
        book.findViewById(R.id.book_info_view_next_chapter).performClick();
        book.findViewById(R.id.book_info_view_next_chapter).performClick();
        waitFor("last chapter again", () -> settled() && shownPage(book) != null);
        assertEquals(BookReaderManager.getChapterStartIndex(3), book.vpBookInfo.getCurrentItem());
    }

    @Test
    public void autoplayTurnsOnePagePerTick() {
        BookActivity book = openBook("青岚剑录");
        tap(turnTo(book, 1).bookReadContent);
        tap(book.findViewById(R.id.book_info_view_setting));
        tap(book.findViewById(R.id.book_activity_setting_auto_play));
        // Hiding the menu starts autoplay again.
        waitFor("turned", () -> settled() && shownPage(book) != null);
        tap(shownPage(book).bookReadContent);
        int position = book.vpBookInfo.getCurrentItem();
        // Exactly one turn in 15 s of looper time means the autoplay interval must be over 7.5 s
        // and no more than 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(position + 1, book.vpBookInfo.getCurrentItem());
    }

    @Test
    public void autoplayStopsWhenTheScreenIsDestroyed() {
        BookActivity book = openBook("青岚剑录");
        tap(turnTo(book, 1).bookReadContent);
        tap(book.findViewById(R.id.book_info_view_setting));
        tap(book.findViewById(R.id.book_activity_setting_auto_play));
        int position = book.vpBookInfo.getCurrentItem();
        // Made again as after a rotation: the old screen ends without the back button.
        book.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The 15 s that would turn a page has passed with the item unchanged, so autoplay must
        // have stopped when the old screen was destroyed.
        assertEquals(position, book.vpBookInfo.getCurrentItem());
    }

    @Test
    public void coverModeSlidesTheNextPageOverTheShownOne() {
        BookActivity book = openBook("青岚剑录");
        tap(turnTo(book, 1).bookReadContent);
        tap(book.findViewById(R.id.book_info_view_setting));
        tap(book.findViewById(R.id.book_activity_paging_cover));
        waitFor("pages made again", () -> settled() && shownPage(book) != null);
        BookReadView shown = shownPage(book);
        // beginFakeDrag starts a drag without touch events; it returns false if a drag is already
        // under way.
        assertTrue(book.vpBookInfo.beginFakeDrag());
        book.vpBookInfo.fakeDragBy(-300);
        // The shown page stays where it was while the next one slides over it.
        assertEquals(300f, shown.getTranslationX(), 0.5f);
        // Ends the drag, so no fake drag is left open.
        book.vpBookInfo.endFakeDrag();
    }

    @Test
    public void nightModeRecoloursTheRegisteredViews() {
        BookActivity book = openBook("星海拾荒者");
        BookReadView page = turnTo(book, 1);
        tap(page.bookReadContent);
        View menu = book.findViewById(R.id.book_info_view_bottom_menu_panel);
        int night = book.getColor(R.color.book_info_desc_n);
        int day = book.getColor(R.color.book_info_desc);
        // Before the switch, the text uses the day colour.
        assertEquals(day, page.bookReadContent.getCurrentTextColor());

        tap(book.findViewById(R.id.book_info_view_night));
        assertEquals(night, page.bookReadContent.getCurrentTextColor());
        // The menu background is read as a ColorDrawable, so the switch must set a plain colour on
        // it.
        assertEquals(book.getColor(R.color.white_n), ((android.graphics.drawable.ColorDrawable) menu.getBackground()).getColor());
        assertEquals("日间", ((TextView) book.findViewById(R.id.book_info_view_night_text)).getText().toString());
        // The switch is stored in the preferences as the value "2".
        assertEquals("2", prefs().read(Constants.nightModelKey));
        // A page made after the switch comes in the night colours too.
        assertEquals(night, turnTo(book, 3).bookReadContent.getCurrentTextColor());

        // A second tap switches back; the same page object is checked again, which shows that the
        // registered views are recoloured in place.
        tap(book.findViewById(R.id.book_info_view_night));
        assertEquals(day, page.bookReadContent.getCurrentTextColor());
        assertEquals("夜间", ((TextView) book.findViewById(R.id.book_info_view_night_text)).getText().toString());
    }

    @Test
    public void aChapterChosenInTheChapterScreenBecomesThePosition() {
        BookActivity book = openBook("铁炉城的学徒");
        tap(turnTo(book, 1).bookReadContent);
        tap(book.findViewById(R.id.book_info_view_chapter));
        // Started for a result, so the chosen chapter comes back through the reader's result
        // handling.
        ShadowActivity.IntentForResult started = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(ChapterActivity.class.getName(), started.intent.getComponent().getClassName());
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, started.intent).setup().get();
        waitFor("chapter list", () -> findText(chapters.getWindow().getDecorView(), chapterName(2)) != null);
        // Marked as being read is the shown page's chapter, not that of the page made ahead.
        assertEquals(chapterName(0), ((TextView) chapters.findViewById(R.id.chapter_fragment_current_chapter)).getText().toString());
        // Sorted descending, a row still gives its own chapter.
        tap(chapters.findViewById(R.id.chapter_fragment_chapter_sort));
        assertEquals("升序", ((TextView) chapters.findViewById(R.id.chapter_fragment_chapter_sort_title)).getText().toString());

        View item = findText(chapters.getWindow().getDecorView(), chapterName(2));
        while (!(item instanceof ChapterItem)) {
            item = (View) item.getParent();
        }
        // Choosing a row must finish the chapter screen with a result; Robolectric does not pass
        // it back on its own, so receiveResult below delivers it.
        tap(item);
        assertTrue(chapters.isFinishing());
        Intent result = shadowOf(chapters).getResultIntent();
        shadowOf(book).receiveResult(started.intent, shadowOf(chapters).getResultCode(), result);
        // The currentPosition extra is the pager item for the chosen chapter; the -1 default never
        // matches a real item.
        waitFor("chapter 3", () -> settled() && shownPage(book) != null && book.vpBookInfo.getCurrentItem() == result.getIntExtra("currentPosition", -1));
        assertEquals(chapterName(2), shownPage(book).bookReadChapter.getText().toString());
        // chapterName reads the shared list, so fixing its third entry to the known title shows
        // that sorting the chapter screen left that list in ascending order.
        assertEquals("第三章 炉火不熄", chapterName(2));
        // Item 1 still shows the first chapter, so the pager's chapter order was not reversed
        // either.
        assertEquals("第一章 会唱歌的铁", turnTo(book, 1).bookReadChapter.getText().toString());
    }

    @Test
    public void addToShelfAsksALoggedOutUserToLogIn() {
        BookActivity book = openBook("夜班便利店");
        tap(turnTo(book, 1).bookReadContent);
        tap(book.findViewById(R.id.book_info_view_add_bookshelf));
        // No user is logged in here, and Robolectric gives each test fresh preferences, so no user
        // is stored.
        assertEquals("您还未登录，请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    private static String userId(String userJson) {
        // Takes the id field from the user JSON that login returns.
        return com.google.gson.JsonParser.parseString(userJson).getAsJsonObject().get("id").getAsString();
    }

    private static String get(String path) {
        // Wraps fetch for the lambdas passed to waitFor, which cannot throw checked exceptions.
        try {
            return fetch(path);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Long-presses the page text near its start and returns the popup of actions it shows. */
    private static View selectFirstSentence(BookReadView page) {
        long t = SystemClock.uptimeMillis();
        // A down and a cancel at (120, 20) put the touch point near the top-left of the text,
        // where the first sentence starts; the cancel ends the gesture without a click.
        page.bookReadContent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120, 20, 0));
        page.bookReadContent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 120, 20, 0));
        assertTrue(page.bookReadContent.performLongClick());
        // Robolectric keeps the most recently shown popup on the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Opens the chapter screen from the reader's menu on tab, the way 目录 does. */
    private static ChapterActivity openChapterScreen(BookActivity book, BookReadView page, int tab) {
        tap(page.bookReadContent);
        tap(book.findViewById(R.id.book_info_view_chapter));
        // Robolectric only records the activity started for a result, so it is built here by hand.
        Intent intent = shadowOf(book).getNextStartedActivityForResult().intent;
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        ((TabLayout) chapters.findViewById(R.id.chapter_activity_tabs)).getTabAt(tab).select();
        return chapters;
    }

    @Test
    public void theMoreSettingsSwitchHidesTheHaokanTab() {
        BookActivity book = openBook("星海拾荒者");
        BookReadView page = turnTo(book, 1);
        tap(page.bookReadContent);
        tap(book.findViewById(R.id.book_activity_setting_more_setting));
        Intent intent = shadowOf(book).getNextStartedActivity();
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class, intent).setup().get();
        ((Switch) more.findViewById(R.id.more_setting_activity_haokan_switch)).setChecked(true);
        // 解锁时长 of 2 minutes: when they pass, the reading screen is dimmed and kept on.
        tap(more.findViewById(R.id.more_setting_activity_unlock_time_panel));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 0 hours and 2 minutes.
        picker.updateTime(0, 2);
        // Presses OK on the picker directly, as the dialog's button would.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // Two minutes of looper time is the unlock time just chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // 0.005 is the dimmed brightness the reader sets, with keep-screen-on added alongside it.
        assertEquals(0.005f, book.getWindow().getAttributes().screenBrightness, 0.0001f);
        assertTrue((book.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        ChapterActivity chapters = openChapterScreen(book, page, 1);
        TabLayout tabs = chapters.findViewById(R.id.chapter_activity_tabs);
        // With the switch on, only two tabs remain, and the second is the xiangfa tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals("想法", tabs.getTabAt(1).getText().toString());
        waitFor("想法 page", BookReadingTest::settled);
        // The tab's page must be a XiangfaFragment, and no HaokanFragment may be attached.
        assertTrue(chapters.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof XiangfaFragment));
        assertTrue(chapters.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof HaokanFragment));
    }

    @Test
    public void selectedTextPostsAHaokanThatListsAndDeletes() throws Exception {
        String user = userId(login("13900000607"));
        BookActivity book = openBook("青岚剑录");
        BookReadView page = turnTo(book, 1);
        String sentence = "青石村外有一条终年不冻的小溪，村里人都说溪底住着龙，其实谁也没见过。";

        // tv_copy in the selection popup adds the selection as a haokan entry, which the toast
        // confirms.
        tap(selectFirstSentence(page).findViewById(R.id.tv_copy));
        assertEquals("已加入好看", ShadowToast.getTextOfLatestToast());
        // The entry is posted in the background, so the backend's list for book 1 is polled until
        // it holds the sentence.
        waitFor("好看 stored", () -> get("haokan/haokanList?userId=" + user + "&bookId=1").contains(sentence));
        assertTrue(get("haokan/haokanList?userId=" + user + "&bookId=1").contains("第一章 溪边断剑"));

        ChapterActivity chapters = openChapterScreen(book, page, 1);
        View root = chapters.getWindow().getDecorView();
        waitFor("好看 tab", () -> settled() && findText(root, sentence) != null);
        assertNotNull(findText(root, "第一章 溪边断剑"));
        View item = findText(root, sentence);
        // findViewById also searches the view itself, so walking up stops at the first ancestor
        // that holds this entry's delete button.
        while (item.findViewById(R.id.haokan_item_btn_dele) == null) {
            item = (View) item.getParent();
        }
        tap(item.findViewById(R.id.haokan_item_btn_dele));
        waitFor("好看 deleted", () -> findText(root, sentence) == null);
        // An empty JSON array from the backend shows that the delete reached it, not just the
        // screen.
        assertEquals("[]", get("haokan/haokanList?userId=" + user + "&bookId=1"));
        // Made again, the screen lists what the stand-in holds.
        chapters.onBackPressed();
        // A new chapter screen reads the list again, so it must show the empty message and not the
        // deleted sentence.
        View again = openChapterScreen(book, page, 1).getWindow().getDecorView();
        waitFor("好看 read again", () -> settled() && findText(again, "还没有好看") != null);
        assertNull(findText(again, sentence));
    }

    @Test
    public void theHaokanTabKeepsItsBookWhenTheChapterScreenIsMadeAgain() throws Exception {
        String user = userId(login("13900000610"));
        BookActivity book = openBook("青岚剑录");
        BookReadView page = turnTo(book, 1);
        String sentence = "青石村外有一条终年不冻的小溪，村里人都说溪底住着龙，其实谁也没见过。";
        tap(selectFirstSentence(page).findViewById(R.id.tv_copy));
        waitFor("好看 stored", () -> get("haokan/haokanList?userId=" + user + "&bookId=1").contains(sentence));

        tap(page.bookReadContent);
        tap(book.findViewById(R.id.book_info_view_chapter));
        // The controller is kept so the screen can be recreated through it below.
        ActivityController<ChapterActivity> chapters = Robolectric.buildActivity(ChapterActivity.class, shadowOf(book).getNextStartedActivityForResult().intent).setup();
        ((TabLayout) chapters.get().findViewById(R.id.chapter_activity_tabs)).getTabAt(1).select();
        // As after a rotation: the system makes the fragments again through their empty constructors.
        chapters.recreate();
        // After recreate, get returns the new instance, whose remade fragments must still know
        // which book to list.
        View root = chapters.get().getWindow().getDecorView();
        waitFor("好看 tab made again", () -> settled() && findText(root, sentence) != null);
    }

    @Test
    public void aXiangfaOver200CharactersIsRefusedAndAShortOnePublishesListsAndDeletes() throws Exception {
        String user = userId(login("13900000608"));
        BookActivity book = openBook("铁炉城的学徒");
        BookReadView page = turnTo(book, 1);
        String sentence = "铁炉城建在火山脚下，城里有一百零八座锻炉，炉火三百年没有熄灭过。";

        tap(selectFirstSentence(page).findViewById(R.id.tv_note));
        View panel = page.findViewById(R.id.book_read_view_xiang_publish_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(sentence, ((TextView) page.findViewById(R.id.book_read_view_xiangfa_source)).getText().toString());
        EditText note = page.findViewById(R.id.book_read_view_xiang_fa);
        // 201 copies of one character, one over the 200 limit.
        note.setText(new String(new char[201]).replace('\0', '想'));
        tap(page.findViewById(R.id.book_read_view_publish_xiangfa));
        assertEquals("想法限200字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Refused: the panel stays open and nothing reaches the backend for book 4.
        assertEquals("[]", get("xiangfa/xiangfaList?userId=" + user + "&bookId=4"));

        note.setText("听见金属的声音");
        tap(page.findViewById(R.id.book_read_view_publish_xiangfa));
        // Publishing is asynchronous, so the success toast is polled for.
        waitFor("published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, panel.getVisibility());
        String stored = get("xiangfa/xiangfaList?userId=" + user + "&bookId=4");
        // The stored JSON is the failure message, so a failure shows what the backend holds.
        assertTrue(stored, stored.contains("听见金属的声音") && stored.contains(sentence) && stored.contains("第一章 会唱歌的铁"));

        ChapterActivity chapters = openChapterScreen(book, page, 2);
        View root = chapters.getWindow().getDecorView();
        waitFor("想法 tab", () -> settled() && findText(root, "听见金属的声音") != null);
        assertNotNull(findText(root, "第一章 会唱歌的铁"));
        // Only one entry is listed, so the first delete button under root belongs to it.
        tap(root.findViewById(R.id.xiangfa_item_content_btn_dele));
        waitFor("想法 deleted", () -> findText(root, "听见金属的声音") == null);
        assertEquals("[]", get("xiangfa/xiangfaList?userId=" + user + "&bookId=4"));
    }

    @Test
    public void theLastPageShowsTheReadCompletePanelAndCuigengCounts() throws Exception {
        String user = login("13900000609");
        BookActivity book = openBook("夜班便利店");
        // The book's details load with its first page.
        book.vpBookInfo.setCurrentItem(0, false);
        waitFor("book info", () -> settled() && BookReaderManager.getBook() != null && "夜班便利店".equals(BookReaderManager.getBook().getTitle()));
        // Reading on page by page to the end.
        for (int i = 1; i < book.vpBookInfo.getAdapter().getCount(); i++) {
            turnTo(book, i);
        }
        // Leafing back two pages and forward again still ends on the read-complete page.
        turnTo(book, book.vpBookInfo.getAdapter().getCount() - 3);
        turnTo(book, book.vpBookInfo.getAdapter().getCount() - 2);
        BookReadView end = turnTo(book, book.vpBookInfo.getAdapter().getCount() - 1);

        assertEquals(View.GONE, end.bookReadContent.getVisibility());
        assertEquals(View.VISIBLE, end.bookReadCompleteTips.getVisibility());
        View cuigeng = end.findViewById(R.id.book_read_view_complete_cuigeng_status);
        assertEquals(View.VISIBLE, cuigeng.getVisibility());
        TextView count = end.findViewById(R.id.book_read_view_complete_cuigeng_count);
        // The count is read from the backend before the tap, so the expected text does not depend
        // on earlier tests.
        String before = com.google.gson.JsonParser.parseString(get("cuigeng/cuigengCount?bookId=3")).getAsJsonObject().get("result").getAsString();
        waitFor("催更 count", () -> (before + "次").equals(count.getText().toString()));
        waitFor("suggestions", () -> end.bookReadViewSuggest.getChildCount() > 0);
        assertTrue(end.bookReadViewGoHome.getHeight() > 0);
        TextView pingfen = end.findViewById(R.id.book_read_view_complete_pingfen);
        String avg = com.google.gson.JsonParser.parseString(get("pingfen/avg?bookId=3")).getAsJsonObject().get("result").getAsString();
        // The page shows the average doubled: an average of 4.5 gives 9.0f, whose String.valueOf
        // is "9.0".
        waitFor("score", () -> String.valueOf(Float.parseFloat(avg) * 2).equals(pingfen.getText().toString()));

        tap(cuigeng);
        String after = String.valueOf(Integer.parseInt(before) + 1);
        waitFor("催更 counted", () -> (after + "次").equals(count.getText().toString()));
        // The backend returns the count as a quoted string, so the new count must appear in
        // quotes.
        assertTrue(get("cuigeng/cuigengCount?bookId=3").contains("\"" + after + "\""));

        // Reopened on this page after a restart, it shows 催更 once the book's details arrive.
        book.finish();
        BookReaderManager.resetRecord();
        BookActivity again = openBook("夜班便利店");
        // The reopened screen lands on the last page, but the panel may only appear once the
        // details request has answered, hence the wait.
        waitFor("催更 again", () -> settled() && shownPage(again) != null
                && shownPage(again).findViewById(R.id.book_read_view_complete_cuigeng_status).getVisibility() == View.VISIBLE);
    }
}
