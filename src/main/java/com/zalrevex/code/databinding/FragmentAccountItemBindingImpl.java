/*
 * Shows an account's name, user and password symbol on the account item card, read through a
 * TAccountRelation. setItem stores the relation and sets a dirty bit. executeBindings reads the
 * relation's account, registers that account as the watched object in slot 0 and copies three
 * strings into three text views. Whole-object change notices from the account set their own bit,
 * and all three bits lead to the same refresh of all three texts. The relation itself is not
 * registered, so only setItem and invalidateAll bring in a different account.
 */
package com.zalrevex.code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;

public class FragmentAccountItemBindingImpl extends FragmentAccountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten views found by id take slots 4 to 13; slots 1 to 3 are the tag-found text views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chkEye, 4);
        sViewsWithIds.put(R.id.chkSel, 5);
        sViewsWithIds.put(R.id.tvUser, 6);
        sViewsWithIds.put(R.id.tvPwd, 7);
        sViewsWithIds.put(R.id.tvTag, 8);
        sViewsWithIds.put(R.id.tvTagView, 9);
        sViewsWithIds.put(R.id.rvItem, 10);
        sViewsWithIds.put(R.id.btnCopyUser, 11);
        sViewsWithIds.put(R.id.btnCopyPwd, 12);
        sViewsWithIds.put(R.id.btnCopyAll, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: the root card in slot 0 plus thirteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's argument order (buttons, check boxes,
        // list, then text views), with tvName from slot 1, tvUserValue from slot 2 and tvPwdValue
        // from slot 3.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.zalrevex.lib.widget.flowlayout.TagView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPwdValue.setTag(null);
        this.tvUserValue.setTag(null);
        setRootTag(root);
        // Bit 0x4 starts the first pass, which sets all three texts, to null if no item is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; executeBindings treats it the same as the other two
                // bits.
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
        // Variable id 15 is item; any other id returns false and nothing is stored.
        boolean variableSet = true;
        // variable id of item
        if (15 == variableId) {
            setItem((com.zalrevex.code.db.TAccountRelation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalrevex.code.db.TAccountRelation Item) {
        // No updateRegistration here: the relation is not watched, and the account inside it is
        // registered later, in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAccount((com.zalrevex.code.db.TAccount) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a notice that all properties changed, sets bit 0x1; single-property notices
     * return false and leave the texts as they are.
     */
    private boolean onChangeItemAccount(com.zalrevex.code.db.TAccount ItemAccount, int fieldId) {
        // field id 0 means all properties changed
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
        // Bits: 0x1 account changed, 0x2 item set, 0x4 full rebind. Mask 0x7 covers all three, so
        // any pending bit re-reads and sets every text. Example: setting a relation whose account
        // is null gives bits 0x2, drops the registration in slot 0 and sets all three views to
        // null text.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAccountPwdSymbol = null;
        java.lang.String itemAccountUser = null;
        java.lang.String itemAccountName = null;
        com.zalrevex.code.db.TAccountRelation item = mItem;
        com.zalrevex.code.db.TAccount itemAccount = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.account
                    itemAccount = item.getAccount();
                }
                // Runs on every such pass, so a relation with another account moves the listener
                // to that account; a null account removes it.
                updateRegistration(0, itemAccount);
                // if item.account != null
                if (itemAccount != null) {
                    // read item.account.pwdSymbol
                    itemAccountPwdSymbol = itemAccount.getPwdSymbol();
                    // read item.account.user
                    itemAccountUser = itemAccount.getUser();
                    // read item.account.name
                    itemAccountName = itemAccount.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwdValue, itemAccountPwdSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserValue, itemAccountUser);
        }
    }
}
