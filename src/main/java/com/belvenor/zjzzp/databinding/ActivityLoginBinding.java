/*
 * Turns an inflated activity_login tree into an object holding typed references to its views. Both
 * inflate overloads lead to bind, which looks up each required child by id in a fixed order. It
 * then either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The fields are final and set once, so the binding keeps the views that existed
 * at bind time; views added or replaced later are not picked up.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_login: account and code fields, the code button, the agreement check box
 * and the login button. The root itself carries the contentLayout id.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * What getRoot returns: the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText loginAccount;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final EditText loginVCode;

  /**
   * Reached only from bind, after every lookup has returned a view, so no field can be null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull EditText loginAccount, @NonNull Button loginBtn, @NonNull CheckBox loginCheck,
      @NonNull TextView loginGetCode, @NonNull EditText loginVCode) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loginAccount = loginAccount;
    this.loginBtn = loginBtn;
    this.loginCheck = loginCheck;
    this.loginGetCode = loginGetCode;
    this.loginVCode = loginVCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams from its layout_ attributes until
    // some parent adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is read after the labelled block only when a break has left
    // it at the failing id.
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      // The root itself, since findChildViewById searches only below it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.login_account;
      EditText loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_check;
      CheckBox loginCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      TextView loginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_VCode;
      EditText loginVCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVCode == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is passed twice, once as the private rootView and
      // once as the public contentLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, contentLayout, loginAccount,
          loginBtn, loginCheck, loginGetCode, loginVCode);
    }
    // For example, if login_check is absent, the first two lookups pass, id stays
    // R.id.login_check, and the message ends in that view's name; getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
