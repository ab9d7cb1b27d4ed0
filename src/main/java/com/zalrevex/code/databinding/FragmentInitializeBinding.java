/*
 * Abstract binding for fragment_initialize, with no named views and no variables. It offers only
 * the static inflate and bind entry points, which resolve R.layout.fragment_initialize through
 * ViewDataBinding and use the default binding component when none is given.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public abstract class FragmentInitializeBinding extends ViewDataBinding {


  /**
   * Only passes base state upward; with no named views, callers reach the layout through
   * getRoot().
   */
  protected FragmentInitializeBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentInitializeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default binding component, with parent and attachment passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInitializeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitializeBinding>inflateInternal(inflater, R.layout.fragment_initialize, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitializeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInitializeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root wherever it is needed.
    return ViewDataBinding.<FragmentInitializeBinding>inflateInternal(inflater, R.layout.fragment_initialize, null, false, component);
  }

  @NonNull
  public static FragmentInitializeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInitializeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.fragment_initialize.
    return (FragmentInitializeBinding)bind(component, view, R.layout.fragment_initialize);
  }

}
