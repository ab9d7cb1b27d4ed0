/*
 * Abstract binding for fragment_info. It holds final references to a logo image view and nine text
 * views, plus a bindable InfoViewModel in mVm. The inflate overloads go through inflateInternal
 * with R.layout.fragment_info, and bind wraps an existing view. Overloads without a component fall
 * back to the default component. setVm is abstract, so which views the model fills is decided in
 * the concrete subclass.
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
import com.zalrevex.code.ui.info.InfoViewModel;

public abstract class FragmentInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMail;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvQQ;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Read by getVm and written by the subclass's setVm; its property id is the one the subclass
   * passes to notifyPropertyChanged.
   */
  @Bindable
  protected InfoViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the info
   * implementation passes 5, one for each live data it displays.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatTextView tvAppName, AppCompatTextView tvAuthor,
      AppCompatTextView tvComment, AppCompatTextView tvContent, AppCompatTextView tvMail,
      AppCompatTextView tvProtocol, AppCompatTextView tvQQ, AppCompatTextView tvTitle,
      AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvMail = tvMail;
    this.tvProtocol = tvProtocol;
    this.tvQQ = tvQQ;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Implementations mark flags and request a rebind here so the views pick up values from the new
   * model.
   */
  public abstract void setVm(@Nullable InfoViewModel vm);

  @Nullable
  public InfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the LayoutInflater rules for parent and
    // attachment apply unchanged.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.fragment_info.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
