package com.norvilia.shop.ui.main

import androidx.lifecycle.ViewModelStoreOwner

// Returns the object made by [producer] as the ViewModelStoreOwner.
@Suppress("UNCHECKED_CAST")
class ViewModelStoreOwnerLambda(private val producer: () -> Any?) : Function0<ViewModelStoreOwner> {
    /**
     * Throws if producer returns null or a non-ViewModelStoreOwner value.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
