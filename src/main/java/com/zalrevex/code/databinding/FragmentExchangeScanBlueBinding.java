/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the fragment_exchange_scan_blue layout and
 * builds the binding by inflating that layout or by binding an existing view. Each overload
 * without a component supplies DataBindingUtil.getDefaultComponent() and forwards to its component
 * overload. That overload passes the layout id to ViewDataBinding.inflateInternal or to the shared
 * bind. No bindable variable is declared here, so the binding only offers views.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrevex.code.R;

public abstract class FragmentExchangeScanBlueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Both views arrive already located by the subclass and are stored once as final fields.
   */
  protected FragmentExchangeScanBlueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentExchangeScanBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeScanBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeScanBlueBinding>inflateInternal(inflater, R.layout.fragment_exchange_scan_blue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeScanBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root stays detached until the
   * caller adds it.
   */
  @Deprecated
  @NonNull
  public static FragmentExchangeScanBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeScanBlueBinding>inflateInternal(inflater, R.layout.fragment_exchange_scan_blue, null, false, component);
  }

  public static FragmentExchangeScanBlueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_exchange_scan_blue; the shared bind's result is cast to this
   * class.
   */
  @Deprecated
  public static FragmentExchangeScanBlueBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExchangeScanBlueBinding)bind(component, view, R.layout.fragment_exchange_scan_blue);
  }
}
