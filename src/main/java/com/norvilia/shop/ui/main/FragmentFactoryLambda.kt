package com.norvilia.shop.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Resolves the [ViewModelProvider.Factory] for the fragment ViewModel.
 *
 * Uses the factory exposed by the owner when it implements
 * [HasDefaultViewModelProviderFactory]; otherwise falls back to the
 * fragment's own default factory.
 */
class FragmentFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * This always resolves the lazy owner, so the owner must be obtainable whenever a factory is
     * requested.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val probe = owner.value
        return (probe as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
