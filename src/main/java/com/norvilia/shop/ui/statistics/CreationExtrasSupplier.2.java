package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extras come from the explicit producer if it gives any; otherwise from the owner's defaults, and
 * otherwise from an empty set.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final Lazy $owner$delegate;

    public CreationExtrasSupplier(Function0<? extends CreationExtras> function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<? extends CreationExtras> function0 = this.$extrasProducer;
        // A null producer, as passed by FMStatisticsHistoryTab3, skips straight to the owner.
        CreationExtras invoke = function0 != null ? function0.invoke() : null;
        if (invoke != null) {
            return invoke;
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
