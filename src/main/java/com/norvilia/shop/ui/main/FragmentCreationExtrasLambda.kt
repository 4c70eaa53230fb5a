package com.norvilia.shop.ui.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Supplies [CreationExtras] for the fragment ViewModel.
 *
 * Prefers the supplied [extrasProducer], otherwise derives extras from the
 * owner's [HasDefaultViewModelProviderFactory], falling back to [CreationExtras.Empty].
 */
class FragmentCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * A non-null result from extrasProducer wins; the lazy owner is resolved only when the
     * producer is absent or returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run {
            val probe = owner.value
            (probe as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
