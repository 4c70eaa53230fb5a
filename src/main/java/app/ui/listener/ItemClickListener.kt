package app.ui.listener

/** Tells an adapter's owner which item was tapped. */
interface ItemClickListener<T> {
    fun itemClick(data: T)
}
