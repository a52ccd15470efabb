/*
 * Binds the goods-row layout order_detail_goods_cell to typed view references. inflate builds the
 * view tree from that layout, and bind finds each required child by id and hands all of them to
 * the private constructor. The binding holds no other state, and every field is final and set
 * once, so a caller inflates or binds first and then reads the fields. An id that is not found
 * ends the whole bind with a NullPointerException instead of a partly filled binding.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class OrderDetailGoodsCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as the public rootView field, because bind passes
   * the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayoutCompat addVersion;

  @NonNull
  public final TextView addVersionPrice;

  @NonNull
  public final LinearLayoutCompat firstVersion;

  @NonNull
  public final TextView firstVersionPrice;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayoutCompat llCount;

  /**
   * Not a child lookup: bind casts the root itself to RelativeLayout for this field, so it always
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private OrderDetailGoodsCellBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayoutCompat addVersion, @NonNull TextView addVersionPrice,
      @NonNull LinearLayoutCompat firstVersion, @NonNull TextView firstVersionPrice,
      @NonNull ImageView ivPhoto, @NonNull LinearLayoutCompat llCount,
      @NonNull RelativeLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.addVersion = addVersion;
    this.addVersionPrice = addVersionPrice;
    this.firstVersion = firstVersion;
    this.firstVersionPrice = firstVersionPrice;
    this.ivPhoto = ivPhoto;
    this.llCount = llCount;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OrderDetailGoodsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailGoodsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root's layout attributes be read against the
    // parent's type. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_goods_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailGoodsCellBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first absent child stops the chain: with add_version
    // missing, none of the later ids is checked.
    int id;
    missingId: {
      id = R.id.add_version;
      LinearLayoutCompat addVersion = ViewBindings.findChildViewById(rootView, id);
      if (addVersion == null) {
        break missingId;
      }

      id = R.id.add_version_price;
      TextView addVersionPrice = ViewBindings.findChildViewById(rootView, id);
      if (addVersionPrice == null) {
        break missingId;
      }

      id = R.id.first_version;
      LinearLayoutCompat firstVersion = ViewBindings.findChildViewById(rootView, id);
      if (firstVersion == null) {
        break missingId;
      }

      id = R.id.first_version_price;
      TextView firstVersionPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstVersionPrice == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayoutCompat llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first six children were found.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both root arguments come from the same view: one is cast here, and the other was cast
      // above as rootView1.
      return new OrderDetailGoodsCellBinding((RelativeLayout) rootView, addVersion,
          addVersionPrice, firstVersion, firstVersionPrice, ivPhoto, llCount, rootView1, tvCount,
          tvSize, tvTitle);
    }
    // The name has the form package:type/entry, e.g. "com.belvenor.zjzzp:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id; any later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
