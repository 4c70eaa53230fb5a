package com.norvilia.shop.ui.main;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import f7.Lazy;

import t7.Function0;

import u7.Intrinsics;
import u7.Lambda;

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Lazy ownerLazy;

   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      // The owner comes through the shared lazy, so it is resolved once. The store therefore comes
      // from the same owner the extras and factory use.
      ViewModelStore viewModelStore = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.ownerLazy).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
      return viewModelStore;
   }
}
