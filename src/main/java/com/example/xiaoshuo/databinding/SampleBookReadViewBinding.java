/*
 * Gives typed access to the views of the sample_book_read_view layout so callers need no repeated
 * id lookups. An instance comes from inflate, which builds the view tree from the layout and
 * passes its root to bind, or from bind called directly on a tree that already exists. bind finds
 * every required id under the root. It then either returns a binding whose public fields are all
 * set or throws, naming the first id it could not find. The instance holds nothing but these final
 * references, so it is only as current as the view tree it was bound to.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.ui.components.FlexGridLayout;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind and never change afterwards.
 */
public final class SampleBookReadViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as FrameLayout because bind casts the root it receives to that
   * type; getRoot hands it out so callers can place it in a window or container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below refers to the view with the matching id in the layout; bind checks
   * that each one was found before construction, so none of them is null.
   */
  @NonNull
  public final TextView bookReadAddBookShelf;

  @NonNull
  public final TextView bookReadChapter;

  @NonNull
  public final LinearLayout bookReadCompleteTips;

  @NonNull
  public final TextView bookReadContent;

  @NonNull
  public final TextView bookReadGoHome;

  @NonNull
  public final TextView bookReadViewCompleteCuigengCount;

  @NonNull
  public final LinearLayout bookReadViewCompleteCuigengStatus;

  @NonNull
  public final TextView bookReadViewCompletePingfen;

  @NonNull
  public final TextView bookReadViewCompleteStatus;

  @NonNull
  public final TextView bookReadViewCompleteSwitchSuggest;

  @NonNull
  public final TextView bookReadViewCompleteTotalPingfen;

  @NonNull
  public final TextView bookReadViewPublishXiangfa;

  @NonNull
  public final LinearLayout bookReadViewPublishXiangfaBgClose;

  @NonNull
  public final RatingBar bookReadViewRatingBar;

  @NonNull
  public final TextView bookReadViewRightMenu;

  @NonNull
  public final LinearLayout bookReadViewRightMenuPanel;

  @NonNull
  public final LinearLayout bookReadViewRoot;

  @NonNull
  public final FlexGridLayout bookReadViewSuggest;

  @NonNull
  public final EditText bookReadViewXiangFa;

  @NonNull
  public final RelativeLayout bookReadViewXiangPublishPanel;

  @NonNull
  public final TextView bookReadViewXiangfaSource;

  /**
   * Private so that a binding exists only after bind has found all twenty-one child views plus the
   * root.
   */
  private SampleBookReadViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bookReadAddBookShelf, @NonNull TextView bookReadChapter,
      @NonNull LinearLayout bookReadCompleteTips, @NonNull TextView bookReadContent,
      @NonNull TextView bookReadGoHome, @NonNull TextView bookReadViewCompleteCuigengCount,
      @NonNull LinearLayout bookReadViewCompleteCuigengStatus,
      @NonNull TextView bookReadViewCompletePingfen, @NonNull TextView bookReadViewCompleteStatus,
      @NonNull TextView bookReadViewCompleteSwitchSuggest,
      @NonNull TextView bookReadViewCompleteTotalPingfen, @NonNull TextView bookReadViewPublishXiangfa,
      @NonNull LinearLayout bookReadViewPublishXiangfaBgClose,
      @NonNull RatingBar bookReadViewRatingBar, @NonNull TextView bookReadViewRightMenu,
      @NonNull LinearLayout bookReadViewRightMenuPanel, @NonNull LinearLayout bookReadViewRoot,
      @NonNull FlexGridLayout bookReadViewSuggest, @NonNull EditText bookReadViewXiangFa,
      @NonNull RelativeLayout bookReadViewXiangPublishPanel,
      @NonNull TextView bookReadViewXiangfaSource) {
    this.rootView = rootView;
    this.bookReadAddBookShelf = bookReadAddBookShelf;
    this.bookReadChapter = bookReadChapter;
    this.bookReadCompleteTips = bookReadCompleteTips;
    this.bookReadContent = bookReadContent;
    this.bookReadGoHome = bookReadGoHome;
    this.bookReadViewCompleteCuigengCount = bookReadViewCompleteCuigengCount;
    this.bookReadViewCompleteCuigengStatus = bookReadViewCompleteCuigengStatus;
    this.bookReadViewCompletePingfen = bookReadViewCompletePingfen;
    this.bookReadViewCompleteStatus = bookReadViewCompleteStatus;
    this.bookReadViewCompleteSwitchSuggest = bookReadViewCompleteSwitchSuggest;
    this.bookReadViewCompleteTotalPingfen = bookReadViewCompleteTotalPingfen;
    this.bookReadViewPublishXiangfa = bookReadViewPublishXiangfa;
    this.bookReadViewPublishXiangfaBgClose = bookReadViewPublishXiangfaBgClose;
    this.bookReadViewRatingBar = bookReadViewRatingBar;
    this.bookReadViewRightMenu = bookReadViewRightMenu;
    this.bookReadViewRightMenuPanel = bookReadViewRightMenuPanel;
    this.bookReadViewRoot = bookReadViewRoot;
    this.bookReadViewSuggest = bookReadViewSuggest;
    this.bookReadViewXiangFa = bookReadViewXiangFa;
    this.bookReadViewXiangPublishPanel = bookReadViewXiangPublishPanel;
    this.bookReadViewXiangfaSource = bookReadViewXiangfaSource;
  }

  /**
   * Implements ViewBinding by returning the same FrameLayout on every call: the view produced by
   * inflate or the view passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater does not turn the
   * root's layout_ attributes into layout parameters.
   */
  @NonNull
  public static SampleBookReadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static SampleBookReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment false lets the inflater build layout parameters that
    // suit parent's type, and makes the return value the layout's own root rather than parent;
    // attaching, if asked for, is done just below.
    View root = inflater.inflate(R.layout.sample_book_read_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws only once root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order and builds the binding once all are present. The
   * local id always holds the id of the lookup just made, so when one returns null the break
   * leaves the block with id naming that view. For example, if both book_read_chapter and
   * book_read_content are absent, the break happens at book_read_chapter and the message names
   * only that id; changing the lookup order changes which id is reported.
   */
  @NonNull
  public static SampleBookReadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Getting to the end of this labelled block means every lookup succeeded and the method
    // returns; any null jumps past the return straight to the throw below.
    missingId: {
      id = R.id.book_read_add_book_shelf;
      TextView bookReadAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (bookReadAddBookShelf == null) {
        break missingId;
      }

      id = R.id.book_read_chapter;
      TextView bookReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookReadChapter == null) {
        break missingId;
      }

      id = R.id.book_read_complete_tips;
      LinearLayout bookReadCompleteTips = ViewBindings.findChildViewById(rootView, id);
      if (bookReadCompleteTips == null) {
        break missingId;
      }

      id = R.id.book_read_content;
      TextView bookReadContent = ViewBindings.findChildViewById(rootView, id);
      if (bookReadContent == null) {
        break missingId;
      }

      id = R.id.book_read_go_home;
      TextView bookReadGoHome = ViewBindings.findChildViewById(rootView, id);
      if (bookReadGoHome == null) {
        break missingId;
      }

      id = R.id.book_read_view_complete_cuigeng_count;
      TextView bookReadViewCompleteCuigengCount = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewCompleteCuigengCount == null) {
        break missingId;
      }

      id = R.id.book_read_view_complete_cuigeng_status;
      LinearLayout bookReadViewCompleteCuigengStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewCompleteCuigengStatus == null) {
        break missingId;
      }

      id = R.id.book_read_view_complete_pingfen;
      TextView bookReadViewCompletePingfen = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewCompletePingfen == null) {
        break missingId;
      }

      id = R.id.book_read_view_complete_status;
      TextView bookReadViewCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewCompleteStatus == null) {
        break missingId;
      }

      id = R.id.book_read_view_complete_switch_suggest;
      TextView bookReadViewCompleteSwitchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewCompleteSwitchSuggest == null) {
        break missingId;
      }

      id = R.id.book_read_view_complete_total_pingfen;
      TextView bookReadViewCompleteTotalPingfen = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewCompleteTotalPingfen == null) {
        break missingId;
      }

      id = R.id.book_read_view_publish_xiangfa;
      TextView bookReadViewPublishXiangfa = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewPublishXiangfa == null) {
        break missingId;
      }

      id = R.id.book_read_view_publish_xiangfa_bg_close;
      LinearLayout bookReadViewPublishXiangfaBgClose = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewPublishXiangfaBgClose == null) {
        break missingId;
      }

      id = R.id.book_read_view_rating_bar;
      RatingBar bookReadViewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewRatingBar == null) {
        break missingId;
      }

      id = R.id.book_read_view_right_menu;
      TextView bookReadViewRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewRightMenu == null) {
        break missingId;
      }

      id = R.id.book_read_view_right_menu_panel;
      LinearLayout bookReadViewRightMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewRightMenuPanel == null) {
        break missingId;
      }

      id = R.id.book_read_view_root;
      LinearLayout bookReadViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewRoot == null) {
        break missingId;
      }

      // The lookup result is assigned to a FlexGridLayout variable, so a view of another class
      // carrying this id fails here with ClassCastException rather than with the missing-view
      // message; the same holds for every typed lookup in this block.
      id = R.id.book_read_view_suggest;
      FlexGridLayout bookReadViewSuggest = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewSuggest == null) {
        break missingId;
      }

      id = R.id.book_read_view_xiang_fa;
      EditText bookReadViewXiangFa = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewXiangFa == null) {
        break missingId;
      }

      id = R.id.book_read_view_xiang_publish_panel;
      RelativeLayout bookReadViewXiangPublishPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewXiangPublishPanel == null) {
        break missingId;
      }

      id = R.id.book_read_view_xiangfa_source;
      TextView bookReadViewXiangfaSource = ViewBindings.findChildViewById(rootView, id);
      if (bookReadViewXiangfaSource == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException, after all children were found.
      return new SampleBookReadViewBinding((FrameLayout) rootView, bookReadAddBookShelf,
          bookReadChapter, bookReadCompleteTips, bookReadContent, bookReadGoHome,
          bookReadViewCompleteCuigengCount, bookReadViewCompleteCuigengStatus,
          bookReadViewCompletePingfen, bookReadViewCompleteStatus, bookReadViewCompleteSwitchSuggest,
          bookReadViewCompleteTotalPingfen, bookReadViewPublishXiangfa,
          bookReadViewPublishXiangfaBgClose, bookReadViewRatingBar, bookReadViewRightMenu,
          bookReadViewRightMenuPanel, bookReadViewRoot, bookReadViewSuggest, bookReadViewXiangFa,
          bookReadViewXiangPublishPanel, bookReadViewXiangfaSource);
    }
    // Converts the numeric id to its resource name, in the package:type/entry form, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
