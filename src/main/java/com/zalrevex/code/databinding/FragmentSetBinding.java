/*
 * Exposes the views of R.layout.fragment_set as public final fields and holds one bindable
 * SetViewModel. The constructor stores each view it receives under the field of the same name, and
 * those references never change afterwards. Instances come from inflate or bind. setVm is left to
 * the subclass, and getVm returns whatever that stored. This class reads and writes no view state
 * itself: checked boxes, selected radio buttons and texts live only in the widgets.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.ui.set.SetViewModel;

/**
 * Abstract because the subclass supplies the concrete view for each field and implements setVm.
 */
public abstract class FragmentSetBinding extends ViewDataBinding {
  /**
   * The check boxes are exposed directly. Their checked state is not mirrored in any field here,
   * so it must be read from the widgets.
   */
  @NonNull
  public final AppCompatCheckBox chkFinger;

  @NonNull
  public final AppCompatCheckBox chkShake;

  @NonNull
  public final AppCompatCheckBox chkTrace;

  @NonNull
  public final AppCompatCheckBox chkVerifySel;

  @NonNull
  public final AppCompatCheckBox chkVoice;

  /**
   * clMail is typed as ConstraintLayout rather than a plain View, so ConstraintLayout methods can
   * be called on it without a cast.
   */
  @NonNull
  public final ConstraintLayout clMail;

  /**
   * Four image views. Like every view field here, they are non-null, final and set only in the
   * constructor.
   */
  @NonNull
  public final AppCompatImageView ivLockTimeHelp;

  @NonNull
  public final AppCompatImageView ivLockVerifyHelp;

  @NonNull
  public final AppCompatImageView ivMailBkTimesHelp;

  @NonNull
  public final AppCompatImageView ivVerifyHelp;

  /**
   * Each radio button has its own field, separate from the RadioGroup fields below, so a button
   * can be reached without going through a group.
   */
  @NonNull
  public final AppCompatRadioButton rbLanCn;

  @NonNull
  public final AppCompatRadioButton rbLanEn;

  @NonNull
  public final AppCompatRadioButton rbLanSystem;

  @NonNull
  public final AppCompatRadioButton rbLockGesture;

  @NonNull
  public final AppCompatRadioButton rbLockNumber;

  @NonNull
  public final AppCompatRadioButton rbMailHalfMonth;

  @NonNull
  public final AppCompatRadioButton rbMailManual;

  @NonNull
  public final AppCompatRadioButton rbMailMonth;

  @NonNull
  public final AppCompatRadioButton rbMailWeek;

  @NonNull
  public final AppCompatRadioButton rbTime15;

  @NonNull
  public final AppCompatRadioButton rbTime30;

  @NonNull
  public final AppCompatRadioButton rbTime60;

  @NonNull
  public final AppCompatRadioButton rbVerify15;

  @NonNull
  public final AppCompatRadioButton rbVerify3;

  @NonNull
  public final AppCompatRadioButton rbVerify7;

  /**
   * Five RadioGroup fields. Which buttons each group holds is decided by the layout, not by this
   * class.
   */
  @NonNull
  public final RadioGroup rgLanType;

  @NonNull
  public final RadioGroup rgLockTime;

  @NonNull
  public final RadioGroup rgLockType;

  @NonNull
  public final RadioGroup rgLockVerify;

  @NonNull
  public final RadioGroup rgMailBk;

  /**
   * Text views make up the rest of the fields, from tvLanType to tvVerifyLabel, in the same order
   * as the constructor parameters.
   */
  @NonNull
  public final AppCompatTextView tvLanType;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvLock;

  @NonNull
  public final AppCompatTextView tvLockAnimate;

  @NonNull
  public final AppCompatTextView tvLockQuestion;

  @NonNull
  public final AppCompatTextView tvLockQuestionUpdate;

  @NonNull
  public final AppCompatTextView tvLockQuestionVerify;

  @NonNull
  public final AppCompatTextView tvLockTime;

  @NonNull
  public final AppCompatTextView tvLockType;

  @NonNull
  public final AppCompatTextView tvLockVerify;

  @NonNull
  public final AppCompatTextView tvMail;

  @NonNull
  public final AppCompatTextView tvMailAddress;

  @NonNull
  public final AppCompatTextView tvMailBkTimes;

  @NonNull
  public final AppCompatTextView tvMailEdit;

  @NonNull
  public final AppCompatTextView tvMailLabel;

  @NonNull
  public final AppCompatTextView tvMailPreBkTime;

  @NonNull
  public final AppCompatTextView tvMailPreBkTimeValue;

  @NonNull
  public final AppCompatTextView tvVerifyAccount;

  @NonNull
  public final AppCompatTextView tvVerifyLabel;

  /**
   * Written by the subclass's setVm and null until then; getVm returns it as is.
   */
  @Bindable
  protected SetViewModel mVm;

