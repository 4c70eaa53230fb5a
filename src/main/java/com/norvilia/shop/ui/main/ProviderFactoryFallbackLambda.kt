/*
 * Resolves the ViewModelProvider.Factory from the lazily held owner, falling back to the
 * fragment's default factory.
 */
package com.norvilia.shop.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ProviderFactoryFallbackLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value here first resolves the Lazy if nothing earlier did.
        val owner = owner.value
        // Owners not implementing HasDefaultViewModelProviderFactory make the cast null, which
        // selects the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
