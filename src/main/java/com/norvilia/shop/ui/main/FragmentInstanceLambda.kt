/*
 * Returns the fragment it was built with on every call.
 */
package com.norvilia.shop.ui.main

import androidx.fragment.app.Fragment

class FragmentInstanceLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
