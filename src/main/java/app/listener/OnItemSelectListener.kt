package app.listener

import android.content.DialogInterface

/** The row picked in a list dialog (showListDialog). */
interface OnItemSelectListener {
    fun onSelectItem(position: Int, dialog: DialogInterface, item: String)
}
