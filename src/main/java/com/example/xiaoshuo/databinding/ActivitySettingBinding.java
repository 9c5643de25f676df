/*
 * Gives typed access to five views of the activity_setting layout under a ConstraintLayout root:
 * three LinearLayout rows, an ImageView and a TextView. inflate builds the tree, and bind looks up
 * each view and constructs the binding only once all are found, so no field is null. The
 * setting_activity_zhuxiao lookup uses the same R.id constant as ActivityMoreSettingBinding, each
 * binding searching the tree it is given.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout settingActivityAccountManage;

  @NonNull
  public final ImageView settingActivityBack;

  @NonNull
  public final TextView settingActivityLogout;

  @NonNull
  public final LinearLayout settingActivityYinsizhengcei;

  @NonNull
  public final LinearLayout settingActivityZhuxiao;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout settingActivityAccountManage, @NonNull ImageView settingActivityBack,
      @NonNull TextView settingActivityLogout,
      @NonNull LinearLayout settingActivityYinsizhengcei,
      @NonNull LinearLayout settingActivityZhuxiao) {
    this.rootView = rootView;
    this.settingActivityAccountManage = settingActivityAccountManage;
    this.settingActivityBack = settingActivityBack;
    this.settingActivityLogout = settingActivityLogout;
    this.settingActivityYinsizhengcei = settingActivityYinsizhengcei;
    this.settingActivityZhuxiao = settingActivityZhuxiao;
  }

  /**
   * Returns the ConstraintLayout root, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id tracks the current lookup, so a break leaves it on the failed one. Lookups follow ID-name
    // order: with setting_activity_back and setting_activity_logout both missing, back is reported
    // and the logout lookup never runs.
    missingId: {
      id = R.id.setting_activity_account_manage;
      LinearLayout settingActivityAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityAccountManage == null) {
        break missingId;
      }

      id = R.id.setting_activity_back;
      ImageView settingActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityBack == null) {
        break missingId;
      }

      id = R.id.setting_activity_logout;
      TextView settingActivityLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityLogout == null) {
        break missingId;
      }

      id = R.id.setting_activity_yinsizhengcei;
      LinearLayout settingActivityYinsizhengcei = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityYinsizhengcei == null) {
        break missingId;
      }

      id = R.id.setting_activity_zhuxiao;
      LinearLayout settingActivityZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityZhuxiao == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivitySettingBinding((ConstraintLayout) rootView, settingActivityAccountManage,
          settingActivityBack, settingActivityLogout, settingActivityYinsizhengcei,
          settingActivityZhuxiao);
    }
    // Maps the int ID to a readable name like com.example.xiaoshuo:id/setting_activity_logout for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
