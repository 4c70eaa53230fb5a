/*
 * Wraps another provider and casts its result to ViewModelStoreOwner. FMNoticeList wraps its
 * FragmentOwnerProvider this way before placing it in a Lazy.
 */
package com.norvilia.shop.ui.notice;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   public final Function0 ownerProvider;

   public ViewModelStoreOwnerProvider(Function0 ownerProvider) {
      super(0);
      this.ownerProvider = ownerProvider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      // Throws ClassCastException when the result is not an owner.
      return (ViewModelStoreOwner)this.ownerProvider.invoke();
   }
}
