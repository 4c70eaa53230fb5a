package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** BottomChooseDialog's list taps: the chosen value and its index, which the dialog observes. */
class BottomChooseViewModel : ViewModel() {
    val itemClick = MutableLiveData<Pair<String, Int>>()
}
