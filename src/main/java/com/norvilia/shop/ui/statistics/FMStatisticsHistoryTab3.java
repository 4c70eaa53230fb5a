/*
 * Shows a cash history list filtered by a type button and a start/end date range. A date range
 * comes from a preset button or from a MaterialDatePicker opened from the start or end field. The
 * three type buttons, the four range buttons and the two date fields share onClickListener, which
 * updates the selection and then calls requestData in most cases. requestData sends the two date
 * texts and the selected type button's tag to CashHistoryViewModel.apiCall, and the observer set
 * up in onViewCreated puts each list the view model publishes into CashStatsAdapter. The lazy
 * fields that read getBinding() must first be used after the view exists, so all setup is done in
 * onViewCreated, and the init flag limits that setup to once per view.
 */
package com.norvilia.shop.ui.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.stats.adapter.CashStatsAdapter;
import app.extension.CommonUtils;
import app.mqtt.order.ConfirmPopupInfo;
import viewmodel.CashHistoryViewModel;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.databinding.FmStatisticsHistoryTab3Binding;
import com.norvilia.shop.ui.dialog.DlgNormal;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class FMStatisticsHistoryTab3 extends BaseFragment {

    /**
     * Property reference passed to bindingDelegate.getValue in getBinding; index 0 is the only
     * entry.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(FMStatisticsHistoryTab3.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/FmStatisticsHistoryTab3Binding;", 0))
    };

    /**
     * Binds FmStatisticsHistoryTab3Binding to the view already inflated from the layout given to
     * the super constructor (CreateMethod.BIND), so it only works while the fragment has a view.
     */
    public final ViewBindingProperty bindingDelegate;
    /**
     * Lazily built CashStatsAdapter, created on the first getAdapter() call.
     */
    public final Lazy cashList$delegate;
    /**
     * Type filter buttons tvAll, tvOnlyIn and tvOnlyOut; the selected one's tag becomes the type
     * argument of apiCall.
     */
    public final Lazy buttons$delegate;
    /**
     * Range buttons tvDate7, tvDate30, tvDate90 and tvDateSelect; exactly one is meant to be
     * selected at a time.
     */
    public final Lazy dateButtons$delegate;
    /**
     * Set when onViewCreated has done its setup for the current view, and cleared in
     * onDestroyView.
     */
    public boolean init;
    /**
     * Writes the start and end TextViews and parses them back for comparison; picker results are
     * formatted with CommonUtils.pickerDateFormat() and parsed with this, and the reverse happens
     * in parseToMillis, so both patterns must read each other's output.
     */
    public final SimpleDateFormat defaultSDF = new SimpleDateFormat("yyyy. MM .dd", Locale.getDefault());
    /**
     * Routes clicks by which view was clicked: selection changes fall through to requestData,
     * while the date fields open a picker whose own callback makes the request.
     */
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A type button selects itself exclusively, is restyled, and then triggers a new
            // request.
            if (getArrayTime().contains(v)) {
                for (TextView textView : getArrayTime()) {
                    textView.setSelected(false);
                }
                v.setSelected(true);
                updateTextStyles();
            } else if (getArrayDateTime().contains(v)) {
                for (TextView textView : getArrayDateTime()) {
                    textView.setSelected(false);
                }
                v.setSelected(true);
                updateTextStyles();
                // the tag of a preset range button holds its day offset
                int day = StringsKt.toIntOrNull(v.getTag().toString()) == null ? 0 : StringsKt.toIntOrNull(v.getTag().toString());
                // A zero or non-numeric tag returns before requestData, so the dates stay as they
                // are and no request is made; a tag of "-30", for example, would set the start to
                // 30 days before today.
                if (day == 0) return;
                getBinding().tvStartDate.setText(formatDateOffset(day));
                getBinding().tvEndDate.setText(formatDateOffset(0));
            } else if (v.equals(getBinding().layoutStartDate)) {
                TextView tvStartDate = getBinding().tvStartDate;
                Intrinsics.checkNotNullExpressionValue(tvStartDate, "binding.tvStartDate");
                showDatePicker(tvStartDate, true);
                return;
            } else if (v.equals(getBinding().layoutEndDate)) {
                TextView tvEndDate = getBinding().tvEndDate;
                Intrinsics.checkNotNullExpressionValue(tvEndDate, "binding.tvEndDate");
                showDatePicker(tvEndDate, false);
                return;
            } else {
                return;
            }
            // Reached only from the two selection branches.
            requestData();
        }
    };

    public final Lazy viewModel$delegate;

    public FMStatisticsHistoryTab3() {
        super(R.layout.fm_statistics_history_tab3);
        // Reads getBinding(), so the adapter must first be used after the view exists; the empty
        // view is set again to the current tvEmpty in onViewCreated.
        this.cashList$delegate = LazyKt.lazy(new Function0<CashStatsAdapter>() {
            @Override
            public final CashStatsAdapter invoke() {
                CashStatsAdapter cashStatsAdapter = new CashStatsAdapter(FMStatisticsHistoryTab3.this);
                cashStatsAdapter.setMEmptyView(getBinding().tvEmpty);
                return cashStatsAdapter;
            }
        });

        // The view model's owner is whatever OwnerSupplier returns from this fragment-based
        // supplier; it is resolved once, on first use, without locking (NONE).
        final Function0 function0 = new FragmentSupplier(this);
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(function0));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CashHistoryViewModel.class), new ViewModelStoreSupplier(lazy), new CreationExtrasSupplier((Function0) null, lazy), new ViewModelFactorySupplier(this, lazy));
        this.bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, FmStatisticsHistoryTab3Binding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
        // Built from the binding on first access; onViewCreated clears the list and refills it so
        // that it always holds the current view's TextViews.
        this.buttons$delegate = LazyKt.lazy(new Function0<ArrayList<TextView>>() {
            @Override
            public final ArrayList<TextView> invoke() {
                return CollectionsKt.arrayListOf(getBinding().tvAll, getBinding().tvOnlyIn, getBinding().tvOnlyOut);
            }
        });
        this.dateButtons$delegate = LazyKt.lazy(new Function0<ArrayList<TextView>>() {
            @Override
            public final ArrayList<TextView> invoke() {
                return CollectionsKt.arrayListOf(getBinding().tvDate7, getBinding().tvDate30, getBinding().tvDate90, getBinding().tvDateSelect);
            }
        });
    }

    /**
     * Gives selected buttons bold text and all others regular text in both groups; it must run
     * after each selection change, because setSelected alone does not change the text style.
     */
    public final void updateTextStyles() {
        Iterator<TextView> iterator = getArrayTime().iterator();
        while (iterator.hasNext()) {
            TextView textView = iterator.next();
            if (textView.isSelected()) {
                CommonUtils.TextAppearance(textView, R.style.ts_sans_bold);
            } else {
                CommonUtils.TextAppearance(textView, R.style.ts_sans);
            }
        }
        Iterator<TextView> iterator2 = getArrayDateTime().iterator();
        while (iterator2.hasNext()) {
            TextView textView2 = iterator2.next();
            if (textView2.isSelected()) {
                CommonUtils.TextAppearance(textView2, R.style.ts_sans_bold);
            } else {
                CommonUtils.TextAppearance(textView2, R.style.ts_sans);
            }
        }
    }

    /**
     * Shown when a picked date would put the start after the end; the texts are left unchanged,
     * and the dialog can be cancelled or closed with the confirm button.
     */
    public final void showConfirmDialog() {
        DlgNormal confirmDialog = new DlgNormal();
        ConfirmPopupInfo confirmPopupInfo = new ConfirmPopupInfo();
        confirmPopupInfo.setContent("조회시작일자가 조회종료일자 보다 큽니다.\n다시 설정해주세요.");
        String string = ShopApplication.Companion.getInstance().getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(string, "ShopApplication.instance…tString(R.string.confirm)");
        confirmPopupInfo.setOkText(string);
        confirmPopupInfo.setCancelAble(true);
        confirmPopupInfo.setListener(new ConfirmDialogListener());
        confirmDialog.setDlgData(confirmPopupInfo);
        confirmDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Captures both date texts when the picker opens, so the check compares against the other end
     * as it was at that moment.
     */
    public final void showDatePicker(final TextView tvDate, final boolean isStart) {
        final String startDate = getBinding().tvStartDate.getText().toString();
        final String endDate = getBinding().tvEndDate.getText().toString();
        MaterialDatePicker.Builder<Long> datePicker = MaterialDatePicker.Builder.datePicker();
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
        datePicker.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        datePicker.setCalendarConstraints(builder.build());
        // Preselects the date currently shown in the field being edited.
        datePicker.setSelection(parseToMillis(tvDate.getText().toString()));
        MaterialDatePicker<Long> build = datePicker.build();
        Intrinsics.checkNotNullExpressionValue(build, "datePicker().apply {\n   …ing()))\n        }.build()");
        build.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long l) {
                try {
                    String picked = CommonUtils.pickerDateFormat().format(new Date(l));
                    if (isStart) {
                        long time = defaultSDF.parse(picked).getTime();
                        SimpleDateFormat simpleDateFormat = defaultSDF;
                        String str = endDate;
                        // Equal start and end are allowed (<=); a start one day after the end
                        // falls through to the dialog.
                        if (time <= simpleDateFormat.parse(str).getTime()) {
                            tvDate.setText(picked);
                            requestData();
                            // performClick goes through onClickListener, making tvDateSelect the
                            // selected range button and restyling it; that branch requests again
                            // only if its tag parses to a nonzero day.
                            getBinding().tvDateSelect.performClick();
                            return;
                        }
                        showConfirmDialog();
                    } else if (!isStart && defaultSDF.parse(startDate).getTime() <= defaultSDF.parse(picked).getTime()) {
                        tvDate.setText(picked);
                        requestData();
                        getBinding().tvDateSelect.performClick();
                    } else {
                        showConfirmDialog();
                    }
                } catch (ParseException e) {
                    // Unparseable date text ends in an unchecked exception thrown from the picker
                    // callback.
                    throw new RuntimeException(e);
                }
            }
        });
        build.show(getChildFragmentManager(), "");
    }

    public final long parseToMillis(String dateString) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Parsing in UTC gives UTC midnight of the displayed day, so the picker opens on it.
            calendar.setTime(CommonUtils.pickerDateFormat().parse(dateString));
            Timber.d("dateString : " + dateString + " time " + calendar.getTime());
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            // A text that pickerDateFormat cannot read throws an unchecked exception, so the
            // picker never opens.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the same list instance on every call once it has been built.
     */
    public final ArrayList<TextView> getArrayTime() {
        return (ArrayList) this.buttons$delegate.getValue();
    }

    public final ArrayList<TextView> getArrayDateTime() {
        return (ArrayList) this.dateButtons$delegate.getValue();
    }

    /**
     * Needs the fragment's view; every lazy field here reads through it.
     */
    public final FmStatisticsHistoryTab3Binding getBinding() {
        return (FmStatisticsHistoryTab3Binding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final CashStatsAdapter getAdapter() {
        return (CashStatsAdapter) this.cashList$delegate.getValue();
    }

    public final boolean isInit() {
        return this.init;
    }

    public final void setInit(boolean init) {
        this.init = init;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Setup runs once for each view; onDestroyView clears init.
        if (!this.init) {
            this.init = true;
            // The adapter may have been built while an earlier view existed, so its empty view is
            // pointed at this view's tvEmpty.
            getAdapter().setMEmptyView(getBinding().tvEmpty);
            getArrayTime().clear();
            getArrayTime().addAll(Arrays.asList(getBinding().tvAll, getBinding().tvOnlyIn, getBinding().tvOnlyOut));
            getArrayDateTime().clear();
            getArrayDateTime().addAll(Arrays.asList(getBinding().tvDate7, getBinding().tvDate30, getBinding().tvDate90, getBinding().tvDateSelect));
            getBinding().rvCash.setAdapter(getAdapter());
            // The default is the first button of each group (tvAll and tvDate7) with a range from
            // seven days ago to today.
            getArrayTime().get(0).setSelected(true);
            getArrayDateTime().get(0).setSelected(true);
            getBinding().tvStartDate.setText(formatDateOffset(-7));
            getBinding().tvEndDate.setText(formatDateOffset(0));
            for (TextView textView : getArrayTime()) {
                textView.setOnClickListener(this.onClickListener);
            }
            for (TextView textView2 : getArrayDateTime()) {
                textView2.setOnClickListener(this.onClickListener);
            }
            getBinding().layoutStartDate.setOnClickListener(this.onClickListener);
            getBinding().layoutEndDate.setOnClickListener(this.onClickListener);
            // Observed with the view's lifecycle owner, so the observer stops with the view and is
            // added again on the next setup.
            getViewModel().getData().observe(getViewLifecycleOwner(), arrayList -> {
                CashStatsAdapter adapter = getAdapter();
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                adapter.setArrayList(arrayList);
            });
            updateTextStyles();
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next onViewCreated run the full setup against the new view.
        this.init = false;
    }

    /**
     * Takes the last selected type button; if none is selected, String.valueOf turns the null tag
     * into the string "null".
     */
    public final void requestData() {
        TextView textView = null;
        Iterator<TextView> it = getArrayTime().iterator();
        while (it.hasNext()) {
            TextView next = it.next();
            if (next.isSelected()) {
                textView = next;
            }
        }
        // Dates are sent exactly as displayed, in the defaultSDF pattern.
        getViewModel().apiCall(String.valueOf(getBinding().tvStartDate.getText()), String.valueOf(getBinding().tvEndDate.getText()), String.valueOf(textView != null ? textView.getTag() : null));
    }

    /**
     * Uses the local calendar; an offset of -7 gives the date seven days before now, and 0 gives
     * today.
     */
    public final String formatDateOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        String format = defaultSDF.format(new Date(calendar.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(format, "defaultSDF.format(Date(cal.timeInMillis))");
        return format;
    }

    public final CashHistoryViewModel getViewModel() {
        return (CashHistoryViewModel) this.viewModel$delegate.getValue();
    }
}
