/*
 * Runs the shop's main screen: the order list split into status tabs, a header that fades as the
 * app bar collapses, and a side drawer with shop and account details. Data comes in through
 * observers on shared ShopApplication view models and on three view models scoped to this
 * fragment, and it is rendered into the header, the drawer and the list adapter. Tab selection is
 * held twice, in orderFilter.tabInfoList and in the isSelected flag of each inflated tab view in
 * tabList, and click handlers and FILTER_REFRESH events keep the two in step. onResume reloads
 * income and orders and restarts MQTT, while an MQTT reconnect event reloads without restarting
 * it.
 */
package com.norvilia.shop.ui.main

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseActivity
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.OrderListResponse
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.databinding.ItemMainTabBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.BottomExtraCharge
import com.norvilia.shop.ui.dialog.BottomOrderFilter
import com.norvilia.shop.ui.dialog.order.DialogCall
import app.extension.CommonUtils
import app.extension.showToast
import app.mqtt.order.ConfirmPopupInfo
import app.mqtt.order.OrderFilter
import app.order.OrderStates
import app.order.format.SpaceItemDecoration
import app.order.format.TelNo
import app.order.format.copyToClipboard
import app.ui.adapter.OrderListAdapter
import app.viewmodel.CompanyExtraViewModel
import app.viewmodel.CompanyOrderViewModel
import app.viewmodel.IncomeTodayViewModel
import app.event.EventMessage
import app.user.UserSession
import app.log.Logger
import app.ui.listener.ClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import kotlin.math.roundToInt

class FMMain : BaseFragment(R.layout.fm_main), BaseActivity.OnKeyBackPressedListener {

	private val binding by viewBinding<FmMainBinding>()

	companion object {
		// Shared by every instance through the companion; navigateToLink reads it and clears it
		// before navigating, so a pending link is followed only once.
		var LINK: String = ""
	}

	/**
	 * Lazy, so creation waits until the first access in onViewCreated: by then the fragment is
	 * attached for requireActivity and orderFilter, declared below, is initialized.
	 */
	val adapter: OrderListAdapter by lazy {
		OrderListAdapter(requireActivity() as AppCompatActivity, orderFilter)
	}

	/**
	 * The same OrderFilter object is given to the adapter, used for tab state and counts, and
	 * passed to the filter bottom sheet.
	 */
	private val orderFilter = OrderFilter()

	private val companyExtraViewModel by viewModels<CompanyExtraViewModel>()
	private val companyOrderViewModel by viewModels<CompanyOrderViewModel>()
	private val incomeViewModel by viewModels<IncomeTodayViewModel>()

	/**
	 * Stored on the fragment instance rather than the view, so the unpaid and low cash popups are
	 * not shown again when the view is recreated.
	 */
	private var popupsChecked = false

	/**
	 * Last app bar offset, used to skip offset callbacks that repeat an unchanged value.
	 */
	var preOffSet = 0
	/**
	 * Filled by InitTab in the same order as orderFilter.tabInfoList, so tabList[0] is the view
	 * for tabInfoList[0], the entry the code treats as the ALL tab.
	 */
	val tabList = ArrayList<ItemMainTabBinding>()

	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		CommonUtils.updateStatusBarIconColor(requireActivity(), false)

		binding.ivOrder.setOnClickListener(clickListener)
		binding.ivNotice.setOnClickListener(clickListener)
		binding.ivSideMenu.setOnClickListener(clickListener)
		binding.ivSearch.setOnClickListener(clickListener)
		binding.ivFilter.setOnClickListener(clickListener)
		binding.layoutDeliveryChargeInfo.setOnClickListener(clickListener)

		binding.layoutSide.ivSideClose.setOnClickListener(drawerClickListener)
		binding.layoutSide.tvSideHistory.setOnClickListener(drawerClickListener)
		binding.layoutSide.tvSidePastOrder.setOnClickListener(drawerClickListener)
		binding.layoutSide.tvNoticeList.setOnClickListener(drawerClickListener)
		binding.layoutSide.tvStatisticsHistory.setOnClickListener(drawerClickListener)
		binding.layoutSide.tvSideSetting.setOnClickListener(drawerClickListener)
		binding.layoutSide.tvSideSound.setOnClickListener(drawerClickListener)


