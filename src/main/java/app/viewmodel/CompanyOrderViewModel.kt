/*
 * Holds one CallStats in LiveData that starts as a fresh instance; reads return the current value
 * directly.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.CallStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompanyOrderViewModel : ViewModel() {

    val data: MutableLiveData<CallStats> =
        MutableLiveData<CallStats>().apply { value = CallStats() }

    var dataValue: CallStats
        get() {
            return data.value!!
        }
        set(info) {
            // The setter only schedules the update on Main, so observers and later reads see the
            // new value after the launch runs.
            viewModelScope.launch(Dispatchers.Main) {
                this@CompanyOrderViewModel.data.value = info
            }
        }
}
