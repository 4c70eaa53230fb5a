/*
 * Shows a list of notices with pull-to-refresh and text search, backed by a NoticeListViewModel
 * whose LiveData feeds a NoticeListAdapter. The view model and the adapter are both created lazily
 * on first access, and the view binding comes from a reflection-based delegate. Notices are loaded
 * in onResume and on each swipe refresh, and the observer set up in onViewCreated pushes each new
 * list into the adapter. Searching filters the list already loaded rather than fetching again.
 * Because the adapter outlives each view, onDestroyView detaches it and its empty views, and
 * onViewCreated attaches them again.
 */
package com.norvilia.shop.ui.notice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.ViewKt;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.collections.CollectionsKt;

import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.data.response.NoticeListResponse;
import com.norvilia.shop.databinding.FmNoticeListBinding;

import app.extension.CommonUtils;

import app.order.format.SpaceItemDecoration;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.listener.ClickListener;

import app.notice.NoticeListAdapter;
import app.notice.NoticeListViewModel;

import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

public final class FMNoticeList extends BaseFragment {
    /**
     * Property metadata for the binding delegate; getBinding passes index 0 to getValue.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FMNoticeList.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/FmNoticeListBinding;", 0))};
    /**
     * With BIND, the delegate binds the layout already inflated from the layout id given to super
     * rather than inflating a new one.
     */
    public final ViewBindingProperty bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, FmNoticeListBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    public final Lazy adapter;
    public final ClickListener clickListener;
    public final Lazy vmNoticeList;