		binding.rvMainOrder.addItemDecoration(SpaceItemDecoration(CommonUtils.dpToPx(2)))
		// Turning off change animations stops rows from cross-fading each time the order list is
		// swapped in.
		if (binding.rvMainOrder.itemAnimator is SimpleItemAnimator) {
			(binding.rvMainOrder.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
			(binding.rvMainOrder.itemAnimator as SimpleItemAnimator).changeDuration = 0
		}
		binding.rvMainOrder.adapter = adapter

		(activity as MainActivity).setShopInfoObserver()
		orderFilter.let {
			it.tabInfoList.forEach {
				Logger.d("${it.title} heylee isSelect ${it.isSelect}")
			}
		}
		// Observers are registered before the tabs are built; updateTabCounts works on whatever
		// tabList holds when an order list arrives.
		observeVM()
		InitTab()

		setListener()
		navigateToLink()
		checkPopups()

		(activity as MainActivity).setOnKeyBackPressedListener(this)
	}

	override fun onResume() {
		super.onResume()
		loadShopData()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registers this fragment for the EventBus delivery that onMessageEvent handles.
		setEventBus(true)
		ShopApplication.vmShopInfo.getNoticeListAndShowPopup(requireActivity() as MainActivity)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		(activity as MainActivity).setOnKeyBackPressedListener(null)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: EventMessage) {
		Logger.d(" onMessageEvent event "+event.eventId+"  "+event.mMessage)
		when (event.eventId) {
			EventMessage.BusEventType.MQTT_RE_CONNECT -> {
				// Passing false refreshes income and orders but skips startMqtt, because the
				// connection has already come back.
				loadShopData(false)
			}

			EventMessage.BusEventType.FILTER_REFRESH -> {
				// The work runs in the income view model's scope, and any exception is only
				// printed, so a bad tab state leaves the earlier tabs in place.
				incomeViewModel.viewModelScope.launch {
					try {
						Logger.d("select size "+orderFilter.tabInfoList.filter{ it.orderState!= "ALL" && it.visibility== View.VISIBLE && it.isSelect}.size.toString())
						//전체탭 미선택된 상태가 아니면
						if(!orderFilter.tabInfoList.filter{ it.title!= "ALL" && it.visibility== View.VISIBLE && it.isSelect}.isEmpty())orderFilter.tabInfoList[0].isSelect = false
						else orderFilter.tabInfoList[0].isSelect = true

						// 보이는 탭 중 선택된 것이 없으면 전체탭 선택
						if (orderFilter.tabInfoList.filter { it.visibility == View.VISIBLE && it.isSelect }.isEmpty()) orderFilter.tabInfoList[0].isSelect = true

						orderFilter.tabInfoList.forEach {
							Logger.d("${it.title} heylee isSelect ${it.isSelect}")
						}

						// The tab views are rebuilt from the corrected tabInfoList before counts
						// and the visible list are refreshed from the cached order list.
						InitTab()

						// list 갯수 업데이트
						val list = ShopApplication.vmOrderList.data.value
						list?.let{updateTabCounts(list)}
						val filteredList = ShopApplication.vmOrderList.data.value
						// getSelectedTabTags reads the view flags that InitTab has just set, so it
						// has to run after InitTab.
						filteredList?.let{adapter.setVisibleTab(filteredList, getSelectedTabTags())}
					}catch(e:Exception){
						e.printStackTrace()
					}
				}
			}
			else -> {

			}
		}
	}

