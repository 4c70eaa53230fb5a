/*
 * Adapts any Function0 into one typed as a ViewModelStoreOwner; the history tab wraps it in a Lazy
 * to get the single owner shared by its ViewModel providers.
 */
package com.norvilia.shop.ui.statistics;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @NotNull
    @Override
    public final ViewModelStoreOwner invoke() {
        // Fails with a cast error if the wrapped function returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
