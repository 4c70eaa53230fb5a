package com.norvilia.shop.ui.notice;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import internal.Intrinsics;
import internal.Lambda;

import lazy.Lazy;

/**
 * Asking for the store forces the shared owner lazy, so the owner is fixed on first use.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Lazy ownerLazy;

   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      // The store belongs to the owner resolved from ownerLazy, so the view model lives as long as
      // that owner's store.
      ViewModelStore viewModelStore = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.ownerLazy).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
      return viewModelStore;
   }
}
