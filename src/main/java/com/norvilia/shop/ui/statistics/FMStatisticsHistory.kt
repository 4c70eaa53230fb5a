/*
 * Shows a row of five text tabs above a ViewPager2 and keeps the selected tab and the visible page
 * in step. A tab click sets the pager's current item, and the page-change callback then restyles
 * every tab, which puts the visible page's tab in bold. The pager is set up after a 200 ms delay
 * in the view's lifecycle scope, so tab clicks only take effect after the loading indicator is
 * hidden. Swiping is disabled, so a tab click is the only way to change the page.
 */
package com.norvilia.shop.ui.statistics

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.extension.CommonUtils
import app.stats.adapter.HistoryTabAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.databinding.FmStatisticsHistoryBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listener.ClickListener

class FMStatisticsHistory : BaseFragment(R.layout.fm_statistics_history){
    private val binding: FmStatisticsHistoryBinding by viewBinding(CreateMethod.BIND)

    private val pagerAdapter: HistoryTabAdapter by lazy {
        HistoryTabAdapter(childFragmentManager, lifecycle)
    }

    /**
     * Builds a new array on each access; its order sets the mapping from tab to pager index, so
     * the order must match the adapter's pages.
     */
    private val tabViews: Array<TextView>
        get() = arrayOf<TextView>(binding.tvTabSales ,binding.tvTabDelivery ,binding.tvTabCash ,  binding.tvTabReceivables , binding.tvTabTaxInvoice)
    private val tabClickListener: ClickListener = ClickListener {
        // The back button shares this listener but is wired up right away, unlike the tabs.
        if (it == binding.ivBack) {
            it.findNavController().popBackStack()
        } else if (tabViews.contains(it)) {
            tabViews.forEachIndexed { index, tv ->
                tv.isSelected = false
                if (it == tv) {
                    binding.vpDetail.currentItem = index
                }
            }
            it.isSelected = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener(tabClickListener)
        // Marks the first tab before any pager exists, so it appears selected during the loading
        // delay.
        tabViews[0].isSelected = true
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            binding.pbLoading.isVisible = false
            // A limit of 10 is more than the five tabs, so pages already visited stay created
            // instead of being rebuilt.
            binding.vpDetail.offscreenPageLimit = 10
            binding.vpDetail.adapter = pagerAdapter
            binding.vpDetail.isUserInputEnabled = false
            binding.vpDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tabViews.forEach {
                        it.isSelected = false	// select -> 볼드체  해제.
                        CommonUtils.TextAppearance(it,R.style.ts_sans)
                    }
                    tabViews[position].isSelected = true
                    if(tabViews[position].isSelected)	// 볼드체 적용.
                        CommonUtils.TextAppearance(tabViews[position],R.style.ts_sans_bold)
                }
            })
            // Tab listeners are attached only after the adapter is set, so a click can never set
            // currentItem on a pager that has no adapter.
            tabViews.forEach {
                it.setOnClickListener(tabClickListener)	// 터치 리스너 적용
            }
        }



    }
}
