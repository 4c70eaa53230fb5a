/*
 * Chooses the ViewModelProvider.Factory for a view-model lazy. It reads the shared owner lazy and
 * prefers that owner's default factory.
 */
package com.norvilia.shop.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default factory, falling back to the fragment's default factory.
 */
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
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      ViewModelProvider.Factory defaultFactory;
      // Falls back to the fragment's factory when the owner lacks default-factory support or
      // returns no factory.
      if (factory == null || (defaultFactory = factory.getDefaultViewModelProviderFactory()) == null) {
         defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
      }

      // The check throws if even the fallback is null, so callers always get a factory.
      Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return defaultFactory;
   }
}
