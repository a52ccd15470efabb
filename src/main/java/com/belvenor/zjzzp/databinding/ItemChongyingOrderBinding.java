/*
 * Binds the item_chongying_order layout, a RelativeLayout root with eleven required child views:
 * three LinearLayoutCompat containers, one ImageView and seven TextViews. inflate builds the tree
 * and passes it to bind, which finds the children by id in field order and hands them to the
 * private constructor. The root is exposed twice: through getRoot, which reads the private
 * rootView_, and through the public rootView field. Both are set to the same object in bind. A
 * missing child makes bind throw with that child's resource name.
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

public final class ItemChongyingOrderBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView field; getRoot
   * reads this one.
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
   * Not looked up by id. bind stores the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private ItemChongyingOrderBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayoutCompat addVersion, @NonNull TextView addVersionPrice,
      @NonNull LinearLayoutCompat firstVersion, @NonNull TextView firstVersionPrice,
      @NonNull ImageView ivPhoto, @NonNull LinearLayoutCompat llCount,
      @NonNull RelativeLayout rootView, @NonNull TextView tvAdd, @NonNull TextView tvCount,
      @NonNull TextView tvSize, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.addVersion = addVersion;
    this.addVersionPrice = addVersionPrice;
    this.firstVersion = firstVersion;
    this.firstVersionPrice = firstVersionPrice;
    this.ivPhoto = ivPhoto;
    this.llCount = llCount;
    // Receives the local rootView_ from bind, which is the cast root, so this field and rootView_
    // refer to the same view.
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvSize = tvSize;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemChongyingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChongyingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chongying_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChongyingOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id set to the lookup that just failed, so the message
    // after it names the first missing view in lookup order.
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

      // The cast happens mid-sequence, so a root that is not a RelativeLayout throws
      // ClassCastException before the remaining five lookups run. The cast value becomes the
      // public rootView field.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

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

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // For example, if only tvTitle is missing, the ten lookups before it succeed, id holds
      // R.id.tvTitle at the break, and the exception names that id.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument is the root, cast again, and fills the private rootView_ field, while
      // the local rootView_ fills the public rootView parameter. The names cross over, but both
      // carry the same object.
      return new ItemChongyingOrderBinding((RelativeLayout) rootView, addVersion, addVersionPrice,
          firstVersion, firstVersionPrice, ivPhoto, llCount, rootView_, tvAdd, tvCount, tvSize,
          tvSub, tvTitle);
    }
    // id is always the failed lookup here, because every path to this line comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
