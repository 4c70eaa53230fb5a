/*
 * Plays short .wav alerts bundled as app assets when order events arrive. MqttPlaySound picks a
 * sound from an order message's action and state. For UPDATE messages it checks the cached order
 * list to tell a newly finished cook time apart from other edits. playSound then checks a per-file
 * on/off preference and an optional stored volume, and plays the file on a fresh MediaPlayer that
 * releases itself when playback finishes.
 */
package app.order

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.ui.MainActivity
import app.mqtt.order.MqttOrder
import app.prefs.PrefsHelper
import app.log.Logger

object SoundPlayer {

    /**
     * These asset file names also serve as the preference keys that playSound reads to decide
     * whether each sound is enabled.
     */
    const val SOUND_RECEIVE = "3.접수되었습니다.wav"
    const val SOUND_CALL = "4.배차되었습니다.wav"
    const val SOUND_PICKUP = "6.픽업되었습니다.wav"
    const val SOUND_UPDATE = "10.오더가변경되었습니다.wav"
    const val SOUND_CANCEL = "8.취소되었습니다.wav"
    const val SOUND_FOOD_OUT = "음식나옴.wav"
    const val SOUND_COMPLETE = "9.완료되었습니다.wav"
    const val SOUND_PUSH = "12.새로운메시지가있습니다.wav"
    const val SOUND_WAIT = "17.대기접수되었습니다.wav"

    /**
     * .wav 이름과 표시 이름 매핑
     */
    val soundList: List<FileEntry> = arrayListOf<FileEntry>(
        FileEntry(SOUND_RECEIVE, "주문 접수"),
        FileEntry(SOUND_CALL, "배차 완료"),
        FileEntry(SOUND_PICKUP, "픽업 완료"),
        FileEntry(SOUND_FOOD_OUT, "음식 나옴"),
        FileEntry(SOUND_CANCEL, "오더 취소"),
        FileEntry(SOUND_COMPLETE, "배달 완료"),
        FileEntry(SOUND_UPDATE, "오더 정보수정"),
        FileEntry(SOUND_PUSH, "새 메시지"),
        FileEntry(SOUND_WAIT, "대기 등록")
    )

    @JvmStatic
    fun startPlayer(mPlayer: MediaPlayer) {
        mPlayer.start()
    }

    fun MqttPlaySound(mqttOrder: MqttOrder){
        val data = mqttOrder.data
        val activity = MainActivity.context as Activity

        // The branches are tested from top to bottom and only the first match plays. For example,
        // action CHANGE with state PICKUP fails the receive, wait and call tests and plays
        // SOUND_PICKUP.
        if(data.orderAction == "INSERT" && (OrderStates.receiveState.contains(data.orderState) || data.orderState == "TAKEOUT")){
            // 접수
            playSound(activity, SOUND_RECEIVE)
        } else if((data.orderAction == "CHANGE" || data.orderAction == "INSERT") && "WAIT" == data.orderState) {
            // 대기접수
            playSound(activity, SOUND_WAIT)
        } else if(data.orderAction == "CHANGE" && OrderStates.receiveState.contains(data.orderState)){
            // 접수
            playSound(activity, SOUND_RECEIVE)
        } else if(data.orderAction == "CHANGE" && "CALL" == data.orderState) {
            // 배차
            playSound(activity, SOUND_CALL)
        } else if(data.orderAction == "CHANGE" && "PICKUP" == data.orderState) {
            // 픽업
            playSound(activity, SOUND_PICKUP)
        } else if(data.orderAction == "CHANGE" && OrderStates.cancelState.contains(data.orderState)) {
            // 취소
            playSound(activity, SOUND_CANCEL)
        } else if((data.orderAction == "CHANGE" && OrderStates.completeJoinState.contains(data.orderState)) || (data.orderAction == "UPDATE" && OrderStates.completeJoinState.contains(data.orderState))) {
            // 배달완료
            playSound(activity, SOUND_COMPLETE)
        } else if(data.orderAction == "UPDATE") {
            // Only UPDATE messages whose state is not in completeJoinState reach this point,
            // because those states already played SOUND_COMPLETE above.
            val list = ShopApplication.vmOrderList.dataValue
            var isFoodOut = false
            // If the cached list is null, isFoodOut stays false and the update sound plays.
            list?.let {
                list.forEach {
                    Logger.d("jsmith ${it.orderIdx}  | ${it.orderManageCompleteCookDatetime} | ${mqttOrder.data.orderManageCompleteCookDatetime} ")
                    if(it.orderIdx == mqttOrder.data.orderIdx){
                        // The food-out case is the cached order having no cook-complete time while
                        // the incoming copy has one, for example "" becoming a filled timestamp.
                        if(it.orderManageCompleteCookDatetime.isEmpty() && mqttOrder.data.orderManageCompleteCookDatetime.isNotEmpty()){
                            // 음식나옴
                            isFoodOut = true
                            // This leaves the let block, which ends the scan at the first matching
                            // order.
                            return@let
                        }

                    }
                }
            }
            if(isFoodOut){
                // 음식나옴
                playSound(activity, SOUND_FOOD_OUT)
            } else {
                // 오더 수정
                playSound(activity, SOUND_UPDATE)
            }
        } else {
            // An empty name makes playSound log and return, so messages that match no branch play
            // nothing.
            playSound(activity, "")
        }
    }

    /**
     * fileName.wav 재생
     * 파일 이름에 .wav를 포함해야함
     */
    fun playSound(context: Context?, fileName: String) {
        if(fileName.isEmpty()) {
            Logger.d("playSound, fileName empty")
            return
        }

        // With a null context nothing plays. The asset descriptor is closed when this block ends,
        // which MediaPlayer allows once setDataSource has returned.
        context?.assets?.openFd(fileName)?.use {
            try {
                // The default is "Y", so a sound plays unless its own key has been set to
                // something else.
                val volumeSound = PrefsHelper.getString(context, fileName, "Y")
                if(volumeSound == "Y") {
                    val volume_type = PrefsHelper.getString(context, "volume_type", "0")
                    val volume_ = PrefsHelper.getString(context, "volume", "1.0")
                    val mPlayer = MediaPlayer()
                    Logger.d("set volume ${volume_} ${volume_type}")
                    // The stored volume is applied to both channels only when volume_type is "1".
                    // Otherwise the player keeps its default level.
                    if(volume_type == "1") {
                        mPlayer.setVolume(volume_.toFloat(), volume_.toFloat())
                    }
                    mPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                    mPlayer.prepareAsync()
                    // Playback starts only after asynchronous preparation finishes, and the
                    // completion listener then releases the player.
                    mPlayer.setOnPreparedListener {
                        startPlayer(it)
                    }
                    mPlayer.setOnCompletionListener {
                        it.release()
                    }
                }
            } catch (e: Exception) {
                // Failures here, such as a volume string that toFloat cannot parse, are printed
                // and reported to Crashlytics instead of being rethrown.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun pushPlaySound(context: Context? = null) {
        try {
            // Without an explicit context this falls back to MainActivity.context, and any
            // exception is only printed.
            var mActivity = if(context == null) MainActivity.context else context
            playSound(mActivity, SOUND_PUSH)
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }
}
