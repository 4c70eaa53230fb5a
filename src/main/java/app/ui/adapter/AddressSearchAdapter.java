/*
 * Shows address search results in a RecyclerView and mirrors whether there are any results onto
 * separate empty and non-empty views. Results arrive through setArrayList, which replaces the held
 * list and triggers a full refresh. getItemCount then both reports the list size and sets the
 * visibility of the views stored in the base class. Rows are created and bound as either an
 * address row or a footer row by view type, and each address row passes its item to the base class
 * click listener when tapped.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.data.response.AddressSearchResponse;
import com.norvilia.shop.databinding.ItemFooterBinding;
import com.norvilia.shop.databinding.ItemSearchAddressBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.listener.ItemClickListener;
import app.ui.listener.ClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddressSearchAdapter extends EmptyStateAdapter {

    /**
     * The list starts empty, so until setArrayList is called the count is zero and the empty-state
     * views are shown.
     */
    public AddressSearchAdapter(Fragment ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
        this.adapterArrayList = new ArrayList<>();
    }

    public final ArrayList<AddressSearchResponse.AddressItem> adapterArrayList;
    public final Fragment ctx;

    public final ArrayList<AddressSearchResponse.AddressItem> getAdapterArrayList() {
        return this.adapterArrayList;
    }

    public final Fragment getCtx() {
        return this.ctx;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Both branches yield the list size, so the count is exactly the number of addresses and
        // never includes a footer slot.
        int size = this.adapterArrayList.size() == 0 ? 0 : this.adapterArrayList.size();
        // RecyclerView calls getItemCount whenever it lays out or refreshes, so setting visibility
        // here keeps the empty and non-empty views in step with the data; each of these three may
        // be null and is then skipped.
        View emptyView = getMEmptyView();
        Iterable<View> emptyViews = getMEmptyViews();
        Iterable<View> notEmptyViews = getMNotEmptyViews();
        if (size == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (emptyViews != null) {
                Iterator<View> iterator = emptyViews.iterator();
                while (iterator.hasNext()) {
                    View next = iterator.next();
                    next.setVisibility(View.VISIBLE);
                }
            }
            if (notEmptyViews != null) {
                Iterator<View> iterator2 = notEmptyViews.iterator();
                while (iterator2.hasNext()) {
                    View next2 = iterator2.next();
                    next2.setVisibility(View.GONE);
                }
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (emptyViews != null) {
                Iterator<View> iterator3 = emptyViews.iterator();
                while (iterator3.hasNext()) {
                    View next3 = iterator3.next();
                    next3.setVisibility(View.GONE);
                }
            }
            if (notEmptyViews != null) {
                Iterator<View> iterator4 = notEmptyViews.iterator();
                while (iterator4.hasNext()) {
                    View next4 = iterator4.next();
                    next4.setVisibility(View.VISIBLE);
                }
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a position equal to the list size, one past the last address, is typed as footer;
        // with 3 addresses, positions 0 to 2 are items and 3 would be the footer.
        if (position == this.adapterArrayList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's class, fixed by onCreateViewHolder from the view type, decides the binding;
        // address rows read the item at the same position.
        if (holder instanceof AddressViewHolder) {
            ((AddressViewHolder) holder).bindTo(this, this.adapterArrayList.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindTo("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than the footer constant, 99999, gets an address row.
        if (viewType == EmptyStateAdapter.Companion.getTYPE_FOOTER()) {
            ItemFooterBinding footerBinding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(footerBinding, "inflate(LayoutInflater.f….context), parent, false)");
            return new FooterViewHolder(footerBinding);
        }
        ItemSearchAddressBinding addressBinding = ItemSearchAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(addressBinding, "inflate(LayoutInflater.f….context), parent, false)");
        return new AddressViewHolder(addressBinding);
    }

    public final void setArrayList(List<AddressSearchResponse.AddressItem> adapterList) {
        Intrinsics.checkNotNullParameter(adapterList, "adapterList");
        // Clearing and then adding copies the caller's elements into the adapter's own list, so
        // later changes to the caller's list are not seen here; an empty list switches the display
        // to the empty state.
        this.adapterArrayList.clear();
        this.adapterArrayList.addAll(adapterList);
        // A full refresh makes RecyclerView call getItemCount again, which updates the empty and
        // non-empty views.
        notifyDataSetChanged();
    }
    
    public final class AddressViewHolder extends RecyclerView.ViewHolder {

        public final ItemSearchAddressBinding binding;

        public AddressViewHolder(ItemSearchAddressBinding binding)
        {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindTo(AddressSearchAdapter rAdapter, AddressSearchResponse.AddressItem item)
        {
            Intrinsics.checkNotNullParameter(rAdapter, "rAdapter");
            Intrinsics.checkNotNullParameter(item, "item");
            binding.tvSources.setText(String.valueOf(item.getSourceDisplay()));
            binding.tvAddressContent.setText(String.valueOf(item.getAddressDisplay()));
            // The listener captures the item bound now; a recycled holder gets a new listener on
            // its next bind, so clicks report the current item.
            binding.getRoot().setOnClickListener(new ClickListener() {

                @Override
                public void onClicked(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    // The listener is read at click time rather than bind time, so one set after
                    // binding still receives clicks; when none is set the tap does nothing.
                    ItemClickListener<Object> itemClickListener = AddressSearchAdapter.this.getItemClickListener();
                    if(itemClickListener != null)
                    {
                        itemClickListener.itemClick(item);
                    }
                }
            });
        }

        public final ItemSearchAddressBinding getBinding() {
            return binding;
        }
    }

}
