/*
 * Shows one month's VAT issue history in a scrollable panel and lets the user step between months.
 * defaultMonth is an offset from the current month that both the label and the request read, so
 * the arrow listener changes it, rewrites the label and reloads. loadVatHistory sends the year and
 * month to ShopApi, and its callback fills the lazily created adapter and re-attaches it to the
 * panel. The binding and the adapter's empty view depend on the fragment's view, so onViewCreated
 * wires them up before the first load.
 */
package com.norvilia.shop.ui.statistics;

import android.os.Bundle;
import android.view.View;

import app.stats.adapter.VatHistoryAdapter;
import app.shop.api.ShopApi;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.data.response.StatIssueVatHistoryResponse;
import com.norvilia.shop.databinding.FmStatisticsHistoryTab5Binding;
import com.norvilia.shop.ui.MainActivity;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.extension.LibFunctionKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.listener.ClickListener;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class FMStatisticsHistoryTab5 extends BaseFragment {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(FMStatisticsHistoryTab5.class, "binding",
            "getBinding()Lcom/norvilia/shop/databinding/FmStatisticsHistoryTab5Binding;", 0))};
    /**
     * Binds the fragment's root view to the generated binding class; read it through getBinding,
     * and only while a view exists.
     */
    public final ViewBindingProperty binding$delegate;
    public boolean init;
    /**
     * Month offset from today: 0 is the current month and -1 the previous one. It has no bounds,
     * so repeated taps keep stepping across years.
     */
    public int defaultMonth;
    public final Lazy adapter$delegate;
    public final ClickListener listener;

    // 기본값 년월 표기방법 "yy년 MM월"
    public final SimpleDateFormat defaultSDF = new SimpleDateFormat("yy년 MM월", Locale.getDefault());

    // Loads the VAT issue history for the selected month
    public final void loadVatHistory() {
        // Year and month come from the same offset. For example, an offset of -1 when today is in
        // January gives the previous year with "12", because Calendar.add rolls the year.
        ShopApi.INSTANCE.statIssueVatHistory(
                formatMonth("yyyy"),
                formatMonth("MM"),
                new BaseCallback<StatIssueVatHistoryResponse>(MainActivity.Companion.getContext()) {
                    @Override
                    public void onResponsed(Call<StatIssueVatHistoryResponse> call, Response<StatIssueVatHistoryResponse> response) {
                        // The reply can arrive after the view is gone; returning here keeps
                        // getBinding from being read without a view.
                        if (getView() == null) return;
                        StatIssueVatHistoryResponse item = response.body();
                        // A null body leaves the adapter's previous rows in place.
                        if (item!=null) getAdapter().setData(item.getData());

                        // Runs even without a body, re-attaching the adapter with whatever data it
                        // now holds.
                        getBinding().scrollablePanel.setPanelAdapter(getAdapter());
                        // A toast appears only when body and meta are both present and meta
                        // reports a failed result; a missing body shows nothing.
                        if (response.body()!=null&&response.body().getMeta()!=null&&!response.body().getMeta().getResult()) {
                            LibFunctionKt.showToast(FMStatisticsHistoryTab5.this, response);
                        }
                    }
                }
        );
    }

    public final FmStatisticsHistoryTab5Binding getBinding() {
        return (FmStatisticsHistoryTab5Binding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Label counterpart of formatMonth; it must apply the same offset so the shown month matches
     * the one requested.
     */
    public final String getDefaultMonthLabel() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, defaultMonth);
        String month_label = defaultSDF.format(new Date(cal.getTimeInMillis()));
        return month_label;
    }

    /**
     * Builds a new formatter on each call, so any pattern can be passed; loadVatHistory passes
     * "yyyy" and "MM".
     */
    public final String formatMonth(String format) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, defaultMonth);
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(cal.getTimeInMillis()));
    }

    public FMStatisticsHistoryTab5() {
        super(R.layout.fm_statistics_history_tab5);
        this.binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(
                this,
                FmStatisticsHistoryTab5Binding.class,                // binding type
                CreateMethod.BIND,
                UtilsKt.emptyVbCallback()
        );
        // The adapter is built on the first getAdapter call and reads tvEmpty at that moment, so
        // that first call needs a live view.
        this.adapter$delegate = LazyKt.lazy(new Function0() {
            public final Object invoke() {
                VatHistoryAdapter adapter = new VatHistoryAdapter();
                adapter.setEmptyView(FMStatisticsHistoryTab5.this.getBinding().tvEmpty);
                return adapter;
            }
        });
        this.listener = new ClickListener() {
            public void onClicked(View v) {
                // Any other view returns below without changing the month or reloading.
                if (Intrinsics.areEqual(v, getBinding().ivLeftMonth)) {
                    defaultMonth-=1;
                }
                else if (Intrinsics.areEqual(v, getBinding().ivRightMonth)) {
                    defaultMonth+=1;
                }
                else return;

                getBinding().tvMonth.setText(getDefaultMonthLabel());
                loadVatHistory();
            }
        };
    }

    public final VatHistoryAdapter getAdapter() {
        return (VatHistoryAdapter) adapter$delegate.getValue();
    }

    public final boolean isInit() {
        return this.init;
    }

    public final void setInit(boolean init) {
        this.init = init;
    }

    public final int getDefaultMonth() {
        return this.defaultMonth;
    }

    public final void setDefaultMonth(int defaultMonth) {
        this.defaultMonth = defaultMonth;
    }

    public final ClickListener getListener() {
        return this.listener;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lazy adapter lives as long as the fragment, so a recreated view needs the empty view
        // pointed at its own tvEmpty again.
        getAdapter().setEmptyView(getBinding().tvEmpty);
        getBinding().scrollablePanel.setPanelAdapter(getAdapter());

        getBinding().ivLeftMonth.setOnClickListener(listener);
        getBinding().ivRightMonth.setOnClickListener(listener);
        getBinding().tvMonth.setText(getDefaultMonthLabel());

        // Runs after the label is set, so the label and the first request use the same offset.
        loadVatHistory();
    }
}
