/*
 * Binds the two text fields both ways to the name and bz of the TTag held in the view model's
 * lvBean. setVm, invalidateAll and the lvBean observer record changes as bits in mDirtyFlags: 0x1
 * means lvBean's value changed, 0x2 means a new vm was set, and 0x4 means a full invalidation.
 * executeBindings takes and clears those bits and copies the tag's text into the fields. On a full
 * invalidation it also installs text watchers whose listeners write edits back onto the tag.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentTagEditBindingImpl extends FragmentTagEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // inverse bindings: copy the edited text back into vm.lvBean's value
    private InverseBindingListener tagEtBzandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in tagEtBz. If vm, lvBean or its value is null, the edit is
        // dropped. The listener changes the held tag in place and does not call setValue on
        // lvBean.
        @Override
        public void onChange() {
            // Inverse of vm.lvBean.bz
            //         is vm.lvBean.setBz((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tagEtBz);
            // vm
            com.zalrevex.code.ui.tag.edit.TagEditViewModel vm = mVm;
            // vm.lvBean.getValue()
            com.zalrevex.code.db.TTag vmLvBeanValue = null;
            // vm.lvBean
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TTag> vmLvBean = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.lvBean != null
            boolean vmLvBeanJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLvBean = vm.getLvBean();

                vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                if (vmLvBeanJavaLangObjectNull) {


                    vmLvBeanValue = vmLvBean.getValue();

                    if ((vmLvBeanValue) != null) {
                        vmLvBeanValue.setBz(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Works like the bz listener, but writes the field's text into the tag's name.
     */
    private InverseBindingListener tagEtNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvBean.name
            //         is vm.lvBean.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tagEtName);
            // vm
            com.zalrevex.code.ui.tag.edit.TagEditViewModel vm = mVm;
            // vm.lvBean.getValue()
            com.zalrevex.code.db.TTag vmLvBeanValue = null;
            // vm.lvBean
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TTag> vmLvBean = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.lvBean != null
            boolean vmLvBeanJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLvBean = vm.getLvBean();

                vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                if (vmLvBeanJavaLangObjectNull) {


                    vmLvBeanValue = vmLvBean.getValue();

                    if ((vmLvBeanValue) != null) {
                        vmLvBeanValue.setName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public FragmentTagEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three tagged views: index 0 is the ScrollView root, 1 is tagEtName
        // and 2 is tagEtBz.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTagEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which lvBean uses in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tags that mapBindings has already used to find these views.
        this.mboundView0.setTag(null);
        this.tagEtBz.setTag(null);
        this.tagEtName.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x4, so the text watchers get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bits, but 0x4 falls inside every mask in
                // executeBindings, so everything is re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted, the same id setVm reports to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable was not set.
        if (35 == variableId) {
            setVm((com.zalrevex.code.ui.tag.edit.TagEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalrevex.code.ui.tag.edit.TagEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies within the 0x7 mask, so the next pass re-reads the text. It does not
            // reinstall the watchers, which need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the lvBean LiveData. Returning true tells the library the
                // binding is dirty and needs a rebind.
                return onChangeVmLvBean((com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TTag>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLvBean(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TTag> VmLvBean, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so changes arriving during this pass
            // set fresh bits and get their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLvBeanBz = null;
        java.lang.String vmLvBeanName = null;
        com.zalrevex.code.db.TTag vmLvBeanValue = null;
        com.zalrevex.code.ui.tag.edit.TagEditViewModel vm = mVm;
        com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TTag> vmLvBean = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.lvBean
                    vmLvBean = vm.getLvBean();
                }
            // Registers lvBean as local field 0, so its value changes reach onFieldChange. It is
            // repeated each pass so that a new vm's LiveData replaces the old one.
            updateLiveDataRegistration(0, vmLvBean);


                    if (vmLvBean != null) {
                        // read vm.lvBean.getValue()
                        vmLvBeanValue = vmLvBean.getValue();
                    }


                    // With no vm, no lvBean or no value, both strings stay null and the fields are
                    // set from null.
                    if (vmLvBeanValue != null) {
                        // read vm.lvBean.bz
                        vmLvBeanBz = vmLvBeanValue.getBz();
                        // read vm.lvBean.name
                        vmLvBeanName = vmLvBeanValue.getName();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, with bit 0x2 and a tag whose name is "a", tagEtName gets "a".
            // TextViewBindingAdapter.setText skips text that is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagEtBz, vmLvBeanBz);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagEtName, vmLvBeanName);
        }
        // Watchers are attached only on bit 0x4, from the constructor or a later invalidateAll.
        // Each one forwards every text change to the matching listener.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagEtBz, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tagEtBzandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagEtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tagEtNameandroidTextAttrChanged);
        }
    }
}
