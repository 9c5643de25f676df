/*
 * Binds the fragment_me layout, a FrameLayout root, to seven child views: LinearLayouts, an
 * ImageView and two TextViews. inflate creates the tree and hands it to bind. bind finds all seven
 * children in a fixed order and then calls the private constructor, which stores them in final
 * fields. A child that cannot be found stops bind with a NullPointerException naming that child's
 * resource, and no binding is returned.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout meFragmentUnLogin;

  @NonNull
  public final ImageView meFragmentUserAvatar;

  @NonNull
  public final TextView meFragmentUserPhone;

  @NonNull
  public final TextView settingActivityLogout;

  @NonNull
  public final LinearLayout settingActivityYinsizhengcei;

  @NonNull
  public final LinearLayout settingActivityYonghuxieyi;

  @NonNull
  public final LinearLayout settingActivityZhuxiao;

  private FragmentMeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout meFragmentUnLogin, @NonNull ImageView meFragmentUserAvatar,
      @NonNull TextView meFragmentUserPhone, @NonNull TextView settingActivityLogout,
      @NonNull LinearLayout settingActivityYinsizhengcei,
      @NonNull LinearLayout settingActivityYonghuxieyi,
      @NonNull LinearLayout settingActivityZhuxiao) {
    this.rootView = rootView;
    this.meFragmentUnLogin = meFragmentUnLogin;
    this.meFragmentUserAvatar = meFragmentUserAvatar;
    this.meFragmentUserPhone = meFragmentUserPhone;
    this.settingActivityLogout = settingActivityLogout;
    this.settingActivityYinsizhengcei = settingActivityYinsizhengcei;
    this.settingActivityYonghuxieyi = settingActivityYonghuxieyi;
    this.settingActivityZhuxiao = settingActivityZhuxiao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received. The same object is returned on every call.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is then left without parent-derived
    // layout parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the addView call below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookups run in field order: me_fragment_un_login first, setting_activity_zhuxiao last. id
      // is overwritten before each lookup so that it names the one currently being tried.
      id = R.id.me_fragment_un_login;
      LinearLayout meFragmentUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (meFragmentUnLogin == null) {
        break missingId;
      }

      id = R.id.me_fragment_user_avatar;
      // The assignment casts the found view to ImageView. If another view type carries this ID, a
      // ClassCastException is thrown, not the missing-view error.
      ImageView meFragmentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meFragmentUserAvatar == null) {
        break missingId;
      }

      id = R.id.me_fragment_user_phone;
      TextView meFragmentUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (meFragmentUserPhone == null) {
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

      id = R.id.setting_activity_yonghuxieyi;
      LinearLayout settingActivityYonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.setting_activity_zhuxiao;
      LinearLayout settingActivityZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityZhuxiao == null) {
        break missingId;
      }

      // All seven views are non-null at this point. The cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentMeBinding((FrameLayout) rootView, meFragmentUnLogin, meFragmentUserAvatar,
          meFragmentUserPhone, settingActivityLogout, settingActivityYinsizhengcei,
          settingActivityYonghuxieyi, settingActivityZhuxiao);
    }
    // Reports only the first ID that failed. If both me_fragment_user_phone and
    // setting_activity_logout are absent, bind stopped at the phone lookup, so that is the name
    // shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