    public FMNoticeList() {
        super(R.layout.fm_notice_list);
        
        // Handles the back arrow, which pops the navigation back stack, and the search icon;
        // clicks on any other view are ignored.
        this.clickListener = (new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                if (Intrinsics.areEqual(v, FMNoticeList.this.getBinding().ivBack))
                    ViewKt.findNavController(v).popBackStack();
                else if (Intrinsics.areEqual(v, FMNoticeList.this.getBinding().ivSearch)) FMNoticeList.this.search();
               
            }
        });

        // One Lazy owner, here the fragment itself, is shared by the store, extras and factory
        // providers, so all three resolve the same owner once. NONE means no locking on first
        // access.
        final Lazy<ViewModelStoreOwner> ownerProducer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (new ViewModelStoreOwnerProvider(new FragmentOwnerProvider(this))));
        // The view model is created only on the first getVmNoticeList call, and it is scoped to
        // this fragment's own ViewModelStore.
        this.vmNoticeList = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NoticeListViewModel.class), new ViewModelStoreProvider(ownerProducer$delegate), new CreationExtrasProvider(null, ownerProducer$delegate), new ViewModelFactoryProvider(this, ownerProducer$delegate));

        // Creates the adapter on first use, with tvEmpty as its empty view
        final class AdapterProvider extends Lambda<NoticeListAdapter> implements Function0<NoticeListAdapter> {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final NoticeListAdapter invoke() {
                NoticeListAdapter noticeAdapter = new NoticeListAdapter(FMNoticeList.this);
                View[] views = new View[1];
                TextView tvEmpty = FMNoticeList.this.getBinding().tvEmpty;
                Intrinsics.checkNotNullExpressionValue(tvEmpty, "binding.tvEmpty");
                views[0] = tvEmpty;
                noticeAdapter.setEmptyViews(CollectionsKt.arrayListOf(views));
                return noticeAdapter;
            }
        }
        // Because this uses the default lazy, getBinding runs on the first getAdapter call, which
        // must therefore happen while the view exists.
        this.adapter = LazyKt.lazy(new AdapterProvider());
    }

    public final FmNoticeListBinding getBinding() {
        return (FmNoticeListBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    public final NoticeListAdapter getAdapter() {
        return (NoticeListAdapter) this.adapter.getValue();
    }

    public final ClickListener getClickListener() {
        return this.clickListener;
    }

    public final NoticeListViewModel getVmNoticeList() {
        return (NoticeListViewModel) this.vmNoticeList.getValue();
    }

    /**
     * Observing with the view lifecycle owner stops delivery after the view is destroyed, so
     * updates never reach a destroyed binding.
     */
    public final void observeData() {
        getVmNoticeList().getData().observe(this.getViewLifecycleOwner(), (Observer<ArrayList<NoticeListResponse.NoticeItem>>) list -> updateAdapter(FMNoticeList.this, list));
    }

    /**
     * Replaces the adapter's whole list with the emitted one. A null value fails the not-null
     * check with an exception instead of reaching the adapter.
     */
    public static final void updateAdapter(FMNoticeList fragment, ArrayList list) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        NoticeListAdapter adapter = fragment.getAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.setArrayList(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        NoticeListViewModel vmNoticeList = this.getVmNoticeList();
        SwipeRefreshLayout binding = this.getBinding().swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(binding, "binding.swipeRefresh");
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        vmNoticeList.getInfo(binding, requireActivity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A pull gesture triggers the same load as onResume.
        this.getBinding().swipeRefresh.setOnRefreshListener(() -> refreshNotices(FMNoticeList.this));
        // The Done action is the one that onSearchEditorAction acts on.
        this.getBinding().etSearchText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.getBinding().etSearchText.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> onSearchEditorAction(FMNoticeList.this, v, actionId, event));
        TextView editText = this.getBinding().etSearchText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etSearchText");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Shows the full list again once the search text is cleared
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = FMNoticeList.this.getBinding().etSearchText.getText().toString().isEmpty();
                if (isEmpty) {
                    // Nothing is restored while no data has been loaded yet.
                    ArrayList<NoticeListResponse.NoticeItem> it = FMNoticeList.this.getVmNoticeList().getData().getValue();
                    if (it != null) {
                        FMNoticeList.this.getAdapter().setSearch(it, "");
                    }
                }

            }
        });
        // The decoration takes a size in pixels, converted here from 4 dp.
        ItemDecoration decoration = (ItemDecoration) (new SpaceItemDecoration(CommonUtils.dpToPx(4)));
        getBinding().rvNotice.addItemDecoration(decoration);
        getBinding().rvNotice.setAdapter(getAdapter());
        // The lazy adapter keeps only the tvEmpty it saw first, and onDestroyView clears that, so
        // the tvEmpty of the new layout must be attached again.
        getAdapter().setEmptyViews(CollectionsKt.arrayListOf(new View[]{getBinding().tvEmpty}));

        // Registered again for each new view, since the earlier observer ended with the old view
        // lifecycle.
        observeData();
        this.getBinding().ivBack.setOnClickListener(this.getClickListener());
        this.getBinding().ivSearch.setOnClickListener(this.getClickListener());
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter and clearing its empty views drops its references to the destroyed
        // layout, while the adapter itself lives on with the fragment.
        getBinding().rvNotice.setAdapter(null);
        getAdapter().setEmptyViews(new ArrayList<>());
        super.onDestroyView();
    }

    /**
     * Performs the same load as onResume; it is invoked from the swipe refresh listener.
     */
    public static final void refreshNotices(FMNoticeList fragment) {
        NoticeListViewModel vmNoticeList = fragment.getVmNoticeList();
        SwipeRefreshLayout binding = fragment.getBinding().swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(binding, "binding.swipeRefresh");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        vmNoticeList.getInfo(binding, requireActivity);
    }

    /**
     * Searches only on the Done action but returns true for every action, so each editor event is
     * reported as handled.
     */
    public static final boolean onSearchEditorAction(FMNoticeList fragment, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.search();
        }

        return true;
    }

    /**
     * Hides the keyboard when the fragment is attached to an activity, then filters the last
     * loaded list by the typed text. Before any data arrives, the search does nothing.
     */
    public final void search() {
        FragmentActivity it = this.getActivity();
        if (it != null) {
            CommonUtils.hiddenKeyboard(it);
        }

        ArrayList<NoticeListResponse.NoticeItem> it1 = this.getVmNoticeList().getData().getValue();
        if (it1 != null)
            this.getAdapter().setSearch(it1, this.getBinding().etSearchText.getText().toString());
    }
}
