/*
 * Binding for one VIP order card, exposing its eight text views: order id, status, start and end
 * times, title, price, date and pay platform. It has no bindable variables, so callers fill the
 * text views directly. Every inflate and bind factory resolves to fragment_vip_order_item, and the
 * overloads without a component pass DataBindingUtil's default component.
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

public abstract class FragmentVipOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvOrderEndTime;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOrderStartTime;

  @NonNull
  public final AppCompatTextView tvPayPlatform;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvVipDate;

  @NonNull
  public final AppCompatTextView tvVipPrice;

  @NonNull
  public final AppCompatTextView tvVipTitle;

  protected FragmentVipOrderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvOrderEndTime, AppCompatTextView tvOrderId,
      AppCompatTextView tvOrderStartTime, AppCompatTextView tvPayPlatform,
      AppCompatTextView tvStatus, AppCompatTextView tvVipDate, AppCompatTextView tvVipPrice,
      AppCompatTextView tvVipTitle) {
    // Stores the views in the superclass parameter order, which is alphabetical by field name. The
    // subclass passes the matching bindings slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvPayPlatform = tvPayPlatform;
    this.tvStatus = tvStatus;
    this.tvVipDate = tvVipDate;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTitle = tvVipTitle;
  }

  @NonNull
  public static FragmentVipOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new card is added to root.
    return ViewDataBinding.<FragmentVipOrderItemBinding>inflateInternal(inflater, R.layout.fragment_vip_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the card, for example in a list adapter.
    return ViewDataBinding.<FragmentVipOrderItemBinding>inflateInternal(inflater, R.layout.fragment_vip_order_item, null, false, component);
  }

  public static FragmentVipOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_vip_order_item.
    return (FragmentVipOrderItemBinding)bind(component, view, R.layout.fragment_vip_order_item);
  }
}
