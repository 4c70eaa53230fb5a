/*
 * Inflates one data-binding layout and one view-binding layout with the application's inflater,
 * outside any screen. The data-binding layout must give its generated Impl class, and each binding
 * must have its named views in place.
 */
package com.norvilia.shop.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.norvilia.shop.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the screens rest on: a data-binding layout gives its Impl with its views, a view-binding layout binds. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun dataBindingLayoutInflatesToItsImplWithItsViews() {
        val binding = DataBindingUtil.inflate<DialogMessageBinding>(inflater, R.layout.dialog_message, null, false)
        // The binding must be the generated Impl, not only something typed as
        // DialogMessageBinding.
        assertTrue(binding is DialogMessageBindingImpl)
        listOf(binding.ivClose, binding.txtDialogMsg, binding.txtDialogLeft, binding.txtDialogRight, binding.groupBtnOne)
            .forEach { assertNotNull(it) }
    }

    @Test
    fun viewBindingLayoutBinds() {
        // Unlike the case above, this uses the generated inflate with no parent and no
        // DataBindingUtil.
        val binding = FmSplashBinding.inflate(inflater)
        listOf(binding.etID, binding.etPW, binding.tvLogin, binding.layoutInput).forEach { assertNotNull(it) }
    }
}
