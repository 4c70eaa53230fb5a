/*
 * Concrete binding for dialog_input that puts title into the title text, puts msg into the input
 * field, and routes three click listeners to the InputDialogViewModel. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings
 * later takes and clears the flags under a lock and updates only the views whose bits were set.
 * The click listeners are InputDialogClickHandler instances tagged 1, 2 or 3 that call back into
 * _internalCallbackOnClick, which reads the current viewModel at click time. The constructor ends
 * with invalidateAll so the first pass binds everything.
 */
package com.norvilia.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvilia.shop.R;

import callback.InputDialogClickHandler;
import inputdialog.InputDialogViewModel;

public class DialogInputBindingImpl extends DialogInputBinding implements InputDialogClickHandler.Callback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the bottom view's ID to slot 6 of the bindings array; slots 0 to 5 hold the other
        // views that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_dialog_bottom, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array whose indexes match the casts in the next
        // constructor; for example, slot 3 is the EditText and slot 5 the confirm text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.norvilia.shop.view.CustomTextView) bindings[5]
            , (com.norvilia.shop.view.CustomTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.etInput.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtDialogConfirm.setTag(null);
        this.txtDialogTitle.setTag(null);
        // setRootTag tags the root with this binding after the child tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback2 = new InputDialogClickHandler(this, 2);
        mCallback3 = new InputDialogClickHandler(this, 3);
        mCallback1 = new InputDialogClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8 rather than all bits, yet that is enough for a full pass,
                // because every view update in executeBindings tests a mask containing 0x8 (0xa,
                // 0x8 and 0x9).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones initial value, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs 3, 2 and 4 match the IDs passed to notifyPropertyChanged in the setters;
        // any other ID returns false without changing anything.
        if (3 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setMsg((String) variable);
        }
        else if (4 == variableId) {
            setViewModel((InputDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x1 marks title; the flag is changed under the same lock that executeBindings
            // uses to read and reset the flags, so a change made between that read and reset is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable String Msg) {
        this.msg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable InputDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No view update tests bit 0x4, because the click handlers read this.viewModel when a
            // click happens rather than capturing it; a new view model therefore needs no view
            // work.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String msg = this.msg;
        // Mask 0xa is msg (0x2) or a full pass (0x8); for example, after setMsg alone dirtyFlags
        // is 0x2, so only this branch runs.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, msg);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full pass, since no setter sets bit 0x8.
            this.ivCancel.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.txtDialogConfirm.setOnClickListener(mCallback3);
        }
        // Mask 0x9 is title (0x1) or a full pass (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogTitle, title);
        }
    }
    // Listener Stub Implementations
    // source ids: 1 = ivCancel, 2 = mboundView4, 3 = txtDialogConfirm
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time; while it is null, every click does nothing.
        InputDialogViewModel viewModel = this.viewModel;
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onDeleteClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onComfirmClick();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): msg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
