/*
 * Full-screen dialog that searches addresses from typed text and returns the one the user picks as
 * an OrderDestination. The search button or the keyboard's Done action sends the query to
 * AddressSearchViewModel, and each list it publishes replaces the adapter's rows. Tapping a
 * "KAKAO" row first calls ShopApi.coords2region with its coordinates, while a "DB" row is
 * converted directly. In both cases the result goes to listener and the dialog closes; rows of any
 * other searchType do nothing.
 */
package com.norvilia.shop.ui.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.extension.CommonUtils
import app.extension.showToast
import app.network.BaseCallback
import app.order.format.SpaceItemDecoration
import app.order2.OrderDestination
import app.shop.api.ShopApi
import app.ui.adapter.AddressSearchAdapter
import app.ui.listener.ItemClickListener
import app.ui.listener.ClickListener
import app.viewmodel.AddressSearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.norvilia.shop.R
import com.norvilia.shop.data.response.AddressSearchResponse.AddressItem
import com.norvilia.shop.data.response.Coords2RegionResponse
import com.norvilia.shop.data.response.Coords2RegionResponse.RegionAddress
import com.norvilia.shop.databinding.FmAddressSearchBinding
import retrofit2.Call
import retrofit2.Response

class DlgAddressRoad : DialogFragment() {
    /**
     * Receives the chosen destination; while null, a pick still closes the dialog but nothing is
     * delivered.
     */
    var listener: DlgRoad.ResultListener? = null
    /**
     * Bound to the view with id layoutDlgRoot in the fragment's view, so it is usable only after
     * onCreateView has returned that view.
     */
    val binding by viewBindingFragment<FmAddressSearchBinding>(R.id.layoutDlgRoot)
    val vmSearchAddress by viewModels<AddressSearchViewModel>()
    /**
     * Lazy because it reads binding.tvEmpty, which exists only once the view is built; first use
     * is in onViewCreated.
     */
    val adapter by lazy {
        AddressSearchAdapter(this@DlgAddressRoad).apply {
            setEmptyViews(arrayListOf<View>(binding.tvEmpty))
        }
    }

    val clickListener = object : ClickListener {
        override fun onClicked(v: View) {
            when (v) {
                binding.tvSearch -> {
                    //검색
                    val searchText = binding.etInput.text.toString()
                    // Only a zero-length query is rejected, so text made only of spaces is still
                    // sent.
                    if (searchText.isEmpty()) return
                    vmSearchAddress.getInfo(searchText, binding.swipeRefresh, requireActivity())
                }

                binding.ivBack -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * AddressSearchResponse.AddressItem -> OrderDestination 생성
     */
    fun buildOrderDestination(
        item: AddressItem,
        regionAddress: RegionAddress? = null,
    ): OrderDestination {
        val orderDestination = OrderDestination()
        orderDestination.orderDestinationRoadAddress = item.roadAddressName
        orderDestination.orderDestinationLat = item.addressLat
        orderDestination.orderDestinationLng = item.addressLng
        // A region from coords2region overrides the item's own type and code; "DB" picks pass no
        // region and keep the item's values.
        orderDestination.orderDestinationAddressType = if (regionAddress != null) regionAddress.addressType else item.addressType
        orderDestination.orderDestinationAddressCode = if (regionAddress != null) regionAddress.addressCode else item.addressCode
        orderDestination.orderDestinationJibunAddress = item.addressName
        // "KAKAO" rows use placeName and "DB" rows use buildingName as the sub text; any other
        // type gets an empty string.
        val placeName = when (item.searchType) {
            "KAKAO" -> item.placeName.toString()
            "DB" -> item.buildingName.toString()
            else -> ""
        }
        // The same sub text is stored for both the jibun and the road address.
        orderDestination.orderDestinationJibunAddressSub = placeName
        orderDestination.orderDestinationRoadAddressSub = placeName
        return orderDestination
    }

    fun observeSearchResults() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; each emitted
        // list fully replaces the shown rows.
        vmSearchAddress.data.observe(viewLifecycleOwner) { updateAddressList(it) }
    }

    private fun updateAddressList(list: ArrayList<AddressItem>) {
        adapter.setArrayList(list)
    }

    //엔터(완료) 눌렀을 때
    private fun onEditorSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        // Only IME_ACTION_DONE starts a search, yet true is returned for every action, so all
        // editor actions are consumed here.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                activity?.let {
                    CommonUtils.hiddenKeyboard(it)
                }
                // Goes through the tvSearch click branch, so the empty-query check applies to the
                // keyboard path as well.
                binding.tvSearch.performClick()
            }
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window!!
        // Set after the dialog exists so its show and hide use DialogAnimation.
        window.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the full-screen theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fm_address_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh layout cannot be pulled by the user; it is only handed to the view model
        // with each search.
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.isEnabled = false
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            onEditorSearchAction(v, actionId, event)
        }
        binding.tvSearch.setOnClickListener(clickListener)
        adapter.itemClickListener = object : ItemClickListener<Any> {
            override fun itemClick(data: Any) {
                //주소 클릭
                if (data is AddressItem) {

                    when (data.searchType) {
                        "KAKAO" -> {
                            if (!data.addressLat.isNullOrEmpty() && !data.addressLng.isNullOrEmpty()) {

                                // Coordinates are sent to coords2region so the pick can take the
                                // region's address type and code.
                                ShopApi.coords2region(data.addressLat!!, data.addressLng!!,
                                    object : BaseCallback<Coords2RegionResponse>(activity, false, true) {
                                        override fun onResponsed(
                                            call: Call<Coords2RegionResponse>,
                                            response: Response<Coords2RegionResponse>,
                                        ) {
                                            // Handling waits until the fragment is resumed, so the
                                            // listener call and dismiss never run while it is
                                            // paused.
                                            lifecycleScope.launchWhenResumed {
                                                // A missing body or meta counts as failure, just
                                                // like a false result.
                                                val success = response.body()?.meta?.result == true
                                                if (success) {
                                                    listener?.result(buildOrderDestination(data, response.body()?.data))
                                                    dismiss()
                                                } else {
                                                    this@DlgAddressRoad.showToast(response)
                                                }
                                            }
                                        }

                                    })

                            } else {
                                this@DlgAddressRoad.showToast(
                                    "addressLat ${data.addressLat} | addressLng ${data.addressLng} 값이 없습니다."
                                )
                            }
                        }

                        "DB" -> {
                            listener?.result(buildOrderDestination(data))
                            dismiss()
                        }
                    }

                }
            }
        }
        binding.ivBack.setOnClickListener(clickListener)

        // Rows are separated by a 1dp gap.
        val decoration = SpaceItemDecoration(CommonUtils.dpToPx(1))
        binding.rvAddress.addItemDecoration(decoration)
        binding.rvAddress.adapter = adapter
        // Started last, after the adapter is attached, so the first list lands in a ready
        // RecyclerView.
        observeSearchResults()

    }

}
