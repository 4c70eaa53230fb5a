/*
 * Shows the unpaid history list. Every time the view is created it attaches UnpayHistoryAdapter to
 * rvUnpay and requests the history through ShopApi.statUnpayHistory; the callback fills the
 * adapter and shows a toast when the response reports failure.
 */
package com.norvilia.shop.ui.statistics;

import app.stats.adapter.UnpayHistoryAdapter;
import app.shop.api.ShopApi;
import app.extension.LibFunctionKt;
import app.model.ResponseMeta;
import app.network.BaseCallback;

import android.os.Bundle;
import android.view.View;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.base.BaseResponse;
import com.norvilia.shop.data.response.StatUnpayHistoryResponse;
import com.norvilia.shop.databinding.FmStatisticsHistoryTab4Binding;
import com.norvilia.shop.ui.MainActivity;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import retrofit2.Call;
import retrofit2.Response;

public final class FMStatisticsHistoryTab4 extends BaseFragment {

    /**
     * Property reference used by getBinding to read bindingDelegate.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(FMStatisticsHistoryTab4.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/FmStatisticsHistoryTab4Binding;", 0))
    };

    /**
     * Binds FmStatisticsHistoryTab4Binding to the already inflated layout, so it is usable only
     * while the view exists.
     */
    public final ViewBindingProperty bindingDelegate;
    /**
     * Reads getBinding(), so the adapter must first be used after the view exists; its empty view
     * is reset to the current tvEmpty each time the view is created.
     */
    public final Lazy cashList$delegate;
    public boolean init;

    public FMStatisticsHistoryTab4() {
        super(R.layout.fm_statistics_history_tab4);
        this.cashList$delegate = LazyKt.lazy(new Function0<UnpayHistoryAdapter>() {
            @Override
            public final UnpayHistoryAdapter invoke() {
                UnpayHistoryAdapter unpayHistoryAdapter = new UnpayHistoryAdapter(FMStatisticsHistoryTab4.this);
                unpayHistoryAdapter.setMEmptyView(getBinding().tvEmpty);
                return unpayHistoryAdapter;
            }
        });
        this.bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, FmStatisticsHistoryTab4Binding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    }

    public final void loadUnpayHistory() {
        // BaseCallback receives the MainActivity context; only onResponsed is overridden here.
        ShopApi.INSTANCE.statUnpayHistory(new BaseCallback<StatUnpayHistoryResponse>(MainActivity.Companion.getContext()) {
            @Override
            public void onResponsed(Call<StatUnpayHistoryResponse> call, Response<StatUnpayHistoryResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                StatUnpayHistoryResponse body = response.body();
                // The list is replaced whenever a body exists, even if its meta reports failure; a
                // null body leaves the adapter untouched.
                if (body != null) {
                    FMStatisticsHistoryTab4.this.getAdapter().setArrayList(body.getData());
                }
                // The same body is read again through its BaseResponse type to check the meta
                // result.
                BaseResponse body2 = response.body();
                if (body2 != null) {
                    ResponseMeta meta = body2.getMeta();
                    // A toast is shown only when meta exists and its result is false.
                    if (meta != null && !meta.getResult()) {
                        LibFunctionKt.showToast(FMStatisticsHistoryTab4.this, response);
                    }
                }
            }
        });
    }

    public final FmStatisticsHistoryTab4Binding getBinding() {
        return (FmStatisticsHistoryTab4Binding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final UnpayHistoryAdapter getAdapter() {
        return (UnpayHistoryAdapter) this.cashList$delegate.getValue();
    }

    public final boolean isInit() {
        return this.init;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getAdapter().setMEmptyView(getBinding().tvEmpty);
        // Attached again on each view creation, because a new RecyclerView starts without an
        // adapter.
        getBinding().rvUnpay.setAdapter(getAdapter());
        // No init guard here, so every view creation makes a fresh request.
        loadUnpayHistory();
    }

    public final void setInit(boolean init) {
        this.init = init;
    }
}
