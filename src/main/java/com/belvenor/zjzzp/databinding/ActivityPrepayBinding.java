/*
 * Wraps the pre-payment screen's view tree, giving final fields for the amount text, the pay
 * button, the toolbar and two payment rows, each with an image. The inflate overloads inflate
 * activity_prepay and defer to bind. bind checks the seven ids in field order and either builds
 * the binding or throws NullPointerException with the first missing id's resource name. Nothing
 * here reacts to clicks; callers attach listeners to these fields.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for activity_prepay: toolbar, the amount, the WeChat and Alipay rows with their radio
 * images, and the pay button.
 */
public final class ActivityPrepayBinding implements ViewBinding {
  /**
   * The cast root handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayBtn;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final LinearLayout layoutWeiixn;

  @NonNull
  public final TextView orderPaymoney;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final Toolbar tvToolbar;

  @NonNull
  public final ImageView wechatBtn;

  /**
   * Reached only from bind, so no argument can be null here.
   */
  private ActivityPrepayBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayBtn,
      @NonNull LinearLayout layoutAlipay, @NonNull LinearLayout layoutWeiixn,
      @NonNull TextView orderPaymoney, @NonNull Button payBtn, @NonNull Toolbar tvToolbar,
      @NonNull ImageView wechatBtn) {
    this.rootView = rootView;
    this.alipayBtn = alipayBtn;
    this.layoutAlipay = layoutAlipay;
    this.layoutWeiixn = layoutWeiixn;
    this.orderPaymoney = orderPaymoney;
    this.payBtn = payBtn;
    this.tvToolbar = tvToolbar;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout params are not applied, as in any
    // LayoutInflater call with a null root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_prepay, parent, false);
    if (attachToParent) {
      // Attached before binding; if bind then throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.alipay_btn;
      // Each lookup searches below rootView, and the assignment casts, so an id bound to a view of
      // another class throws ClassCastException instead of breaking out.
      ImageView alipayBtn = ViewBindings.findChildViewById(rootView, id);
      if (alipayBtn == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layout_weiixn;
      LinearLayout layoutWeiixn = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeiixn == null) {
        break missingId;
      }

      id = R.id.order_paymoney;
      TextView orderPaymoney = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymoney == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.wechat_btn;
      ImageView wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPrepayBinding((LinearLayout) rootView, alipayBtn, layoutAlipay,
          layoutWeiixn, orderPaymoney, payBtn, tvToolbar, wechatBtn);
    }
    // id holds the failed lookup's id; with only wechat_btn absent, every earlier check passes and
    // the message ends in id/wechat_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing and a broken layout surfaces at
    // their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
