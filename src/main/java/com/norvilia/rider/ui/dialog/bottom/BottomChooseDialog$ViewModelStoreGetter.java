/*
 * Gives the ViewModelStore of the owner held in the shared Lazy. The view model is therefore kept
 * in that owner's store rather than in the activity's store.
 */
package com.norvilia.rider.ui.dialog.bottom;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomChooseDialog$ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy ownerDelegate;

    public BottomChooseDialog$ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        Lazy lazy = this.ownerDelegate;
        // The Lazy is read on each call. With the NONE mode used by BottomChooseDialog, the owner
        // is computed once and then reused.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
