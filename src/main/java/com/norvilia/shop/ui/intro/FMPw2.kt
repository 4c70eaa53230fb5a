/*
 * A six-digit PIN pad screen whose ten digit buttons get a random layout. The "pw_type" argument
 * chooses one of four flows: checking the stored second password, checking it before a change,
 * creating one, or entering a new one during a change. Each tap appends a digit to inputDigits,
 * and updateDots mirrors the count as filled dots. At the sixth digit, pwAllInput dispatches by
 * pwType. The create and change flows take two entries: the first is held in savedPw and the
 * re-entry row is shown, and the second must match before the value is written to preferences
 * under "user_pw2" and a dialog leads on. initAllPW resets savedPw, the digits and the dots, and
 * is the shared recovery step after mismatches, clears and back presses.
 */
package com.norvilia.shop.ui.intro

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.extension.CommonUtils
import app.extension.showToast
import app.mqtt.order.ConfirmPopupInfo
import app.order.format.PasswordEncryptor
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseActivity
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.databinding.FmPw2Binding
import com.norvilia.shop.ui.dialog.DlgTitle
import app.dialog.DialogListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.ui.listener.ClickListener
import java.util.Random

/**
 * Registered as a back-key listener, so hardware back presses arrive in onBack and are handled per
 * pwType.
 */
class FMPw2 : BaseFragment(R.layout.fm_pw2), BaseActivity.OnKeyBackPressedListener {
    private val binding: FmPw2Binding by viewBindingFragment()

    /**
     * Holds the ten pad buttons; shuffleNumberButtons gives each a distinct digit as both its text
     * and its tag.
     */
    private val numberButtons: ArrayList<TextView> = ArrayList()
    /**
     * Dots for the first entry; pwReDots holds the re-entry row. Both have six views, matching
     * MAX_PW_LENGTH, so updateDots can index up to inputDigits.size without going out of range.
     */
    private val pwDots: ArrayList<TextView> = ArrayList()
    private val pwReDots: ArrayList<TextView> = ArrayList()
    /**
     * Digit strings taken from the tapped buttons' tags, never more than MAX_PW_LENGTH long;
     * getPwString joins them in tap order.
     */
    private val inputDigits: ArrayList<String> = ArrayList()


    /**
     * Replaced in onViewCreated. A missing argument becomes the string "null", which matches none
     * of the four actions, so six digits then trigger no flow.
     */
    private var pwType: String = "create_pw"
    /**
     * Empty means the first-entry stage. Non-empty holds the PasswordEncryptor.encrypt result of
     * the first entry, and this also makes updateDots draw on the re-entry row while it is shown.
     */
    private var savedPw: String = ""

    companion object {
        // 동작 정의
        const val _ActionAuthPW : String =  "auth_pw"
        const val _ActionAuthChangePW : String =  "auth_change_pw"
        const val _ActionCreatePW : String =  "create_pw"
        const val _ActionChangePW : String =  "change_pw"

        /**
         * Limits how many digits numberListener accepts; pwAllInput acts once six are present.
         */
        const val MAX_PW_LENGTH = 6

        // Vibration pattern for devices below API 26
        private val vibratePattern = longArrayOf(
            0, 70, // 0.07 sec
            10, 40 // 0.05 sec
        )
    }

    /**
     * True means the next back press in auth mode only shows a toast. False opens a 1.5 second
     * window in which another press finishes the activity.
     */
    var isBackOk = true