  /**
   * Takes forty-nine views after the three base arguments and assigns each to the field of the
   * same name. Two parameters of the same type given in swapped order would compile and put each
   * view under the wrong name.
   */
  protected FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkFinger, AppCompatCheckBox chkShake, AppCompatCheckBox chkTrace,
      AppCompatCheckBox chkVerifySel, AppCompatCheckBox chkVoice, ConstraintLayout clMail,
      AppCompatImageView ivLockTimeHelp, AppCompatImageView ivLockVerifyHelp,
      AppCompatImageView ivMailBkTimesHelp, AppCompatImageView ivVerifyHelp,
      AppCompatRadioButton rbLanCn, AppCompatRadioButton rbLanEn, AppCompatRadioButton rbLanSystem,
      AppCompatRadioButton rbLockGesture, AppCompatRadioButton rbLockNumber,
      AppCompatRadioButton rbMailHalfMonth, AppCompatRadioButton rbMailManual,
      AppCompatRadioButton rbMailMonth, AppCompatRadioButton rbMailWeek,
      AppCompatRadioButton rbTime15, AppCompatRadioButton rbTime30, AppCompatRadioButton rbTime60,
      AppCompatRadioButton rbVerify15, AppCompatRadioButton rbVerify3,
      AppCompatRadioButton rbVerify7, RadioGroup rgLanType, RadioGroup rgLockTime,
      RadioGroup rgLockType, RadioGroup rgLockVerify, RadioGroup rgMailBk,
      AppCompatTextView tvLanType, AppCompatTextView tvLanguage, AppCompatTextView tvLock,
      AppCompatTextView tvLockAnimate, AppCompatTextView tvLockQuestion,
      AppCompatTextView tvLockQuestionUpdate, AppCompatTextView tvLockQuestionVerify,
      AppCompatTextView tvLockTime, AppCompatTextView tvLockType, AppCompatTextView tvLockVerify,
      AppCompatTextView tvMail, AppCompatTextView tvMailAddress, AppCompatTextView tvMailBkTimes,
      AppCompatTextView tvMailEdit, AppCompatTextView tvMailLabel,
      AppCompatTextView tvMailPreBkTime, AppCompatTextView tvMailPreBkTimeValue,
      AppCompatTextView tvVerifyAccount, AppCompatTextView tvVerifyLabel) {
    // The base class receives the local field count, and the views are stored only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkFinger = chkFinger;
    this.chkShake = chkShake;
    this.chkTrace = chkTrace;
    this.chkVerifySel = chkVerifySel;
    this.chkVoice = chkVoice;
    this.clMail = clMail;
    this.ivLockTimeHelp = ivLockTimeHelp;
    this.ivLockVerifyHelp = ivLockVerifyHelp;
    this.ivMailBkTimesHelp = ivMailBkTimesHelp;
    this.ivVerifyHelp = ivVerifyHelp;
    this.rbLanCn = rbLanCn;
    this.rbLanEn = rbLanEn;
    this.rbLanSystem = rbLanSystem;
    this.rbLockGesture = rbLockGesture;
    this.rbLockNumber = rbLockNumber;
    this.rbMailHalfMonth = rbMailHalfMonth;
    this.rbMailManual = rbMailManual;
    this.rbMailMonth = rbMailMonth;
    this.rbMailWeek = rbMailWeek;
    this.rbTime15 = rbTime15;
    this.rbTime30 = rbTime30;
    this.rbTime60 = rbTime60;
    this.rbVerify15 = rbVerify15;
    this.rbVerify3 = rbVerify3;
    this.rbVerify7 = rbVerify7;
    this.rgLanType = rgLanType;
    this.rgLockTime = rgLockTime;
    this.rgLockType = rgLockType;
    this.rgLockVerify = rgLockVerify;
    this.rgMailBk = rgMailBk;
    this.tvLanType = tvLanType;
    this.tvLanguage = tvLanguage;
    this.tvLock = tvLock;
    this.tvLockAnimate = tvLockAnimate;
    this.tvLockQuestion = tvLockQuestion;
    this.tvLockQuestionUpdate = tvLockQuestionUpdate;
    this.tvLockQuestionVerify = tvLockQuestionVerify;
    this.tvLockTime = tvLockTime;
    this.tvLockType = tvLockType;
    this.tvLockVerify = tvLockVerify;
    this.tvMail = tvMail;
    this.tvMailAddress = tvMailAddress;
    this.tvMailBkTimes = tvMailBkTimes;
    this.tvMailEdit = tvMailEdit;
    this.tvMailLabel = tvMailLabel;
    this.tvMailPreBkTime = tvMailPreBkTime;
    this.tvMailPreBkTimeValue = tvMailPreBkTimeValue;
    this.tvVerifyAccount = tvVerifyAccount;
    this.tvVerifyLabel = tvVerifyLabel;
  }

  /**
   * Implemented by the subclass. getVm reads back whatever it keeps in mVm.
   */
  public abstract void setVm(@Nullable SetViewModel vm);

  @Nullable
  public SetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and hands off to the four-argument overload, which inflates under
    // root and attaches only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, null, false, component);
  }

  public static FragmentSetBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // R.layout.fragment_set.
    return (FragmentSetBinding)bind(component, view, R.layout.fragment_set);
  }
}
