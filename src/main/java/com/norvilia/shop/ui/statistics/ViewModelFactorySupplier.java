/*
 * Chooses the factory that builds the view model. It uses the owner's default factory when the
 * lazily resolved owner provides one, and otherwise the fragment's own default factory. A null
 * result is rejected.
 */
package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factoryOrNull = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (factoryOrNull == null) {
            // Owners without default factory support, or ones returning null, fall back to the
            // fragment; when the owner is the fragment itself, both paths lead to the same
            // fragment.
            factoryOrNull = this.fragment.getDefaultViewModelProviderFactory();
        }
        // A null factory throws here instead of reaching the view model provider.
        Intrinsics.checkNotNullExpressionValue(factoryOrNull, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factoryOrNull;
    }
}