	/**
	 * Throws away every tab view and inflates one per tabInfoList entry, copying title, count,
	 * order state tag, visibility and selection from the model.
	 */
	fun InitTab() {
		tabList.clear()
		binding.layoutTabContainer.removeAllViews()

		Logger.d("init Tab ")



		orderFilter.tabInfoList.forEach{ tabInfo ->

			val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			// Inside its own initializer the new local binding is not yet in scope, so
			// binding.layoutTabContainer refers to the fragment's binding; attachToParent true
			// adds the tab straight to the container.
			val binding = DataBindingUtil.inflate<ItemMainTabBinding>(
				inflater,
				R.layout.item_main_tab,
				binding.layoutTabContainer,
				true
			)

			binding.root.setOnClickListener {
				Logger.d("heylee click -- " + tabInfo.orderState + " " + tabInfo.isSelect)
				// Tapping ALL makes it the only selected tab, both in the model and in every view,
				// and shows the whole list.
				if(tabInfo.orderState=="ALL") {
					//전체일 경우
					//전체 해제
					orderFilter.tabInfoList.forEach { it.isSelect = false }
					tabList.forEach {
						it.root.isSelected = false
						CommonUtils.TextAppearance(it.tvTitle,R.style.ts_191919_16)
					}

					//현재만 선택
					tabInfo.isSelect = true
					binding.root.isSelected =  true
					CommonUtils.TextAppearance(binding.tvTitle,R.style.tsb_4284f4_16)
					//리스트 전체 교체
					ShopApplication.vmOrderList.data.value?.let { list ->
						adapter.setVisibleTab(list, arrayOf(tabInfo.orderState))
					}

				}else{
					//전체 해제
					val allTab = tabList[0]
					allTab.root.isSelected =  false
					CommonUtils.TextAppearance(allTab.tvTitle,R.style.ts_191919_16)
					orderFilter.tabInfoList[0].isSelect = false

					//전해제하는 상태에서 선택된 상태가 1개고  선택된 것이 자기자신이면
					if (orderFilter.tabInfoList.filter { it.isSelect }.size == 1 && tabInfo.isSelect) return@setOnClickListener

					//반전
					tabInfo.isSelect = !tabInfo.isSelect
					binding.root.isSelected =  tabInfo.isSelect
					if (binding.root.isSelected)CommonUtils.TextAppearance(binding.tvTitle,R.style.tsb_4284f4_16)
					else CommonUtils.TextAppearance(binding.tvTitle,R.style.ts_191919_16)


					//선택된 상태로 리스트 교체
					ShopApplication.vmOrderList.data.value?.let { list ->
						adapter.setVisibleTab(list, getSelectedTabTags())
					}
				}
			}
			binding.tvTitle.text = tabInfo.title
			binding.tvCnt.text = tabInfo.cnt
			// The tag holds the order state; updateTabCounts and getSelectedTabTags both read it.
			binding.root.tag = tabInfo.orderState
			binding.root.visibility = tabInfo.visibility
			binding.root.isSelected = tabInfo.isSelect
			// Only the selected style is set here, because every view is inflated fresh and starts
			// with the layout's default style.
			if(binding.root.isSelected)CommonUtils.TextAppearance(binding.tvTitle,R.style.tsb_4284f4_16)
			tabList.add(binding)
		}
	}

	/**
	 * Selection is read from the tab views rather than from tabInfoList, returning the order state
	 * tags of the tabs currently selected.
	 */
	fun getSelectedTabTags(): Array<String> {
		val tags = ArrayList<String>()

			tabList.forEach { binding ->
				if (binding.root.isSelected) {
					Logger.d("isSelect tab~ : "+binding.root.tag)
					tags.add(binding.root.tag.toString())
				}
			}

		return  tags.toTypedArray()
	}


	/**
	 * Set to false for 1500 ms after the first back press; onBack finishes the activity if a
	 * second press comes in that window.
	 */
	var isBackOk = true


