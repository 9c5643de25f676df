/*
 * Gives typed access to five views of the activity_more_setting layout under a ConstraintLayout
 * root, among them a Switch and a panel and text pair whose IDs contain unlock_time. inflate
 * builds the tree and passes it to bind, which finds each view and calls the private constructor
 * only when all are present. One ID, setting_activity_zhuxiao, is the same R.id constant that
 * ActivitySettingBinding looks up in the tree it is given.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreSettingActivityBack;

  @NonNull
  public final Switch moreSettingActivityHaokanSwitch;

  @NonNull
  public final LinearLayout moreSettingActivityUnlockTimePanel;

  @NonNull
  public final TextView moreSettingActivityUnlockTimeText;

  @NonNull
  public final LinearLayout settingActivityZhuxiao;

  private ActivityMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreSettingActivityBack, @NonNull Switch moreSettingActivityHaokanSwitch,
      @NonNull LinearLayout moreSettingActivityUnlockTimePanel,
      @NonNull TextView moreSettingActivityUnlockTimeText,
      @NonNull LinearLayout settingActivityZhuxiao) {
    this.rootView = rootView;
    this.moreSettingActivityBack = moreSettingActivityBack;
    this.moreSettingActivityHaokanSwitch = moreSettingActivityHaokanSwitch;
    this.moreSettingActivityUnlockTimePanel = moreSettingActivityUnlockTimePanel;
    this.moreSettingActivityUnlockTimeText = moreSettingActivityUnlockTimeText;
    this.settingActivityZhuxiao = settingActivityZhuxiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the failed ID.
    // The order follows ID names, so setting_activity_zhuxiao, which sorts last, is looked up only
    // after all four more_setting_activity views are found.
    missingId: {
      id = R.id.more_setting_activity_back;
      ImageView moreSettingActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingActivityBack == null) {
        break missingId;
      }

      id = R.id.more_setting_activity_haokan_switch;
      Switch moreSettingActivityHaokanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingActivityHaokanSwitch == null) {
        break missingId;
      }

      id = R.id.more_setting_activity_unlock_time_panel;
      LinearLayout moreSettingActivityUnlockTimePanel = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingActivityUnlockTimePanel == null) {
        break missingId;
      }

      id = R.id.more_setting_activity_unlock_time_text;
      TextView moreSettingActivityUnlockTimeText = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingActivityUnlockTimeText == null) {
        break missingId;
      }

      id = R.id.setting_activity_zhuxiao;
      LinearLayout settingActivityZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityZhuxiao == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout.
      return new ActivityMoreSettingBinding((ConstraintLayout) rootView, moreSettingActivityBack,
          moreSettingActivityHaokanSwitch, moreSettingActivityUnlockTimePanel,
          moreSettingActivityUnlockTimeText, settingActivityZhuxiao);
    }
    // Turns the int ID into its full resource name for the message, such as
    // com.example.xiaoshuo:id/setting_activity_zhuxiao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
