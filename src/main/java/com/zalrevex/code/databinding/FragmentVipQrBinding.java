/*
 * Plain view binding for the VIP QR layout, with no data observation or rebinding. inflate builds
 * the layout and hands its root to bind. bind looks up the image and two text views by id and
 * wraps them together with the LinearLayoutCompat root. If a child is missing, bind throws with
 * the resource name of the first missing id.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.code.R;

public final class FragmentVipQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivQrImage;

  @NonNull
  public final TextView tvQrDesc;

  @NonNull
  public final TextView tvQrOrderId;

  private FragmentVipQrBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivQrImage,
      @NonNull TextView tvQrDesc, @NonNull TextView tvQrOrderId) {
    this.rootView = rootView;
    this.ivQrImage = ivQrImage;
    this.tvQrDesc = tvQrDesc;
    this.tvQrOrderId = tvQrOrderId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's own root and not parent, which bind
    // casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_vip_qr, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this dereference throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the block leaves id naming the
    // view that was not found, in the order image, description, order id.
    missingId: {
      id = R.id.ivQrImage;
      ImageView ivQrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQrImage == null) {
        break missingId;
      }

      id = R.id.tvQrDesc;
      TextView tvQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrDesc == null) {
        break missingId;
      }

      id = R.id.tvQrOrderId;
      TextView tvQrOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvQrOrderId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new FragmentVipQrBinding((LinearLayoutCompat) rootView, ivQrImage, tvQrDesc,
          tvQrOrderId);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