	private fun observeVM() {

		// Shop info is fanned out: delivery call traffic and shop info go to their shared view
		// models, shop info is also saved to the session, and company order and extra data go to
		// this fragment's view models, whose observers below draw them.
		ShopApplication.vmShopInfo.data.observe(viewLifecycleOwner) { shopInfoData ->

			val deliveryCallTraffic = shopInfoData.deliveryCallTraffic
			ShopApplication.vmDeliveryCall.setDataValue(deliveryCallTraffic)
			shopInfoData.shopInfo?.let { myInfo ->
				ShopApplication.vmMyInfo.setDataValue(myInfo)
				UserSession.saveMyInfo(myInfo)
			}
			shopInfoData.companyInfo?.let { companyInfo ->
				binding.layoutSide.tvBranchOfficeTel.text = TelNo(companyInfo.companyTelNo).toString()
			}


			shopInfoData.companyOrder?.let { companyOrder ->
				companyOrderViewModel.dataValue = companyOrder
			}
			shopInfoData.companyExtra?.let { compunetExtra ->
				companyExtraViewModel.dataValue = compunetExtra
			}
		}


		ShopApplication.vmMyInfo.data.observe(viewLifecycleOwner) { myInfo ->
			binding.layoutSide.tvSideShopName.text = myInfo.shopName
			// A missing or non-numeric balance goes through toIntOrNullZero, then toComma, with
			// the won suffix added.
			binding.layoutSide.tvCashBalance.text =
				"${CommonUtils.toComma(CommonUtils.toIntOrNullZero(myInfo.shopAccountBalance))}원"
			binding.layoutSide.tvBankName.text = myInfo.shopVirtualBankName.toString()
			binding.layoutSide.tvBankAccount.text = myInfo.shopVirtualBankNo.toString()

			binding.layoutSide.tvVersion.text = "버전 정보 v1.9.29"
			binding.layoutSide.tvBranchOfficeName.text = myInfo.companyName.toString()
			binding.layoutSide.layoutCompany.setOnClickListener(object : ClickListener{
				override fun onClicked(v: View) {
					val dialog = DialogCall()
					val info = ConfirmPopupInfo()
					// The dialog is built from the text views, so it shows whatever the
					// companyInfo observer last wrote for the branch phone.
					info.title = binding.layoutSide.tvBranchOfficeName.text.toString()
					info.content = binding.layoutSide.tvBranchOfficeTel.text.toString()
					dialog.setDlgData(info)
					dialog.show(childFragmentManager, "")
				}
			})

			binding.layoutSide.ivAccountCopy.setOnClickListener(object : ClickListener{
				override fun onClicked(v: View) {
					context?.let { it1 ->
						it1.copyToClipboard(
							myInfo.shopVirtualBankNo
						)
					}
				}
			})
		}

		incomeViewModel.data.observe(viewLifecycleOwner) { income ->
			with(binding) {
				// The count and its suffix go into one SpannableString, and only the substring
				// equal to the number gets the bold font and the 18 dp size.
				tvTotalCompleteCount.text =
					SpannableString(income.totalCallCount.toString() + "건").apply {
						CommonUtils.setFontChange(
							this,
							ShopApplication.boldFont,
							income.totalCallCount.toString()
						)
						CommonUtils.setSizeChange(
							this,
							CommonUtils.dpToPx(18),
							income.totalCallCount.toString()
						)
					}

				tvTotalPrice.text =
					SpannableString(CommonUtils.toComma(income.totalOrderFoodCost) + "원").apply {
						CommonUtils.setFontChange(
							this,
							ShopApplication.boldFont,
							CommonUtils.toComma(income.totalOrderFoodCost).toString()
						)
						CommonUtils.setSizeChange(
							this,
							CommonUtils.dpToPx(18),
							CommonUtils.toComma(income.totalOrderFoodCost).toString()
						)
					}
			}
		}

		ShopApplication.vmDeliveryCall.data.observe(viewLifecycleOwner) { callTraffic ->
			with(binding) {
				tvDeliveryCnt.visibility = if (callTraffic.shopOrderCountDisplayYn == "Y") {
					View.VISIBLE
				} else View.INVISIBLE
				layoutTrafficShow.visibility = if (callTraffic.callTrafficShowYn == "Y") {
					View.VISIBLE
				} else View.INVISIBLE


				// Traffic levels "1", "2" and "3" each set a colored dot and a label; any other
				// value clears the label and leaves the dot as it was.
				tvDeliveryStatus.text = when (callTraffic.callTrafficManualTrafficLevel) {
					"1" -> {
						ivStatusTime.setBackgroundResource(R.drawable.oval_008000)
						"원활"
					}

					"2" -> {
						ivStatusTime.setBackgroundResource(R.drawable.oval_ffd400)
						"지체"
					}

					"3" -> {
						ivStatusTime.setBackgroundResource(R.drawable.oval_fd431f)
						"정체"
					}

					else -> {
						""
					}
				}
				// This condition holds whenever shopReceiveCallForbid is "Y", whatever the delay
				// flag says, so a receive ban is shown ahead of a delay time.
				tvDeliveryCallTraffic.text = if (
					callTraffic.shopReceiveCallForbid == "Y"
					&& callTraffic.shopCallDelayTimeUseYn == "Y"
					|| callTraffic.shopReceiveCallForbid == "Y"
				) {
					// An apply time of 0 shows the plain ban label; otherwise, for example 5, it
					// shows "5분 후 접수금지" with the 5 drawn bold, at 21 dp and in red.
					if (callTraffic.shopReceiveCallForbidApplyTime == 0) {
						"접수금지"
					} else {
						SpannableString("${callTraffic.shopReceiveCallForbidApplyTime}분 후 접수금지")
							.apply {
								CommonUtils.setFontChange(
									this,
									ShopApplication.boldFont,
									callTraffic.shopReceiveCallForbidApplyTime.toString()
								)
								CommonUtils.setSizeChange(
									this,
									CommonUtils.dpToPx(21),
									callTraffic.shopReceiveCallForbidApplyTime.toString()
								)
								CommonUtils.setColorChange(
									this,
									ContextCompat.getColor(requireContext(), R.color.fd431f),
									callTraffic.shopReceiveCallForbidApplyTime.toString()
								)
							}
					}
				} else if (callTraffic.shopCallDelayTimeUseYn == "Y") {
					SpannableString("지연시간 ${callTraffic.shopCallDelayTime}분")
						.apply {
							CommonUtils.setFontChange(
								this,
								ShopApplication.boldFont,
								callTraffic.shopCallDelayTime.toString()
							)
							CommonUtils.setSizeChange(
								this,
								CommonUtils.dpToPx(21),
								callTraffic.shopCallDelayTime.toString()
							)
							CommonUtils.setColorChange(
								this,
								ContextCompat.getColor(requireContext(), R.color.fd431f),
								callTraffic.shopCallDelayTime.toString()
							)
						}
				} else {
					""
				}

				// The dong settings row is shown when there is at least one delayed or forbidden
				// area, and is otherwise kept INVISIBLE so it still takes up its space.
				if (callTraffic.delayedDongriList.isNotEmpty() || callTraffic.forbiddenDongriList.isNotEmpty()) {
					binding.layoutDong.visibility = View.VISIBLE
				} else {
					binding.layoutDong.visibility = View.INVISIBLE
				}
			}
		}

		companyOrderViewModel.data.observe(viewLifecycleOwner) { data ->
			binding.tvDeliveryCnt.text =
				"접수 ${data.receiveCount}건 / 진행 ${data.progressCount}건"
		}

		companyExtraViewModel.data.observe(viewLifecycleOwner) {
			// A "Y" authority, or a null or empty one, shows the summed charge; anything else
			// shows only how many entries there are.
			if (UserSession.getUserInfo()?.authorities?.manageExtraChargeShowYn == "Y" || UserSession.getUserInfo()?.authorities?.manageExtraChargeShowYn.isNullOrEmpty()) {
				var data = 0
				it.forEach { d ->
					data += d.extraCharge + d.minCharge
				}
				binding.tvDeliveryCharge.text =
					"할증료 ${CommonUtils.toComma(data)}원"
			} else {
				binding.tvDeliveryCharge.text = "할증료 ${it.size}건"
			}
		}

		ShopApplication.vmOrderList.data.observe(viewLifecycleOwner) { it ->
			Logger.d("--------it : " + it)
			// Each new order list goes to the adapter and also updates every tab badge.
			adapter.setArrayList(it)
			updateTabCounts(it)
		}
	}

