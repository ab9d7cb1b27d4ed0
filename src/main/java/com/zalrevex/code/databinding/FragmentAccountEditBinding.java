/*
 * Declares the view handles and the view-model slot for the account edit layout, along with the
 * static entry points that produce a binding for it. Each inflate or bind overload ends in the
 * data binding library's inflateInternal or bind with the fixed layout id, and the library builds
 * the concrete subclass from that id. The constructor only stores the view references it is
 * handed. Filling the views from the model is left to the subclass through setVm and its
 * rebinding, and callers read the model back through getVm.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.R;
import com.zalrevex.code.ui.account.edit.AccountEditViewModel;
import com.zalrevex.lib.widget.flowlayout.TagView;

public abstract class FragmentAccountEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText accountId;

  @NonNull
  public final LinearLayoutCompat accountLlEditItem;

  @NonNull
  public final LinearLayoutCompat accountLlEditTag;

  @NonNull
  public final LinearLayoutCompat accountLlItem;

  @NonNull
  public final TextInputEditText accountName;

  @NonNull
  public final TextInputEditText accountPwd;

  @NonNull
  public final RecyclerView accountRvItem;

  @NonNull
  public final TagView accountTag;

  @NonNull
  public final AppCompatTextView accountTvCreateItem;

  @NonNull
  public final AppCompatTextView accountTvCreateTag;

  @NonNull
  public final AppCompatTextView accountTvEditItem;

  @NonNull
  public final AppCompatTextView accountTvEditTag;

  @NonNull
  public final View vItemLine;

  @Bindable
  protected AccountEditViewModel mVm;

  /**
   * The views arrive already resolved from the inflated tree and are only stored here.
   * _localFieldCount tells the base class how many observable slots the subclass will watch.
   */
  protected FragmentAccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText accountId, LinearLayoutCompat accountLlEditItem,
      LinearLayoutCompat accountLlEditTag, LinearLayoutCompat accountLlItem,
      TextInputEditText accountName, TextInputEditText accountPwd, RecyclerView accountRvItem,
      TagView accountTag, AppCompatTextView accountTvCreateItem,
      AppCompatTextView accountTvCreateTag, AppCompatTextView accountTvEditItem,
      AppCompatTextView accountTvEditTag, View vItemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountId = accountId;
    this.accountLlEditItem = accountLlEditItem;
    this.accountLlEditTag = accountLlEditTag;
    this.accountLlItem = accountLlItem;
    this.accountName = accountName;
    this.accountPwd = accountPwd;
    this.accountRvItem = accountRvItem;
    this.accountTag = accountTag;
    this.accountTvCreateItem = accountTvCreateItem;
    this.accountTvCreateTag = accountTvCreateTag;
    this.accountTvEditItem = accountTvEditItem;
    this.accountTvEditTag = accountTvEditTag;
    this.vItemLine = vItemLine;
  }

  /**
   * The subclass implements this and must also mark its bindings dirty, or the new model never
   * reaches the views.
   */
  public abstract void setVm(@Nullable AccountEditViewModel vm);

  @Nullable
  public AccountEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot behaves as it does for LayoutInflater, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountEditBinding>inflateInternal(inflater, R.layout.fragment_account_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<FragmentAccountEditBinding>inflateInternal(inflater, R.layout.fragment_account_edit, null, false, component);
  }

  public static FragmentAccountEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_account_edit.
    return (FragmentAccountEditBinding)bind(component, view, R.layout.fragment_account_edit);
  }
}
