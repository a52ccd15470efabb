/*
 * Wraps the save-photo screen's view tree: two buttons, a preview image, a text view and an
 * appcompat Toolbar under a LinearLayout root. inflate reads activity_save_photo and passes the
 * root to bind. bind looks up the five ids in field order and returns a binding holding them, or
 * throws NullPointerException naming the first id it could not find.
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
 * Binding for activity_save_photo: toolbar with its right-hand link, the preview and the two
 * order buttons.
 */
public final class ActivitySavePhotoBinding implements ViewBinding {
  /**
   * The cast root returned by getRoot; the five public fields all lie below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chongyinBtn;

  @NonNull
  public final Button dianziBtn;

  @NonNull
  public final ImageView previewView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private ActivitySavePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button chongyinBtn,
      @NonNull Button dianziBtn, @NonNull ImageView previewView, @NonNull TextView tvRight,
      @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.chongyinBtn = chongyinBtn;
    this.dianziBtn = dianziBtn;
    this.previewView = previewView;
    this.tvRight = tvRight;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied; pass a container to the
    // three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.activity_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a view throws with its root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySavePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      id = R.id.chongyin_btn;
      // The declared type drives the cast, so a view under this id that is not a Button throws
      // ClassCastException rather than breaking out.
      Button chongyinBtn = ViewBindings.findChildViewById(rootView, id);
      if (chongyinBtn == null) {
        break missingId;
      }

      id = R.id.dianzi_btn;
      Button dianziBtn = ViewBindings.findChildViewById(rootView, id);
      if (dianziBtn == null) {
        break missingId;
      }

      id = R.id.preview_view;
      ImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySavePhotoBinding((LinearLayout) rootView, chongyinBtn, dianziBtn,
          previewView, tvRight, tvToolbar);
    }
    // If preview_view is the first absent id, the two button checks pass and the message ends in
    // id/preview_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
