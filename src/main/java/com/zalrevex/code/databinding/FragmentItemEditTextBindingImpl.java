/*
 * Keeps an item edit form and an ItemEditTextViewModel in step in both directions. Values from the
 * view model's three LiveData holders (lvPreview, lvItemData, lvBean), and from the ItemText and
 * TItem objects they hold, fill text fields, a TextInputLayout hint, five radio buttons and two
 * labels. Text watchers and checked-change listeners write user edits back. Change notices only
 * set bits in mDirtyFlags; executeBindings later snapshots those bits and refreshes just the views
 * whose masks overlap them. Watchers and listeners are attached only on a full rebind (0x800), so
 * edits are not written back until the first pass has run.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

/**
 * Acting as the click-callback listener lets one method, _internalCallbackOnClick, take clicks
 * from all five radio buttons, told apart by the source id each OnClickListener wrapper was built
 * with.
 */
public class FragmentItemEditTextBindingImpl extends FragmentItemEditTextBinding implements com.zalrevex.code.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rgType is found by its view id rather than by a binding tag, and it goes to slot 14.
        // That is the last of the 15 slots the public constructor asks mapBindings to fill, and it
        // is handed to the base class as the RadioGroup.
        sViewsWithIds.put(R.id.rgType, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView10 shows the TItem hintValue as its floating hint, the same string placed in the
     * text of itemEditHint.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView10;
    /**
     * mboundView4 to mboundView8 each have their checked state tied to one boolean of the ItemText
     * in lvItemData, and each has its click routed to changeInputType.
     */
    @NonNull
    private final android.widget.RadioButton mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.RadioButton mboundView6;
    @NonNull
    private final android.widget.RadioButton mboundView7;
    @NonNull
    private final android.widget.RadioButton mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * The number in each callback name is not its source id: mCallback16 carries id 1 and
     * mCallback20 carries id 5, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener etPreviewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change of etPreview, once the watcher has been attached by a full
        // rebind, and pushes the new text into vm.lvPreview. mVm is read at call time, so after
        // setVm the listener already writes to the new view model.
        @Override
        public void onChange() {
            // Inverse of vm.lvPreview.value
            //         is vm.lvPreview.setValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPreview);
            // localize variables for thread safety
            // vm.lvPreview
            com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.String> vmLvPreview = null;
            // vm.lvPreview != null
            boolean vmLvPreviewJavaLangObjectNull = false;
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;



            // A null view model or a null lvPreview drops the edit with no error, and nothing
            // keeps it for later.
            vmLvPreviewJavaLangObjectNull = (vm) != (null);
            if (vmLvPreviewJavaLangObjectNull) {


                vmLvPreview = vm.getLvPreview();

                vmLvPreviewJavaLangObjectNull = (vmLvPreview) != (null);
                if (vmLvPreviewJavaLangObjectNull) {




                    // setValue fires the LiveData observer, which reaches onChangeVmLvPreview (bit
                    // 0x1) and schedules setText on both etPreview and tvMailAddress. The
                    // adapter's setText leaves a view alone when its text already matches, so the
                    // echo into etPreview does not set off this watcher again.
                    vmLvPreview.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes itemEditBz's text into the bz of the TItem currently held by vm.lvBean. It walks vm,
     * lvBean and its value, and drops the edit if any of them is null.
     */
    private androidx.databinding.InverseBindingListener itemEditBzandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvBean.value.bz
            //         is vm.lvBean.value.setBz(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(itemEditBz);
            // localize variables for thread safety
            // vm.lvBean.value
            com.zalrevex.code.db.TItem vmLvBeanValue = null;
            // vm.lvBean.value != null
            boolean vmLvBeanValueJavaLangObjectNull = false;
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvBean
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TItem> vmLvBean = null;
            // vm.lvBean != null
            boolean vmLvBeanJavaLangObjectNull = false;



            vmLvBeanJavaLangObjectNull = (vm) != (null);
            if (vmLvBeanJavaLangObjectNull) {


                vmLvBean = vm.getLvBean();

                vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                if (vmLvBeanJavaLangObjectNull) {


                    vmLvBeanValue = vmLvBean.getValue();

                    vmLvBeanValueJavaLangObjectNull = (vmLvBeanValue) != (null);
                    if (vmLvBeanValueJavaLangObjectNull) {




                        // The TItem is changed in place and the LiveData is not set again. bz has
                        // no bit of its own in onChangeVmLvBeanGetValue, so views reading it
                        // refresh only when the TItem reports the whole-object id 0 (bit 0x8).
                        vmLvBeanValue.setBz(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same walk as the bz listener, but for hintValue. A TItem notice with id 14 sets
     * bit 0x200, which refreshes both itemEditHint and the floating hint of mboundView10.
     */
    private androidx.databinding.InverseBindingListener itemEditHintandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvBean.value.hintValue
            //         is vm.lvBean.value.setHintValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(itemEditHint);
            // localize variables for thread safety
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvBean.value
            com.zalrevex.code.db.TItem vmLvBeanValue = null;
            // vm.lvBean != null
            boolean vmLvBeanJavaLangObjectNull = false;
            // vm.lvBean.value != null
            boolean vmLvBeanValueJavaLangObjectNull = false;
            // vm.lvBean
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TItem> vmLvBean = null;



            vmLvBeanJavaLangObjectNull = (vm) != (null);
            if (vmLvBeanJavaLangObjectNull) {


                vmLvBean = vm.getLvBean();

                vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                if (vmLvBeanJavaLangObjectNull) {


                    vmLvBeanValue = vmLvBean.getValue();

                    vmLvBeanValueJavaLangObjectNull = (vmLvBeanValue) != (null);
                    if (vmLvBeanValueJavaLangObjectNull) {




                        vmLvBeanValue.setHintValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Writes itemEditName's text into the TItem title. Id 30 (bit 0x100) re-reads only title, so
     * tvMailLabel, which shows title2Show on bit 0x400, changes only if the TItem also reports id
     * 31 or id 0.
     */
    private androidx.databinding.InverseBindingListener itemEditNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvBean.value.title
            //         is vm.lvBean.value.setTitle(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(itemEditName);
            // localize variables for thread safety
            // vm.lvBean.value
            com.zalrevex.code.db.TItem vmLvBeanValue = null;
            // vm.lvBean.value != null
            boolean vmLvBeanValueJavaLangObjectNull = false;
            // vm.lvBean
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TItem> vmLvBean = null;
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvBean != null
            boolean vmLvBeanJavaLangObjectNull = false;



            vmLvBeanJavaLangObjectNull = (vm) != (null);
            if (vmLvBeanJavaLangObjectNull) {


                vmLvBean = vm.getLvBean();

                vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                if (vmLvBeanJavaLangObjectNull) {


                    vmLvBeanValue = vmLvBean.getValue();

                    vmLvBeanValueJavaLangObjectNull = (vmLvBeanValue) != (null);
                    if (vmLvBeanValueJavaLangObjectNull) {




                        vmLvBeanValue.setTitle(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Stores itemTextMaxLines' text as a String in the ItemText maxLinesValue, with no parsing.
     * The int applied to tvMailAddress comes from previewMaxLines, whose refresh follows id 23
     * (bit 0x80), not id 22 (bit 0x40).
     */
    private androidx.databinding.InverseBindingListener itemTextMaxLinesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvItemData.value.maxLinesValue
            //         is vm.lvItemData.value.setMaxLinesValue(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(itemTextMaxLines);
            // localize variables for thread safety
            // vm.lvItemData.value != null
            boolean vmLvItemDataValueJavaLangObjectNull = false;
            // vm.lvItemData
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> vmLvItemData = null;
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvItemData != null
            boolean vmLvItemDataJavaLangObjectNull = false;
            // vm.lvItemData.value
            com.zalrevex.code.db.ItemText vmLvItemDataValue = null;



            vmLvItemDataJavaLangObjectNull = (vm) != (null);
            if (vmLvItemDataJavaLangObjectNull) {


                vmLvItemData = vm.getLvItemData();

                vmLvItemDataJavaLangObjectNull = (vmLvItemData) != (null);
                if (vmLvItemDataJavaLangObjectNull) {


                    vmLvItemDataValue = vmLvItemData.getValue();

                    vmLvItemDataValueJavaLangObjectNull = (vmLvItemDataValue) != (null);
                    if (vmLvItemDataValueJavaLangObjectNull) {




                        vmLvItemDataValue.setMaxLinesValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Runs on every change of mboundView4's checked state and copies it into the ItemText
     * textType. A change made by setChecked in executeBindings also lands here and writes back the
     * value it was set from.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvItemData.value.textType
            //         is vm.lvItemData.value.setTextType((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // vm.lvItemData.value != null
            boolean vmLvItemDataValueJavaLangObjectNull = false;
            // vm.lvItemData
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> vmLvItemData = null;
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvItemData != null
            boolean vmLvItemDataJavaLangObjectNull = false;
            // vm.lvItemData.value
            com.zalrevex.code.db.ItemText vmLvItemDataValue = null;



            vmLvItemDataJavaLangObjectNull = (vm) != (null);
            if (vmLvItemDataJavaLangObjectNull) {


                vmLvItemData = vm.getLvItemData();

                vmLvItemDataJavaLangObjectNull = (vmLvItemData) != (null);
                if (vmLvItemDataJavaLangObjectNull) {


                    vmLvItemDataValue = vmLvItemData.getValue();

                    vmLvItemDataValueJavaLangObjectNull = (vmLvItemDataValue) != (null);
                    if (vmLvItemDataValueJavaLangObjectNull) {




                        // The five type flags have no bits of their own in
                        // onChangeVmLvItemDataGetValue. The buttons re-read them only when the
                        // ItemText reports id 0 (bit 0x2), the lvItemData value is replaced (0x4),
                        // the view model changes (0x20) or a full rebind runs.
                        vmLvItemDataValue.setTextType(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk as mboundView4's listener, writing mboundView5's checked state into numberType.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvItemData.value.numberType
            //         is vm.lvItemData.value.setNumberType((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // vm.lvItemData.value != null
            boolean vmLvItemDataValueJavaLangObjectNull = false;
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvItemData
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> vmLvItemData = null;
            // vm.lvItemData != null
            boolean vmLvItemDataJavaLangObjectNull = false;
            // vm.lvItemData.value
            com.zalrevex.code.db.ItemText vmLvItemDataValue = null;



            vmLvItemDataJavaLangObjectNull = (vm) != (null);
            if (vmLvItemDataJavaLangObjectNull) {


                vmLvItemData = vm.getLvItemData();

                vmLvItemDataJavaLangObjectNull = (vmLvItemData) != (null);
                if (vmLvItemDataJavaLangObjectNull) {


                    vmLvItemDataValue = vmLvItemData.getValue();

                    vmLvItemDataValueJavaLangObjectNull = (vmLvItemDataValue) != (null);
                    if (vmLvItemDataValueJavaLangObjectNull) {




                        vmLvItemDataValue.setNumberType(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk again, writing mboundView6's state into phoneType.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvItemData.value.phoneType
            //         is vm.lvItemData.value.setPhoneType((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvItemData != null
            boolean vmLvItemDataJavaLangObjectNull = false;
            // vm.lvItemData
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> vmLvItemData = null;
            // vm.lvItemData.value
            com.zalrevex.code.db.ItemText vmLvItemDataValue = null;
            // vm.lvItemData.value != null
            boolean vmLvItemDataValueJavaLangObjectNull = false;



            vmLvItemDataJavaLangObjectNull = (vm) != (null);
            if (vmLvItemDataJavaLangObjectNull) {


                vmLvItemData = vm.getLvItemData();

                vmLvItemDataJavaLangObjectNull = (vmLvItemData) != (null);
                if (vmLvItemDataJavaLangObjectNull) {


                    vmLvItemDataValue = vmLvItemData.getValue();

                    vmLvItemDataValueJavaLangObjectNull = (vmLvItemDataValue) != (null);
                    if (vmLvItemDataValueJavaLangObjectNull) {




                        vmLvItemDataValue.setPhoneType(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Writes mboundView7's checked state into emailType; a null in the vm, lvItemData, value chain
     * drops it.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvItemData.value.emailType
            //         is vm.lvItemData.value.setEmailType((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvItemData != null
            boolean vmLvItemDataJavaLangObjectNull = false;
            // vm.lvItemData.value != null
            boolean vmLvItemDataValueJavaLangObjectNull = false;
            // vm.lvItemData.value
            com.zalrevex.code.db.ItemText vmLvItemDataValue = null;
            // vm.lvItemData
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> vmLvItemData = null;



            vmLvItemDataJavaLangObjectNull = (vm) != (null);
            if (vmLvItemDataJavaLangObjectNull) {


                vmLvItemData = vm.getLvItemData();

                vmLvItemDataJavaLangObjectNull = (vmLvItemData) != (null);
                if (vmLvItemDataJavaLangObjectNull) {


                    vmLvItemDataValue = vmLvItemData.getValue();

                    vmLvItemDataValueJavaLangObjectNull = (vmLvItemDataValue) != (null);
                    if (vmLvItemDataValueJavaLangObjectNull) {




                        vmLvItemDataValue.setEmailType(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Writes mboundView8's checked state into urlType, the last of the five type flags.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvItemData.value.urlType
            //         is vm.lvItemData.value.setUrlType((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView8.isChecked();
            // localize variables for thread safety
            // vm.lvItemData
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> vmLvItemData = null;
            // vm.lvItemData.value
            com.zalrevex.code.db.ItemText vmLvItemDataValue = null;
            // vm.lvItemData != null
            boolean vmLvItemDataJavaLangObjectNull = false;
            // vm
            com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
            // vm.lvItemData.value != null
            boolean vmLvItemDataValueJavaLangObjectNull = false;



            vmLvItemDataJavaLangObjectNull = (vm) != (null);
            if (vmLvItemDataJavaLangObjectNull) {


                vmLvItemData = vm.getLvItemData();

                vmLvItemDataJavaLangObjectNull = (vmLvItemData) != (null);
                if (vmLvItemDataJavaLangObjectNull) {


                    vmLvItemDataValue = vmLvItemData.getValue();

                    vmLvItemDataValueJavaLangObjectNull = (vmLvItemDataValue) != (null);
                    if (vmLvItemDataValueJavaLangObjectNull) {




                        vmLvItemDataValue.setUrlType(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };

    // dirty flag bits: one per observed field, 0x800 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 15-slot array. Tagged views go to indexes 0 to 13, and
     * rgType goes to 14 through sViewsWithIds. The private constructor then casts each slot to its
     * view type.
     */
    public FragmentItemEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentItemEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, ids 0 to 4. These ids must match the cases
        // of onFieldChange and the ids passed to updateLiveDataRegistration and updateRegistration
        // in executeBindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Each mapped view has its tag reset to null once the lookup is done.
        this.etPreview.setTag(null);
        this.itemEditBz.setTag(null);
        this.itemEditHint.setTag(null);
        this.itemEditName.setTag(null);
        this.itemTextMaxLines.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.tvMailAddress.setTag(null);
        this.tvMailLabel.setTag(null);
        // Storing the binding on the root lets a later lookup from that view return this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new com.zalrevex.code.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.zalrevex.code.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.zalrevex.code.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.zalrevex.code.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.zalrevex.code.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first pass reads every value and attaches every watcher
        // and listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x800 instead of OR-ing it in. Every mask in executeBindings
     * contains 0x800, so the pending pass still refreshes all views and bits set earlier are
     * covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set. executeBindings clears all bits as its pass starts, so this
     * turns false once a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 35 is the only variable accepted; any other id returns false and changes nothing. A value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setVm((com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel Vm) {
        // The new view model is stored before the bit is set. Bit 0x20 is in every value mask, so
        // the next pass re-reads all three LiveData holders from it and moves the observers onto
        // them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies callbacks registered on this binding that property 35 changed; requestRebind
        // then schedules the pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Receives the local field id, fixed by the registration calls in executeBindings, and the
     * property id reported by the observed object. Returning true means a bit was set and a rebind
     * is wanted; false, including for any unknown local id, means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLvPreview((com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLvItemDataGetValue((com.zalrevex.code.db.ItemText) object, fieldId);
            case 2 :
                return onChangeVmLvItemData((com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText>) object, fieldId);
            case 3 :
                return onChangeVmLvBeanGetValue((com.zalrevex.code.db.TItem) object, fieldId);
            case 4 :
                return onChangeVmLvBean((com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TItem>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report id 0, so any new lvPreview value sets 0x1. The 0x821 mask turns
     * that into setText on etPreview and tvMailAddress.
     */
    private boolean onChangeVmLvPreview(com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.String> VmLvPreview, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
                }
        return false;
    }
    /**
     * Id 0 stands for any change of the ItemText. Ids 22 and 23 have their own bits: 0x40 re-reads
     * maxLinesValue through mask 0x866, and 0x80 re-reads previewMaxLines through mask 0x8a6.
     * Other ids are ignored.
     */
    private boolean onChangeVmLvItemDataGetValue(com.zalrevex.code.db.ItemText VmLvItemDataGetValue, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 22 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            case 23 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
                }
        return false;
    }
    /**
     * A new ItemText in lvItemData sets 0x4. That re-reads the object, moves the local field 1
     * observer onto it and refreshes every ItemText view.
     */
    private boolean onChangeVmLvItemData(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> VmLvItemData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
                }
        return false;
    }
    /**
     * Id 30 maps to title (0x100), 14 to hintValue (0x200) and 31 to title2Show (0x400), while id
     * 0 (0x8) refreshes every TItem view, bz included. For example, id 30 gives 0x100, and of the
     * masks 0x838, 0xa38, 0xc38 and 0x938 only 0x938 contains it, so only itemEditName is set.
     */
    private boolean onChangeVmLvBeanGetValue(com.zalrevex.code.db.TItem VmLvBeanGetValue, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 30 :
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            case 14 :
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            case 31 :
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
                }
        return false;
    }
    /**
     * A new TItem in lvBean sets 0x10 and refreshes every TItem view. Id 14 sets the same
     * hintValue bit as a notice from the TItem itself.
     */
    private boolean onChangeVmLvBean(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TItem> VmLvBean, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 14 :
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
                }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then reads and applies values outside it. A bit
     * set by another thread during the pass stays in mDirtyFlags for the next pass. Values are
     * read per source first, then each view is set only when the snapshot hits its mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLvPreviewValue = null;
        java.lang.String vmLvItemDataValueMaxLinesValue = null;
        com.zalrevex.lib.base.mvvm.BaseLiveData<java.lang.String> vmLvPreview = null;
        com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
        java.lang.String vmLvBeanValueHintValue = null;
        boolean vmLvItemDataValueNumberType = false;
        boolean vmLvItemDataValueTextType = false;
        com.zalrevex.code.db.ItemText vmLvItemDataValue = null;
        com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.ItemText> vmLvItemData = null;
        int vmLvItemDataValuePreviewMaxLines = 0;
        java.lang.String vmLvBeanValueBz = null;
        boolean vmLvItemDataValueEmailType = false;
        com.zalrevex.code.db.TItem vmLvBeanValue = null;
        com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TItem> vmLvBean = null;
        boolean vmLvItemDataValuePhoneType = false;
        boolean vmLvItemDataValueUrlType = false;
        java.lang.String vmLvBeanValueTitle2Show = null;
        java.lang.String vmLvBeanValueTitle = null;

        // 0xfff covers all twelve bits, 0x1 to 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x821 means a full rebind, a new view model (0x20) or a new lvPreview value (0x1).
            if ((dirtyFlags & 0x821L) != 0) {

                    // read vm.lvPreview
                    if (vm != null) {
                        vmLvPreview = vm.getLvPreview();
                    }
                    // Registering on every pass moves the observer to whatever LiveData the
                    // current view model returns. A null view model registers null, dropping the
                    // old observer and leaving the value null, so both views are cleared.
                    updateLiveDataRegistration(0, vmLvPreview);


                    // read vm.lvPreview.value
                    if (vmLvPreview != null) {
                        vmLvPreviewValue = vmLvPreview.getValue();
                    }
            }
            // 0x8e6 gathers the ItemText bits 0x2, 0x4, 0x40 and 0x80, plus 0x20 and 0x800.
            if ((dirtyFlags & 0x8e6L) != 0) {

                    // read vm.lvItemData
                    if (vm != null) {
                        vmLvItemData = vm.getLvItemData();
                    }
                    updateLiveDataRegistration(2, vmLvItemData);


                    // read vm.lvItemData.value
                    if (vmLvItemData != null) {
                        vmLvItemDataValue = vmLvItemData.getValue();
                    }
                    // Local field 1 watches the ItemText object itself, so its notices with ids 0,
                    // 22 and 23 reach onChangeVmLvItemDataGetValue. It has to follow each new
                    // object placed in lvItemData.
                    updateRegistration(1, vmLvItemDataValue);
                // 0x826 leaves out 0x40 and 0x80, so a maxLinesValue or previewMaxLines change
                // does not touch the buttons. The emailType, phoneType and urlType reads below
                // belong to this same block.
                if ((dirtyFlags & 0x826L) != 0) {

                        // read vm.lvItemData.value.textType
                        if (vmLvItemDataValue != null) {
                            vmLvItemDataValueTextType = vmLvItemDataValue.getTextType();
                        }


                        // read vm.lvItemData.value.numberType
                        if (vmLvItemDataValue != null) {
                            vmLvItemDataValueNumberType = vmLvItemDataValue.getNumberType();
                        }


                    // read vm.lvItemData.value.emailType
                    if (vmLvItemDataValue != null) {
                        vmLvItemDataValueEmailType = vmLvItemDataValue.getEmailType();
                    }

                    // read vm.lvItemData.value.phoneType
                    if (vmLvItemDataValue != null) {
                        vmLvItemDataValuePhoneType = vmLvItemDataValue.getPhoneType();
                    }


                    // read vm.lvItemData.value.urlType
                    if (vmLvItemDataValue != null) {
                        vmLvItemDataValueUrlType = vmLvItemDataValue.getUrlType();
                    }
                }
                // 0x866 adds the maxLinesValue bit 0x40 to the object-level bits.
                if ((dirtyFlags & 0x866L) != 0) {

                        // read vm.lvItemData.value.maxLinesValue
                        if (vmLvItemDataValue != null) {
                            vmLvItemDataValueMaxLinesValue = vmLvItemDataValue.getMaxLinesValue();
                        }
                }
                // 0x8a6 adds the previewMaxLines bit 0x80 instead.
                if ((dirtyFlags & 0x8a6L) != 0) {

                        // read vm.lvItemData.value.previewMaxLines
                        if (vmLvItemDataValue != null) {
                            vmLvItemDataValuePreviewMaxLines = vmLvItemDataValue.getPreviewMaxLines();
                        }
                }
            }
            // 0xf38 gathers the TItem bits 0x8, 0x10, 0x100, 0x200 and 0x400, plus 0x20 and 0x800.
            // The inner masks then pick out the single property whose bit is set.
            if ((dirtyFlags & 0xf38L) != 0) {

                    // read vm.lvBean
                    if (vm != null) {
                        vmLvBean = vm.getLvBean();
                    }
                    updateLiveDataRegistration(4, vmLvBean);


                    // read vm.lvBean.value
                    if (vmLvBean != null) {
                        vmLvBeanValue = vmLvBean.getValue();
                    }
                    // Local field 3 watches the TItem itself, so property ids 0, 14, 30 and 31
                    // reach onChangeVmLvBeanGetValue.
                    updateRegistration(3, vmLvBeanValue);
                // 0x838 has only object-level bits, because bz has no property bit.
                if ((dirtyFlags & 0x838L) != 0) {

                        // read vm.lvBean.value.bz
                        if (vmLvBeanValue != null) {
                            vmLvBeanValueBz = vmLvBeanValue.getBz();
                        }
                }
                if ((dirtyFlags & 0xa38L) != 0) {

                        // read vm.lvBean.value.hintValue
                        if (vmLvBeanValue != null) {
                            vmLvBeanValueHintValue = vmLvBeanValue.getHintValue();
                        }
                }
                if ((dirtyFlags & 0xc38L) != 0) {

                        // read vm.lvBean.value.title2Show
                        if (vmLvBeanValue != null) {
                            vmLvBeanValueTitle2Show = vmLvBeanValue.getTitle2Show();
                        }
                }
                if ((dirtyFlags & 0x938L) != 0) {

                        // read vm.lvBean.value.title
                        if (vmLvBeanValue != null) {
                            vmLvBeanValueTitle = vmLvBeanValue.getTitle();
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x821L) != 0) {

            // etPreview and tvMailAddress always show the same lvPreview string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPreview, vmLvPreviewValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailAddress, vmLvPreviewValue);
        }
        // setVm alone does not re-attach listeners; they read mVm at call time and so follow a new
        // view model without it.
        if ((dirtyFlags & 0x800L) != 0) {

            // Before, on and after callbacks are null, so the watcher only calls the inverse
            // listener. The adapter replaces any watcher it set earlier on the same view, so
            // repeated full rebinds do not pile up watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPreview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPreviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.itemEditBz, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, itemEditBzandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.itemEditHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, itemEditHintandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.itemEditName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, itemEditNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.itemTextMaxLines, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, itemTextMaxLinesandroidTextAttrChanged);
            // Each button gets two listeners: its click runs changeInputType, and its checked
            // change writes the matching ItemText flag.
            this.mboundView4.setOnClickListener(mCallback16);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            this.mboundView5.setOnClickListener(mCallback17);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
            this.mboundView6.setOnClickListener(mCallback18);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            this.mboundView7.setOnClickListener(mCallback19);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
            this.mboundView8.setOnClickListener(mCallback20);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x838L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditBz, vmLvBeanValueBz);
        }
        if ((dirtyFlags & 0xa38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditHint, vmLvBeanValueHintValue);
            // One hintValue feeds both the field text and the TextInputLayout hint.
            this.mboundView10.setHint(vmLvBeanValueHintValue);
        }
        if ((dirtyFlags & 0x938L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditName, vmLvBeanValueTitle);
        }
        if ((dirtyFlags & 0x866L) != 0) {

            // Shows the stored String as it is; any parsing of this value is left to ItemText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTextMaxLines, vmLvItemDataValueMaxLinesValue);
        }
        if ((dirtyFlags & 0x826L) != 0) {

            // With no ItemText, all five flags read false and every button is unchecked. The
            // adapter's setChecked acts only when the state differs, and a real change fires the
            // inverse listeners, which write that same value back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmLvItemDataValueTextType);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmLvItemDataValueNumberType);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmLvItemDataValuePhoneType);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmLvItemDataValueEmailType);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, vmLvItemDataValueUrlType);
        }
        if ((dirtyFlags & 0x8a6L) != 0) {

            // previewMaxLines stays 0 when the ItemText is null, and that 0 is passed to
            // setMaxLines as is.
            this.tvMailAddress.setMaxLines(vmLvItemDataValuePreviewMaxLines);
        }
        if ((dirtyFlags & 0xc38L) != 0) {

            // tvMailLabel follows title2Show, refreshed by id 31 (0x400) or by object-level bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailLabel, vmLvBeanValueTitle2Show);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 5 all run the same changeInputType on the current view model, skipped when it
        // is null; other ids do nothing. A CompoundButton changes its checked state before running
        // its click listener, so the matching flag is already in the ItemText when changeInputType
        // runs.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.changeInputType();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.changeInputType();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.changeInputType();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.changeInputType();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.zalrevex.code.ui.item.edit.text.ItemEditTextViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.changeInputType();
                }
                break;
            }
        }
    }
}
