/*
 * Binds a message dialog layout to a message string and a DialogActions view model. Setters record
 * which input changed as bits in mDirtyFlags and request a rebind, and executeBindings later takes
 * and clears those bits and updates only the affected views. The three buttons share click
 * handlers that carry a numeric id, and _internalCallbackOnClick uses that id to pick the view
 * model action, reading the view model at click time.
 */
package com.norvilia.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvilia.shop.R;
import com.norvilia.shop.view.CustomTextView;

import callback.InputDialogClickHandler;
import viewmodel.DialogActions;

public class DialogMessageBindingImpl extends DialogMessageBinding implements InputDialogClickHandler.Callback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks msg changed, 0x2 the view model and 0x4 a full invalidation; starting with all
     * bits set keeps hasPendingBindings true until the constructor narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_dialog_bottom, 5);
        sViewsWithIds.put(R.id.vw_dialog_middle, 6);
        sViewsWithIds.put(R.id.group_btn_one, 7);
    }

    public DialogMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root layout, 5 to 7 come from sViewsWithIds, and the casts
        // in the next constructor expect slots 1 to 4 to hold the image view and the three text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Group) bindings[7]
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
        );
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDialogLeft.setTag(null);
        this.txtDialogMsg.setTag(null);
        this.txtDialogRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new InputDialogClickHandler(this, 3);
        mCallback1 = new InputDialogClickHandler(this, 1);
        mCallback2 = new InputDialogClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Ids 2 and 4 are the values the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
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
    public void setMsg(@Nullable String Msg) {
        this.msg = Msg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DialogActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only marks the change: executeBindings does nothing for bit 0x2 alone, because the
            // click handlers read this.viewModel when pressed.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Copy and reset under the lock so a setter called during binding sets bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = this.msg;

        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.txtDialogLeft.setOnClickListener(mCallback2);
            this.txtDialogRight.setOnClickListener(mCallback3);
        }
        // Mask 0x5 means msg changed or full invalidation. Example: after setMsg the flags are
        // 0x1, so the text updates while 0x1 & 0x4 is zero and the listeners are left alone; after
        // setViewModel alone, 0x2 passes neither test.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.txtDialogMsg, message);
        }
    }

    // 1: close button, 2: left button, 3: right button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // A local copy keeps the null check and the call on the same reference; with no
                // view model set, the click is ignored.
                DialogActions viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                DialogActions viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLeftClick();
                }
                break;
            }
            case 3: {
                DialogActions viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRightClick();
                }
                break;
            }
        }
    }
}
