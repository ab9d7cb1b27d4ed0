/*
 * Holds the view handles for the fragment_account_edit_chk layout and the static factories that
 * inflate or bind it. The layout declares no model variable, so the constructor only stores the
 * views. Every overload ends in the library's inflateInternal or bind with this fixed layout id,
 * and the shorter forms pass the default binding component.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public abstract class FragmentAccountEditChkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chkSel;

  @NonNull
  public final LinearLayoutCompat llChk;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatImageButton tvRemove;

  @NonNull
  public final View vLine;

  /**
   * The views arrive resolved from the inflated tree. _localFieldCount tells the base class how
   * many observable slots the subclass uses.
   */
  protected FragmentAccountEditChkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox chkSel, LinearLayoutCompat llChk,
      AppCompatTextView tvHint, AppCompatImageButton tvRemove, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkSel = chkSel;
    this.llChk = llChk;
    this.tvHint = tvHint;
    this.tvRemove = tvRemove;
    this.vLine = vLine;
  }

  @NonNull
  public static FragmentAccountEditChkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEditChkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as it does for LayoutInflater, and root may be null.
    return ViewDataBinding.<FragmentAccountEditChkBinding>inflateInternal(inflater, R.layout.fragment_account_edit_chk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountEditChkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountEditChkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentAccountEditChkBinding>inflateInternal(inflater, R.layout.fragment_account_edit_chk, null, false, component);
  }

  public static FragmentAccountEditChkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountEditChkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_account_edit_chk.
    return (FragmentAccountEditChkBinding)bind(component, view, R.layout.fragment_account_edit_chk);
  }
}
