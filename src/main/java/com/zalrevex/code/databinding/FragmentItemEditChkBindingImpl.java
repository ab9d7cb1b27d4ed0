/*
 * Keeps the views of a checkbox item editor in step with an ItemEditChkViewModel in both
 * directions. Changes in the model's three LiveData values and in the TItem and ItemCheckBox they
 * hold reach onFieldChange, which turns them into bits of mDirtyFlags. executeBindings later takes
 * and clears those bits, re-reads only the values a set bit affects, and pushes them into the
 * views. User edits flow back through the InverseBindingListener fields, which write into the
 * current TItem or ItemCheckBox, or set lvPreview. mDirtyFlags is the shared state between these
 * paths, and every access to it after construction happens under the object's lock.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrevex.code.db.ItemCheckBox;
import com.zalrevex.code.db.TItem;
import com.zalrevex.code.ui.item.edit.chk.ItemEditChkViewModel;
import com.zalrevex.lib.base.mvvm.BaseLiveData;

public class FragmentItemEditChkBindingImpl extends FragmentItemEditChkBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no views that are looked up
     * by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Shows the same hint text as itemEditHint, and is refreshed under the same mask.
     */
    @NonNull
    private final AppCompatTextView mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener chkFingerandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check state back to vm.lvPreview
            boolean isChecked = chkFinger.isChecked();
            // mVm is copied to a local once so that the null check and the use see the same model
            // even if setVm runs in between.
            ItemEditChkViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<Boolean> vmLvPreview = vm.getLvPreview();
                if (vmLvPreview != null) {
                    vmLvPreview.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Writes the typed text into the TItem currently held by lvBean, in place, without setting the
     * LiveData again. If vm, lvBean or its value is null, the text is dropped.
     */
    private InverseBindingListener itemEditBzandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.lvBean.getValue().bz
            String text = TextViewBindingAdapter.getTextString(itemEditBz);
            ItemEditChkViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<TItem> vmLvBean = vm.getLvBean();
                if (vmLvBean != null) {
                    TItem item = vmLvBean.getValue();
                    if (item != null) {
                        item.setBz(text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the bz listener, but the target is the ItemCheckBox held by lvItemData.
     */
    private InverseBindingListener itemEditChkCheckedandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.lvItemData.getValue().checkedValue
            String text = TextViewBindingAdapter.getTextString(itemEditChkChecked);
            ItemEditChkViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<ItemCheckBox> vmLvItemData = vm.getLvItemData();
                if (vmLvItemData != null) {
                    ItemCheckBox itemData = vmLvItemData.getValue();
                    if (itemData != null) {
                        itemData.setCheckedValue(text);
                    }
                }
            }
        }
    };
    /**
     * Writes to the unchecked text of the same ItemCheckBox that the checked listener writes to.
     */
    private InverseBindingListener itemEditChkUnCheckedandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.lvItemData.getValue().unCheckedValue
            String text = TextViewBindingAdapter.getTextString(itemEditChkUnChecked);
            ItemEditChkViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<ItemCheckBox> vmLvItemData = vm.getLvItemData();
                if (vmLvItemData != null) {
                    ItemCheckBox itemData = vmLvItemData.getValue();
                    if (itemData != null) {
                        itemData.setUnCheckedValue(text);
                    }
                }
            }
        }
    };
    /**
     * Writes the hint into the TItem in place; itemEditHint and mboundView6 only show it again
     * after a rebind.
     */
    private InverseBindingListener itemEditHintandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.lvBean.getValue().hintValue
            String text = TextViewBindingAdapter.getTextString(itemEditHint);
            ItemEditChkViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<TItem> vmLvBean = vm.getLvBean();
                if (vmLvBean != null) {
                    TItem item = vmLvBean.getValue();
                    if (item != null) {
                        item.setHintValue(text);
                    }
                }
            }
        }
    };
    /**
     * Writes into title, which is a different property from the title2Show that tvMailLabel
     * displays.
     */
    private InverseBindingListener itemEditNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text back to vm.lvBean.getValue().title
            String text = TextViewBindingAdapter.getTextString(itemEditName);
            ItemEditChkViewModel vm = mVm;
            if (vm != null) {
                BaseLiveData<TItem> vmLvBean = vm.getLvBean();
                if (vmLvBean != null) {
                    TItem item = vmLvBean.getValue();
                    if (item != null) {
                        item.setTitle(text);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root and gathers ten views into an array indexed by their position in
     * the layout. The private constructor then casts each entry; index 0 is the root ScrollView
     * and index 6 is mboundView6.
     */
    public FragmentItemEditChkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentItemEditChkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, matching the ids 0 to 4 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatCheckBox) bindings[7]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            );
        // Clears the tags that the layout put on these views for mapBindings, so the views keep no
        // lookup tag once they are bound.
        this.chkFinger.setTag(null);
        this.itemEditBz.setTag(null);
        this.itemEditChkChecked.setTag(null);
        this.itemEditChkUnChecked.setTag(null);
        this.itemEditHint.setTag(null);
        this.itemEditName.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvMailAddress.setTag(null);
        this.tvMailLabel.setTag(null);
        // Associates the root view with this binding, so a later lookup on the root can find it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800 and schedules the first
        // executeBindings pass. That first pass fills every view and installs the listeners.
        invalidateAll();
    }

    /**
     * 0x800 is the full-refresh bit. Every mask tested in executeBindings contains it, except
     * 0x3000, which is derived within the pass. So a pass with only this bit set recomputes every
     * value, and it is the only bit that attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until the next executeBindings clears mDirtyFlags.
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
     * Only variable id 35 is accepted, and it is routed to setVm. For any other id nothing is
     * stored, and false tells the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setVm((ItemEditChkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemEditChkViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given when the object was registered: 0 is lvItemData, 1 is
     * lvBean's TItem, 2 is lvBean, 3 is lvPreview and 4 is lvItemData's ItemCheckBox. Returning
     * true marks the change as relevant so that a rebind follows; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLvItemData((BaseLiveData<ItemCheckBox>) object, fieldId);
            case 1 :
                return onChangeVmLvBeanGetValue((TItem) object, fieldId);
            case 2 :
                return onChangeVmLvBean((BaseLiveData<TItem>) object, fieldId);
            case 3 :
                return onChangeVmLvPreview((BaseLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmLvItemDataGetValue((ItemCheckBox) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 reports a change of the whole value and marks 0x1. Id 9 marks 0x40, which only
     * feeds the checked-text mask 0x871. Id 32 marks 0x80, which only feeds the unchecked-text
     * mask 0x8b1. Any other id is ignored.
     */
    private boolean onChangeVmLvItemData(BaseLiveData<ItemCheckBox> VmLvItemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-TItem change marks 0x2, which every TItem-derived text depends on. Id 30 marks 0x100
     * and refreshes only itemEditName (mask 0x926). Id 14 marks 0x200 and refreshes the hint views
     * (0xa26). Id 31 marks 0x400 and refreshes tvMailLabel (0xc26). itemEditBz, mask 0x826, has no
     * property bit of its own.
     */
    private boolean onChangeVmLvBeanGetValue(TItem VmLvBeanGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value posted to lvBean marks 0x4. Id 14 maps to the same hint bit 0x200 as on the
     * TItem.
     */
    private boolean onChangeVmLvBean(BaseLiveData<TItem> VmLvBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * lvPreview only reacts to whole-value changes, marking 0x8.
     */
    private boolean onChangeVmLvPreview(BaseLiveData<Boolean> VmLvPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same property ids and bits as onChangeVmLvItemData, so a checked or unchecked text
     * change ends the same way whichever object reports it. A whole-object change gets its own
     * bit, 0x10.
     */
    private boolean onChangeVmLvItemDataGetValue(ItemCheckBox VmLvItemDataGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the user ticks chkFinger, so lvPreview becomes true and bit 0x8 is set. Mask 0x8f1
     * fails, so no item texts are read there. The preview branch then picks 0x2000, the 0x3000
     * block reads checkedValue, and both chkFinger and tvMailAddress get that text while
     * setChecked re-applies true.
     */
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseLiveData<ItemCheckBox> vmLvItemData = null;
        ItemCheckBox vmLvItemDataGetValueAllJavaLangObjectNull = null;
        BaseLiveData<TItem> vmLvBeanVm = null;
        TItem vmLvBeanGetValueAllJavaLangObjectNull = null;
        String vmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = null;
        String vmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = null;
        String vmLvBeanGetValueHintValueVmLvBeanGetValueAllJavaLangObjectNull = null;
        String vmLvBeanGetValueBzVmLvBeanGetValueAllJavaLangObjectNull = null;
        BaseLiveData<Boolean> vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVar = null;
        String vmLvBeanGetValueTitle2ShowVmLvBeanGetValueAllJavaLangObjectNull = null;
        Boolean vmLvPreviewGetValueVmLvPreview = null;
        ItemEditChkViewModel vm = mVm;
        boolean vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVarBoolean0JavaLangBooleanFalse = false;
        String case2TextVmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNullVmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = null;
        String vmLvBeanGetValueTitleVmLvBeanGetValueAllJavaLangObjectNull = null;

        // 0xfff covers bits 0x1 through 0x800, which are all the bits set from outside. 0x1000 and
        // 0x2000 are added only to the local copy during this pass.
        if ((dirtyFlags & 0xfffL) != 0) {
            // The item-data section joins the vm, lvItemData, its value, the checked and unchecked
            // property bits, and the full-refresh bit. Preview bit 0x8 is not included.
            if ((dirtyFlags & 0x8f1L) != 0) {


                if (vm != null) {
                    // read vm.lvItemData
                    vmLvItemData = vm.getLvItemData();
                }
                // Re-registering on every read moves the observer to the current LiveData after vm
                // or its value changes. A null here drops whatever slot 0 observed before.
                updateLiveDataRegistration(0, vmLvItemData);


                if (vmLvItemData != null) {
                    // read vm.lvItemData.getValue()
                    vmLvItemDataGetValueAllJavaLangObjectNull = vmLvItemData.getValue();
                }
                // Slot 4 observes the ItemCheckBox itself, so its property changes reach
                // onChangeVmLvItemDataGetValue.
                updateRegistration(4, vmLvItemDataGetValueAllJavaLangObjectNull);



                // The checked text is not read on 0x80 alone, so an unchecked-text change leaves
                // this string null. itemEditChkChecked is gated by the same mask, so it is left
                // untouched.
                if ((dirtyFlags & 0x871L) != 0) {

                        if (vmLvItemDataGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvItemData.getValue().checkedValue
                            vmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = vmLvItemDataGetValueAllJavaLangObjectNull.getCheckedValue();
                        }
                }
                if ((dirtyFlags & 0x8b1L) != 0) {

                        if (vmLvItemDataGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvItemData.getValue().unCheckedValue
                            vmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = vmLvItemDataGetValueAllJavaLangObjectNull.getUnCheckedValue();
                        }
                }
            }
            // Mask 0xf26 joins the vm, lvBean, its TItem, and the title, hint and title2Show bits.
            if ((dirtyFlags & 0xf26L) != 0) {


                if (vm != null) {
                    // read vm.lvBean
                    vmLvBeanVm = vm.getLvBean();
                }
                updateLiveDataRegistration(2, vmLvBeanVm);


                if (vmLvBeanVm != null) {
                    // read vm.lvBean.getValue()
                    vmLvBeanGetValueAllJavaLangObjectNull = vmLvBeanVm.getValue();
                }
                // Slot 1 observes the TItem, which is where the property ids 30, 14 and 31 arrive
                // from.
                updateRegistration(1, vmLvBeanGetValueAllJavaLangObjectNull);



                // Each TItem string has its own mask, matching its setText below. For example, a
                // title change (0x100) reads only title; hint, bz and title2Show stay null here,
                // but their views are skipped.
                if ((dirtyFlags & 0xa26L) != 0) {

                        if (vmLvBeanGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvBean.getValue().hintValue
                            vmLvBeanGetValueHintValueVmLvBeanGetValueAllJavaLangObjectNull = vmLvBeanGetValueAllJavaLangObjectNull.getHintValue();
                        }
                }
                if ((dirtyFlags & 0x826L) != 0) {

                        if (vmLvBeanGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvBean.getValue().bz
                            vmLvBeanGetValueBzVmLvBeanGetValueAllJavaLangObjectNull = vmLvBeanGetValueAllJavaLangObjectNull.getBz();
                        }
                }
                if ((dirtyFlags & 0xc26L) != 0) {

                        if (vmLvBeanGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvBean.getValue().title2Show
                            vmLvBeanGetValueTitle2ShowVmLvBeanGetValueAllJavaLangObjectNull = vmLvBeanGetValueAllJavaLangObjectNull.getTitle2Show();
                        }
                }
                if ((dirtyFlags & 0x926L) != 0) {

                        if (vmLvBeanGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvBean.getValue().title
                            vmLvBeanGetValueTitleVmLvBeanGetValueAllJavaLangObjectNull = vmLvBeanGetValueAllJavaLangObjectNull.getTitle();
                        }
                }
            }
            // 0x8f9 is the item-data mask plus 0x8, because the chkFinger label depends on the
            // preview state and on both item texts.
            if ((dirtyFlags & 0x8f9L) != 0) {


                if (vm != null) {
                    // read vm.lvPreview
                    vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVar = vm.getLvPreview();
                }
                updateLiveDataRegistration(3, vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVar);


                if (vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVar != null) {
                    // read vm.lvPreview.getValue()
                    vmLvPreviewGetValueVmLvPreview = vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVar.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.lvPreview.getValue())
                vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVarBoolean0JavaLangBooleanFalse = ViewDataBinding.safeUnbox(vmLvPreviewGetValueVmLvPreview);
            // A null LiveData or null value unboxes to false, which selects 0x1000, the unchecked
            // text.
            if((dirtyFlags & 0x8f9L) != 0) {
                if(vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVarBoolean0JavaLangBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            }
        }
        // Needed because the item-data section may have skipped the text that the label now needs,
        // as when only 0x8 is set. Slots 0 and 4 are registered again with the same objects.
        if ((dirtyFlags & 0x3000L) != 0) {


                if (vm != null) {
                    // read vm.lvItemData
                    vmLvItemData = vm.getLvItemData();
                }
                updateLiveDataRegistration(0, vmLvItemData);


                if (vmLvItemData != null) {
                    // read vm.lvItemData.getValue()
                    vmLvItemDataGetValueAllJavaLangObjectNull = vmLvItemData.getValue();
                }
                updateRegistration(4, vmLvItemDataGetValueAllJavaLangObjectNull);



                if ((dirtyFlags & 0x2000L) != 0) {

                        if (vmLvItemDataGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvItemData.getValue().checkedValue
                            vmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = vmLvItemDataGetValueAllJavaLangObjectNull.getCheckedValue();
                        }
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (vmLvItemDataGetValueAllJavaLangObjectNull != null) {
                            // read vm.lvItemData.getValue().unCheckedValue
                            vmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = vmLvItemDataGetValueAllJavaLangObjectNull.getUnCheckedValue();
                        }
                }
        }
        // Chooses the checked text when preview is true and the unchecked text otherwise. The
        // result is null when the item data or the chosen text is null.
        if ((dirtyFlags & 0x8f9L) != 0) {

                // read vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVarBoolean0JavaLangBooleanFalse ? vmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull : vmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull
                case2TextVmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNullVmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull = ((vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVarBoolean0JavaLangBooleanFalse) ? (vmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull) : (vmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull));
        }
        // Runs on preview, vm or full refresh, but not on item-text bits, so editing the texts
        // does not reset the checkbox state.
        if ((dirtyFlags & 0x828L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chkFinger, vmLvPreviewVmVmLvPreviewGetValueVmLvPreviewVarBoolean0JavaLangBooleanFalse);
        }
        // The same chosen text goes to the checkbox label and to tvMailAddress.
        if ((dirtyFlags & 0x8f9L) != 0) {

            TextViewBindingAdapter.setText(this.chkFinger, case2TextVmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNullVmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.tvMailAddress, case2TextVmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNullVmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull);
        }
        // The listeners are installed only on a full refresh. setVm does not reinstall them, but
        // they read mVm when an event fires, so they follow a new model.
        if ((dirtyFlags & 0x800L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.chkFinger, null, chkFingerandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemEditBz, null, null, null, itemEditBzandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemEditChkChecked, null, null, null, itemEditChkCheckedandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemEditChkUnChecked, null, null, null, itemEditChkUnCheckedandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemEditHint, null, null, null, itemEditHintandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemEditName, null, null, null, itemEditNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x826L) != 0) {

            TextViewBindingAdapter.setText(this.itemEditBz, vmLvBeanGetValueBzVmLvBeanGetValueAllJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x871L) != 0) {

            TextViewBindingAdapter.setText(this.itemEditChkChecked, vmLvItemDataGetValueCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x8b1L) != 0) {

            TextViewBindingAdapter.setText(this.itemEditChkUnChecked, vmLvItemDataGetValueUnCheckedValueVmLvItemDataGetValueAllJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa26L) != 0) {

            TextViewBindingAdapter.setText(this.itemEditHint, vmLvBeanGetValueHintValueVmLvBeanGetValueAllJavaLangObjectNull);
            // mboundView6 mirrors the hint that is being edited in itemEditHint.
            TextViewBindingAdapter.setText(this.mboundView6, vmLvBeanGetValueHintValueVmLvBeanGetValueAllJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x926L) != 0) {

            TextViewBindingAdapter.setText(this.itemEditName, vmLvBeanGetValueTitleVmLvBeanGetValueAllJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc26L) != 0) {

            // tvMailLabel shows title2Show, not the title being edited in itemEditName.
            TextViewBindingAdapter.setText(this.tvMailLabel, vmLvBeanGetValueTitle2ShowVmLvBeanGetValueAllJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
