package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment passed in, which then acts as ViewModel owner.
 */
public final class FragmentSupplier extends Lambda implements Function0<Fragment> {
    public final Fragment $this_activityViewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_activityViewModels;
    }
}
