/*
 * Holds the footer row used by the adapters in this package, and bindTo sets its one text view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.databinding.ItemFooterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public final ItemFooterBinding binding;

    public FooterViewHolder(ItemFooterBinding binding) {
        // A null binding already fails at getRoot() in this super call, before the check below
        // runs.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bindTo(String emptyText)
    {
        Intrinsics.checkNotNullParameter(emptyText, "emptyText");
        this.binding.tvEmptyText.setText(emptyText);
    }

    public final ItemFooterBinding getBinding() {
        return this.binding;
    }
}
