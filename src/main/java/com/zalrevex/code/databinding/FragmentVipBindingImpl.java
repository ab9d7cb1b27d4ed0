/*
 * Binds a VipViewModel's live VIP info to the purchase button and the validity tip of a scrollable
 * VIP screen. Setting the view model, or a change reported by the observed live data or by its
 * current value, ORs bits into the shared mDirtyFlags mask and asks for a rebind. executeBindings
 * later takes and clears that mask under the object lock, re-reads only the values whose bits are
 * set, and writes them to the views. Bit 0x40 marks a full refresh and is part of every mask
 * tested, so invalidateAll, which the constructor calls, pushes every bound value once.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public class FragmentVipBindingImpl extends FragmentVipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0, 1 and 2 are not listed here;
     * they are the root, the validity text and the button, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvVipPrice, 4);
        sViewsWithIds.put(R.id.ivVipHelp, 5);
        sViewsWithIds.put(R.id.tvVipIntroduction, 6);
        sViewsWithIds.put(R.id.chkProtocol, 7);
        sViewsWithIds.put(R.id.tvProtocol, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 holds the live data and slot 1 holds
        // its current value, matching the cases in onFieldChange. The views follow the superclass
        // parameter order, not slot order; for example the button is slot 2 and the checkbox is
        // slot 7.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.btnPurchase.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvValidateTip.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Any pending bits are replaced, which loses nothing,
                // because 0x40 is in every mask executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (35 == variableId) {
            setVm((com.zalrevex.code.ui.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalrevex.code.ui.vip.VipViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in 0x67, 0x57 and 0x4f, so a new view model refreshes the button text,
            // the validity tip and the click flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot set in executeBindings. Slot 0 comes from
        // updateLiveDataRegistration and slot 1 from updateRegistration. Other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLvVipInfo((com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.net.VIPRespInfo>) object, fieldId);
            case 1 :
                return onChangeVmLvVipInfoGetValue((com.zalrevex.code.net.VIPRespInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLvVipInfo(com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.net.VIPRespInfo> VmLvVipInfo, int fieldId) {
        // fieldId 0 sets 0x1, which is in every mask. fieldId 11 sets 0x8, which only 0x4f
        // contains, so only the click flag and button enabled state are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLvVipInfoGetValue(com.zalrevex.code.net.VIPRespInfo VmLvVipInfoGetValue, int fieldId) {
        // Bits are traced to outputs as follows. 0x2 for fieldId 0 is in all masks. 0x10 for
        // fieldId 33 is only in 0x57, the validity tip. 0x20 for fieldId 26 is only in 0x67, the
        // button text. 0x8 for fieldId 11 is only in 0x4f, the click flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask in one locked step. A change that arrives while views
            // are being written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringVipPurchaseButtonOStringPurchaseBtnText = null;
        com.zalrevex.code.ui.vip.VipViewModel vm = mVm;
        java.lang.String vmLvVipInfoGetValuePurchaseBtnText = null;
        com.zalrevex.lib.base.mvvm.BaseLiveData<com.zalrevex.code.net.VIPRespInfo> vmLvVipInfo = null;
        boolean vmLvVipInfoGetValueClickFlag = false;
        com.zalrevex.code.net.VIPRespInfo vmLvVipInfoGetValue = null;
        java.lang.String vmLvVipInfoGetValueValidity2Show = null;

        // 0x7f is the union of all seven bits, so any dirty bit re-walks vm, then live data, then
        // value, and refreshes both registrations.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (vm != null) {
                    // read vm.lvVipInfo
                    vmLvVipInfo = vm.getLvVipInfo();
                }
                // Re-registers on every pass so the listener follows the live data currently held
                // by vm. A null vm passes null here.
                updateLiveDataRegistration(0, vmLvVipInfo);

                if (vmLvVipInfo != null) {
                    // read vm.lvVipInfo.getValue()
                    vmLvVipInfoGetValue = vmLvVipInfo.getValue();
                }
                // Watches the value object itself, so its own property changes reach
                // onChangeVmLvVipInfoGetValue through slot 1.
                updateRegistration(1, vmLvVipInfoGetValue);

                if ((dirtyFlags & 0x67L) != 0) {

                        if (vmLvVipInfoGetValue != null) {
                            // read vm.lvVipInfo.getValue().purchaseBtnText
                            vmLvVipInfoGetValuePurchaseBtnText = vmLvVipInfoGetValue.getPurchaseBtnText();
                        }
                        // Runs even when there is no value, passing a null argument into the
                        // format string.
                        androidStringVipPurchaseButtonOStringPurchaseBtnText = java.lang.String.format(this.btnPurchase.getResources().getString(R.string.vip_purchase_button), vmLvVipInfoGetValuePurchaseBtnText);
                }
                if ((dirtyFlags & 0x57L) != 0) {

                        if (vmLvVipInfoGetValue != null) {
                            // read vm.lvVipInfo.getValue().validity2Show
                            vmLvVipInfoGetValueValidity2Show = vmLvVipInfoGetValue.getValidity2Show();
                        }
                }
                if ((dirtyFlags & 0x4fL) != 0) {

                        if (vmLvVipInfoGetValue != null) {
                            // read vm.lvVipInfo.getValue().clickFlag
                            vmLvVipInfoGetValueClickFlag = vmLvVipInfoGetValue.getClickFlag();
                        }
                }
            }
        if ((dirtyFlags & 0x4fL) != 0) {

            // The click flag stays false when vm, the live data or its value is null, so the
            // button is then neither clickable nor enabled.
            this.btnPurchase.setClickable(vmLvVipInfoGetValueClickFlag);
            this.btnPurchase.setEnabled(vmLvVipInfoGetValueClickFlag);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPurchase, androidStringVipPurchaseButtonOStringPurchaseBtnText);
        }
        if ((dirtyFlags & 0x57L) != 0) {

            // A missing value leaves the validity text as null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidateTip, vmLvVipInfoGetValueValidity2Show);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
