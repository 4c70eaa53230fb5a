/*
 * Produces CreationExtras from the given producer when it yields a value, else from the lazily
 * resolved owner.
 */
package com.norvilia.shop.ui.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run {
            // Reading owner.value here resolves the Lazy only on this fallback path.
            val owner = owner.value
            // Owners lacking HasDefaultViewModelProviderFactory fall back to CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
