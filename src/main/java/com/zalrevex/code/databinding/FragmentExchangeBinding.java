/*
 * Holds typed references to four views of the fragment_exchange layout and builds that binding
 * either by inflating the layout or by attaching to a view already inflated. The overloads without
 * a component pass DataBindingUtil's default component on to the overloads that take one. Those
 * hand the layout id to ViewDataBinding.inflateInternal or to the shared bind. Either path returns
 * an object whose four final fields are filled before it is handed back.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.lib.widget.square.SquareLayout;

public abstract class FragmentExchangeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backupTip;

  @NonNull
  public final AppCompatTextView backupTitle;

  @NonNull
  public final SquareLayout slNew;

  @NonNull
  public final SquareLayout slOld;

  /**
   * Subclasses pass the root, their count of observed local fields and the views they found; each
   * field is assigned once here and never changes.
   */
  protected FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backupTip, AppCompatTextView backupTitle, SquareLayout slNew,
      SquareLayout slOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupTip = backupTip;
    this.backupTitle = backupTitle;
    this.slNew = slNew;
    this.slOld = slOld;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, root, attachToRoot, component);
  }

  /**
   * Delegates to the overload below, which inflates with no parent and without attaching, so the
   * caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_exchange; the shared bind's result is cast to this type.
   */
  public static FragmentExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeBinding)bind(component, view, R.layout.fragment_exchange);
  }
}
