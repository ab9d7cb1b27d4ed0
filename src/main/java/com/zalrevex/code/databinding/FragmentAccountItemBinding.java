/*
 * Declares the view fields and the bindable item for the account item layout, plus the static ways
 * to obtain a binding for it. The inflate overloads all create R.layout.fragment_account_item
 * through inflateInternal, with or without a parent and a binding component, while bind wraps a
 * view already inflated from that layout. Subclasses fill the view fields once in the constructor
 * and implement setItem to store the item and refresh the views.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TAccountRelation;
import com.zalrevex.lib.widget.flowlayout.TagView;

public abstract class FragmentAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCopyAll;

  @NonNull
  public final AppCompatButton btnCopyPwd;

  @NonNull
  public final AppCompatButton btnCopyUser;

  @NonNull
  public final AppCompatCheckBox chkEye;

  @NonNull
  public final AppCompatCheckBox chkSel;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPwd;

  @NonNull
  public final AppCompatTextView tvPwdValue;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final TagView tvTagView;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final AppCompatTextView tvUserValue;

  /**
   * Last value passed to setItem; getItem returns it as is, and it may be null.
   */
  @Bindable
  protected TAccountRelation mItem;

  /**
   * _localFieldCount tells the base class how many observable objects a subclass can watch; the
   * view arguments are assigned once and never change.
   */
  protected FragmentAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCopyAll, AppCompatButton btnCopyPwd, AppCompatButton btnCopyUser,
      AppCompatCheckBox chkEye, AppCompatCheckBox chkSel, RecyclerView rvItem,
      AppCompatTextView tvName, AppCompatTextView tvPwd, AppCompatTextView tvPwdValue,
      AppCompatTextView tvTag, TagView tvTagView, AppCompatTextView tvUser,
      AppCompatTextView tvUserValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyAll = btnCopyAll;
    this.btnCopyPwd = btnCopyPwd;
    this.btnCopyUser = btnCopyUser;
    this.chkEye = chkEye;
    this.chkSel = chkSel;
    this.rvItem = rvItem;
    this.tvName = tvName;
    this.tvPwd = tvPwd;
    this.tvPwdValue = tvPwdValue;
    this.tvTag = tvTag;
    this.tvTagView = tvTagView;
    this.tvUser = tvUser;
    this.tvUserValue = tvUserValue;
  }

  /**
   * Implementations store the relation and schedule a rebind of the views.
   */
  public abstract void setItem(@Nullable TAccountRelation Item);

  @Nullable
  public TAccountRelation getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component supplies binding adapters; the shorter overloads pass DataBindingUtil's default
    // one.
    return ViewDataBinding.<FragmentAccountItemBinding>inflateInternal(inflater, R.layout.fragment_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountItemBinding>inflateInternal(inflater, R.layout.fragment_account_item, null, false, component);
  }

  public static FragmentAccountItemBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_account_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountItemBinding)bind(component, view, R.layout.fragment_account_item);
  }
}
