/*
 * Chooses the factory used to build the view model. It uses the default factory of the shared
 * owner when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.norvilia.shop.ui.notice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;
   public final Lazy ownerLazy;

   public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.fragment = fragment;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // Reads the same Lazy owner that the store and extras providers use.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      ViewModelProvider.Factory defaultFactory;
      // Falls back when the owner does not implement HasDefaultViewModelProviderFactory or returns
      // null from it.
      if (factory == null || (defaultFactory = factory.getDefaultViewModelProviderFactory()) == null) {
         defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
      }

      // A null factory throws here rather than reaching the view model lazy.
      Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
      return defaultFactory;
   }
}
