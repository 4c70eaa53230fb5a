/*
 * A tab that lists delivery statistics for a chosen date range and time type. The time buttons and
 * the range presets each act as a single-choice group: a click reselects and restyles the buttons,
 * may rewrite the start and end date texts, and then calls fetchData. fetchData sends the two
 * shown dates and the selected time button's tag to the view model, whose observed data feeds a
 * lazily built adapter. Tapping a date field opens a date picker. A picked date that would invert
 * the range brings up an error dialog; otherwise it is shown, fetched and marked as a custom
 * range.
 */
package com.norvilia.shop.ui.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.stats.adapter.DeliveryStatsAdapter;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.databinding.FmStatisticsHistoryTab2Binding;
import com.norvilia.shop.ui.dialog.DlgNormal;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.extension.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

import app.log.Logger;

import app.mqtt.order.ConfirmPopupInfo;

import viewmodel.StatisticsHistoryViewModel;

public final class FMStatisticsHistoryTab2 extends BaseFragment {
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(FMStatisticsHistoryTab2.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/FmStatisticsHistoryTab2Binding;", 0))};
    /**
     * Binds the fragment's own view, so getBinding needs a live view.
     */
    public final ViewBindingProperty bindingDelegate;
    /**
     * Built once per fragment instance on first access, so the adapter outlives each view; the
     * empty view set here belongs to the first view, which is why onViewCreated sets it again.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new Function0<DeliveryStatsAdapter>() {
        @Override
        public final DeliveryStatsAdapter invoke() {
            DeliveryStatsAdapter it = new DeliveryStatsAdapter(FMStatisticsHistoryTab2.this);
            it.setMEmptyView(FMStatisticsHistoryTab2.this.getBinding().tvEmpty);
            return it;
        }
    });
    /**
     * Shared by the displayed dates, formatDate and the comparisons in onDatePicked, using the
     * device locale and time zone; changing the pattern changes both what is shown and what parses
     * back.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM .dd", Locale.getDefault());
    /**
     * Setup in onViewCreated runs once per view; onDestroyView resets this flag.
     */
    public boolean initialized;

    /**
     * The owner lazy returns this fragment, so the view model is kept in the fragment's own store
     * and survives view recreation.
     */
    public final Lazy viewModelLazy;
    /**
     * One listener serves every button and date field; handleClick tells them apart by membership
     * and identity.
     */
    public final View.OnClickListener clickListener;

    /**
     * The current view's buttons. Index 0 is the 7-day preset selected by default. The views'
     * tags hold day offsets read in handleClick.
     */
    public final ArrayList<TextView> getArrayDateTime() {
        return CollectionsKt.arrayListOf(getBinding().tvDate7, getBinding().tvDate30, getBinding().tvDate90, getBinding().tvDateSelect);
    }

    /**
     * Builds a new list on each call. Index 0, the all-time button, is selected by default, and
     * the selected button's tag is what fetchData sends.
     */
    public final ArrayList<TextView> getArrayTime() {
        return CollectionsKt.arrayListOf(getBinding().tvAllTime, getBinding().tvPartTime);
    }

    public final FmStatisticsHistoryTab2Binding getBinding() {
        return (FmStatisticsHistoryTab2Binding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final DeliveryStatsAdapter getAdapter() {
        return (DeliveryStatsAdapter) this.adapterLazy.getValue();
    }

    public final StatisticsHistoryViewModel getViewModel() {
        return (StatisticsHistoryViewModel) this.viewModelLazy.getValue();
    }

    public FMStatisticsHistoryTab2() {
        super(R.layout.fm_statistics_history_tab2);
        this.bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, FmStatisticsHistoryTab2Binding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE mode skips synchronization, so the owner must be resolved from a single thread.
        Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
        // The store, extras and factory all come from the same owner lazy; with a null extras
        // producer, CreationExtrasSupplier falls back to the owner's default extras.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatisticsHistoryViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
        this.clickListener = view -> handleClick(this, view);
    }

    public final boolean isInit() {
        return this.initialized;
    }

    public final void setInit(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view wires listeners, sets defaults and starts a fetch.
        if (!isInit()) {
            setInit(true);
            // The adapter survives view recreation, so both its empty view and the list's adapter
            // are rebound to this view's widgets.
            getAdapter().setMEmptyView(getBinding().tvEmpty);
            getBinding().rvDelivery.setAdapter(getAdapter());
            getArrayTime().get(0).setSelected(true);
            getArrayDateTime().get(0).setSelected(true);
            // These defaults match the first preset: the start is seven days before today and the
            // end is today.
            getBinding().tvStartDate.setText(formatDate(-7));
            getBinding().tvEndDate.setText(formatDate(0));
            Iterator<TextView> it = getArrayTime().iterator();
            while (it.hasNext()) {
                it.next().setOnClickListener(this.clickListener);
            }
            Iterator<TextView> it2 = getArrayDateTime().iterator();
            while (it2.hasNext()) {
                it2.next().setOnClickListener(this.clickListener);
            }
            getBinding().layoutStartDate.setOnClickListener(this.clickListener);
            getBinding().layoutEndDate.setOnClickListener(this.clickListener);
            // Observing with the view's lifecycle drops the observer when the view is destroyed,
            // so registering again for a new view does not stack observers.
            getViewModel().getData().observe(getViewLifecycleOwner(), list -> updateAdapter(this, list));
            updateTextStyles();
            // Runs last, since fetchData reads the selected time button and both date texts set
            // above.
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setInit(false);
    }

    public static final void handleClick(FMStatisticsHistoryTab2 fragment, View it) {
        // Time buttons keep exactly one selected; after restyling, control falls through to the
        // fetch at the end.
        if (CollectionsKt.contains(fragment.getArrayTime(), it)) {
            for (TextView textView : fragment.getArrayTime()) {
                textView.setSelected(false);
            }
            it.setSelected(true);
            fragment.updateTextStyles();
        } else if (CollectionsKt.contains(fragment.getArrayDateTime(), it)) {
            for (TextView textView : fragment.getArrayDateTime()) {
                textView.setSelected(false);
            }
            it.setSelected(true);
            fragment.updateTextStyles();
            // The tag holds the day offset of the preset range; 0 or non-numeric means no preset
            Integer gap = StringsKt.toIntOrNull(it.getTag().toString());
            int days = gap != null ? gap.intValue() : 0;
            // Example: a tag of -30 sets the start to 30 days before today and the end to today,
            // then falls through to the fetch.
            if (days != 0) {
                fragment.getBinding().tvStartDate.setText(fragment.formatDate(days));
                fragment.getBinding().tvEndDate.setText(fragment.formatDate(0));
            } else {
                // A zero offset leaves both dates unchanged and skips the fetch.
                return;
            }
        } else if (Intrinsics.areEqual(it, fragment.getBinding().layoutStartDate)) {
            TextView tvStartDate = fragment.getBinding().tvStartDate;
            // Date fields return without fetching; the picker callback fetches once a valid date
            // is chosen.
            fragment.showDatePicker(tvStartDate, true);
            return;
        } else if (Intrinsics.areEqual(it, fragment.getBinding().layoutEndDate)) {
            TextView tvEndDate = fragment.getBinding().tvEndDate;
            fragment.showDatePicker(tvEndDate, false);
            return;
        } else {
            return;
        }
        fragment.fetchData();
    }

    public static final void updateAdapter(FMStatisticsHistoryTab2 fragment, ArrayList list) {
        DeliveryStatsAdapter adapter = fragment.getAdapter();
        adapter.setArrayList(list);
    }

    /**
     * Makes the selected button in each row bold and the rest regular; it runs after each
     * selection change so the bold text follows the selection.
     */
    public final void updateTextStyles() {
        for (TextView it : getArrayTime()) {
            if (it.isSelected()) {
                CommonUtils.TextAppearance(it, R.style.ts_sans_bold);
            } else {
                CommonUtils.TextAppearance(it, R.style.ts_sans);
            }
        }
        for (TextView it2 : getArrayDateTime()) {
            if (it2.isSelected()) {
                CommonUtils.TextAppearance(it2, R.style.ts_sans_bold);
            } else {
                CommonUtils.TextAppearance(it2, R.style.ts_sans);
            }
        }
    }

    public final void showDatePicker(TextView tvDate, boolean isStart) {
        // Both dates are captured when the picker opens, and the callback compares the pick
        // against these snapshots.
        String startDate = getBinding().tvStartDate.getText().toString();
        String endDate = getBinding().tvEndDate.getText().toString();
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        // The constraints carry no bounds, so any date can be picked; ordering is checked only in
        // onDatePicked.
        builder.setCalendarConstraints(constraintsBuilder.build());
        // The picker opens on the date already shown in the tapped field.
        builder.setSelection(parseToMillis(tvDate.getText().toString()));
        MaterialDatePicker<Long> datePicker = builder.build();
        datePicker.addOnPositiveButtonClickListener(selection -> onDatePicked(isStart, this, endDate, tvDate, startDate, selection));
        datePicker.show(getChildFragmentManager(), "");
    }

    public static final void onDatePicked(boolean isStart, FMStatisticsHistoryTab2 fragment, String endDate, TextView tvDate, String startDate, Long it) {
        try {
            if (isStart) {
                SimpleDateFormat simpleDateFormat = fragment.dateFormat;
                // The pick is formatted with the picker format and then parsed with dateFormat, so
                // it is compared in the same form as the captured end date. A start date after the
                // end is rejected with no text change and no fetch.
                if (simpleDateFormat.parse(CommonUtils.pickerDateFormat().format(new Date(it.longValue()))).getTime() > fragment.dateFormat.parse(endDate).getTime()) {
                    fragment.showRangeError();
                    return;
                }
                tvDate.setText(String.valueOf(CommonUtils.pickerDateFormat().format(new Date(it.longValue()))));
            } else if (!isStart) {
                // The end date gets the same check: it may not be earlier than the captured start,
                // and equal dates pass.
                if (fragment.dateFormat.parse(startDate).getTime() > fragment.dateFormat.parse(CommonUtils.pickerDateFormat().format(new Date(it.longValue()))).getTime()) {
                    fragment.showRangeError();
                    return;
                }
                tvDate.setText(String.valueOf(CommonUtils.pickerDateFormat().format(new Date(it.longValue()))));
            }
            // After a valid pick, the list is refetched and the custom-range button is clicked so
            // it becomes the selected preset. That click goes through handleClick, which skips a
            // second fetch if its tag yields 0.
            fragment.fetchData();
            fragment.getBinding().tvDateSelect.performClick();
        } catch (Throwable thrown) {
            // Parse failures, such as a date text that does not match the format, propagate from
            // the listener unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Turns the shown date into the picker's UTC selection, midnight UTC of that day
    public final long parseToMillis(String dateString) {
        try {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The text is parsed with the picker format rather than dateFormat; a mismatch is
            // rethrown as the parse exception.
            cal.setTime(CommonUtils.pickerDateFormat().parse(dateString));
            Logger.d("dateString : " + dateString + " time " + cal.getTime());
            return cal.getTimeInMillis();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Example: formatDate(-7) moves a device-local calendar back seven days from now, and
     * formatDate(0) gives today; only the date part reaches the text.
     */
    public final String formatDate(int dateGap) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, dateGap);
        String strFormat = this.dateFormat.format(new Date(cal.getTimeInMillis()));
        return strFormat;
    }

    public final void fetchData() {
        TextView it;
        if (getBinding().tvAllTime.isSelected()) {
            it = getBinding().tvAllTime;
        } else {
            it = getBinding().tvPartTime;
        }
        // The third argument is the selected time button's tag; when the all-time button is not
        // selected, the part-time tag is sent.
        getViewModel().apiCall(getBinding().tvStartDate.getText().toString(), getBinding().tvEndDate.getText().toString(), it.getTag().toString());
    }

    /**
     * Shown when a picked date would put the start after the end; its OK button only dismisses the
     * dialog, through DialogCallback.
     */
    public final void showRangeError() {
        DlgNormal dlg = new DlgNormal();
        ConfirmPopupInfo cData = new ConfirmPopupInfo();
        cData.setContent("조회시작일자가 조회종료일자 보다 큽니다.\n다시 설정해주세요.");
        String string = ShopApplication.Companion.getInstance().getString(R.string.confirm);
        cData.setOkText(string);
        cData.setCancelAble(true);
        cData.setListener(new DialogCallback());
        dlg.setDlgData(cData);
        dlg.show(getChildFragmentManager(), "");
    }

    // Rethrows checked parse errors without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
