/*
 * Shows two lists of areas from the CallTrafficData given to the constructor. The first lists
 * areas where calls are forbidden, each with a live countdown until its restriction ends. The
 * second lists areas with a call delay in minutes. onViewCreated fills both lists once and starts
 * a java.util.Timer that reruns loopTextSet every 500 ms. Each run hops to the main thread in a
 * coroutine and rebuilds both texts from scratch. startTimer, dismiss and onDestroyView all work
 * on the shared timer field; the last two cancel it so that ticks stop with the dialog.
 */
package com.norvilia.shop.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvilia.shop.R
import com.norvilia.shop.data.response.DeliveryCallTrafficResponse
import com.norvilia.shop.databinding.DlgTrafficBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.ui.listener.ClickListener
import app.extension.setColorChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/** Dialog listing forbidden and delayed call areas, refreshed periodically by a timer. */
class DlgTraffic(
    var data: DeliveryCallTrafficResponse.CallTrafficData
) : DialogFragment() {
    /** Used by the fragment manager when it re-creates the dialog; the data is not kept. */
    constructor() : this(DeliveryCallTrafficResponse.CallTrafficData())

    private val binding by viewBindingFragment(
        DlgTrafficBinding::class.java,
        R.id.layoutDlgRoot,
        emptyVbCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dlg_traffic, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations =
            R.style.DialogAnimation
    }

    /**
     * Created with the instance and replaced in startTimer. The old timer is cancelled first, so
     * only one timer ticks at a time.
     */
    var timer: Timer? = Timer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OK closes through this class's dismiss, which also cancels the timer. A root tap closes
        // the Dialog directly, and the timer then stops in onDestroyView when the fragment is
        // removed.
        data?.let { data ->

            val clickListener = object: ClickListener {
                override fun onClicked(v: View) {
                    if (v == binding.tvOk) {
                        dismiss()
                    } else if(v == binding.layoutDlgRoot) {
                        dialog?.dismiss()
                    }
                }
            }

            // This fills the text immediately; the timer's first tick, at zero delay, fills it
            // again right after.
            loopTextSet()

            startTimer()

            binding.tvOk.setOnClickListener(clickListener)
            binding.layoutDlgRoot.setOnClickListener(clickListener)
        }
    }

    fun startTimer(){
        timer?.cancel()
        timer = Timer()
        // run executes on the Timer's own background thread, which is why loopTextSet switches to
        // the main thread before touching views.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                loopTextSet()
            }
        }, 0, 500)
    }

    fun loopTextSet(){
        // Each call launches a new coroutine in a scope not tied to the fragment's lifecycle. A
        // tick already queued can therefore run after the timer is cancelled; the context check
        // below skips the work in that case.
        CoroutineScope(Dispatchers.Main).launch{
            try {
                // Without an explicit locale or zone, parsing uses the device's default time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var d = Date(System.currentTimeMillis())

                if(context != null) {
                    val alFObj = ArrayList<String>()
                    val sbFObj = StringBuilder()

                    data?.forbiddenDongriList?.let {
                        for(lst in it) {
                            val calFrom: Calendar = Calendar.getInstance()
                            // The restriction ends at the update time plus dongriCallForbidTime
                            // minutes. A string that fails to parse throws ParseException, which
                            // is caught below and abandons the whole tick.
                            calFrom.time = sdf.parse(lst.dongriCallForbidUptDatetime)
                            calFrom.add(Calendar.MINUTE, lst.dongriCallForbidTime);

                            val old = calFrom.time

                            // Example: updated at 12:00:00 with 10 minutes, so the restriction
                            // ends at 12:10:00. If it is now 12:03:30, diff is 390000 ms, which is
                            // 390 s, shown in minute form as 6 because integer division drops the
                            // 30 s. At 45 s left the second form is used. At 0 or below, sDiff
                            // stays empty.
                            val diff = old.time - d.time

                            // difference in seconds
                            val seconds = diff / 1000
                            var sDiff = ""
                            if (seconds >= 60) {
                                sDiff = "" + "(" + "${seconds / 60}" + "분" + " " + "후)"
                            } else if (seconds > 0) {
                                sDiff = "" + "(" + "${seconds}" + "초" + " " + "후)"
                            }

                            // Every area gets a line, including an expired one without a suffix.
                            // Only non-empty suffixes are collected for coloring.
                            sbFObj.append(lst.eupmyeondong + "${sDiff}")
                            sbFObj.append("\n")

                            if(sDiff.isNotEmpty()) {
                                alFObj.add("${sDiff}")
                            }
                        }
                    }


                    // Each entry adds a newline, so the section is visible whenever the list has
                    // any entry and hidden for a null or empty list.
                    if (sbFObj.toString().isNotEmpty()) {
                        binding.layoutForbiddenDong.visibility = View.VISIBLE
                            val sp = SpannableString(sbFObj.toString())
                            for(str in alFObj) {
                                // Each collected suffix is passed to setColorChange with the
                                // fd431f color.
                                sp.setColorChange(ContextCompat.getColor(requireContext(),
                                    R.color.fd431f), str)
                            }
                            binding.tvContent1.text = sp
                    } else {
                        binding.layoutForbiddenDong.visibility = View.GONE
                    }

                    val alDObj = ArrayList<String>()
                    val sbDObj = StringBuilder()

                    data?.delayedDongriList?.let {
                        for(lst in it) {
                            // The suffix depends only on the configured delay minutes, so these
                            // lines do not change between ticks, though they are rebuilt every 500
                            // ms.
                            val sDiff = "" + "(" + "${lst.dongriCallDelayTime}" + "분" + " " + "지연)"

                            sbDObj.append(lst.eupmyeondong + "${sDiff}")
                            sbDObj.append("\n")

                            alDObj.add("${sDiff}")
                        }
                    }

                    if (sbDObj.toString().isNotEmpty()) {
                        binding.layoutDelayedDong.visibility = View.VISIBLE
                        val sp = SpannableString(sbDObj.toString())
                        for(str in alDObj) {
                            sp.setColorChange(ContextCompat.getColor(requireContext(),
                                R.color.fd431f), str)
                        }
                        binding.tvContent2.text = sp
                    } else {
                        binding.layoutDelayedDong.visibility = View.GONE
                    }
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }



    /**
     * This stops further timer ticks. Coroutines that were already launched are not cancelled by
     * it.
     */
    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }

    override fun onDestroyView() {
        // Cancels the timer before the view and binding are torn down.
        timer?.cancel()
        super.onDestroyView()
    }
}
