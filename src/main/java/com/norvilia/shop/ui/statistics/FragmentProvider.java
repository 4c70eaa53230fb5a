/*
 * Function0 that always returns the fragment it was given; the history tab uses it as the source
 * of its ViewModel owner, which scopes the ViewModel to that fragment.
 */
package com.norvilia.shop.ui.statistics;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
