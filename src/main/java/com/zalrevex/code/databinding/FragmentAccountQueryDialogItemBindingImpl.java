/*
 * Implements the item row binding by recording what changed in a dirty-flag bitmask and copying
 * values into the views only when the binding pass runs. The two setters, and the change callbacks
 * from the observed item and check objects, only set bits and request a rebind. executeBindings
 * then takes and clears the mask under the object's lock, reads only the values whose bits are
 * set, and writes the title and the two radio button labels. Construction maps the layout's views
 * into a six-slot array, clears their tags and forces one full pass.
 */
package com.zalrevex.code.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevex.code.R;

public class FragmentAccountQueryDialogItemBindingImpl extends FragmentAccountQueryDialogItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expressions get slots 4 and 5 in the bindings array;
        // slots 0 to 3 are the tagged views that receive bound values.
        sViewsWithIds.put(R.id.rgQury, 4);
        sViewsWithIds.put(R.id.rbUnAdd, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountQueryDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array that mapBindings fills, one slot for each view index used in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountQueryDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: slot 0 holds the item and slot 1 the item check, matching the
        // registration indexes in the setters and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tags that marked these views for mapping, since they are no longer needed once
        // the array is built.
        this.mboundView0.setTag(null);
        this.rbCheck.setTag(null);
        this.rbUnCheck.setTag(null);
        this.tvItemTitle.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can return it.
        setRootTag(root);
        // Forces the first pass to write every bound view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask in executeBindings includes it,
                // so all three texts are rewritten; for example 0x20 & 0x25 = 0x20, which is
                // nonzero.
                mDirtyFlags = 0x20L;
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
        // Dispatches on the variable ids noted below; any other id changes nothing and returns
        // false, so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        // 15: item, 16: itemCheck
        if (15 == variableId) {
            setItem((com.zalrevex.code.db.TItem) variable);
        }
        else if (16 == variableId) {
            setItemCheck((com.zalrevex.code.db.ItemCheckBox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalrevex.code.db.TItem Item) {
        // Moves the observer in slot 0 from the old item to the new one, so later changes on the
        // new item arrive in onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls inside the 0x25 mask, so the title is read again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setItemCheck(@Nullable com.zalrevex.code.db.ItemCheckBox ItemCheck) {
        updateRegistration(1, ItemCheck);
        this.mItemCheck = ItemCheck;
        synchronized(this) {
            // 0x2 falls inside both 0x2a and 0x32, so a new check object refreshes both radio
            // labels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.zalrevex.code.db.TItem) object, fieldId);
            case 1 :
                return onChangeItemCheck((com.zalrevex.code.db.ItemCheckBox) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the item to a bit: 0 (all properties) marks the whole item and 31
     * marks only the title; any other property returns false and causes no rebind.
     */
    private boolean onChangeItem(com.zalrevex.code.db.TItem Item, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 31: title2Show
        else if (fieldId == 31) {
            synchronized(this) {
                    // 0x4 appears only in the 0x25 mask, so a title change rewrites the title
                    // alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the check object: property 9 sets 0x8 and redoes only the checked label,
     * while 32 sets 0x10 and redoes only the unchecked one; for example 0x10 & 0x2a = 0 but 0x10 &
     * 0x32 = 0x10.
     */
    private boolean onChangeItemCheck(com.zalrevex.code.db.ItemCheckBox ItemCheck, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 9: checkedValue
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 32: unCheckedValue
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so changes that arrive during the writes below
        // set fresh bits and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every write in this pass uses the same objects.
        com.zalrevex.code.db.TItem Item = mItem;
        java.lang.String unCheckedValueItemCheckUnCheckedValue = null;
        java.lang.String title2ShowItem = null;
        java.lang.String checkedValueItemCheckCheckedValue = null;
        com.zalrevex.code.db.ItemCheckBox ItemCheck = mItemCheck;

        // 0x25 = item (0x1) | item.title2Show (0x4) | invalidate all (0x20).
        if ((dirtyFlags & 0x25L) != 0) {



                // With a null item the title stays null and that null is what gets written to the
                // view.
                if (Item != null) {
                    // read Item.title2Show
                    title2ShowItem = Item.getTitle2Show();
                }
        }
        // 0x3a is the union of the two check masks, so both reads are skipped when neither label
        // is dirty.
        if ((dirtyFlags & 0x3aL) != 0) {

                // 0x32 = itemCheck (0x2) | unCheckedValue (0x10) | invalidate all (0x20).
                if ((dirtyFlags & 0x32L) != 0) {

                        if (ItemCheck != null) {
                            // read ItemCheck.unCheckedValue
                            unCheckedValueItemCheckUnCheckedValue = ItemCheck.getUnCheckedValue();
                        }
                }
                // 0x2a = itemCheck (0x2) | checkedValue (0x8) | invalidate all (0x20).
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (ItemCheck != null) {
                            // read ItemCheck.checkedValue
                            checkedValueItemCheckCheckedValue = ItemCheck.getCheckedValue();
                        }
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The adapter's setText skips the write when the text has not changed, so repeated
            // passes do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbCheck, checkedValueItemCheckCheckedValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbUnCheck, unCheckedValueItemCheckUnCheckedValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, title2ShowItem);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: itemCheck
        0x4L: item.title2Show
        0x8L: itemCheck.checkedValue
        0x10L: itemCheck.unCheckedValue
        0x20L: invalidate all
    */
}
