/*
 * Shows a search screen over past orders: the typed text is handed to a search-mode
 * OldOrderAdapter, and the activity-scoped OldOrderListViewModel is asked to refresh. Whatever
 * list the view model then publishes is pushed into that adapter and onto the result panel. A
 * search starts from the search icon or the keyboard's done action. The keyboard opens shortly
 * after entry and is hidden on stop, and the search box drops focus when the keyboard closes.
 */
package com.norvilia.shop.ui.past

import app.ui.adapter.OldOrderAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.databinding.FmPastSearchOrderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listener.ClickListener
import app.mqtt.order.OrderFilter
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.extension.CommonUtils
import app.extension.showToast
import app.viewmodel.OldOrderListViewModel

class FMPastSearchOrder : BaseFragment(R.layout.fm_past_search_order) {
    private val binding: FmPastSearchOrderBinding by viewBinding(CreateMethod.BIND)
    /**
     * Filter object given to the adapter when it is built.
     */
    private val dataSource = OrderFilter()
    /**
     * Kept across views; each new view hands it its own tvEmpty.
     */
    private val searchAdapter by lazy {
        OldOrderAdapter(dataSource).apply {
            isSearchMode = true
        }
    }
    /**
     * Scoped to the activity, so this screen shares its order list and refresh with any other
     * fragment using the same view model.
     */
    private val viewModel by activityViewModels<OldOrderListViewModel>()

    private val clickListener = object : ClickListener {
        override fun onClicked(v: View) {
            when (v) {
                binding.ivBack -> v.findNavController().popBackStack()
                binding.ivSearch -> {
                    getSearchItem(binding.etSearchText.text.toString())
                    activity?.let { CommonUtils.hiddenKeyboard(it, binding.etSearchText) }
                }
            }
        }
    }

    /**
     * Returning true for every action ID marks each editor action as handled, though only
     * IME_ACTION_DONE runs a search.
     */
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity?.let { CommonUtils.hiddenKeyboard(it) }
            getSearchItem(binding.etSearchText.text.toString())
        }
        return true
    }

    /**
     * Receives false from the keyboard visibility listener once the soft keyboard closes.
     */
    private fun onSearchFocusChanged(isOpen: Boolean) {
        if (!isOpen)
            binding.etSearchText.clearFocus()
    }

    /**
     * The query is stored in the adapter before the refresh, so the republished list reaches an
     * adapter that already holds it.
     */
    fun getSearchItem(searchText: String) {
        if (searchText.isEmpty()) {
            showToast(requireContext(), "검색어를 입력하세요.")
        }
        searchAdapter.setSearchOrder(searchText)
        viewModel.refresh()
    }

    override fun onStop() {
        super.onStop()
        activity?.let { CommonUtils.hiddenKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchAdapter.mEmptyView = binding.tvEmpty
        binding.ivSearch.setOnClickListener(clickListener)
        binding.ivBack.setOnClickListener(clickListener)

        binding.etSearchText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(this@FMPastSearchOrder::onSearchEditorAction)
        }

        // Bound to viewLifecycleOwner, so the listener goes away with this view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, this@FMPastSearchOrder::onSearchFocusChanged)

        // Open the keyboard shortly after the view is shown
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            activity?.let { CommonUtils.showKeyboard(it, binding.etSearchText) }
        }

        viewModel.data.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                searchAdapter.apply {
                    // setData returns the item count; with 0, for example a query matching
                    // nothing, the list is hidden.
                    val count = setData(list)
                    binding.listSearchResult.visibility = if (count == 0) View.GONE else View.VISIBLE
                    binding.listSearchResult.setPanelAdapter(this)
                }
            }
        }
    }
}
