/*
 * Turns a Fragment-returning function into the ViewModelStoreOwner supplier that
 * createViewModelLazy needs.
 */
package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<? extends Fragment> $fragmentSupplier;

    public OwnerSupplier(Function0<? extends Fragment> function0) {
        super(0);
        this.$fragmentSupplier = function0;
    }

    /**
     * Calls the wrapped supplier on each invoke and returns its Fragment as the owner.
     */
    @Override
    public final ViewModelStoreOwner invoke() {
        return this.$fragmentSupplier.invoke();
    }
}
