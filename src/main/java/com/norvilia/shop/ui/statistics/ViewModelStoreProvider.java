/*
 * Gives the ViewModel machinery the store of the owner held in the shared Lazy, so the ViewModel
 * lives in and is cleared with that owner's store.
 */
package com.norvilia.shop.ui.statistics;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        // Each call reads the owner again, but the Lazy resolves it only once.
        ViewModelStore stroe = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        return stroe;
    }


}
