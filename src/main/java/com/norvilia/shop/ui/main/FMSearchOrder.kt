/*
 * Lets the user filter the app-wide order list by a search term on its own screen. The search icon
 * and the keyboard's done action both read the text field and pass it to the adapter, with the
 * fixed tab "ALL", along with the list currently held in ShopApplication.vmOrderList. Separately,
 * every change to that shared list replaces the adapter's contents through showSearchResults.
 */
package com.norvilia.shop.ui.main

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.ui.adapter.OrderListAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.OrderListResponse
import com.norvilia.shop.databinding.FmSearchOrderBinding
import app.order.format.SpaceItemDecoration
import app.extension.dpToPx
import app.extension.hiddenKeyboard
import app.extension.showKeyboard
import app.extension.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listener.ClickListener
import app.log.Logger
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class FMSearchOrder : BaseFragment(R.layout.fm_search_order) {
    private  val binding by viewBinding<FmSearchOrderBinding>(CreateMethod.BIND)

    /**
     * Built on first access, which happens in onViewCreated, so requireActivity and the binding
     * are usable by then.
     */
    val adapter : OrderListAdapter by lazy {
        OrderListAdapter(requireActivity() as AppCompatActivity,null,true)
            .apply {
                setEmptyView(binding.tvEmpty)
            }
    }

    /**
     * One listener serves both icons; it picks the action by comparing the clicked view with the
     * bound views and does nothing for any other view.
     */
    private val clickListener = object : ClickListener
    {
        override fun onClicked(v: View) {
            when(v)
            {
                binding.ivBack ->
                {
                    v.findNavController().popBackStack()
                }
                binding.ivSearch ->
                {
                        // The search uses the field's text at click time, and the keyboard is
                        // hidden afterwards.
                        getSearchItem(binding.etSearchText.text.toString())
                        activity?.let { it.hiddenKeyboard(binding.etSearchText) }

                }
                else -> {}
            }
        }

    }

    /**
     * Empty text only adds a toast; the filter call below still runs with it. If the shared list
     * has no value yet, nothing is filtered.
     */
    fun getSearchItem(searchText:String)
    {
        if (searchText.isEmpty())
            showToast(requireContext(),"검색어를 입력하세요.")

        ShopApplication.vmOrderList.data.value?.let {
            adapter.setVisibleTab(it,arrayOf("ALL"),searchText)
        }
    }

    /**
     * Hides the keyboard whenever the fragment leaves the foreground, for example after going
     * back.
     */
    override fun onStop() {
        super.onStop()
        activity?.let {
            it.hiddenKeyboard()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val verticalSpaceHeight = dpToPx(2)

        binding.listSearchResult.addItemDecoration(SpaceItemDecoration(verticalSpaceHeight))
        binding.listSearchResult.adapter = adapter
        adapter.setEmptyView(binding.tvEmpty)

        binding.ivSearch.setOnClickListener(clickListener)
        binding.ivBack.setOnClickListener(clickListener)

        // Forces the done action so the listener below receives IME_ACTION_DONE.
        binding.etSearchText.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.etSearchText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {

                    activity?.let { it.hiddenKeyboard() }

                    getSearchItem(binding.etSearchText.text.toString())
                }
            }
            // Returns true for every action id, so the field consumes all editor actions, not only
            // done.
            true
        }

        // Bound to viewLifecycleOwner, so it stops with the view; clearing focus when the keyboard
        // closes keeps the field from staying active.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(), viewLifecycleOwner
        ) { isOpen ->
            if (!isOpen){
                binding.etSearchText.clearFocus()
            }

        }

        // Open the keyboard shortly after the view is shown
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so if the view is destroyed within these 100 ms
            // the coroutine is cancelled and the keyboard is not requested.
            delay(100)
            activity?.let { it.showKeyboard(binding.etSearchText) }
        }

        // LiveData also delivers its current value when the view starts, so the list fills at once
        // and again on each later change.
        ShopApplication.vmOrderList.data.observe(viewLifecycleOwner) {
            showSearchResults(it)
        }
    }

    private fun showSearchResults(data:ArrayList<OrderListResponse.Data>?)
    {
        Logger.d("jdoe !?")
        adapter.setArrayList(data)
    }
}
