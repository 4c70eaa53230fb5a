/*
 * Provides a base view model that runs suspend requests off the main thread and exposes progress,
 * message and error streams for the UI to observe. runScope launches on IO and posts progress true
 * before the request. When the result is a BaseResponse, it emits the server message on Main. It
 * then clears progress and passes the result to the callback on Main. On an exception, it emits a
 * mapped user message and then the raw exception text, clears progress and publishes the
 * exception.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.norvilia.shop.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val _progress = EventLiveData<Boolean>()  // 로딩바 전역 관련
    private val _message = EventLiveData<Pair<Boolean,String>>()  // 메세지
    private val _error = EventLiveData<Exception>()

    val progress: LiveData<Boolean>
        get() = _progress
    val message: LiveData<Pair<Boolean, String>>
        get() = _message
    val error: LiveData<Exception>
        get() = _error

    /**
     * The flag goes first in the pair and defaults to false; runScope never passes it.
     */
    fun setMessage(message: String, b: Boolean = false) {
        _message.value = Pair(b, message)
    }

    fun <T> runScope(
        req: suspend CoroutineScope.() -> T,
        callback: ((T) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _progress.postValue(true)
            try {
                val res = req()
                if (res != null && res is BaseResponse) launch(Dispatchers.Main) {
                    // 서버 메세지 처리
                    if (!res.meta.result) setMessage(res.meta.message)
                    if (!res.meta.code.isNullOrEmpty()) setMessage(res.meta.message)
                }
                _progress.postValue(false)
                launch(Dispatchers.Main) { callback?.invoke(res) }
            } catch (e: Exception) {
                e.printStackTrace()

                // The choice is made by substring of the exception text: "HTTP 503" gives the
                // system-error text, "HTTP 404" the not-found text, and anything else, including a
                // null message (read as "null"), gives the network text.
                var errorMessage = if(e.message.toString().contains("HTTP 5")){
                    "내부적인 시스템 에러입니다."
                }else if(e.message.toString().contains("HTTP 4")){
                    "페이지를 찾을 수 없습니다."
                }else{
                    "네트워크 연결 중에 문제가 발생 했습니다.네트워크 상태를 확인 해 주세요."
                }

                val message = errorMessage

                launch(Dispatchers.Main) {
                    setMessage(message)
                    setMessage(e.message.toString())
                }
                _progress.postValue(false)
                _error.postValue(e)
            }
        }
    }
}
