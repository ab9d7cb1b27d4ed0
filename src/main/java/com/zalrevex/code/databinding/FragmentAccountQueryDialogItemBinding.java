/*
 * Declares the abstract data-binding base for one item row of the account query dialog: a title
 * text view and a radio group holding three radio buttons. It carries two bindable variables, the
 * item and its check options. The setters for these are left to a subclass, which must mark the
 * binding dirty, and the getters only return the protected fields. The static inflate and bind
 * overloads all reach ViewDataBinding's inflateInternal or bind with the
 * fragment_account_query_dialog_item layout, and use the default binding component when none is
 * passed.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.db.ItemCheckBox;
import com.zalrevex.code.db.TItem;

public abstract class FragmentAccountQueryDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final RadioButton rbUnAdd;

  @NonNull
  public final RadioButton rbUnCheck;

  @NonNull
  public final RadioGroup rgQury;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * Written by setItem in the subclass and read during its binding pass to fill the title text.
   */
  @Bindable
  protected TItem mItem;

  /**
   * Supplies the label texts shown on the rbCheck and rbUnCheck radio buttons.
   */
  @Bindable
  protected ItemCheckBox mItemCheck;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks; the
   * Impl passes 2, one slot each for mItem and mItemCheck.
   */
  protected FragmentAccountQueryDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbCheck, RadioButton rbUnAdd, RadioButton rbUnCheck,
      RadioGroup rgQury, AppCompatTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbCheck = rbCheck;
    this.rbUnAdd = rbUnAdd;
    this.rbUnCheck = rbUnCheck;
    this.rgQury = rgQury;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Implementations must also register for change notifications and request a rebind, not just
   * store the field.
   */
  public abstract void setItem(@Nullable TItem item);

  @Nullable
  public TItem getItem() {
    return mItem;
  }

  public abstract void setItemCheck(@Nullable ItemCheckBox itemCheck);

  @Nullable
  public ItemCheckBox getItemCheck() {
    return mItemCheck;
  }

  @NonNull
  public static FragmentAccountQueryDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountQueryDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountQueryDialogItemBinding>inflateInternal(inflater, R.layout.fragment_account_query_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountQueryDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountQueryDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountQueryDialogItemBinding>inflateInternal(inflater, R.layout.fragment_account_query_dialog_item, null, false, component);
  }

  @NonNull
  public static FragmentAccountQueryDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountQueryDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding class to build for the view, so the cast matches
    // that id.
    return (FragmentAccountQueryDialogItemBinding)bind(component, view, R.layout.fragment_account_query_dialog_item);
  }
}
