/*
 * Each invocation hands back the same fragment given at construction.
 */
package com.norvilia.shop.ui.main

import androidx.fragment.app.Fragment

class FragmentReturnLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
