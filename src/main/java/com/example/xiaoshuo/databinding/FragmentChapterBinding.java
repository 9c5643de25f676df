/*
 * Wraps the inflated fragment_chapter layout, holding typed references to fifteen views found by
 * id under a FrameLayout root. An instance comes either from inflate, which inflates the layout
 * and hands its root to bind, or from bind called directly on a view that is already inflated.
 * bind looks up every required id in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws, naming the first id that was not found. All references are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class FragmentChapterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so none of them is null on a constructed binding.
   */
  @NonNull
  public final TextView bookInfoViewPreviousChapter;

  @NonNull
  public final TextView chapterFragmentBookAuthor;

  @NonNull
  public final LinearLayoutCompat chapterFragmentBookInfo;

  @NonNull
  public final ImageView chapterFragmentBookThumbnail;

  @NonNull
  public final TextView chapterFragmentBookTitle;

  @NonNull
  public final LinearLayout chapterFragmentBottomMenuBg;

  @NonNull
  public final GridLayout chapterFragmentBottomMenuChapterPanel;

  @NonNull
  public final ImageView chapterFragmentBottomMenuClose;

  @NonNull
  public final LinearLayout chapterFragmentBottomMenuPanel;

  @NonNull
  public final LinearLayoutCompat chapterFragmentChapterNavigate;

  @NonNull
  public final LinearLayout chapterFragmentChapterPanel;

  @NonNull
  public final ScrollView chapterFragmentChapterScrollview;

  @NonNull
  public final LinearLayoutCompat chapterFragmentChapterSort;

  @NonNull
  public final TextView chapterFragmentChapterSortTitle;

  @NonNull
  public final TextView chapterFragmentCurrentChapter;

  /**
   * Private so that instances come only from bind; the parameter order must match the argument
   * order of the constructor call in bind, since several parameters share a type and a swap would
   * still compile.
   */
  private FragmentChapterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bookInfoViewPreviousChapter, @NonNull TextView chapterFragmentBookAuthor,
      @NonNull LinearLayoutCompat chapterFragmentBookInfo,
      @NonNull ImageView chapterFragmentBookThumbnail, @NonNull TextView chapterFragmentBookTitle,
      @NonNull LinearLayout chapterFragmentBottomMenuBg,
      @NonNull GridLayout chapterFragmentBottomMenuChapterPanel,
      @NonNull ImageView chapterFragmentBottomMenuClose,
      @NonNull LinearLayout chapterFragmentBottomMenuPanel,
      @NonNull LinearLayoutCompat chapterFragmentChapterNavigate,
      @NonNull LinearLayout chapterFragmentChapterPanel,
      @NonNull ScrollView chapterFragmentChapterScrollview,
      @NonNull LinearLayoutCompat chapterFragmentChapterSort,
      @NonNull TextView chapterFragmentChapterSortTitle,
      @NonNull TextView chapterFragmentCurrentChapter) {
    this.rootView = rootView;
    this.bookInfoViewPreviousChapter = bookInfoViewPreviousChapter;
    this.chapterFragmentBookAuthor = chapterFragmentBookAuthor;
    this.chapterFragmentBookInfo = chapterFragmentBookInfo;
    this.chapterFragmentBookThumbnail = chapterFragmentBookThumbnail;
    this.chapterFragmentBookTitle = chapterFragmentBookTitle;
    this.chapterFragmentBottomMenuBg = chapterFragmentBottomMenuBg;
    this.chapterFragmentBottomMenuChapterPanel = chapterFragmentBottomMenuChapterPanel;
    this.chapterFragmentBottomMenuClose = chapterFragmentBottomMenuClose;
    this.chapterFragmentBottomMenuPanel = chapterFragmentBottomMenuPanel;
    this.chapterFragmentChapterNavigate = chapterFragmentChapterNavigate;
    this.chapterFragmentChapterPanel = chapterFragmentChapterPanel;
    this.chapterFragmentChapterScrollview = chapterFragmentChapterScrollview;
    this.chapterFragmentChapterSort = chapterFragmentChapterSort;
    this.chapterFragmentChapterSortTitle = chapterFragmentChapterSortTitle;
    this.chapterFragmentCurrentChapter = chapterFragmentCurrentChapter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that inflate returns the layout's
    // own root rather than parent; parent is still used to build layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so after a break it is the id of the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw; the label may share its name with the String local below because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.book_info_view_previous_chapter;
      // The generic result of findChildViewById is cast to the local's declared type, so a view
      // with this id but of another class fails with ClassCastException rather than yielding null.
      TextView bookInfoViewPreviousChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoViewPreviousChapter == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_book_author;
      TextView chapterFragmentBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBookAuthor == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_book_info;
      LinearLayoutCompat chapterFragmentBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBookInfo == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_book_thumbnail;
      ImageView chapterFragmentBookThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBookThumbnail == null) {
        break missingId;
      }

      // Lookups run in field order, so if both chapter_fragment_book_title and
      // chapter_fragment_current_chapter are absent, the error names chapter_fragment_book_title
      // because it is checked first.
      id = R.id.chapter_fragment_book_title;
      TextView chapterFragmentBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBookTitle == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_bottom_menu_bg;
      LinearLayout chapterFragmentBottomMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBottomMenuBg == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_bottom_menu_chapter_panel;
      GridLayout chapterFragmentBottomMenuChapterPanel = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBottomMenuChapterPanel == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_bottom_menu_close;
      ImageView chapterFragmentBottomMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBottomMenuClose == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_bottom_menu_panel;
      LinearLayout chapterFragmentBottomMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentBottomMenuPanel == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_chapter_navigate;
      LinearLayoutCompat chapterFragmentChapterNavigate = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentChapterNavigate == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_chapter_panel;
      LinearLayout chapterFragmentChapterPanel = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentChapterPanel == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_chapter_scrollview;
      ScrollView chapterFragmentChapterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentChapterScrollview == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_chapter_sort;
      LinearLayoutCompat chapterFragmentChapterSort = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentChapterSort == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_chapter_sort_title;
      TextView chapterFragmentChapterSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentChapterSortTitle == null) {
        break missingId;
      }

      id = R.id.chapter_fragment_current_chapter;
      TextView chapterFragmentCurrentChapter = ViewBindings.findChildViewById(rootView, id);
      if (chapterFragmentCurrentChapter == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root view to be a
      // FrameLayout, otherwise it throws ClassCastException.
      return new FragmentChapterBinding((FrameLayout) rootView, bookInfoViewPreviousChapter,
          chapterFragmentBookAuthor, chapterFragmentBookInfo, chapterFragmentBookThumbnail,
          chapterFragmentBookTitle, chapterFragmentBottomMenuBg,
          chapterFragmentBottomMenuChapterPanel, chapterFragmentBottomMenuClose,
          chapterFragmentBottomMenuPanel, chapterFragmentChapterNavigate,
          chapterFragmentChapterPanel, chapterFragmentChapterScrollview, chapterFragmentChapterSort,
          chapterFragmentChapterSortTitle, chapterFragmentCurrentChapter);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example
    // com.example.xiaoshuo:id/chapter_fragment_book_author, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never built with a view missing, so the failure shows up here at bind time and
    // not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
