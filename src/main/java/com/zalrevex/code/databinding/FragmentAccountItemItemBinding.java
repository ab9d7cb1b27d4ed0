/*
 * Declares the three views and two bindable values of the account item row layout, a TItem and a
 * TAccountItem, along with the static inflate and bind entry points for
 * R.layout.fragment_account_item_item. Subclasses implement both setters, each storing its value
 * and scheduling a rebind.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TAccountItem;
import com.zalrevex.code.db.TItem;

public abstract class FragmentAccountItemItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  @NonNull
  public final AppCompatTextView tvItemValue;

  /**
   * Last values passed to setItem and setItemValue; the getters return them as is, null included.
   */
  @Bindable
  protected TItem mItem;

  @Bindable
  protected TAccountItem mItemValue;

  /**
   * _localFieldCount tells the base class how many observable slots to keep; the three views are
   * assigned once here.
   */
  protected FragmentAccountItemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCopy, AppCompatTextView tvItemTitle,
      AppCompatTextView tvItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable TItem Item);

  @Nullable
  public TItem getItem() {
    return mItem;
  }

  public abstract void setItemValue(@Nullable TAccountItem ItemValue);

  @Nullable
  public TAccountItem getItemValue() {
    return mItemValue;
  }

  @NonNull
  public static FragmentAccountItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountItemItemBinding>inflateInternal(inflater, R.layout.fragment_account_item_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountItemItemBinding>inflateInternal(inflater, R.layout.fragment_account_item_item, null, false, component);
  }

  public static FragmentAccountItemItemBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_account_item_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountItemItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountItemItemBinding)bind(component, view, R.layout.fragment_account_item_item);
  }
}
