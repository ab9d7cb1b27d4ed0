/*
 * Fills the note item views from a TNote. setItem stores the note and marks it dirty, and
 * executeBindings later copies its title and content into the two text views. A single long of
 * dirty bits records what must be redrawn, and every access to it is guarded by synchronizing on
 * the binding. invalidateAll and setItem set bits, and executeBindings reads and clears them in
 * one step. The constructor maps the inflated views into five slots and forces a first bind.
 */
package com.zalrevex.code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevex.code.R;

public class FragmentNoteItemBindingImpl extends FragmentNoteItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivStick, 3);
        sViewsWithIds.put(R.id.chkSel, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FragmentNoteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array in the slot order that the private constructor
        // casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNoteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags on the root and the two text views are cleared once these views have been
        // mapped.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserValue.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text views are set even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits. 0x2 alone still passes the 0x3 test
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 15 is taken. Any other id leaves the binding unchanged and returns
        // false.
        if (15 == variableId) {
            setItem((com.zalrevex.code.db.TNote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalrevex.code.db.TNote Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a setItem arriving during the update sets
        // a fresh bit for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        com.zalrevex.code.db.TNote item = mItem;

        // Both 0x1 (item set) and 0x2 (full invalidate) give a nonzero result with 0x3, so either
        // one causes a reread. A null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views take the strings read above, so a null item gives them null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserValue, itemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end
    */
}
