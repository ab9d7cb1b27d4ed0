/*
 * Declares typed fields for the VIP layout: a purchase button, a protocol checkbox and text, a
 * help icon, a price RecyclerView and further text views, plus the VipViewModel slot. setVm is
 * abstract, so assigning the model and refreshing the views falls to the subclass. The static
 * inflate and bind overloads hand fragment_vip to the data-binding library, using the default
 * component unless one is passed.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevex.code.R;
import com.zalrevex.code.ui.vip.VipViewModel;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPurchase;

  @NonNull
  public final AppCompatCheckBox chkProtocol;

  @NonNull
  public final AppCompatImageView ivVipHelp;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValidateTip;

  @NonNull
  public final AppCompatTextView tvVipIntroduction;

  @Bindable
  protected VipViewModel mVm;

  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPurchase, AppCompatCheckBox chkProtocol, AppCompatImageView ivVipHelp,
      RecyclerView rvVipPrice, AppCompatTextView tvProtocol, AppCompatTextView tvTitle,
      AppCompatTextView tvValidateTip, AppCompatTextView tvVipIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.chkProtocol = chkProtocol;
    this.ivVipHelp = ivVipHelp;
    this.rvVipPrice = rvVipPrice;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.tvValidateTip = tvValidateTip;
    this.tvVipIntroduction = tvVipIntroduction;
  }

  /**
   * A subclass must assign mVm here for getVm to return the model.
   */
  public abstract void setVm(@Nullable VipViewModel vm);

  @Nullable
  public VipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by the fragment_vip layout id, so the view is expected
    // to come from that layout.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
