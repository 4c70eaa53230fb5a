/*
 * Turns a producer of any value into a ViewModelStoreOwner producer by casting its result. It
 * backs the Lazy owner that the store, extras and factory getters share.
 */
package com.norvilia.rider.ui.dialog.bottom;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BottomChooseDialog$ViewModelStoreOwnerGetter extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProducer;

    public BottomChooseDialog$ViewModelStoreOwnerGetter(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
