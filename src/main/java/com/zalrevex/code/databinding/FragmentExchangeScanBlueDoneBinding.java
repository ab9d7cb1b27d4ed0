/*
 * Gives typed access to the tvDone and tvMac text views of the fragment_exchange_scan_blue_done
 * layout. It creates the binding by inflating that layout or by binding a view built from it.
 * Calls without a component take DataBindingUtil's default component and forward to the component
 * forms. Those pass the layout id to ViewDataBinding.inflateInternal or the shared bind. No
 * variables are declared, so the binding holds views and nothing more.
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

public abstract class FragmentExchangeScanBlueDoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvMac;

  /**
   * The subclass supplies both text views after finding them in the inflated tree; they are fixed
   * for the life of the binding.
   */
  protected FragmentExchangeScanBlueDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvDone, AppCompatTextView tvMac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDone = tvDone;
    this.tvMac = tvMac;
  }

  @NonNull
  public static FragmentExchangeScanBlueDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeScanBlueDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeScanBlueDoneBinding>inflateInternal(inflater, R.layout.fragment_exchange_scan_blue_done, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeScanBlueDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, leaving it to the caller to place the root view.
   */
  @Deprecated
  @NonNull
  public static FragmentExchangeScanBlueDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeScanBlueDoneBinding>inflateInternal(inflater, R.layout.fragment_exchange_scan_blue_done, null, false, component);
  }

  public static FragmentExchangeScanBlueDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the shared bind's result, so the view has to come from fragment_exchange_scan_blue_done.
   */
  @Deprecated
  public static FragmentExchangeScanBlueDoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExchangeScanBlueDoneBinding)bind(component, view, R.layout.fragment_exchange_scan_blue_done);
  }
}
