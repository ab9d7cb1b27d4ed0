/*
 * Abstract binding for the fragment_function layout. It holds final references to one card view
 * and seven text views, plus a bindable FunctionViewModel kept in mVm. The static inflate
 * overloads build R.layout.fragment_function through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, and
 * setVm is left to the concrete subclass.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.ui.function.FunctionViewModel;

public abstract class FragmentFunctionBinding extends ViewDataBinding {

  @NonNull
  public final CardView cvVip;

  @NonNull
  public final AppCompatTextView tvBackUp;

  @NonNull
  public final AppCompatTextView tvChangePhone;

  @NonNull
  public final AppCompatTextView tvInstruction;

  @NonNull
  public final AppCompatTextView tvItemEdit;

  @NonNull
  public final AppCompatTextView tvPurchaseVip;

  @NonNull
  public final AppCompatTextView tvTagManage;

  @NonNull
  public final AppCompatTextView tvWriteOff;

  @Bindable
  protected FunctionViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and the concrete function
   * binding passes 0. The view arguments arrive already cast, so this constructor does no lookup
   * of its own.
   */
  protected FragmentFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvVip, AppCompatTextView tvBackUp, AppCompatTextView tvChangePhone,
      AppCompatTextView tvInstruction, AppCompatTextView tvItemEdit,
      AppCompatTextView tvPurchaseVip, AppCompatTextView tvTagManage,
      AppCompatTextView tvWriteOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvVip = cvVip;
    this.tvBackUp = tvBackUp;
    this.tvChangePhone = tvChangePhone;
    this.tvInstruction = tvInstruction;
    this.tvItemEdit = tvItemEdit;
    this.tvPurchaseVip = tvPurchaseVip;
    this.tvTagManage = tvTagManage;
    this.tvWriteOff = tvWriteOff;
  }

  /**
   * Kept abstract so each implementation decides whether replacing the model also marks flags and
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable FunctionViewModel vm);

  @Nullable
  public FunctionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed through together with the layout id, so the usual
    // LayoutInflater rules for parent and attachment apply.
    return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the view comes back detached
    // and gets no parent layout params.
    return ViewDataBinding.<FragmentFunctionBinding>inflateInternal(inflater, R.layout.fragment_function, null, false, component);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.fragment_function.
    return (FragmentFunctionBinding)bind(component, view, R.layout.fragment_function);
  }
}