    override fun onResume() {
        super.onResume()
        CommonUtils.updateStatusBarIconColor(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // Chooses the flow for pwAllInput, updateUiForType, initAllPW and onBack.
        pwType = bundle?.getString("pw_type").toString()

        initView()
    }

    /**
     * The lists are cleared before they are filled, so running this again does not duplicate
     * views. They must be filled before shuffleNumberButtons, which walks numberButtons.
     */
    fun initView() {
        // pws
        pwDots.clear()
        pwDots.add(binding.tvPw1)
        pwDots.add(binding.tvPw2)
        pwDots.add(binding.tvPw3)
        pwDots.add(binding.tvPw4)
        pwDots.add(binding.tvPw5)
        pwDots.add(binding.tvPw6)

        pwReDots.clear()
        pwReDots.add(binding.tvPwRe1)
        pwReDots.add(binding.tvPwRe2)
        pwReDots.add(binding.tvPwRe3)
        pwReDots.add(binding.tvPwRe4)
        pwReDots.add(binding.tvPwRe5)
        pwReDots.add(binding.tvPwRe6)

        // number
        numberButtons.clear()
        numberButtons.add(binding.txtNumber1)
        numberButtons.add(binding.txtNumber2)
        numberButtons.add(binding.txtNumber3)
        numberButtons.add(binding.txtNumber4)
        numberButtons.add(binding.txtNumber5)
        numberButtons.add(binding.txtNumber6)
        numberButtons.add(binding.txtNumber7)
        numberButtons.add(binding.txtNumber8)
        numberButtons.add(binding.txtNumber9)
        numberButtons.add(binding.txtNumber10)

        // Set on click listeners for number buttons
        binding.txtNumber1.setOnClickListener(numberListener)
        binding.txtNumber2.setOnClickListener(numberListener)
        binding.txtNumber3.setOnClickListener(numberListener)
        binding.txtNumber4.setOnClickListener(numberListener)
        binding.txtNumber5.setOnClickListener(numberListener)
        binding.txtNumber6.setOnClickListener(numberListener)
        binding.txtNumber7.setOnClickListener(numberListener)
        binding.txtNumber8.setOnClickListener(numberListener)
        binding.txtNumber9.setOnClickListener(numberListener)
        binding.txtNumber10.setOnClickListener(numberListener)
        // The delete area shares numberListener, which tells digits from delete by view identity.
        binding.layoutDelete.setOnClickListener(numberListener)

        binding.tvClear.setOnClickListener(listener)
        binding.ivBack.setOnClickListener(listener)
        binding.ivClose.setOnClickListener(listener)
        binding.tvForgetPW.setOnClickListener(listener)

        // Shuffle number buttons initially
       shuffleNumberButtons()

        // Sets the texts and visibility for the current pwType after the pad is ready.
        updateUiForType()
    }

    /**
     * Back during the second entry, when savedPw is set, returns to the first entry instead of
     * leaving the screen. Close always pops this screen.
     */
    val listener: ClickListener = ClickListener { v->
        when(v) {
            binding.tvForgetPW -> {
                v.findNavController().navigate(R.id.action_FMPw2_to_FMPwCheck)
            }
            binding.ivBack -> {
                if (!savedPw.equals("")) {
                    initAllPW()
                } else {
                    v.findNavController().popBackStack()
                }
            }
            binding.ivClose -> {
                v.findNavController().popBackStack()
            }
            binding.tvClear -> {
                initAllPW()
            }
        }
    }

    /**
     * Digit taps past six are ignored. Delete removes the newest digit, or, with nothing entered,
     * vibrates.
     */
    private val numberListener = View.OnClickListener { v ->
        if (v == binding.txtNumber1 || v == binding.txtNumber2 || v == binding.txtNumber3 || v == binding.txtNumber4 || v == binding.txtNumber5 || v == binding.txtNumber6 || v == binding.txtNumber7 || v == binding.txtNumber8 || v == binding.txtNumber9 || v == binding.txtNumber10) {
            // Add the number clicked to the input digits
            if (inputDigits.size < MAX_PW_LENGTH) {
                // The tag carries the digit the shuffle gave this button, so the value follows the
                // shown text, not the position. If txtNumber1 shows "7", tapping it adds "7".
                val clickedNumber = v.tag as String
                inputDigits.add(clickedNumber)
                updateDots()

                // Called after every digit; only the sixth leads to verification.
                pwAllInput()
            }
        } else if (v == binding.layoutDelete) {
            // Remove the last entered digit
            if (inputDigits.isNotEmpty() ) {
                inputDigits.removeAt(inputDigits.size - 1)
                updateDots()
            } else {
                // Deleting with no digits while the re-entry row is visible restarts from the
                // first entry.
                if(binding.layoutPwRe.isShown) {
                    initAllPW()
                }
                vibrate()
            }
        }
    }

    /**
     * Each pass picks a random index among the remaining digits and removes it, so the pool
     * shrinks from 10 to 1 and every digit lands on exactly one button. The pool has ten entries,
     * so numberButtons must not hold more than ten views.
     */
    private fun shuffleNumberButtons() {
        Log.d("jdoe", "numberArr ${numberButtons.size}")

        val numbers: ArrayList<String> = ArrayList()
        for(n in 0..9) {
            numbers.add("" + n)
        }

        val random = Random()
        numberButtons.size.let { loop ->
            for (i in 0 until loop) {
                val index = random.nextInt(numbers.size)
                numberButtons[i].text = numbers[index]
                numberButtons[i].tag = numbers[index]
                numbers.removeAt(index)
            }
        }
    }




    // 입력이 끝남
    fun pwAllInput() {
        // Runs only when the sixth digit arrives, then dispatches on pwType.
        if(inputDigits.size == 6) {
            when (pwType) {
                _ActionChangePW -> {
                    handleChangePw()
                }
                _ActionAuthPW -> {
                    verifyAuthPw()
                }
                _ActionCreatePW -> {
                    handleCreatePw()
                }
                _ActionAuthChangePW -> {
                    // 기존 비밀번호 확인
                    verifyAuthChangePw()
                }
            }
        }
    }

    /**
     * Compares the stored preference value directly with the typed digit string. A match opens the
     * main screen; a mismatch shows the error and clears the input.
     */
    private fun verifyAuthPw() {
        val storedPw = PrefsHelper.getString(context, "user_pw2")
        if (storedPw == getPwString()) {
            binding.tvErrorDes.visibility = View.INVISIBLE
            findNavController().navigate(R.id.action_FMPw2_to_FMMain)
        } else {
            binding.tvErrorDes.visibility = View.VISIBLE
            initAllPW()
        }
    }

    /**
     * Two-stage entry of the new password. The first six digits are kept in savedPw and the pad is
     * cleared. The second six are passed through the same encrypt call and compared with it.
     */
    private fun handleChangePw() {
        // 1. 최초 pw 입력 처리
        if (savedPw.isEmpty()) {
            // Entering this branch moves updateDots to the re-entry row, because updateUiForType
            // has already made that row visible for this flow.
            savedPw = PasswordEncryptor.encrypt(getPwString())
            inputDigits.clear()

            updateDots()
            updateUiForType()
        } else {
            // 2. 암호 비교 처리
            if(savedPw == PasswordEncryptor.encrypt(getPwString())) {
                //인증 성공 - 설정페이지 이동
                // 암호 변경 팝업.  save: U-update/ C-create
                savePwAndNavigate("u", getPwString())
            } else {
                //인증 실패 - 팝업 & 다시 입력
                DlgTitle.showDialogTitle(childFragmentManager, getString(R.string.d_msg_pw_not_set), object : DialogListener {
                    override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                        dialog?.dismiss()
                        //초기화
                        for (dot in pwReDots) {
                            // Also resets the selected state of the re-entry dots, since clearDots
                            // only blanks their text.
                            dot.text = ""
                            dot.isSelected = false
                        }

                        initAllPW()
                    }
                }, false)

            }
        }
    }

