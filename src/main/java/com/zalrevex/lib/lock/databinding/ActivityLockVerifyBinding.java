/*
 * Binds the activity_lock_verify layout, whose root is itself a FragmentContainerView and which
 * needs no child lookups. bind checks only for a null root, then exposes that one view twice, as
 * the root and as lockContainer.
 */
package com.zalrevex.lib.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zalrevex.lib.lock.R;

@SuppressWarnings("ALL")
public final class ActivityLockVerifyBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView lockContainer;

  private ActivityLockVerifyBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView lockContainer) {
    this.rootView = rootView;
    this.lockContainer = lockContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the view is added to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_lock_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockVerifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lockContainer and rootView are the same object, so anything done through either field acts
    // on one view; the cast throws ClassCastException if the root has another type.
    FragmentContainerView lockContainer = (FragmentContainerView) rootView;

    return new ActivityLockVerifyBinding((FragmentContainerView) rootView, lockContainer);
  }
}
