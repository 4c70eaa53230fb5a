/*
 * Shows a full-screen dialog that lists customers from CustomerViewModel and returns the tapped
 * customer to the listener before closing. The first page is requested in onViewCreated. Later
 * pages are requested when the list is scrolled near its end. A swipe refresh starts again from
 * new PageSearchParams. The scroll listener and refreshData share the paging state in
 * searchReqData. Each value that vmCustomer.data emits is passed to the adapter's setArrayList, so
 * the list shows whatever the view model last published.
 */
package com.norvilia.shop.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.extension.CommonUtils
import app.mqtt.order.Customer
import app.mqtt.order.PageSearchParams
import app.order.format.SpaceItemDecoration
import app.ui.adapter.CustomerAdapter
import app.ui.listener.ClickListener
import app.ui.listener.ItemClickListener
import app.viewmodel.CustomerViewModel
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.norvilia.shop.R
import com.norvilia.shop.databinding.FmCustomerListBinding

/**
 * 고객 목록 Dialog
 *
 */
class DlgCustomerList : DialogFragment() {

    interface ResultListener {
        fun result(data: Customer)
    }

    /**
     * Set by the caller before the dialog is shown; if it is null, picking a customer only closes
     * the dialog.
     */
    var listener: ResultListener? = null

    /**
     * Lazy, so binding is first read when onViewCreated assigns the adapter, after the view
     * exists; tvEmpty is registered as the adapter's empty view.
     */
    val adapter: CustomerAdapter by lazy {
        CustomerAdapter(this).apply {
            emptyViews = arrayListOf(binding.tvEmpty)
        }
    }
    val vmCustomer: CustomerViewModel by viewModels()

    /**
     * Mutable paging state: the scroll listener increments curPage in place, and refreshData swaps
     * in a new instance, which the listener picks up because it reads this property on every
     * scroll.
     */
    var searchReqData = PageSearchParams()

    private val binding: FmCustomerListBinding by viewBindingFragment(
        FmCustomerListBinding::class.java,
        R.id.layoutDlgRoot,
        emptyVbCallback()
    )

    //----------------------------------------------------------------
    // Forground
    //----------------------------------------------------------------
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run here, before the dialog itself is created, for the full-screen style
        // to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fm_customer_list, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // refresh
        binding.swipeRefresh.setOnRefreshListener {
            refreshData()
        }

        adapter.itemClickListener = object : ItemClickListener<Any> {
            override fun itemClick(data: Any) {
                // The adapter reports items as Any, so only Customer items reach the listener and
                // close the dialog; any other type is ignored.
                if (data is Customer) {
                    listener?.result(data)
                    dismiss()
                }
            }
        }
        binding.ivBack.setOnClickListener(clickListener)

        val decoration =
            SpaceItemDecoration(CommonUtils.dpToPx(1))
        binding.rvCustomerList.addItemDecoration(decoration)

        binding.rvCustomerList.adapter = adapter
        observeData()

        binding.rvCustomerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Page that was last requested; onScrolled fires many times per gesture, and this
            // stops the same next page from being requested more than once.
            var curPosition = 1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Once a refresh resets curPage to 1, the guard is reset too, so paging can start
                // again from the first page.
                if (1 == searchReqData.curPage)
                    curPosition = 1

                val visibleItemPosition =
                    (binding.rvCustomerList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // Loads early, about four items before the end. With perPage 20 and curPage 1 the
                // threshold is 16, so once position 17 is fully visible and curPosition is 1,
                // curPage becomes 2 and so does curPosition, and the next trigger needs a position
                // past 36.
                if (searchReqData.perPage * searchReqData.curPage - 4 < visibleItemPosition &&
                    curPosition == searchReqData.curPage
                ) {
                    curPosition = ++searchReqData.curPage
                    vmCustomer.getInfo(searchReqData, binding.swipeRefresh, requireActivity())
                }
            }
        })

        // Initial request, made with whatever page searchReqData holds at this point.
        vmCustomer.getInfo(searchReqData, binding.swipeRefresh, requireActivity())
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so updates stop when the dialog's view is destroyed.
        vmCustomer.data.observe(viewLifecycleOwner, {
            updateList(it)
        })
    }

    private fun updateList(list: ArrayList<Customer>) {
        adapter.setArrayList(list)
    }

    //region UI Listeners
    val clickListener = object : ClickListener {
        override fun onClicked(v: View) {
            when (v) {
                binding.ivBack -> dismiss()
            }
        }
    }
    //endregion

    //region User Actions
    private fun refreshData() {
        // New default params drop the pages already loaded before the list is requested again.
        searchReqData = PageSearchParams()
        vmCustomer.getInfo(searchReqData, binding.swipeRefresh, requireActivity())
    }
    //endregion
}
