/*
 * Concrete binding that copies the item string into twItem. setItem and invalidateAll record
 * pending work in mDirtyFlags and request a rebind. executeBindings later reads and clears the
 * flags under the object lock, then sets the text when either bit is set. setVariable maps
 * variable ID 1 to setItem, the same ID sent to notifyPropertyChanged.
 */
package com.norvilia.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemBottomChooseBindingImpl extends ItemBottomChooseBinding {

    /**
     * Both arrays are null and are passed to mapBindings by the first constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBottomChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to collect 2 views; the second constructor casts slot 0 to
        // ConstraintLayout and slot 1 to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemBottomChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The view tags are cleared after mapping, and setRootTag then ties the root view to this
        // binding.
        this.clDriveControlItem.setTag(null);
        this.twItem.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings sets twItem even if setItem is never
        // called; mItem is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped, but the 0x3 mask in
                // executeBindings still updates the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, from setItem or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable ID is ignored and reported back as false.
        if (1 == variableId) {
            setItem((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable String Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a change made during
            // binding is kept for the next pass instead of being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: after the constructor the flags are 0x2, and setItem("A") makes them 0x3.
            // This pass reads 0x3 and clears them to 0, and twItem shows "A". A later pass with no
            // changes reads 0 and skips setText.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twItem, item);
        }
    }
    // bit 0 (0x1L): item changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
