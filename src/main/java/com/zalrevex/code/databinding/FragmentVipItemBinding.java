/*
 * Abstract binding for the VIP price item layout. It exposes the SquareLayout root view and a
 * bindable VipPrice held in mPrice, which a subclass fills through setPrice. Every inflate and
 * bind factory resolves to fragment_vip_item; the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.net.VipPrice;
import com.zalrevex.lib.widget.square.SquareLayout;

public abstract class FragmentVipItemBinding extends ViewDataBinding {
  @NonNull
  public final SquareLayout slPrice;

  @Bindable
  protected VipPrice mPrice;

  protected FragmentVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareLayout slPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slPrice = slPrice;
  }

  /**
   * The implementation stores the price and schedules a rebind of the item's text views.
   */
  public abstract void setPrice(@Nullable VipPrice Price);

  @Nullable
  public VipPrice getPrice() {
    return mPrice;
  }

  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentVipItemBinding>inflateInternal(inflater, R.layout.fragment_vip_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentVipItemBinding>inflateInternal(inflater, R.layout.fragment_vip_item, null, false, component);
  }

  public static FragmentVipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_vip_item.
    return (FragmentVipItemBinding)bind(component, view, R.layout.fragment_vip_item);
  }
}
