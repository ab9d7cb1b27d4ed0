/*
 * Declares typed fields for a tag list item: a checkbox, three text views, and the TTagStatistics
 * item they show. setItem is left to the concrete binding, which formats the item's data into the
 * text views. The static inflate and bind overloads hand fragment_tag_item to the data-binding
 * library, with the default component unless one is given.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TTagStatistics;

public abstract class FragmentTagItemBinding extends ViewDataBinding {
  /**
   * The concrete binding's executeBindings never writes chkSel, so its checked state is left to
   * callers.
   */
  @NonNull
  public final AppCompatCheckBox chkSel;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserValue;

  /**
   * Bindable item; getItem returns it as held, which is null until one is stored.
   */
  @Bindable
  protected TTagStatistics mItem;

  protected FragmentTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkSel, AppCompatTextView tvCount, AppCompatTextView tvTitle,
      AppCompatTextView tvUserValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkSel = chkSel;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvUserValue = tvUserValue;
  }

  /**
   * FragmentTagItemBindingImpl stores the item, sets its dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable TTagStatistics item);

  @Nullable
  public TTagStatistics getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagItemBinding>inflateInternal(inflater, R.layout.fragment_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagItemBinding>inflateInternal(inflater, R.layout.fragment_tag_item, null, false, component);
  }

  /**
   * Uses the default component; the layout id lets the library choose the binding class for the
   * view.
   */
  public static FragmentTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTagItemBinding)bind(component, view, R.layout.fragment_tag_item);
  }
}
