/*
 * Returns the fragment it was built with. FMNotice uses it as the source of the owner whose store
 * holds its view model.
 */
package com.norvilia.shop.ui.main;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment that owns the view model store.
 */
public final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;

   public OwnerFragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
