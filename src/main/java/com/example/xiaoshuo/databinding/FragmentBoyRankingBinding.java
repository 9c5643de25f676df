/*
 * Binds the fragment_boy_ranking layout, exposing its FrameLayout root and a single LinearLayout
 * panel. Callers use either inflate, which inflates the layout and delegates to bind, or bind on a
 * tree they already hold. The binding is created only once the panel is found; otherwise an
 * exception naming its id is thrown.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class FragmentBoyRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rankingBoyPanel;

  private FragmentBoyRankingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rankingBoyPanel) {
    this.rootView = rootView;
    this.rankingBoyPanel = rankingBoyPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to shape the root's layout params during inflation. Attachment is a
    // separate step, done only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boy_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoyRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.ranking_boy_panel;
      // A null result here sends control past the return to the exception. There the id still
      // holds R.id.ranking_boy_panel, so the message names that id.
      LinearLayout rankingBoyPanel = ViewBindings.findChildViewById(rootView, id);
      if (rankingBoyPanel == null) {
        break missingId;
      }

      // The panel is known to be present here. The tree's root must still be a FrameLayout for
      // this cast to succeed.
      return new FragmentBoyRankingBinding((FrameLayout) rootView, rankingBoyPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
