/*
 * Supplies the CreationExtras used when the dialog's view model is created. An explicit producer
 * wins when it returns non-null; otherwise the default extras of the lazily resolved owner are
 * used, and the empty extras object is the last resort.
 */
package com.norvilia.rider.ui.dialog.bottom;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BottomChooseDialog$CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Lazy ownerDelegate;

    public BottomChooseDialog$CreationExtrasGetter(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerDelegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        // The producer is only called when it is present. BottomChooseDialog passes null, so for
        // that dialog the owner's defaults are consulted every time.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            Lazy lazy = this.ownerDelegate;
            // Reading the Lazy here resolves the owner on first use rather than at construction.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            creationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
            // Owners that are not HasDefaultViewModelProviderFactory, or that return null, still
            // yield a non-null result.
            if (creationExtras == null) {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
        }
        return creationExtras;
    }
}
