/*
 * Exposes the tvMac, tvName and tvState text views of the fragment_exchange_scan_blue_item layout.
 * It builds the binding from that layout through inflate or from an already inflated view through
 * bind. The forms without a component supply DataBindingUtil's default component and delegate to
 * the forms that accept one. Those forms give the layout id to ViewDataBinding.inflateInternal or
 * the shared bind. The binding declares no variables, so callers set the texts on the fields
 * directly.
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

public abstract class FragmentExchangeScanBlueItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMac;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * All three text views are found by the subclass and stored once; they stay the same for the
   * binding's lifetime.
   */
  protected FragmentExchangeScanBlueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvMac, AppCompatTextView tvName,
      AppCompatTextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  /**
   * With a non-null root, attachToRoot decides whether the inflated tree is added to it or only
   * uses it as the parent during inflation.
   */
  @NonNull
  public static FragmentExchangeScanBlueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeScanBlueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeScanBlueItemBinding>inflateInternal(inflater, R.layout.fragment_exchange_scan_blue_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeScanBlueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentExchangeScanBlueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeScanBlueItemBinding>inflateInternal(inflater, R.layout.fragment_exchange_scan_blue_item, null, false, component);
  }

  public static FragmentExchangeScanBlueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be inflated from fragment_exchange_scan_blue_item, since the shared bind's
   * result is cast to this type.
   */
  @Deprecated
  public static FragmentExchangeScanBlueItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExchangeScanBlueItemBinding)bind(component, view, R.layout.fragment_exchange_scan_blue_item);
  }
}
