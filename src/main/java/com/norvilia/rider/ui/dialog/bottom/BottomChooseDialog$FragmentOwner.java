/*
 * Returns the fragment captured at construction on every call. BottomChooseDialog wraps it in a
 * lazy view model owner, so the dialog owns its own view model.
 */
package com.norvilia.rider.ui.dialog.bottom;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BottomChooseDialog$FragmentOwner extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public BottomChooseDialog$FragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.fragment;
    }
}
