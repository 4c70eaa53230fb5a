/*
 * Adapts an untyped producer into a typed owner source and is used as the initializer of the
 * shared owner lazy.
 */
package com.norvilia.shop.ui.main;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Resolves the owner produced by the wrapped producer as a ViewModelStoreOwner.
 */
public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   public final Function0 ownerProducer;

   public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      // A producer result that is not a ViewModelStoreOwner fails this cast.
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
