/*
 * Chooses the factory used to build the history tab's ViewModel. It first asks the owner held in
 * the shared ownerLazy for its default factory, and falls back to the fragment's own default
 * factory when the owner offers none or returns null.
 */
package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @NotNull
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // An owner that does not provide default factories skips straight to the fragment
        // fallback.
        HasDefaultViewModelProviderFactory hdvmf = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory vmf;
        if (hdvmf != null) {
            vmf = hdvmf.getDefaultViewModelProviderFactory();
            if (vmf != null) {
                return vmf;
            }
        }

        // For the history tab the owner is that same fragment, so this path gives the same source
        // of factory.
        vmf = this.fragment.getDefaultViewModelProviderFactory();
        return vmf;
    }

}
