/*
 * Fills a tag list item's title, value and count text from a TTagStatistics. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then clears the
 * bits, reads the tag's name and bz and the count, formats the count with a string resource, and
 * writes the three text views. No field is observed, so later changes inside the item appear only
 * after setItem or invalidateAll runs again.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public class FragmentTagItemBindingImpl extends FragmentTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // chkSel is found by its id rather than by a binding tag, and it lands at index 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.chkSel, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public FragmentTagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the CardView root, 1 tvTitle, 2 tvCount, 3 tvUserValue and 4
        // chkSel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a new item and 0x2 a full invalidation. executeBindings treats both
                // alike through the 0x3 mask.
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
        // Only id 15 is accepted, the id setItem reports to notifyPropertyChanged. Other ids
        // return false.
        if (15 == variableId) {
            setItem((com.zalrevex.code.db.TTagStatistics) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalrevex.code.db.TTagStatistics Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangObjectNullStringTipReferenceCountJavaLangObjectNullInt0 = null;
        java.lang.String bzValue = null;
        com.zalrevex.code.db.TTagStatistics item = mItem;
        int countValueInt = 0;
        java.lang.String nameValue = null;
        com.zalrevex.code.db.TTag itemTag = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.tag
                    itemTag = item.getTag();
                    // read item.count
                    countValueInt = item.getCount();
                }


                // A null item or tag leaves the title and value null. With no item, the count
                // stays 0.
                if (itemTag != null) {
                    // read item.tag.bz
                    bzValue = itemTag.getBz();
                    // read item.tag.name
                    nameValue = itemTag.getName();
                }


                // read @string/tip_reference_count
                javaLangObjectNullStringTipReferenceCountJavaLangObjectNullInt0 = java.lang.String.format(tvCount.getResources().getString(R.string.tip_reference_count), java.lang.Integer.valueOf(countValueInt));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a count of 3 shows tip_reference_count formatted with 3. With no item,
            // the count text is still formatted, using 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, javaLangObjectNullStringTipReferenceCountJavaLangObjectNullInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserValue, bzValue);
        }
    }
}
