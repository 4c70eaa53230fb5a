/*
 * Shows a full-screen dialog that steps through the notice list held in
 * ShopApplication.vmShopInfo.noticeListData, one notice at a time. It shows a "position/total"
 * indicator and previous and next arrows. A status icon marks a notice as new or modified, by
 * comparing its update time with the value saved in preferences the last time it was shown. The
 * companion fields are shared by every instance: visibleDialog tells whether a dialog is up, and
 * position is the 1-based notice index, reset to 1 by show and by DLG_NOTICE events. The dialog is
 * on the EventBus from onCreate until dismiss or onDestroy, and a DLG_NOTICE event redraws it from
 * the first notice once it is resumed.
 */
package com.norvilia.shop.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.event.EventMessage
import app.extension.CommonUtils
import app.log.Logger
import app.prefs.PrefsHelper
import app.ui.listener.ClickListener
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.NoticeListResponse
import com.norvilia.shop.databinding.DlgFullNoticeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DlgFullNotice : DialogFragment() {
    companion object {
        /**
         * True from show until dismiss or onDetach, so other code can check whether a notice
         * dialog is already on screen.
         */
        var visibleDialog: Boolean = false;
        /**
         * 1-based index of the notice on display; showNotice clamps it to the list size.
         */
        var position = 1
    }

    private val binding: DlgFullNoticeBinding by viewBindingFragment(
        DlgFullNoticeBinding::class.java,
        R.id.layoutDlgRoot,
        emptyVbCallback()
    )

    //---------------------------------------------------------------
    // forground
    //---------------------------------------------------------------
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        // Registered here and unregistered in dismiss or onDestroy. The isRegistered checks there
        // let dismiss run more than once.
        EventBus.getDefault().register(this);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dlg_full_notice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView();

        showNotice(ShopApplication.vmShopInfo.noticeListData.value)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        visibleDialog = true;
        // Reset before super.show, so onViewCreated opens on the first notice.
        position = 1;
        super.show(manager, tag)
    }

    override fun dismiss() {
        visibleDialog = false;
        super.dismiss()

        // The isRegistered guard makes a second dismiss, or the later onDestroy, a no-op instead
        // of a failing unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        activity?.let {
            CommonUtils.hiddenKeyboard(it)
        }
    }


    override fun onDetach() {
        // Also clears the flag when the fragment detaches without passing through dismiss.
        visibleDialog = false;
        super.onDetach()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun initView() {
        val listener = object : ClickListener {
            override fun onClicked(v: View) {
                when (v) {
                    binding.tvClose, binding.ivClose -> {
                        dismiss()
                    }
                    binding.ivPre -> {
                        // ivPre is visible only when position > 1 and ivNext only when position <
                        // size, so these steps keep position within 1..size.
                        position--
                        showNotice(ShopApplication.vmShopInfo.noticeListData.value!!)
                    }
                    binding.ivNext -> {
                        position++
                        showNotice(ShopApplication.vmShopInfo.noticeListData.value!!)
                    }
                }
            }
        }
        binding.ivPre.setOnClickListener(listener)
        binding.ivNext.setOnClickListener(listener)
        binding.tvClose.setOnClickListener(listener)
        binding.ivClose.setOnClickListener(listener)
    }

    private fun showNotice(list: ArrayList<NoticeListResponse.NoticeItem>?) {
        // index: 1indexed
        if (null == list) {
            return
        }

        // Clamps a stale position after the list has shrunk: position 5 with 3 notices becomes 3.
        // With an empty list, position becomes 0, the indicator reads "0/0", both arrows hide, and
        // the check below returns before get is called.
        if (position > list!!.size)
            position = list!!.size
        binding.tvStepInfo.text = "${position}/${list!!.size}"

        binding.ivPre.visibility = if (position > 1) View.VISIBLE else View.GONE
        binding.ivNext.visibility = if (position < list!!.size) View.VISIBLE else View.GONE

        if (position < 1)
            return
        val index = position - 1
        val item = list!!.get(index)

        binding.tvTitle.text = item.noticeTitle
        binding.tvContent.text = item.noticeContent
        binding.tvCompanyAndDate.text = "${item.companyName} | ${item.noticeStartDate}"

        // Identifies a notice by its sequence number plus its registration time; the stored value
        // is the update time it had when it was last displayed.
        val key = item.noticeSeq.toString() + item.noticeRegDatetime
        val recievedNoticeDate = PrefsHelper.getString(requireContext(), key, "")
        // No stored value means the notice has never been shown, so it is marked new. A different
        // stored update time means it changed since then, so it is marked modified. Otherwise no
        // icon is shown.
        if (recievedNoticeDate.isNullOrEmpty()) {
            binding.ivStatus.setImageResource(R.drawable.icon_new)
        } else if (recievedNoticeDate != item.noticeUptDatetime) {
            binding.ivStatus.setImageResource(R.drawable.icon_modify)
        } else {
            binding.ivStatus.setImageBitmap(null)
        }

        // Records the current update time, so the next time this notice is shown it carries no
        // icon unless it changes again.
        PrefsHelper.putString(
            requireContext(),
            key,
            item.noticeUptDatetime
        )
    }

    //region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        Logger.d("DlgSelfPay onMessageEvent event " + event.eventId + "  " + event.mMessage)

        when (event.eventId) {
            EventMessage.BusEventType.DLG_NOTICE -> {
                // Postpones the redraw until the dialog is resumed, so the binding is only read
                // while the view is up.
                lifecycleScope.launchWhenResumed {
                    try {
                        position = 1
                        showNotice(ShopApplication.vmShopInfo.noticeListData.value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    //endregion

}
