/*
 * Gives typed access to seven views of the activity_login layout: a CheckBox, two EditText fields,
 * a Button and three TextViews under a ConstraintLayout root. Inflating goes through bind, which
 * finds each view by ID in a fixed order and builds the binding only when none is missing, so
 * every public field is non-null. The binding holds references only and reads or changes no view
 * state.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox loginActivityAgreement;

  @NonNull
  public final EditText loginActivityCapture;

  @NonNull
  public final Button loginActivityLogin;

  @NonNull
  public final EditText loginActivityPhone;

  @NonNull
  public final TextView loginActivitySendCapture;

  @NonNull
  public final TextView loginActivityYinsizhengce;

  @NonNull
  public final TextView loginActivityYonghuxieyi;

  /**
   * Private, so only bind can create a binding, and only after checking every argument for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox loginActivityAgreement, @NonNull EditText loginActivityCapture,
      @NonNull Button loginActivityLogin, @NonNull EditText loginActivityPhone,
      @NonNull TextView loginActivitySendCapture, @NonNull TextView loginActivityYinsizhengce,
      @NonNull TextView loginActivityYonghuxieyi) {
    this.rootView = rootView;
    this.loginActivityAgreement = loginActivityAgreement;
    this.loginActivityCapture = loginActivityCapture;
    this.loginActivityLogin = loginActivityLogin;
    this.loginActivityPhone = loginActivityPhone;
    this.loginActivitySendCapture = loginActivitySendCapture;
    this.loginActivityYinsizhengce = loginActivityYinsizhengce;
    this.loginActivityYonghuxieyi = loginActivityYonghuxieyi;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView
    // below, so a true attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Seven lookups run in ID-name order and each stops the block on null. With
    // login_activity_capture and login_activity_phone both absent, the capture ID is reported and
    // the later ones are not searched. Each view must also be of the declared type, since the
    // result is assigned to that type.
    missingId: {
      id = R.id.login_activity_agreement;
      CheckBox loginActivityAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityAgreement == null) {
        break missingId;
      }

      id = R.id.login_activity_capture;
      EditText loginActivityCapture = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityCapture == null) {
        break missingId;
      }

      id = R.id.login_activity_login;
      Button loginActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityLogin == null) {
        break missingId;
      }

      id = R.id.login_activity_phone;
      EditText loginActivityPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityPhone == null) {
        break missingId;
      }

      id = R.id.login_activity_send_capture;
      TextView loginActivitySendCapture = ViewBindings.findChildViewById(rootView, id);
      if (loginActivitySendCapture == null) {
        break missingId;
      }

      id = R.id.login_activity_yinsizhengce;
      TextView loginActivityYinsizhengce = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityYinsizhengce == null) {
        break missingId;
      }

      id = R.id.login_activity_yonghuxieyi;
      TextView loginActivityYonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityYonghuxieyi == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, loginActivityAgreement,
          loginActivityCapture, loginActivityLogin, loginActivityPhone, loginActivitySendCapture,
          loginActivityYinsizhengce, loginActivityYonghuxieyi);
    }
    // Reached only by a break; id then names the failed lookup, e.g.
    // com.example.xiaoshuo:id/login_activity_login, in the message of an unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
