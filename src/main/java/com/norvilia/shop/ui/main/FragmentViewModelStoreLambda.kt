package com.norvilia.shop.ui.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provides the [ViewModelStore] of the owner held by [owner].
 */
class FragmentViewModelStoreLambda(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * Resolves the lazy owner on first invoke, not at construction.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
