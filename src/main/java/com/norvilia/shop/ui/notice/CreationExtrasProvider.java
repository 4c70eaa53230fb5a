/*
 * Supplies the CreationExtras used when a view model is built lazily. It prefers extras from an
 * optional producer, then the default extras of the owner held in a shared Lazy, and finally
 * CreationExtras.Empty, so the result is never null.
 */
package com.norvilia.shop.ui.notice;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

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
      CreationExtras extras;
      Function0 producer = this.extrasProducer;
      // A null producer, which is what FMNoticeList passes, and a producer that returns null both
      // fall through to the owner's defaults.
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reading the Lazy here resolves the shared owner the first time it is needed.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      if (factory != null) {
         extras = factory.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
