/*
 * Concrete binding for fragment_function. It maps view ids to slots of an array filled by
 * mapBindings, casts those slots into the superclass fields, and tracks pending work in one
 * dirty-flag word. No expressions are bound in this layout, so executeBindings only clears the
 * flags, and setVm stores the model without requesting a rebind.
 */
package com.zalrevex.code.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrevex.code.R;
import com.zalrevex.code.ui.function.FunctionViewModel;

public class FragmentFunctionBindingImpl extends FragmentFunctionBinding {

  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so the
    // numbering starts at 1; for example tvTagManage lands in bindings[1] and is cast there for
    // the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTagManage, 1);
    sViewsWithIds.put(R.id.tvItemEdit, 2);
    sViewsWithIds.put(R.id.tvBackUp, 3);
    sViewsWithIds.put(R.id.tvChangePhone, 4);
    sViewsWithIds.put(R.id.cvVip, 5);
    sViewsWithIds.put(R.id.tvPurchaseVip, 6);
    sViewsWithIds.put(R.id.tvInstruction, 7);
    sViewsWithIds.put(R.id.tvWriteOff, 8);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public FragmentFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order; cvVip, for instance,
    // comes from slot 5.
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // The root's own tag is cleared above, and setRootTag then records this binding on root.
    setRootTag(root);
    // Marks the single invalidate bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces the initial all-ones value with just bit 0x2.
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
    // 35 is the variable id for vm. Any other id returns false, telling the caller this layout has
    // no such variable.
    if (35 == variableId) {
      setVm((FunctionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FunctionViewModel Vm) {
    // No dirty bit or notifyPropertyChanged is set here, because no expression in this layout
    // reads vm.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so consuming the flags is the whole binding pass.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones, so hasPendingBindings is true even before the constructor calls
   * invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
