/*
 * Lists notifications in a RecyclerView. A request is made on each onResume and on each
 * swipe-to-refresh. The view model's LiveData feeds the sorted list into the adapter, and the back
 * icon pops the navigation stack. The view model is built lazily through the provider classes,
 * which share one owner lazy that resolves to this fragment.
 */
package com.norvilia.shop.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.ViewKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.extension.CommonUtils;

import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.data.response.NotificationResponse;
import com.norvilia.shop.databinding.FmNoticeBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.LazyThreadSafetyMode;

import app.ui.adapter.NoticeAdapter;

import kotlin.jvm.functions.Function0;

import app.order.format.SpaceItemDecoration;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.listener.ClickListener;

import app.viewmodel.NotificationViewModel;

public final class FMNotice extends BaseFragment {
    /**
     * Binds the view inflated from the layout passed to the superclass constructor, so it is valid
     * only while that view exists.
     */
    public final ViewBindingProperty bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, FmNoticeBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());

    /**
     * Scoped to this fragment's own ViewModelStore through the owner lazy built in the
     * constructor.
     */
    public final Lazy vmNotificationLazy;

    /**
     * Created on the first getAdapter call. The initializer reads the binding, so that first call
     * must come after the view exists.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new EmptyViewAdapterInitializer());

    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // Only the back icon is handled; it pops the current destination off the navigation
            // back stack.
            if (Intrinsics.areEqual(v, getBinding().ivBack)) {
                ViewKt.findNavController(v).popBackStack();
            }
        }
    };

    public static final KProperty[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FMNotice.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/FmNoticeBinding;", 0))};

    public FMNotice() {
        super(R.layout.fm_notice);
        // One owner lazy is shared by the store, extras and factory producers
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // NONE skips locking, so the first read must not race across threads.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        // The extras producer is given null, so extras come from the owner's defaults or are
        // empty.
        vmNotificationLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * A static bridge used by the LiveData observer in observeNotices.
     */
    public static final void handleNotices(final FMNotice fragment, final NotificationResponse.NotificationData notificationData) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(notificationData, "it");
        fragment.showNotices(notificationData);
    }

    public static final void refreshNotices(final FMNotice fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Makes the same request as onResume, passing the refresh layout and the activity.
        fragment.getVmNotification().getInfo(fragment.getBinding().swipeRefresh, fragment.requireActivity());
    }

    public final FmNoticeBinding getBinding() {
        return (FmNoticeBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final void showNotices(NotificationResponse.NotificationData notices) {
        // Replaces the adapter contents with the sorted total list from the response.
        getAdapter().setArrayList(notices.getSortTotalList());
    }

    public final void observeNotices() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again for a new view.
        this.getVmNotification().getData().observe(this.getViewLifecycleOwner(), notificationData -> FMNotice.handleNotices(this, notificationData));
    }

    public final NoticeAdapter getAdapter() {
        return (NoticeAdapter) this.adapterLazy.getValue();
    }

    public final ClickListener getClickListener() {
        return this.clickListener;
    }

    public final NotificationViewModel getVmNotification() {
        return (NotificationViewModel) this.vmNotificationLazy.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return to this screen, so the list is requested again
        // each time.
        this.getVmNotification().getInfo(this.getBinding().swipeRefresh, this.requireActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                FMNotice.refreshNotices(FMNotice.this);
            }
        });
        this.getBinding().ivBack.setOnClickListener(this.clickListener);
        // Adds 1 dp of spacing between notice rows.
        SpaceItemDecoration recyclerViewDecoration = new SpaceItemDecoration(CommonUtils.dpToPx(1));
        this.getBinding().rvNotice.addItemDecoration(recyclerViewDecoration);
        this.getBinding().tvAllRead.setOnClickListener(this.clickListener);
        this.getBinding().rvNotice.setAdapter(this.getAdapter());
        this.getAdapter().setEmptyViews(CollectionsKt.arrayListOf(new View[]{this.getBinding().tvEmpty}));
        // Registered after the adapter is attached, so the first emission already has a target.
        this.observeNotices();
    }

    /**
     * Builds the adapter with tvEmpty as its empty view. Because it reads the binding, it must run
     * after the view exists.
     */
    private final class EmptyViewAdapterInitializer extends Lambda<NoticeAdapter> implements Function0<NoticeAdapter> {
        EmptyViewAdapterInitializer() {
            super(0);
        }

        @Override
        public final NoticeAdapter invoke() {
            NoticeAdapter adapter = new NoticeAdapter(FMNotice.this);
            TextView tvEmpty = FMNotice.this.getBinding().tvEmpty;
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "binding.tvEmpty");
            adapter.setEmptyViews(CollectionsKt.arrayListOf(new View[]{tvEmpty}));
            return adapter;
        }
    }
}
