/*
 * Returns the fragment given at construction, so that it acts as the view model store owner in the
 * lazy chain that FMNoticeList builds.
 */
package com.norvilia.shop.ui.notice;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;

   public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
