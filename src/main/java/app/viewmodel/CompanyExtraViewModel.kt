/*
 * Keeps a list of ExtraInfo in LiveData that starts as an empty list, so the getter's non-null
 * assertion holds until null is assigned.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ExtraInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompanyExtraViewModel : ViewModel() {

    val data: MutableLiveData<ArrayList<ExtraInfo>> =
        MutableLiveData<ArrayList<ExtraInfo>>().apply { value = ArrayList<ExtraInfo>() }

    var dataValue: ArrayList<ExtraInfo>
        get() {
            return data.value!!
        }
        set(info) {
            // The assignment is launched on Main, so a read right after setting can still return
            // the previous list.
            viewModelScope.launch(Dispatchers.Main) {
                this@CompanyExtraViewModel.data.value = info
            }
        }
}
