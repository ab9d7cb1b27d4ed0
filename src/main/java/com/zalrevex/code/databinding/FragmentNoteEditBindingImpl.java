/*
 * Keeps the note title and content fields in two-way sync with the TNote held in vm.lvBean. On the
 * forward path, executeBindings follows vm to lvBean (watched as LiveData in slot 0) to its value,
 * then writes the title and content into the fields. On the reverse path, two
 * InverseBindingListeners, attached as text watchers on the first full pass, copy typed text back
 * into that same TNote through setContent and setTitle. The reverse path edits the TNote in place
 * and sets no dirty flags, so it causes no rebind.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNoteEditBindingImpl extends FragmentNoteEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener noteEtContentsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in noteEtContents and reads the field's current text as a
        // String.
        @Override
        public void onChange() {
            // Inverse of vm.lvBean.content
            //         is vm.lvBean.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEtContents);
            // localize variables for thread safety
            // vm
            com.zalrevex.code.ui.note.edit.NoteEditViewModel vm = mVm;
            // vm.lvBean != null
            boolean vmLvBeanJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.lvBean
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TNote> vmLvBean = null;
            // vm.lvBean.value
            com.zalrevex.code.db.TNote vmLvBeanJavaLangObjectNull1 = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);



            // A null vm, LiveData or TNote anywhere along the chain makes the listener return
            // without storing the typed text.
            if (vmJavaLangObjectNull) {




                vmLvBean = vm.getLvBean();

                vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                if (vmLvBeanJavaLangObjectNull) {

                    // 获取 com.zalrevex.lib.base.mvvm.BaseLiveData.getValue() 中保存的数据 T
                    vmLvBeanJavaLangObjectNull1 = vmLvBean.getValue();



                    // Changes the object already held by the LiveData instead of posting a new
                    // value, so LiveData observers are not notified by this edit.
                    if ((vmLvBeanJavaLangObjectNull1) != (null)) {

                        // me.setContent(callbackArg_0)
                        vmLvBeanJavaLangObjectNull1.setContent(((java.lang.String) callbackArg_0));
                    }
                }
            }

        }
    };
    /**
     * Title counterpart of the content listener: on each text change in noteEtTitle it writes the
     * text into the current TNote through setTitle, and a null vm, LiveData or TNote drops the
     * edit.
     */
    private androidx.databinding.InverseBindingListener noteEtTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lvBean.title
            //         is vm.lvBean.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEtTitle);
            // localize variables for thread safety
            // vm
            com.zalrevex.code.ui.note.edit.NoteEditViewModel vm = mVm;
            // vm.lvBean != null
            boolean vmLvBeanJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.lvBean
            com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TNote> vmLvBean = null;
            // vm.lvBean.value
            com.zalrevex.code.db.TNote vmLvBeanJavaLangObjectNull1 = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);



            if (vmJavaLangObjectNull) {




                vmLvBean = vm.getLvBean();

                vmLvBeanJavaLangObjectNull = (vmLvBean) != (null);
                if (vmLvBeanJavaLangObjectNull) {

                    // 获取 com.zalrevex.lib.base.mvvm.BaseLiveData.getValue() 中保存的数据 T
                    vmLvBeanJavaLangObjectNull1 = vmLvBean.getValue();



                    if ((vmLvBeanJavaLangObjectNull1) != (null)) {

                        // me.setTitle(callbackArg_0)
                        vmLvBeanJavaLangObjectNull1.setTitle(((java.lang.String) callbackArg_0));
                    }
                }
            }

        }
    };

    public FragmentNoteEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 3 bound views: the ScrollView root at index 0, the title field at 1 and
        // the content field at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNoteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, filled by vm.lvBean through updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.noteEtContents.setTag(null);
        this.noteEtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it matches the 0x7 mask and is the only bit that
                // attaches the text watchers.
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
        // 35 is the only variable id handled; other ids return false.
        if (35 == variableId) {
            setVm((com.zalrevex.code.ui.note.edit.NoteEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalrevex.code.ui.note.edit.NoteEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm sets 0x2, which refills both fields but does not re-attach the watchers;
            // they already read mVm afresh on each change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is vm.lvBean, so a change notice from that LiveData sets flag 0x1 and
                // schedules a refresh of both fields.
                return onChangeVmLvBean((com.zalrevex.lib.base.mvvm.BaseLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLvBean(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TNote> VmLvBean, int fieldId) {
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
        // Copying and zeroing the flags together means a change that arrives mid-pass sets new
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.db.TNote> vmLvBean = null;
        com.zalrevex.code.ui.note.edit.NoteEditViewModel vm = mVm;
        java.lang.String vmLvBeanTitle = null;
        java.lang.String vmLvBeanContent = null;
        com.zalrevex.code.db.TNote vmLvBeanJavaLangObjectNull1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.lvBean
                    vmLvBean = vm.getLvBean();
                }
                // Moves the slot 0 watch to the current LiveData, or drops it when vm or lvBean is
                // null.
                updateLiveDataRegistration(0, vmLvBean);


                if (vmLvBean != null) {
                    // read vm.lvBean.getValue()
                    vmLvBeanJavaLangObjectNull1 = vmLvBean.getValue();
                }


                // A missing vm, LiveData or TNote leaves title and content null, and both fields
                // are then given null.
                if (vmLvBeanJavaLangObjectNull1 != null) {
                    // read vm.lvBean.title
                    vmLvBeanTitle = vmLvBeanJavaLangObjectNull1.getTitle();
                    // read vm.lvBean.content
                    vmLvBeanContent = vmLvBeanJavaLangObjectNull1.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips views whose text already matches, so text the inverse listeners
            // just stored is not written back and the cursor is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEtContents, vmLvBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEtTitle, vmLvBeanTitle);
        }
        // Only a full refresh (bit 0x4), as on the first pass, attaches the watchers; later passes
        // for vm or lvBean changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEtContents, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEtContentsandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEtTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lvBean
        flag 1 (0x2L): vm
        flag 2 (true) (0x4L): null
    flag mapping end*/
}
