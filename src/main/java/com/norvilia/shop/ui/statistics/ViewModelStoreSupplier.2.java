package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the store of the owner in the lazy, which resolves the owner on first use and reuses it
 * afterward.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0<ViewModelStore> {
    public final Lazy $owner$delegate;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The ViewModel is stored in, and cleared with, this owner's store.
        ViewModelStore viewModelStore = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.$owner$delegate).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
