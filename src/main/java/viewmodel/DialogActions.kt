package viewmodel

/** Click handlers of dialog_message and dialog_picker (data-binding variable viewModel). */
interface DialogActions {
    fun onCloseClick()
    fun onLeftClick()
    fun onRightClick()
}
