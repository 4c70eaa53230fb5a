package com.norvilia.shop.ui.main

import androidx.lifecycle.ViewModelStoreOwner

// Returns the object made by [producer] as the ViewModelStoreOwner.
@Suppress("UNCHECKED_CAST")
class OwnerInvokeLambda(private val producer: () -> Any?) : Function0<ViewModelStoreOwner> {
    /**
     * The unchecked cast throws if producer yields null or a non-owner.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
