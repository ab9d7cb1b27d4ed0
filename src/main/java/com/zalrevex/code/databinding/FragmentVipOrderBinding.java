/*
 * Binding for the VIP order list layout that exposes its RecyclerView and SwipeRefreshLayout. It
 * has no bindable variables of its own. Every factory resolves to fragment_vip_order, and the
 * overloads without a component pass DataBindingUtil's default component.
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

public abstract class FragmentVipOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  protected FragmentVipOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, SwipeRefreshLayout srlRefresh) {
    // _localFieldCount is the number of observed fields, given by the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Either way the binding wraps
    // the layout's own views.
    return ViewDataBinding.<FragmentVipOrderBinding>inflateInternal(inflater, R.layout.fragment_vip_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root view.
    return ViewDataBinding.<FragmentVipOrderBinding>inflateInternal(inflater, R.layout.fragment_vip_order, null, false, component);
  }

  public static FragmentVipOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_vip_order; a view from another layout
    // does not yield this type.
    return (FragmentVipOrderBinding)bind(component, view, R.layout.fragment_vip_order);
  }
}
