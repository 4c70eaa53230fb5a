package com.norvilia.shop.ui.main

import androidx.lifecycle.ViewModelStoreOwner

// Returns the object made by [producer] as the ViewModelStoreOwner.
@Suppress("UNCHECKED_CAST")
class OwnerSupplierLambda(private val producer: () -> Any?) : Function0<ViewModelStoreOwner> {
    /**
     * The cast throws when producer returns null or a non-owner object.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
