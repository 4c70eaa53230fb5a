package inputdialog

/** Click handlers of dialog_input (data-binding variable viewModel). */
interface InputDialogViewModel {
    fun onCloseClick()
    fun onComfirmClick()
    fun onDeleteClick()
}
