/*
 * Declares the binding for the fragment_exchange_state layout, exposing its scroll view and two
 * text views as final fields. It creates the binding by inflating the layout or by binding an
 * existing view. Overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads give the layout id to ViewDataBinding.inflateInternal
 * or the shared bind. The concrete subclass finds the views and passes them to the constructor
 * here.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public abstract class FragmentExchangeStateBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView exSlLog;

  @NonNull
  public final AppCompatTextView exTvLog;

  @NonNull
  public final AppCompatTextView exTvTitle;

  /**
   * Receives the views in the order scroll view, log text, title; the subclass maps its binding
   * slots onto this order.
   */
  protected FragmentExchangeStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView exSlLog, AppCompatTextView exTvLog, AppCompatTextView exTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exSlLog = exSlLog;
    this.exTvLog = exTvLog;
    this.exTvTitle = exTvTitle;
  }

  @NonNull
  public static FragmentExchangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeStateBinding>inflateInternal(inflater, R.layout.fragment_exchange_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the caller places the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static FragmentExchangeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeStateBinding>inflateInternal(inflater, R.layout.fragment_exchange_state, null, false, component);
  }

  public static FragmentExchangeStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_exchange_state, because the shared bind's result is cast to
   * this class.
   */
  @Deprecated
  public static FragmentExchangeStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeStateBinding)bind(component, view, R.layout.fragment_exchange_state);
  }
}
