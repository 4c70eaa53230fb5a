/*
 * Chooses the ViewModelProvider.Factory for the dialog's view model. It uses the default factory
 * of the lazily resolved owner when that owner provides a non-null one, and otherwise falls back
 * to the captured fragment's own default factory.
 */
package com.norvilia.rider.ui.dialog.bottom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomChooseDialog$ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Lazy ownerDelegate;
    public final Fragment fragment;

    public BottomChooseDialog$ViewModelFactoryGetter(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        Lazy lazy = this.ownerDelegate;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // The fallback covers an owner that is not a HasDefaultViewModelProviderFactory or that
        // returns null. In BottomChooseDialog both the owner and the fragment are the dialog
        // itself, so either path reaches the same object.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if the chosen factory is null, so a null factory never reaches the view model
        // machinery.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