    /**
     * On a match, navigates to this same destination with pw_type set to change_pw, so a new
     * instance runs the change flow. On a mismatch, shows the error and resets the pad.
     */
    private fun verifyAuthChangePw() {
        // 기존 비밀번호 is correct
        val oldPw = getPwString()
        val storedPw = PrefsHelper.getString(context, "user_pw2")
        if(storedPw == oldPw) {
            binding.tvErrorDes.visibility = View.INVISIBLE
            initAllPW()
            // 새 비밀번호 입력 화면으로 이동
            val bundle = bundleOf(
                "pw_type" to _ActionChangePW
            )
            findNavController().navigate(R.id.action_FMPw2_to_FMPw2, bundle)

        } else {
            // 기존 비밀번호 is wrong
            binding.tvErrorDes.visibility = View.VISIBLE
            initAllPW()
        }
    }



    /**
     * Same two-stage pattern as handleChangePw. A mismatch sends the user back to the first entry
     * after the dialog.
     */
    private fun handleCreatePw() {
        // 1. 최초 pw 입력 처리
        if (savedPw.isEmpty()) {
            savedPw = PasswordEncryptor.encrypt(getPwString())
            inputDigits.clear()

            // 비밀번호 재입력 안내
            binding.layoutPwRe.visibility = View.VISIBLE
            updateDots()
            updateUiForType()
        } else {
            // 2. 암호 비교 처리
            if(savedPw == PasswordEncryptor.encrypt(getPwString())) {
                // 암호 매칭 성공
                // 암호 저장
                savePwAndNavigate("c", getPwString())
            } else {
                // 인증 실패
                // 팝업
                DlgTitle.showDialogTitle(childFragmentManager, getString(R.string.d_msg_pw_not_set), object : DialogListener {
                    override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                        dialog?.dismiss()
                        // 다시 첫비밀번호부터
                        initAllPW()
                    }
                }, false)

            }
        }
    }

    /**
     * Applies texts and visibility per flow. It is called again after each stage and each reset,
     * so it must leave the screen right both for an empty savedPw and for a set one.
     */
    private fun updateUiForType() {
        when(pwType) {
            _ActionChangePW -> {
                //변경을 위해서는 신규 패스워드로 진행
                binding.tvContent.text  = "신규 2차 비밀번호를 입력해주세요."
                binding.tvContentDes.text = "2차 비밀번호 입력"
                binding.ivBack.visibility = View.VISIBLE
                binding.layoutPwRe.visibility = View.VISIBLE

            }
            _ActionAuthPW -> {
            }
            _ActionCreatePW -> {
                binding.tvContent.text = resources.getString(R.string.des_auth_pw2_req)
                binding.tvContentDes.text = resources.getString(R.string.pw2_input)
                binding.ivClose.visibility = View.INVISIBLE
            }
            _ActionAuthChangePW -> {
                if (savedPw.isEmpty()) {
                    //초기 상태
                    binding.tvContent.text = resources.getString(R.string.pw_input)
                    binding.tvContentDes.text = resources.getString(R.string.pw2_input)
                }

                binding.tvForgetPW.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
            }

        }
        // The forgot-password link is hidden whenever a password is being set, not checked.
        if(pwType == _ActionCreatePW || pwType == _ActionChangePW) {
            binding.tvForgetPW.visibility = View.GONE
        }
    }

    /**
     * "c" and "u" both write the typed digit string under "user_pw2", which the two verify methods
     * compare against. They differ only in the dialog and the destination. Any other mode does
     * nothing.
     */
    private fun savePwAndNavigate(mode: String, savePw: String) {
        if(mode == "c") {
            // 비밀번호를 저장
            PrefsHelper.putString(context, "user_pw2", savePw)
            // 설정 완료 팝업 후 메인으로 이동
            DlgTitle.showDialogTitle(
                childFragmentManager,
                getString(R.string.d_msg_pw_set),
                object : DialogListener {
                    override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                        dialog?.dismiss()
                        // The safe call skips navigation if the view is gone when OK is pressed.
                        view?.findNavController()?.navigate(R.id.action_FMPw2_to_FMMain)
                    }
                },
                false
            )
        } else if(mode == "u") {
            // 비밀번호를 저장
            PrefsHelper.putString(context, "user_pw2", savePw)
            // 2차 비밀번호가 변경되었습니다 팝업
            DlgTitle.showDialogTitle(
                childFragmentManager,
                "2차 비밀번호가 변경되었습니다.",
                object : DialogListener {
                    override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                       dialog?.dismiss()
                        view?.findNavController()?.navigate(R.id.action_FMPw2_to_FMSetting)
                    }
                },
                false
            )
        }
    }

   /** 비밀번호 재입력 후 편집내용 전부 초기화 */
    fun initAllPW() {
        // The change flow keeps the re-entry row, because updateUiForType shows it again for that
        // type anyway.
        if(pwType == _ActionCreatePW || pwType == _ActionAuthChangePW) {
            binding.layoutPwRe.visibility = View.GONE
        }

        clearDots()
        // Clearing savedPw returns every two-stage flow to its first entry.
        savedPw = ""
        inputDigits.clear()

        updateDots()
        updateUiForType()
    }

    /**
     * Redraws one row from scratch. With three digits entered, the first three dots become "●" and
     * are selected, and the other three are blank.
     */
    private fun updateDots() {
        //현재 mode 가  rePw 확인 중 입력 처리.
        if(binding.layoutPwRe.isShown && (savedPw.isNotEmpty())) {
            for (dot in pwReDots) {
                dot.text = ""
                dot.isSelected = false
            }
            val loop = inputDigits.size
            for (i in 0..<loop) {
                pwReDots[i].text = "●"
                pwReDots[i].isSelected = true
            }
        } else {
            // 초기
            for (dot in pwDots) {
                dot.text = ""
                dot.isSelected = false
            }
            val loop = inputDigits.size
            for (i in 0..<loop) {
                pwDots[i].text = "●"
                pwDots[i].isSelected = true
            }
        }
    }

    /**
     * Joins the digits in entry order, so ["4","0","9"] gives "409".
     */
    private fun getPwString(): String {
        val password = StringBuilder()
        for (pw in inputDigits) {
            password.append(pw)
        }
        return password.toString()
    }

    /**
     * Only blanks the text. The selected state is reset by updateDots, which initAllPW calls next.
     */
    private fun clearDots() {

        for (dot in pwReDots) {
            dot.text = ""
        }

        for (dot in pwDots) {
            dot.text = ""
        }
    }

    /**
     * Uses a 100 ms one-shot effect on API 26 and later, and the old pattern call below that. Any
     * exception is caught and ignored, so a failed vibration does not interrupt input.
     */
    private fun vibrate() {
        try {
            val v = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                // Vibrate device
                v.vibrate(vibratePattern, -1)
            }
        } catch (exception: Exception) {

        }
    }

    /**
     * Returns false in every branch. Auth mode needs two presses within 1.5 s to finish the
     * activity. The change flow replays the back button, the auth-change flow replays the close
     * button, and other types do nothing here.
     */
    override fun onBack(): Boolean {

        when(pwType) {
            _ActionAuthPW -> {
                if(isBackOk) {
                    isBackOk = false
                    // 종료 부분, 1.5초 안에 연속 2번이 눌려야 종료
                    this@FMPw2.showToast("한번 더 누르면 종료")
                    // Re-arms isBackOk after the delay, which ends the double-press window.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1500) // 1.5 sec
                        isBackOk = true
                    }
                } else {
                    activity?.finish()
                }
            }
            _ActionChangePW -> {
                // 뒤로가기를 실행하면 기존 비밀번호 입력 발생
                binding.ivBack.performClick()
            }
            _ActionAuthChangePW -> {
                // 뒤로가기를 실행하면 기존 비밀번호 입력 발생
                binding.ivClose.performClick()
            }

            else -> {

            }
        }
        return false
    }


}