	/**
	 * Counts orders per tab by its tag, using the order state or state group the tag names, then
	 * keeps only orders that pass orderFilter.checkFilter.
	 */
	fun updateTabCounts( it : ArrayList<OrderListResponse.Data>){
		val itList = it
		tabList.forEach { binding ->
			val text = binding.tvCnt
			val list = when (binding.root.tag) {
				"WAIT" -> {
					itList.filter { it.orderState == "WAIT" }.filter{orderFilter.checkFilter(it)}
				}

				"RECEIVE" -> {
					itList.filter { it.orderState in OrderStates.recevieJoinState }.filter{orderFilter.checkFilter(it)}
				}

				"CALL" -> {
					itList.filter { it.orderState == "CALL" }.filter{orderFilter.checkFilter(it)}
				}

				"SELF" -> {
					itList.filter { it.orderState == "SELF" }.filter{orderFilter.checkFilter(it)}
				}

				"PICKUP" -> {
					itList.filter { it.orderState == "PICKUP" }.filter{orderFilter.checkFilter(it)}
				}

				"TAKEOUT" -> {
					itList.filter { it.orderState == "TAKEOUT" }.filter{orderFilter.checkFilter(it)}
				}

				"COMPLETE" -> {
					itList.filter { it.orderState in OrderStates.completeJoinState }.filter{orderFilter.checkFilter(it)}
				}

				"CANCEL" -> {
					itList.filter { it.orderState in OrderStates.cancelState }.filter{orderFilter.checkFilter(it)}
				}

				"ALL" -> {
					itList.filter{orderFilter.checkFilter(it)}
				}

				else -> {
					// A tag not listed here gets a null list, which is shown as "0".
					null
				}
			}
			text.text = if (list == null)"0" else "${CommonUtils.toIntOrNullZero(list.size.toString())}"
			// Badges top out at two digits: 150 matching orders show "99+".
			if (CommonUtils.toIntOrNullZero(text.text.toString()) > 99) text.text = "99+"
		}
	}

