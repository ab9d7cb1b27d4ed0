/*
 * Binds the fragment_lock_fingerprint layout: a LinearLayoutCompat root with a nested header, a
 * finger image and three texts (change, error, tip). bind resolves the children in a fixed order
 * and wraps the header view in its own ViewHeaderBinding, so one call checks both this layout and
 * the header's children. Any missing view ends in a NullPointerException naming its resource, and
 * the binding is built only when every lookup succeeds.
 */
package com.zalrevex.lib.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.lib.lock.R;

@SuppressWarnings("ALL")
public final class FragmentLockFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewHeaderBinding clHeader;

  @NonNull
  public final AppCompatImageView ivFinger;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTip;

  private FragmentLockFingerprintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewHeaderBinding clHeader, @NonNull AppCompatImageView ivFinger,
      @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivFinger = ivFinger;
    this.tvChange = tvChange;
    this.tvError = tvError;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_lock_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockFingerprintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one shared throw after it; the return inside is
    // reached only on full success.
    missingId: {
      id = R.id.cl_header;
      View clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }
      // The header is bound before iv_finger is looked up, so a view missing inside the header,
      // such as siv_logo, is reported by ViewHeaderBinding.bind even if iv_finger is also missing.
      ViewHeaderBinding binding_clHeader = ViewHeaderBinding.bind(clHeader);

      id = R.id.iv_finger;
      AppCompatImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.tv_change;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentLockFingerprintBinding((LinearLayoutCompat) rootView, binding_clHeader,
          ivFinger, tvChange, tvError, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
