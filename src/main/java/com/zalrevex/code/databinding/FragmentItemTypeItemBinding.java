/*
 * Abstract base binding for the fragment_item_type_item layout, exposing its text view and one
 * bindable Integer, itemTypeName. Subclasses supply setItemTypeName, which stores the value and
 * schedules the rebind. The static inflate and bind overloads all reach the library's
 * inflateInternal or bind with this layout id and a binding component, using DataBindingUtil's
 * default component when none is given.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public abstract class FragmentItemTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemTvType;

  /**
   * Nullable, and written only through the subclass's setItemTypeName; getItemTypeName returns it
   * as stored.
   */
  @Bindable
  protected Integer mItemTypeName;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for this binding.
   */
  protected FragmentItemTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemTvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTvType = itemTvType;
  }

  public abstract void setItemTypeName(@Nullable Integer ItemTypeName);

  public Integer getItemTypeName() {
    return mItemTypeName;
  }

  @NonNull
  public static FragmentItemTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<FragmentItemTypeItemBinding>inflateInternal(inflater, R.layout.fragment_item_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentItemTypeItemBinding>inflateInternal(inflater, R.layout.fragment_item_type_item, null, false, component);
  }

  public static FragmentItemTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to this layout's binding class and casts the result to this type.
    return (FragmentItemTypeItemBinding)bind(component, view, R.layout.fragment_item_type_item);
  }
}