	@SuppressLint("SetTextI18n")
	private fun setListener() {
		binding.rvMainOrder.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)

				// Scrolling up or staying put passes 0, which plays view_ic; scrolling down passes
				// -300, past the -50 threshold in icAni, which plays hide_ic.
				if (dy <= 0) icAni(0)
				else icAni(-300)
			}
		})

		binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
			override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
				if (preOffSet != verticalOffset) {
					preOffSet = verticalOffset
					icAni(verticalOffset)
					val maxScroll = appBarLayout?.totalScrollRange ?: 1
					val maxScrollFloat = maxScroll.toFloat()
					// Example: totalScrollRange 200 and offset -50 give alpha (200 - 50) / 200 =
					// 0.75, and full collapse at -200 gives 0.
					val percentageAlpha = (maxScrollFloat - abs(verticalOffset)) / maxScrollFloat
					Log.d(
						"heylee",
						"verticalOffset : $verticalOffset maxScroll : $maxScroll percentageAlpha $percentageAlpha"
					)

					try {
						binding.layoutTop1.alpha = percentageAlpha
						binding.layoutTopInfo2.alpha = percentageAlpha
						binding.layoutTopInfo1.let { view ->
							(view.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
								view.layoutParams = (view.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
									// The top info block moves down as the bar collapses, from
									// main_top_layout at alpha 1 to main_top_layout plus 7.5 dp at
									// alpha 0.
									val max = view.resources.getDimension(R.dimen.main_top_layout) + (CommonUtils.dpToPx(7.5f) * (1f - percentageAlpha))
									topMargin = max.roundToInt()
								}
							}
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}
		})

		binding.tvDongSetting.setOnClickListener(object : ClickListener {
			override fun onClicked(v: View) {
				ShopApplication.vmDeliveryCall.showDongPopup(this@FMMain)
			}
		})

		// Collection is suspended whenever the view is not resumed and ends with the view
		// lifecycle.
		viewLifecycleOwner.lifecycleScope.launchWhenResumed {
			iconAniFlow
				.flatMapLatest {
					flowOf(it)
				}.collectLatest {
					with(binding.ivOrder) {
						// Only non-negative offsets make the order icon visible and play ic_hide;
						// negative values are ignored here.
						if (it >= 0) {
							this.visibility = View.VISIBLE
							val animation = AnimationUtils.loadAnimation(context, R.anim.ic_hide)
							startAnimation(animation)
						}
					}
				}
		}
	}

	private fun checkPopups() {
           // Returns on every call after the first for this fragment instance.
           if (popupsChecked) {
               return
           }
           popupsChecked = true
           UserSession.checkUnPayPopup(childFragmentManager, true)
           UserSession.checkLowCash(childFragmentManager)
    }

	fun loadShopData(isRestart : Boolean=true) {
		incomeViewModel.getInfo()
		ShopApplication.vmOrderList.getInfo()
		// Restarting MQTT is the default, as used by onResume; the reconnect event passes false.
		if(isRestart)(activity as MainActivity).startMqtt()

	}


	override fun onBack(): Boolean {
				// With the drawer open, back only closes it and the exit countdown is not started.
				if(binding.layoutDrawer.isOpen){
					binding.layoutDrawer.closeDrawers()
					return false
				}
		if(isBackOk){
			isBackOk = false
			this.showToast("한번 더 누르면 종료")
			// The flag is reset on an IO coroutine 1500 ms later, so a second press within that
			// time finishes the activity.
			CoroutineScope(Dispatchers.IO).launch {
				delay(1500)
				isBackOk = true
			}
		}else{
			activity?.finish()
		}

		// Returns false on every path, including the drawer and exit cases.
		return false
	}


	/**
	 * Being a StateFlow, it passes on a value only when it differs from the current one, so
	 * repeated equal offsets do not retrigger the collector.
	 */
	private val iconAniFlow = MutableStateFlow(0)
	fun icAni(verticalOffset: Int) {
		val bindIg =
			AnimatorInflater.loadAnimator(context, if (verticalOffset > -50) R.animator.view_ic else R.animator.hide_ic)
		bindIg.setTarget(binding.ivOrder)
		bindIg.start()

		// Emission waits until the fragment is resumed; the collector in setListener then handles
		// non-negative values.
		lifecycleScope.launchWhenResumed {
			iconAniFlow.emit(verticalOffset)
		}
	}

	private val clickListener = object : ClickListener {
		override fun onClicked(v: View) {
			when (v) {
				binding.ivOrder -> {
					// Views are matched by identity against the binding, and each case either
					// navigates, opens the drawer or shows a bottom sheet.
					v.findNavController().navigate(R.id.action_FMOrderReception)
				}

				binding.ivNotice -> {
					v.findNavController().navigate(R.id.action_FMMain_to_FMNotice)
				}

				binding.ivSideMenu -> {
					binding.layoutDrawer.openDrawer(binding.layoutSide.layoutSideDrawer)
				}

				binding.ivSearch -> {
					v.findNavController().navigate(R.id.action_FMMain_to_FMSearchOrder)
				}

				binding.ivFilter -> {
					BottomOrderFilter().apply {
						// The bottom sheet gets this fragment's OrderFilter instance, the same one
						// that holds tab state and is read by updateTabCounts.
						orderFilter = this@FMMain.orderFilter
						this.show(this@FMMain.childFragmentManager, "")
					}
				}

				binding.layoutDeliveryChargeInfo -> {
					BottomExtraCharge().apply {
						setMVmCompanyExtra(this@FMMain.companyExtraViewModel)
						this.show(this@FMMain.childFragmentManager, "")
					}
				}
			}
		}
	}

	private val drawerClickListener = object : ClickListener {
		override fun onClicked(v: View) {

			// The drawer is closed with no animation before any navigation, so on return it does
			// not show half open.
			binding.layoutDrawer.closeDrawer(Gravity.START, false)
			when (v) {
				// The close and history entries do nothing beyond closing the drawer.
				binding.layoutSide.ivSideClose,
				binding.layoutSide.tvSideHistory,
				-> {

				}

				binding.layoutSide.tvNoticeList -> {
					v.findNavController()
						.navigate(R.id.action_FMMain_to_FMNoticeList)
				}

				binding.layoutSide.tvSidePastOrder -> {
					v.findNavController()
						.navigate(R.id.action_FMMain_to_FMPastOrder)
				}

				binding.layoutSide.tvStatisticsHistory -> {
					v.findNavController()
						.navigate(R.id.action_FMMain_to_FMStatisticsHistory)
				}

				binding.layoutSide.tvSideSetting -> {
					v.findNavController()
						.navigate(R.id.action_FMMain_to_FMSetting)
				}

				binding.layoutSide.tvSideSound -> {
					v.findNavController()
						.navigate(R.id.action_FMMain_to_FMSound)
				}

				else -> {}
			}
		}
	}

	fun navigateToLink() {
		// A blank LINK leaves the screen alone; any other value is cleared and sent to the notice
		// screen whatever its content.
		if (LINK.isNotBlank()) {
			Logger.d("LINK :" + LINK)
			LINK = ""
			findNavController().navigate(R.id.action_FMMain_to_FMNotice)
		}
	}
}
