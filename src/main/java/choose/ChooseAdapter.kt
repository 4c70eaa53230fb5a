/*
 * Holds the strings shown as choice rows in a RecyclerView; addItems fills the list and
 * onBindViewHolder puts each string into an ItemBottomChooseBinding row. Until viewModel is set,
 * taps post nothing.
 */
package choose

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvilia.shop.databinding.ItemBottomChooseBinding
import viewmodel.BottomChooseViewModel

/**
 * The values of BottomChooseDialog, one row each. A tap posts (value, index) to the view model's
 * itemClick, which the dialog observes.
 */
class ChooseAdapter : RecyclerView.Adapter<ChooseAdapter.ChooseViewHolder>() {
    var viewModel: BottomChooseViewModel? = null
    private val items = arrayListOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(values: Array<String>) {
        // Values are appended, so a second call keeps the earlier ones, and passing the same array
        // twice shows each value twice.
        items.addAll(values)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseViewHolder =
        ChooseViewHolder(ItemBottomChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChooseViewHolder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens, so it follows later moves; it can be
            // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
            viewModel?.itemClick?.value = Pair(item, holder.bindingAdapterPosition)
        }
    }

    class ChooseViewHolder(val binding: ItemBottomChooseBinding) : RecyclerView.ViewHolder(binding.root)
}
