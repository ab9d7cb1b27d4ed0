/*
 * Keeps the settings screen's checkboxes, radio buttons and mail texts in step with a SetViewModel
 * in both directions. Setting vm, a change on any of its four LiveData fields, or a property
 * change on the current LanguageInfo, MailInfo or LockInfo value sets bits in mDirtyFlags and
 * schedules executeBindings. That pass reads the model and pushes to the views only the parts
 * whose bits are set. User toggles flow back first through the inverse listeners, which write the
 * checked state into the current value object (or into lvVerify), and then through the click
 * callbacks, which call a save or changeLanguage method on the view model. Both paths read mVm on
 * every call and do nothing when it, or the value they need, is null.
 */
package com.zalrevex.code.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrevex.code.R;
import com.zalrevex.code.ui.set.LanguageInfo;
import com.zalrevex.code.ui.set.LockInfo;
import com.zalrevex.code.ui.set.MailInfo;
import com.zalrevex.code.ui.set.SetViewModel;
import com.zalrevex.lib.base.mvvm.BaseLiveData;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor
 * can hand its click back here, tagged with its own source id, to _internalCallbackOnClick.
 */
public class FragmentSetBindingImpl extends FragmentSetBinding implements com.zalrevex.code.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout pulls in no other bound layouts, so every slot in
     * the bindings array is a plain view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views the code only holds a reference
     * to, such as labels, help icons and radio groups, which take slots 25 to 49. Slot 0 holds the
     * root, and slots 1 to 24 hold the views that bound expressions touch.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the cast in the private constructor. For example,
        // R.id.rgLanType goes to slot 49, and bindings[49] is cast to a RadioGroup there.
        sViewsWithIds.put(R.id.tvLock, 25);
        sViewsWithIds.put(R.id.tvLockType, 26);
        sViewsWithIds.put(R.id.rgLockType, 27);
        sViewsWithIds.put(R.id.tvLockAnimate, 28);
        sViewsWithIds.put(R.id.ivLockTimeHelp, 29);
        sViewsWithIds.put(R.id.tvLockTime, 30);
        sViewsWithIds.put(R.id.rgLockTime, 31);
        sViewsWithIds.put(R.id.ivLockVerifyHelp, 32);
        sViewsWithIds.put(R.id.tvLockVerify, 33);
        sViewsWithIds.put(R.id.rgLockVerify, 34);
        sViewsWithIds.put(R.id.tvLockQuestion, 35);
        sViewsWithIds.put(R.id.tvLockQuestionVerify, 36);
        sViewsWithIds.put(R.id.tvLockQuestionUpdate, 37);
        sViewsWithIds.put(R.id.tvVerifyAccount, 38);
        sViewsWithIds.put(R.id.ivVerifyHelp, 39);
        sViewsWithIds.put(R.id.tvVerifyLabel, 40);
        sViewsWithIds.put(R.id.tvMail, 41);
        sViewsWithIds.put(R.id.tvMailLabel, 42);
        sViewsWithIds.put(R.id.ivMailBkTimesHelp, 43);
        sViewsWithIds.put(R.id.tvMailBkTimes, 44);
        sViewsWithIds.put(R.id.rgMailBk, 45);
        sViewsWithIds.put(R.id.tvMailPreBkTime, 46);
        sViewsWithIds.put(R.id.tvLanguage, 47);
        sViewsWithIds.put(R.id.tvLanType, 48);
        sViewsWithIds.put(R.id.rgLanType, 49);
    }
    /**
     * The root ScrollView, taken from slot 0. It is kept only so its tag can be cleared; no
     * expression writes to it.
     */
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Each click listener carries the number in its name as its source id.
     * _internalCallbackOnClick switches on that id, so a number has to stay paired with the view
     * it is attached to in executeBindings, or a click would run another setting's save method.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener chkFingerandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs whenever chkFinger's checked state changes, whether the user toggles it or
        // executeBindings calls setChecked. It copies the state into the LockInfo that lvLock
        // currently holds.
        @Override
        public void onChange() {
            boolean checked = chkFinger.isChecked();
            // mVm is copied to a local so that a setVm on another thread cannot swap it between
            // the null check and the use.
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        // The LockInfo is changed in place instead of through setValue, so
                        // lvLock's observers see no new value. Any refresh of this binding comes
                        // only from LockInfo's own property notification, if its setter raises
                        // one.
                        vmLvLockGetValue.setFingerprintFlag(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener chkShakeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies chkShake's checked state into LockInfo.hasShake. A null vm, lvLock or value drops
        // the change silently.
        @Override
        public void onChange() {
            boolean checked = chkShake.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setHasShake(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener chkTraceandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies chkTrace's checked state into LockInfo.hasTrack. On a tap this runs before the
        // click callback, so saveTrack sees the new flag.
        @Override
        public void onChange() {
            boolean checked = chkTrace.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setHasTrack(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener chkVerifySelandroidCheckedAttrChanged = new InverseBindingListener() {
        // Unlike the other inverse listeners, this one replaces the LiveData value itself. Every
        // lvVerify observer is therefore notified, including this binding through local field id
        // 3, which marks bit 0x8 and re-reads the value.
        @Override
        public void onChange() {
            boolean checked = chkVerifySel.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<Boolean> vmLvVerify = vm.getLvVerify();
                if (vmLvVerify != null) {
                    // The Boolean is autoboxed. executeBindings later unboxes it with safeUnbox,
                    // where null counts as false.
                    vmLvVerify.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener chkVoiceandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies chkVoice's checked state into LockInfo.hasVoice before the click callback calls
        // saveVoice.
        @Override
        public void onChange() {
            boolean checked = chkVoice.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setHasVoice(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbLanCnandroidCheckedAttrChanged = new InverseBindingListener() {
        // Each language button writes only its own flag. A button turning unchecked fires as well
        // and writes false, so moving the selection from one button to another changes two flags.
        @Override
        public void onChange() {
            boolean checked = rbLanCn.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LanguageInfo> vmLvLan = vm.getLvLan();
                if (vmLvLan != null) {
                    LanguageInfo vmLvLanGetValue = vmLvLan.getValue();
                    if (vmLvLanGetValue != null) {
                        vmLvLanGetValue.setChinese(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbLanEnandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies rbLanEn's state into LanguageInfo.english. The click callback then calls
        // changeLanguage with the flags already updated.
        @Override
        public void onChange() {
            boolean checked = rbLanEn.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LanguageInfo> vmLvLan = vm.getLvLan();
                if (vmLvLan != null) {
                    LanguageInfo vmLvLanGetValue = vmLvLan.getValue();
                    if (vmLvLanGetValue != null) {
                        vmLvLanGetValue.setEnglish(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbLanSystemandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies rbLanSystem's state into LanguageInfo.auto, the same flag executeBindings reads
        // back to check this button.
        @Override
        public void onChange() {
            boolean checked = rbLanSystem.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LanguageInfo> vmLvLan = vm.getLvLan();
                if (vmLvLan != null) {
                    LanguageInfo vmLvLanGetValue = vmLvLan.getValue();
                    if (vmLvLanGetValue != null) {
                        vmLvLanGetValue.setAuto(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbLockGestureandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies rbLockGesture's state into LockInfo.lockTypeGesture. No click callback is
        // attached to this button, so nothing is saved here beyond the in-memory value.
        @Override
        public void onChange() {
            boolean checked = rbLockGesture.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setLockTypeGesture(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbLockNumberandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies rbLockNumber's state into LockInfo.lockTypeNumber. As with the gesture button, no
        // save method follows.
        @Override
        public void onChange() {
            boolean checked = rbLockNumber.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setLockTypeNumber(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbMailHalfMonthandroidCheckedAttrChanged = new InverseBindingListener() {
        // rbMailHalfMonth writes the 15-day backup flag. executeBindings reads the same getter
        // back to check this button.
        @Override
        public void onChange() {
            boolean checked = rbMailHalfMonth.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<MailInfo> vmLvMail = vm.getLvMail();
                if (vmLvMail != null) {
                    MailInfo vmLvMailGetValue = vmLvMail.getValue();
                    if (vmLvMailGetValue != null) {
                        vmLvMailGetValue.setBuFr15Day(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbMailManualandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies rbMailManual's state into MailInfo.buFrManual. The same flag also decides whether
        // this button is visible at all.
        @Override
        public void onChange() {
            boolean checked = rbMailManual.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<MailInfo> vmLvMail = vm.getLvMail();
                if (vmLvMail != null) {
                    MailInfo vmLvMailGetValue = vmLvMail.getValue();
                    if (vmLvMailGetValue != null) {
                        vmLvMailGetValue.setBuFrManual(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbMailMonthandroidCheckedAttrChanged = new InverseBindingListener() {
        // rbMailMonth writes the 30-day backup flag before the click callback runs
        // saveBackupFrequency.
        @Override
        public void onChange() {
            boolean checked = rbMailMonth.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<MailInfo> vmLvMail = vm.getLvMail();
                if (vmLvMail != null) {
                    MailInfo vmLvMailGetValue = vmLvMail.getValue();
                    if (vmLvMailGetValue != null) {
                        vmLvMailGetValue.setBuFr30Day(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbMailWeekandroidCheckedAttrChanged = new InverseBindingListener() {
        // rbMailWeek writes the 7-day backup flag, paired with the getBuFr7Day read in
        // executeBindings.
        @Override
        public void onChange() {
            boolean checked = rbMailWeek.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<MailInfo> vmLvMail = vm.getLvMail();
                if (vmLvMail != null) {
                    MailInfo vmLvMailGetValue = vmLvMail.getValue();
                    if (vmLvMailGetValue != null) {
                        vmLvMailGetValue.setBuFr7Day(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbTime15androidCheckedAttrChanged = new InverseBindingListener() {
        // rbTime15 writes LockInfo.verify15Sec. The click callback that follows calls
        // saveAppLockFrequency.
        @Override
        public void onChange() {
            boolean checked = rbTime15.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setVerify15Sec(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbTime30androidCheckedAttrChanged = new InverseBindingListener() {
        // rbTime30 writes LockInfo.verify30Sec, the flag read back for this button under mask
        // 0x1000d0.
        @Override
        public void onChange() {
            boolean checked = rbTime30.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setVerify30Sec(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbTime60androidCheckedAttrChanged = new InverseBindingListener() {
        // rbTime60 writes LockInfo.verify60Sec. Like the other two time buttons, it is refreshed
        // only when the whole LockInfo changes.
        @Override
        public void onChange() {
            boolean checked = rbTime60.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setVerify60Sec(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbVerify15androidCheckedAttrChanged = new InverseBindingListener() {
        // rbVerify15 writes LockInfo.lockInfo15Day. The click callback then calls
        // saveLockInfoVerifyFrequency.
        @Override
        public void onChange() {
            boolean checked = rbVerify15.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setLockInfo15Day(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbVerify3androidCheckedAttrChanged = new InverseBindingListener() {
        // rbVerify3 writes LockInfo.lockInfo3Day, paired with the getLockInfo3Day read in
        // executeBindings.
        @Override
        public void onChange() {
            boolean checked = rbVerify3.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setLockInfo3Day(checked);
                    }
                }
            }
        }
    };
    private InverseBindingListener rbVerify7androidCheckedAttrChanged = new InverseBindingListener() {
        // rbVerify7 writes LockInfo.lockInfo7Day. Its click callback, id 8, saves the lock verify
        // frequency.
        @Override
        public void onChange() {
            boolean checked = rbVerify7.isChecked();
            SetViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<LockInfo> vmLvLock = vm.getLvLock();
                if (vmLvLock != null) {
                    LockInfo vmLvLockGetValue = vmLvLock.getValue();
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValue.setLockInfo7Day(checked);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 50-slot array: slot 0 is the root,
     * and slots 1 to 49 come from the bound views and from sViewsWithIds.
     */
    public FragmentSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 is the number of observed objects this binding tracks, matching local field ids 0
        // to 6 in onFieldChange. The casts that follow hand each slot to the matching view field
        // of the parent class.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[49]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.RadioGroup) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            );
        // Clears the layout tag on each bound view once it has been located, leaving the views'
        // tags free for other use.
        this.chkFinger.setTag(null);
        this.chkShake.setTag(null);
        this.chkTrace.setTag(null);
        this.chkVerifySel.setTag(null);
        this.chkVoice.setTag(null);
        this.clMail.setTag(null);
        // The root has no field in the parent class, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rbLanCn.setTag(null);
        this.rbLanEn.setTag(null);
        this.rbLanSystem.setTag(null);
        this.rbLockGesture.setTag(null);
        this.rbLockNumber.setTag(null);
        this.rbMailHalfMonth.setTag(null);
        this.rbMailManual.setTag(null);
        this.rbMailMonth.setTag(null);
        this.rbMailWeek.setTag(null);
        this.rbTime15.setTag(null);
        this.rbTime30.setTag(null);
        this.rbTime60.setTag(null);
        this.rbVerify15.setTag(null);
        this.rbVerify3.setTag(null);
        this.rbVerify7.setTag(null);
        this.tvMailAddress.setTag(null);
        this.tvMailEdit.setTag(null);
        this.tvMailPreBkTimeValue.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.zalrevex.code.generated.callback.OnClickListener(this, 15);
        // The listeners are created once and reused; executeBindings attaches them only on the
        // full pass after invalidateAll.
        mCallback2 = new com.zalrevex.code.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.zalrevex.code.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.zalrevex.code.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.zalrevex.code.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.zalrevex.code.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.zalrevex.code.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.zalrevex.code.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.zalrevex.code.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.zalrevex.code.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.zalrevex.code.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.zalrevex.code.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.zalrevex.code.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.zalrevex.code.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.zalrevex.code.generated.callback.OnClickListener(this, 3);
        // Replaces the field's initial all-ones value with the single full-refresh bit and
        // schedules the first pass, so the views take the model's state and get their listeners
        // before they are shown.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. Bit 0x100000 is part of every mask tested in executeBindings, so
     * one pass with it set refreshes every view and attaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Any finer bits pending at this point are dropped,
                // because the full pass covers them anyway.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True as long as any dirty bit is waiting. There are no child bindings, so this flag is
        // the only thing checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id this layout accepts, and it goes to setVm. Any other id
        // leaves the binding untouched and returns false.
        if (35 == variableId) {
            setVm((com.zalrevex.code.ui.set.SetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.zalrevex.code.ui.set.SetViewModel Vm) {
        // Stored before the dirty bit is set, so the pass that bit triggers reads the new view
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 appears in every model mask in executeBindings, so a new vm re-reads all
            // four LiveData fields and moves the observer registrations onto them.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 35 changed.
        notifyPropertyChanged(35);
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the object registered under that local id: 0 is the
        // LanguageInfo value, 1 lvMail, 2 the MailInfo value, 3 lvVerify, 4 the LockInfo value, 5
        // lvLan and 6 lvLock. Returning true asks for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLvLanGetValue((com.zalrevex.code.ui.set.LanguageInfo) object, fieldId);
            case 1 :
                return onChangeVmLvMail((com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.ui.set.MailInfo>) object, fieldId);
            case 2 :
                return onChangeVmLvMailGetValue((com.zalrevex.code.ui.set.MailInfo) object, fieldId);
            case 3 :
                return onChangeVmLvVerify((com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmLvLockGetValue((com.zalrevex.code.ui.set.LockInfo) object, fieldId);
            case 5 :
                return onChangeVmLvLan((com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.ui.set.LanguageInfo>) object, fieldId);
            case 6 :
                return onChangeVmLvLock((com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.ui.set.LockInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLvLanGetValue(com.zalrevex.code.ui.set.LanguageInfo VmLvLanGetValue, int fieldId) {
        // Field id 0 means the whole LanguageInfo changed and marks bit 0x1, which is in all three
        // language masks. The single-property ids below mark only the bit for one button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Property 3 sets bit 0x100, found only in mask 0x1001a1, so only rbLanSystem's
            // checked state is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Property 10 sets bit 0x200, tested by mask 0x1002a1 for rbLanCn.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Property 13 sets bit 0x400, tested by mask 0x1004a1 for rbLanEn.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvMail(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.ui.set.MailInfo> VmLvMail, int fieldId) {
        // A new value in lvMail sets bit 0x2, which every mail mask contains. Every mail-driven
        // view is refreshed, and the observer moves to the new MailInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // Bit 0x800 drives the registered-mail block: clMail visibility, the edit button text
            // and the address text.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // Bit 0x1000 drives only rbMailManual's checked state and visibility, through mask
            // 0x101086.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvMailGetValue(com.zalrevex.code.ui.set.MailInfo VmLvMailGetValue, int fieldId) {
        // A whole-object change on the current MailInfo sets bit 0x4, which is also in every mail
        // mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Property 1 sets bit 0x2000, which is in mask 0x102886 but not in 0x100886. Only the
            // address text is redone, not clMail visibility or the edit text.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // Properties 7, 5 and 6 map to bits 0x4000, 0x8000 and 0x10000, which drive
            // rbMailWeek, rbMailHalfMonth and rbMailMonth respectively.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Property 4 sets bit 0x20000, which drives the last-backup-time text through mask
            // 0x120086.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvVerify(com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.Boolean> VmLvVerify, int fieldId) {
        // lvVerify holds a plain Boolean, so only whole-value changes exist here, and they refresh
        // chkVerifySel through mask 0x100088.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvLockGetValue(com.zalrevex.code.ui.set.LockInfo VmLvLockGetValue, int fieldId) {
        // A whole LockInfo change sets bit 0x10, which is in all three lock masks. Only this bit
        // refreshes the checkboxes, time buttons and verify buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // Property 21 sets bit 0x40000, found only in mask 0x1400d0, which refreshes
            // rbLockNumber alone.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Property 20 sets bit 0x80000, found only in mask 0x1800d0, which refreshes
            // rbLockGesture alone.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvLan(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.ui.set.LanguageInfo> VmLvLan, int fieldId) {
        // A new LanguageInfo in lvLan sets bit 0x20, so all language buttons are re-read and the
        // observer moves to the new object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvLock(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.ui.set.LockInfo> VmLvLock, int fieldId) {
        // A new LockInfo in lvLock sets bit 0x40, re-reading every lock-driven view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from a single view model even if setVm
        // runs meanwhile.
        SetViewModel vm = mVm;
        // These defaults are what the views show when vm or a value is null: every box unchecked,
        // clMail, rbMailManual and chkFinger hidden, and the register text and hint strings shown.
        MailInfo vmLvMailGetValue = null;
        boolean vmLvMailGetValueRegisteredMail = false;
        int clMailVisibility = 0;
        String tvMailEditText = null;
        boolean vmLvMailGetValueBuFrManual = false;
        int rbMailManualVisibility = 0;
        boolean vmLvMailGetValueBuFr7Day = false;
        boolean hasBackupTime = false;
        boolean vmLvMailGetValueBuFr15Day = false;
        boolean vmLvMailGetValueBuFr30Day = false;
        boolean vmLvVerifyGetValue = false;
        boolean vmLvLanGetValueAuto = false;
        boolean vmLvLanGetValueEnglish = false;
        boolean vmLvLanGetValueChinese = false;
        boolean vmLvLockGetValueLockTypeGesture = false;
        boolean vmLvLockGetValueLockTypeNumber = false;
        int chkFingerVisibility = 0;
        boolean vmLvLockGetValueFingerprintFlag = false;
        boolean vmLvLockGetValueLockInfo7Day = false;
        boolean vmLvLockGetValueHasLockInfo = false;
        boolean vmLvLockGetValueVerify60Sec = false;
        boolean vmLvLockGetValueHasShake = false;
        boolean vmLvLockGetValueVerify15Sec = false;
        boolean vmLvLockGetValueHasTrack = false;
        boolean vmLvLockGetValueHasVoice = false;
        boolean vmLvLockGetValueLockInfo3Day = false;
        boolean vmLvLockGetValueLockInfo15Day = false;
        boolean vmLvLockGetValueVerify30Sec = false;

        // 0x1fffff covers bits 0x1 through 0x100000, every bit the change handlers and
        // invalidateAll can set. Bits above it are only set locally in this pass.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Mask 0x13f886 is the union of all mail masks: vm 0x80, lvMail 0x2, its value 0x4,
            // the property bits 0x800 to 0x20000, and the full bit 0x100000.
            if ((dirtyFlags & 0x13f886L) != 0) {
                // read vm.lvMail
                BaseLiveData<MailInfo> vmLvMail = null;
                if (vm != null) {
                    vmLvMail = vm.getLvMail();
                }
                // Moves the observer onto whatever lvMail now is. A null stops observing. LiveData
                // updates reach this binding only once a lifecycle owner has been set on it.
                updateLiveDataRegistration(1, vmLvMail);

                // read vm.lvMail.getValue()
                if (vmLvMail != null) {
                    vmLvMailGetValue = vmLvMail.getValue();
                }
                // Registers the MailInfo value itself, so its property notifications arrive as
                // local id 2. Each new value replaces the previous registration.
                updateRegistration(2, vmLvMailGetValue);

                if ((dirtyFlags & 0x102886L) != 0) {
                    if (vmLvMailGetValue != null) {
                        // A null MailInfo leaves registeredMail false, so the screen falls back to
                        // the unregistered state.
                        vmLvMailGetValueRegisteredMail = vmLvMailGetValue.getRegisteredMail();
                    }
                    if ((dirtyFlags & 0x100886L) != 0) {
                        dirtyFlags |= vmLvMailGetValueRegisteredMail ? 0x40400000L : 0x20200000L;
                    }
                    if ((dirtyFlags & 0x102886L) != 0) {
                        if (vmLvMailGetValueRegisteredMail) {
                            // Local-only bit asking for the address to be read below. It is set
                            // only when a mail is registered, so getAddress is never called
                            // otherwise.
                            dirtyFlags |= 0x100000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x100886L) != 0) {
                        // Example: registeredMail true shows clMail and labels the button with
                        // action_update. False hides clMail with GONE and shows action_register
                        // instead.
                        clMailVisibility = vmLvMailGetValueRegisteredMail ? View.VISIBLE : View.GONE;
                        tvMailEditText = tvMailEdit.getResources().getString(
                                vmLvMailGetValueRegisteredMail ? R.string.action_update : R.string.action_register);
                    }
                }

                if ((dirtyFlags & 0x101086L) != 0) {
                    if (vmLvMailGetValue != null) {
                        vmLvMailGetValueBuFrManual = vmLvMailGetValue.getBuFrManual();
                    }
                    // rbMailManual is shown only while manual backup is already selected, so the
                    // manual option can be displayed but not newly offered from this screen.
                    dirtyFlags |= vmLvMailGetValueBuFrManual ? 0x1000000L : 0x800000L;
                    rbMailManualVisibility = vmLvMailGetValueBuFrManual ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x104086L) != 0 && vmLvMailGetValue != null) {
                    vmLvMailGetValueBuFr7Day = vmLvMailGetValue.getBuFr7Day();
                }

                if ((dirtyFlags & 0x120086L) != 0) {
                    // a backup time only counts once it is positive
                    hasBackupTime = (vmLvMailGetValue != null ? vmLvMailGetValue.getBackupTime() : 0L) > 0L;
                    // Local-only bit asking for the display string of the backup time, which is
                    // read below only when this bit is set.
                    if (hasBackupTime) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                if ((dirtyFlags & 0x108086L) != 0 && vmLvMailGetValue != null) {
                    vmLvMailGetValueBuFr15Day = vmLvMailGetValue.getBuFr15Day();
                }
                if ((dirtyFlags & 0x110086L) != 0 && vmLvMailGetValue != null) {
                    vmLvMailGetValueBuFr30Day = vmLvMailGetValue.getBuFr30Day();
                }
            }

            // Mask 0x100088 fires on a new vm, a new lvVerify value, or a full rebind.
            if ((dirtyFlags & 0x100088L) != 0) {
                // read vm.lvVerify
                BaseLiveData<Boolean> vmLvVerify = null;
                if (vm != null) {
                    vmLvVerify = vm.getLvVerify();
                }
                updateLiveDataRegistration(3, vmLvVerify);

                // safeUnbox turns a null Boolean, or a missing lvVerify, into false.
                vmLvVerifyGetValue = ViewDataBinding.safeUnbox(vmLvVerify != null ? vmLvVerify.getValue() : null);
            }

            // Mask 0x1007a1 is the union of the three language masks.
            if ((dirtyFlags & 0x1007a1L) != 0) {
                // read vm.lvLan
                BaseLiveData<LanguageInfo> vmLvLan = null;
                if (vm != null) {
                    vmLvLan = vm.getLvLan();
                }
                updateLiveDataRegistration(5, vmLvLan);

                // read vm.lvLan.getValue()
                LanguageInfo vmLvLanGetValue = null;
                if (vmLvLan != null) {
                    vmLvLanGetValue = vmLvLan.getValue();
                }
                // Registering the current LanguageInfo lets its single-property changes mark just
                // one button's bit.
                updateRegistration(0, vmLvLanGetValue);

                if ((dirtyFlags & 0x1001a1L) != 0 && vmLvLanGetValue != null) {
                    vmLvLanGetValueAuto = vmLvLanGetValue.getAuto();
                }
                if ((dirtyFlags & 0x1004a1L) != 0 && vmLvLanGetValue != null) {
                    vmLvLanGetValueEnglish = vmLvLanGetValue.getEnglish();
                }
                if ((dirtyFlags & 0x1002a1L) != 0 && vmLvLanGetValue != null) {
                    vmLvLanGetValueChinese = vmLvLanGetValue.getChinese();
                }
            }

            // Mask 0x1c00d0 is the union of the three lock masks: vm 0x80, lvLock 0x40, the value
            // 0x10, the two property bits 0x40000 and 0x80000, and the full bit.
            if ((dirtyFlags & 0x1c00d0L) != 0) {
                // read vm.lvLock
                BaseLiveData<LockInfo> vmLvLock = null;
                if (vm != null) {
                    vmLvLock = vm.getLvLock();
                }
                updateLiveDataRegistration(6, vmLvLock);

                // read vm.lvLock.getValue()
                LockInfo vmLvLockGetValue = null;
                if (vmLvLock != null) {
                    vmLvLockGetValue = vmLvLock.getValue();
                }
                updateRegistration(4, vmLvLockGetValue);

                if ((dirtyFlags & 0x1800d0L) != 0 && vmLvLockGetValue != null) {
                    vmLvLockGetValueLockTypeGesture = vmLvLockGetValue.getLockTypeGesture();
                }

                // Every field read in this block is refreshed only on a whole-object change, a new
                // LiveData value, a new vm, or a full pass, never by a single-property change.
                if ((dirtyFlags & 0x1000d0L) != 0) {
                    boolean vmLvLockGetValueSupportBiometric = false;
                    if (vmLvLockGetValue != null) {
                        vmLvLockGetValueFingerprintFlag = vmLvLockGetValue.getFingerprintFlag();
                        vmLvLockGetValueLockInfo7Day = vmLvLockGetValue.getLockInfo7Day();
                        vmLvLockGetValueHasLockInfo = vmLvLockGetValue.getHasLockInfo();
                        vmLvLockGetValueVerify60Sec = vmLvLockGetValue.getVerify60Sec();
                        vmLvLockGetValueHasShake = vmLvLockGetValue.getHasShake();
                        vmLvLockGetValueVerify15Sec = vmLvLockGetValue.getVerify15Sec();
                        vmLvLockGetValueHasTrack = vmLvLockGetValue.getHasTrack();
                        vmLvLockGetValueHasVoice = vmLvLockGetValue.getHasVoice();
                        // supportBiometric is used only to compute visibility, so it stays a local
                        // here and is not kept as a field.
                        vmLvLockGetValueSupportBiometric = vmLvLockGetValue.getSupportBiometric();
                        vmLvLockGetValueLockInfo3Day = vmLvLockGetValue.getLockInfo3Day();
                        vmLvLockGetValueLockInfo15Day = vmLvLockGetValue.getLockInfo15Day();
                        vmLvLockGetValueVerify30Sec = vmLvLockGetValue.getVerify30Sec();
                    }
                    // Both branches set local-only bits that nothing later in this pass reads.
                    if (vmLvLockGetValueSupportBiometric) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }

                    // read vm.lvLock.getValue().supportBiometric ? View.VISIBLE : View.GONE
                    chkFingerVisibility = vmLvLockGetValueSupportBiometric ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x1400d0L) != 0 && vmLvLockGetValue != null) {
                    vmLvLockGetValueLockTypeNumber = vmLvLockGetValue.getLockTypeNumber();
                }
            }
        }

        // Example: a backupTime of 0, a negative value, or a null MailInfo leaves bit 0x4000000
        // clear, so the display string is never fetched and stays null.
        String vmLvMailGetValueBackupTime2Show = (dirtyFlags & 0x4000000L) != 0 && vmLvMailGetValue != null
                ? vmLvMailGetValue.getBackupTime2Show() : null;
        // Holds the address only when registeredMail set bit 0x100000000 above.
        String tvMailAddressText = (dirtyFlags & 0x100000000L) != 0 && vmLvMailGetValue != null
                ? vmLvMailGetValue.getAddress() : null;
        // When the block is dirty, a positive backup time shows its display string; otherwise the
        // set_mail_bk_time_hint text is shown. Outside the block the value stays null and is never
        // applied.
        String tvMailPreBkTimeValueText = (dirtyFlags & 0x120086L) != 0
                ? (hasBackupTime ? vmLvMailGetValueBackupTime2Show
                        : tvMailPreBkTimeValue.getResources().getString(R.string.set_mail_bk_time_hint))
                : null;
        if ((dirtyFlags & 0x102886L) != 0) {
            // An unregistered state, including a null MailInfo, overrides the address with the
            // set_mail_bk_empty_tip text.
            if (!vmLvMailGetValueRegisteredMail) {
                tvMailAddressText = tvMailAddress.getResources().getString(R.string.set_mail_bk_empty_tip);
            }
        }
        else {
            // Nulled when the block is clean. setText is skipped in that case anyway.
            tvMailAddressText = null;
        }

        // Mask 0x1000d0 covers every LockInfo field read in the whole-object block, so they are
        // pushed together.
        if ((dirtyFlags & 0x1000d0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkFinger, vmLvLockGetValueFingerprintFlag);
            // chkFinger is enabled only while hasLockInfo is true and visible only when biometrics
            // are supported. Its checked state still follows fingerprintFlag either way.
            this.chkFinger.setEnabled(vmLvLockGetValueHasLockInfo);
            this.chkFinger.setVisibility(chkFingerVisibility);
            CompoundButtonBindingAdapter.setChecked(this.chkShake, vmLvLockGetValueHasShake);
            CompoundButtonBindingAdapter.setChecked(this.chkTrace, vmLvLockGetValueHasTrack);
            CompoundButtonBindingAdapter.setChecked(this.chkVoice, vmLvLockGetValueHasVoice);
            CompoundButtonBindingAdapter.setChecked(this.rbTime15, vmLvLockGetValueVerify15Sec);
            CompoundButtonBindingAdapter.setChecked(this.rbTime30, vmLvLockGetValueVerify30Sec);
            CompoundButtonBindingAdapter.setChecked(this.rbTime60, vmLvLockGetValueVerify60Sec);
            CompoundButtonBindingAdapter.setChecked(this.rbVerify15, vmLvLockGetValueLockInfo15Day);
            CompoundButtonBindingAdapter.setChecked(this.rbVerify3, vmLvLockGetValueLockInfo3Day);
            CompoundButtonBindingAdapter.setChecked(this.rbVerify7, vmLvLockGetValueLockInfo7Day);
        }
        // Listeners do not depend on the model, so they are attached only on the full pass after
        // invalidateAll and then stay in place.
        if ((dirtyFlags & 0x100000L) != 0) {
            // chkFinger gets only the inverse listener, so toggling it updates LockInfo but calls
            // no save method.
            CompoundButtonBindingAdapter.setListeners(this.chkFinger, null, chkFingerandroidCheckedAttrChanged);
            this.chkShake.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.chkShake, null, chkShakeandroidCheckedAttrChanged);
            // On a checkbox tap the checked-change listener fires before the click listener, so
            // each save method runs after the inverse listener has written the new state into the
            // model.
            this.chkTrace.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.chkTrace, null, chkTraceandroidCheckedAttrChanged);
            // chkVerifySel has no click callback; its state reaches the model only through
            // setValue on lvVerify.
            CompoundButtonBindingAdapter.setListeners(this.chkVerifySel, null, chkVerifySelandroidCheckedAttrChanged);
            this.chkVoice.setOnClickListener(mCallback3);
            CompoundButtonBindingAdapter.setListeners(this.chkVoice, null, chkVoiceandroidCheckedAttrChanged);
            this.rbLanCn.setOnClickListener(mCallback14);
            CompoundButtonBindingAdapter.setListeners(this.rbLanCn, null, rbLanCnandroidCheckedAttrChanged);
            this.rbLanEn.setOnClickListener(mCallback15);
            CompoundButtonBindingAdapter.setListeners(this.rbLanEn, null, rbLanEnandroidCheckedAttrChanged);
            this.rbLanSystem.setOnClickListener(mCallback13);
            CompoundButtonBindingAdapter.setListeners(this.rbLanSystem, null, rbLanSystemandroidCheckedAttrChanged);
            // The lock-type buttons and rbMailManual below get no click callback, only the inverse
            // listener that updates the model.
            CompoundButtonBindingAdapter.setListeners(this.rbLockGesture, null, rbLockGestureandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbLockNumber, null, rbLockNumberandroidCheckedAttrChanged);
            this.rbMailHalfMonth.setOnClickListener(mCallback11);
            CompoundButtonBindingAdapter.setListeners(this.rbMailHalfMonth, null, rbMailHalfMonthandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbMailManual, null, rbMailManualandroidCheckedAttrChanged);
            this.rbMailMonth.setOnClickListener(mCallback12);
            CompoundButtonBindingAdapter.setListeners(this.rbMailMonth, null, rbMailMonthandroidCheckedAttrChanged);
            this.rbMailWeek.setOnClickListener(mCallback10);
            CompoundButtonBindingAdapter.setListeners(this.rbMailWeek, null, rbMailWeekandroidCheckedAttrChanged);
            this.rbTime15.setOnClickListener(mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.rbTime15, null, rbTime15androidCheckedAttrChanged);
            this.rbTime30.setOnClickListener(mCallback5);
            CompoundButtonBindingAdapter.setListeners(this.rbTime30, null, rbTime30androidCheckedAttrChanged);
            this.rbTime60.setOnClickListener(mCallback6);
            CompoundButtonBindingAdapter.setListeners(this.rbTime60, null, rbTime60androidCheckedAttrChanged);
            this.rbVerify15.setOnClickListener(mCallback9);
            CompoundButtonBindingAdapter.setListeners(this.rbVerify15, null, rbVerify15androidCheckedAttrChanged);
            this.rbVerify3.setOnClickListener(mCallback7);
            CompoundButtonBindingAdapter.setListeners(this.rbVerify3, null, rbVerify3androidCheckedAttrChanged);
            this.rbVerify7.setOnClickListener(mCallback8);
            CompoundButtonBindingAdapter.setListeners(this.rbVerify7, null, rbVerify7androidCheckedAttrChanged);
        }
        // The verify switch follows lvVerify alone and has no other source.
        if ((dirtyFlags & 0x100088L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkVerifySel, vmLvVerifyGetValue);
        }
        // Visibility and button text change together, since both come from registeredMail under
        // mask 0x100886.
        if ((dirtyFlags & 0x100886L) != 0) {
            this.clMail.setVisibility(clMailVisibility);
            TextViewBindingAdapter.setText(this.tvMailEdit, tvMailEditText);
        }
        // Each language button has its own mask, so a property change on one flag re-checks only
        // that button.
        if ((dirtyFlags & 0x1002a1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbLanCn, vmLvLanGetValueChinese);
        }
        if ((dirtyFlags & 0x1004a1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbLanEn, vmLvLanGetValueEnglish);
        }
        if ((dirtyFlags & 0x1001a1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbLanSystem, vmLvLanGetValueAuto);
        }
        // rbLockGesture and rbLockNumber each have a single-property bit, unlike the other lock
        // views.
        if ((dirtyFlags & 0x1800d0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbLockGesture, vmLvLockGetValueLockTypeGesture);
        }
        if ((dirtyFlags & 0x1400d0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbLockNumber, vmLvLockGetValueLockTypeNumber);
        }
        if ((dirtyFlags & 0x108086L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbMailHalfMonth, vmLvMailGetValueBuFr15Day);
        }
        // Checked state and visibility both come from buFrManual, so they are applied together.
        if ((dirtyFlags & 0x101086L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbMailManual, vmLvMailGetValueBuFrManual);
            this.rbMailManual.setVisibility(rbMailManualVisibility);
        }
        if ((dirtyFlags & 0x110086L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbMailMonth, vmLvMailGetValueBuFr30Day);
        }
        if ((dirtyFlags & 0x104086L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbMailWeek, vmLvMailGetValueBuFr7Day);
        }
        // Applied under the wider mask 0x102886, so the property-1 bit 0x2000 alone also redoes
        // the address text.
        if ((dirtyFlags & 0x102886L) != 0) {
            TextViewBindingAdapter.setText(this.tvMailAddress, tvMailAddressText);
        }
        // Shows either the formatted last backup time or the hint, as chosen above.
        if ((dirtyFlags & 0x120086L) != 0) {
            TextViewBindingAdapter.setText(this.tvMailPreBkTimeValue, tvMailPreBkTimeValueText);
        }
    }

    /**
     * Dispatches a click by the source id its listener was built with. Each case reads mVm afresh
     * and skips the call when it is null. Several ids share one view model method because they
     * belong to the same option group.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 15 is rbLanEn. All three language buttons (13, 14, 15) call changeLanguage after
            // their inverse listener has updated LanguageInfo.
            case 15: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.changeLanguage();
                }
                break;
            }
            // Id 2 is chkShake, which persists the shake flag.
            case 2: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveShake();
                }
                break;
            }
            // Id 9 is rbVerify15. Ids 7, 8 and 9 (rbVerify3, rbVerify7, rbVerify15) all save the
            // lock verify frequency.
            case 9: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveLockInfoVerifyFrequency();
                }
                break;
            }
            // Id 1 is chkTrace, which persists the track flag.
            case 1: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveTrack();
                }
                break;
            }
            // Id 13 is rbLanSystem.
            case 13: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.changeLanguage();
                }
                break;
            }
            // Id 8 is rbVerify7.
            case 8: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveLockInfoVerifyFrequency();
                }
                break;
            }
            // Id 14 is rbLanCn.
            case 14: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.changeLanguage();
                }
                break;
            }
            // Id 7 is rbVerify3.
            case 7: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveLockInfoVerifyFrequency();
                }
                break;
            }
            // Id 11 is rbMailHalfMonth. Ids 10, 11 and 12 (week, half month, month) all call
            // saveBackupFrequency; rbMailManual has no id and triggers no save.
            case 11: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveBackupFrequency();
                }
                break;
            }
            // Id 6 is rbTime60. Ids 4, 5 and 6 (rbTime15, rbTime30, rbTime60) all call
            // saveAppLockFrequency.
            case 6: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveAppLockFrequency();
                }
                break;
            }
            // Id 12 is rbMailMonth.
            case 12: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveBackupFrequency();
                }
                break;
            }
            // Id 5 is rbTime30.
            case 5: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveAppLockFrequency();
                }
                break;
            }
            // Id 4 is rbTime15.
            case 4: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveAppLockFrequency();
                }
                break;
            }
            // Id 10 is rbMailWeek.
            case 10: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveBackupFrequency();
                }
                break;
            }
            // Id 3 is chkVoice, which persists the voice flag.
            case 3: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.set.SetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.saveVoice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
