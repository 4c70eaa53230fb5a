/*
 * Supplies the stored fragment unchanged whenever it is invoked.
 */
package com.norvilia.shop.ui.main

import androidx.fragment.app.Fragment

class FragmentSupplierLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
