/*
 * Supplies the CreationExtras used when the history tab's ViewModel is created. It tries a
 * caller-given producer first, then the owner's default extras, and finally the empty extras, so
 * it never returns null.
 */
package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = owner;
    }

    @NotNull
    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultCreationExtras;
        Function0 producer = this.extrasProducer;
        // The history tab passes null here, so for that screen the result always comes from the
        // owner branch below.
        if (producer != null) {
            defaultCreationExtras = (CreationExtras)producer.invoke();
            if (defaultCreationExtras != null) {
                return defaultCreationExtras;
            }
        }

        // Reads the same shared owner Lazy that the store and factory providers read, so all three
        // resolve one owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        defaultCreationExtras = provider != null ? provider.getDefaultViewModelCreationExtras() : null;
        // Falls back to the empty extras when the owner offers no defaults or returns null.
        return defaultCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultCreationExtras;
    }

}
