package app.dialog

/** The time picked in FMTimeSelect, as its wheels show it. */
interface TimeSelectListener {
    fun SelectTime(selectAmPm: String, selectHour: String, selectMin: String)
}
