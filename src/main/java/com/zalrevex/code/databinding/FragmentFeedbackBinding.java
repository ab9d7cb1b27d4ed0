/*
 * Declares the binding for fragment_feedback. It offers typed references to the content and
 * subject text inputs and a bindable FeedbackViewModel that subclasses set through setVm. getVm
 * returns whatever setVm last stored, or null before any call. The inflate and bind overloads
 * follow the same chain as the other bindings. Their forms without a component supply
 * DataBindingUtil's default component.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.R;
import com.zalrevex.code.ui.feedback.FeedbackViewModel;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText mailEtContent;

  @NonNull
  public final TextInputEditText mailEtSubject;

  /**
   * Written by the subclass in setVm and read by its listeners and bind pass; null until a model
   * is set.
   */
  @Bindable
  protected FeedbackViewModel mVm;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText mailEtContent, TextInputEditText mailEtSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mailEtContent = mailEtContent;
    this.mailEtSubject = mailEtSubject;
  }

  /**
   * The implementation stores the model in mVm, marks it dirty and requests a rebind, so both
   * inputs then show the model's values.
   */
  public abstract void setVm(@Nullable FeedbackViewModel Vm);

  @Nullable
  public FeedbackViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to its
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the shared bind's result, so the view must be inflated from fragment_feedback.
   */
  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
