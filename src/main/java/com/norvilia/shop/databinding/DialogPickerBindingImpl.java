/*
 * Concrete binding for the picker dialog layout, whose only mapped view is the root layout. It
 * keeps the data binding dirty-flag protocol, but its setters only store values for the getters
 * and executeBindings just clears the flags, so setting msg or viewModel changes nothing on
 * screen.
 */
package com.norvilia.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodel.DialogActions;

public class DialogPickerBindingImpl extends DialogPickerBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public DialogPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root; with no includes and no id map, there are no other views to
        // find.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
                , sIncludes, sViewsWithIds));
    }

    public DialogPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a flag so hasPendingBindings reports true until the next executeBindings clears
            // it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setMsg((String) variable);
        } else if (4 == variableId) {
            setViewModel((DialogActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogActions ViewModel) {
        // The value is only stored; no dirty bit or rebind is requested, unlike the setters of the
        // message dialog binding.
        this.viewModel = ViewModel;
    }

    @Override
    public void setMsg(@Nullable String Msg) {
        this.msg = Msg;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the only work.
            mDirtyFlags = 0;
        }
    }
}
