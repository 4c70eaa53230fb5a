/*
 * Builds the CreationExtras for a view-model lazy and is called as a Function0 when the view model
 * is created. The owner comes from a shared Lazy, so calling invoke forces that owner to resolve
 * if no producer result was returned first.
 */
package com.norvilia.shop.ui.main;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies creation extras: from the given producer if any, else from the owner's defaults, else empty.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   public final Function0 extrasProducer;
   public final Lazy ownerLazy;

   public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         // A producer that returns null falls through to the owner's defaults instead of being
         // returned.
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      // An owner without default-factory support contributes no extras.
      HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      if (factory != null) {
         extras = factory.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      if (extras == null) {
         // Because of this fallback, the result is never null.
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
