/*
 * Shows a sales-history list for a chosen time option and date range, and keeps the range as the
 * text of two date views. On first setup, onViewCreated selects the first time button and the
 * first preset button, fills a range from seven days ago to today, attaches clickListener, binds
 * the ViewModel's data to the adapter and makes the first request. Preset clicks rewrite the
 * dates. Picker choices are rejected when the start would fall after the end. Each accepted change
 * calls requestData, which sends the selected time tag and both date texts to the ViewModel.
 */
package com.norvilia.shop.ui.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.extension.CommonUtils;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.databinding.FmStatisticsHistoryTab1Binding;
import com.norvilia.shop.ui.dialog.DlgNormal;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.mqtt.order.ConfirmPopupInfo;

import app.stats.adapter.SalesStatsAdapter;

import app.log.Logger;

import statsviewmodel.SalesHistoryViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FMStatisticsHistoryTab1 extends BaseFragment {

    /**
     * getBinding looks up the binding delegate with the KProperty at index 0.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(
                    new PropertyReference1Impl(FMStatisticsHistoryTab1.class,
                            "binding", "getBinding()Lcom/norvilia/shop/databinding/FmStatisticsHistoryTab1Binding;", 0))
    };

    public FMStatisticsHistoryTab1() {
        // The layout is inflated by the superclass; bindingDelegate uses CreateMethod.BIND to bind
        // that existing view rather than inflate its own.
        super(R.layout.fm_statistics_history_tab1);
    }

    @NonNull
    public final ViewBindingProperty bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(FMStatisticsHistoryTab1.this, FmStatisticsHistoryTab1Binding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());

    /**
     * Built on the first getAdapter call and kept across view recreation, which is why
     * onViewCreated points the empty view at the new tvEmpty again.
     */
    public final kotlin.Lazy adapterLazy = LazyKt.lazy(new Function0<SalesStatsAdapter>() {
        @Override
        public final SalesStatsAdapter invoke() {
            SalesStatsAdapter adapter = new SalesStatsAdapter(FMStatisticsHistoryTab1.this);
            adapter.setMEmptyView(getBinding().tvEmpty);
            return adapter;
        }
    });

    public final kotlin.Lazy viewModelLazy;

    {
        // The owner resolves to this fragment itself, and the store, extras and factory providers
        // share ownerLazy, so the ViewModel is scoped to this fragment; NONE means the Lazy is
        // unsynchronised and must be read from a single thread.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesHistoryViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    /**
     * Setup in onViewCreated runs once per view; onDestroyView resets this flag.
     */
    public boolean isInit;

    /**
     * Only the time and preset branches fall through to requestData; the date-layout branches
     * return because the picker requests on its own after a valid choice, and any other view does
     * nothing.
     */
    public final View.OnClickListener clickListener = (v) -> {
        if (getArrayTime().contains(v)) {
            for (TextView it : getArrayTime()) {
                it.setSelected(false);
            }
            v.setSelected(true);
            updateTextStyles();
        } else if (getArrayDateTime().contains(v)) {
            for (TextView it : getArrayDateTime()) {
                it.setSelected(false);
            }
            v.setSelected(true);
            updateTextStyles();

            // The tag is a day offset from today; a tag of "-30" would set the start to 30 days
            // before today, while a missing number or "0" gives 0.
            Integer parsedDay = StringsKt.toIntOrNull(v.getTag().toString());
            int day = parsedDay != null ? parsedDay : 0;

            // With offset 0 the selection and styles change but the dates stay and no request is
            // made.
            if (day == 0) {
                return;
            }

            // The end date is always reset to today whenever a preset is applied.
            getBinding().tvStartDate.setText(formatDateOffset(day));
            getBinding().tvEndDate.setText(formatDateOffset(0));

        } else if (v.equals(getBinding().layoutStartDate)) {
            TextView tvDate = getBinding().tvStartDate;
            showDatePicker(tvDate, true);
            return;
        } else if (v.equals(getBinding().layoutEndDate)) {
            TextView tvDate = getBinding().tvEndDate;
            showDatePicker(tvDate, false);
            return;
        } else {
            return;
        }

        requestData();
    };

    /**
     * Used by formatDateOffset to write the date texts and by the picker check to parse them back,
     * so both steps depend on this one pattern in the default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy. MM .dd", Locale.getDefault());

    public final void requestData() {
        // tvAllTime wins when selected; otherwise tvPartTime's tag is sent, even if neither is
        // selected.
        TextView tvTimeSelected = getBinding().tvAllTime.isSelected() ? getBinding().tvAllTime : getBinding().tvPartTime;
        String time = tvTimeSelected.getTag().toString();
        // The dates are sent exactly as displayed, so the display format is also the request
        // format.
        String strDateTimeStart = getBinding().tvStartDate.getText().toString();
        String strDateTimeEnd = getBinding().tvEndDate.getText().toString();
        getViewModel().apiCall(strDateTimeStart, strDateTimeEnd, time);
    }

    public final SalesStatsAdapter getAdapter() {
        return (SalesStatsAdapter) adapterLazy.getValue();
    }

    // The current view's buttons; index 0 is the default selection set in onViewCreated.
    public final ArrayList<TextView> getArrayTime() {
        // Builds a new list from the current binding on each call; clickListener's contains check
        // compares the clicked view against these.
        return CollectionsKt.arrayListOf(getBinding().tvAllTime, getBinding().tvPartTime);
    }

    public final ArrayList<TextView> getArrayDateTime() {
        // Index 0, tvDate7, is the preset selected by default; tvDateSelect is the one the picker
        // clicks after a choice.
        return CollectionsKt.arrayListOf(getBinding().tvDate7, getBinding().tvDate30, getBinding().tvDate90, getBinding().tvDateSelect);
    }

    public final FmStatisticsHistoryTab1Binding getBinding() {
        return (FmStatisticsHistoryTab1Binding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Adds the offset in the local calendar, so a negative offset can cross into the previous
     * month or year. For example, -7 on the 3rd of a month lands late in the previous month.
     */
    public final String formatDateOffset(int dayOffset) {

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, dayOffset);
        return this.dateFormat.format(new Date(cal.getTimeInMillis()));
    }

    public final boolean isInit() {
        return this.isInit;
    }

    public final SalesHistoryViewModel getViewModel() {
        return (SalesHistoryViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Sets bold on every selected button and regular on every other one, so it must run after each
     * selection change to keep the styles in step.
     */
    public final void updateTextStyles() {

        for (TextView it : getArrayTime()) {
            if (it.isSelected()) {
                CommonUtils.TextAppearance(it, R.style.ts_sans_bold);
            } else {
                CommonUtils.TextAppearance(it, R.style.ts_sans);
            }
        }

        for (TextView it : getArrayDateTime()) {
            if (it.isSelected()) {
                CommonUtils.TextAppearance(it, R.style.ts_sans_bold);
            } else {
                CommonUtils.TextAppearance(it, R.style.ts_sans);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips repeated setup until onDestroyView clears the flag.
        if (isInit()) {
            return;
        }

        setInit(true);

        // Re-targets the long-lived adapter's empty view at this view's tvEmpty before attaching
        // it to the list.
        getAdapter().setMEmptyView(getBinding().tvEmpty);
        getBinding().rvSales.setAdapter(getAdapter());

        // 초기화
        getArrayTime().get(0).setSelected(true);
        // These defaults must be in place before requestData, which reads isSelected and the date
        // texts.
        getArrayDateTime().get(0).setSelected(true);
        getBinding().tvStartDate.setText(formatDateOffset(-7));
        getBinding().tvEndDate.setText(formatDateOffset(0));

        // 클릭 리스너 설정
        for (TextView it : getArrayTime()) {
            it.setOnClickListener(clickListener);
        }
        for (TextView it : getArrayDateTime()) {
            it.setOnClickListener(clickListener);
        }
        getBinding().layoutStartDate.setOnClickListener(clickListener);
        getBinding().layoutEndDate.setOnClickListener(clickListener);

        // Observes with the view's lifecycle owner, so each new view gets its own observer and
        // none outlives that view.
        getViewModel().getData().observe(getViewLifecycleOwner(), list -> updateAdapterList(this, list));

        updateTextStyles();

        // The first request uses the defaults set above.
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next onViewCreated run the full setup against the new view.
        setInit(false);
    }

    /**
     * Both date texts are captured when the picker opens, so the new choice is compared with the
     * other end's value as it stood at that moment.
     */
    public final void showDatePicker(TextView tvDate, boolean isStartDate) {
        // 시작 날짜와 마지막 날짜를 가져옴
        String startDate = getBinding().tvStartDate.getText().toString();
        String endDate = getBinding().tvEndDate.getText().toString();

        // MaterialDatePicker 생성
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

        // 날짜 선택 제약 조건 설정
        CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();

        // DatePicker의 입력 모드 설정
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR); // 달력 입력 모드

        // MaterialDatePicker에 제약 조건 설정
        builder.setCalendarConstraints(calendarConstraintsBuilder.build());

        // 현재 표시된 날짜를 초기 선택값으로 설정
        builder.setSelection(parseDateToMillis(tvDate.getText().toString()));

        // The picker starts on the date currently shown in tvDate, converted by parseDateToMillis.
        MaterialDatePicker<Long> materialDatePicker = builder.build();

        // 출력 날짜 변경 이벤트 핸들러
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            // A choice equal to the other end is accepted. An invalid one shows the error dialog
            // and leaves the text, selection and data unchanged. A valid one sets the text,
            // requests, then clicks tvDateSelect so clickListener selects and restyles it; if that
            // button's tag were a nonzero number, the click would also overwrite both dates and
            // request again.
            try {
                if (isStartDate) {
                    // 선택된 날짜가 종료일자 이전인지 확인
                    if (dateFormat.parse(CommonUtils.pickerDateFormat().format(new Date(selection))).getTime() <= dateFormat.parse(endDate).getTime()) {
                        tvDate.setText(CommonUtils.pickerDateFormat().format(new Date(selection)));
                    } else {
                        showErrorDialog();
                        return;
                    }
                } else {
                    if (dateFormat.parse(startDate).getTime() <= dateFormat.parse(CommonUtils.pickerDateFormat().format(new Date(selection))).getTime()) {
                        // 선택된 날짜를 표시
                        tvDate.setText(CommonUtils.pickerDateFormat().format(new Date(selection)));
                    } else {
                        showErrorDialog();
                        return;
                    }
                }

                // 데이터 요청
                requestData();

                // 날짜 선택 시, 트리거 클릭
                getBinding().tvDateSelect.performClick();
            } catch (Throwable thrown) {
                // Parse failures are thrown on as they are, without being wrapped, from inside the
                // listener.
                throw rethrowUnchecked(thrown);
            }
        });

        // MaterialDatePicker를 표시
        materialDatePicker.show(getChildFragmentManager(), "");
    }

    public final void showErrorDialog() {
        // The popup can be cancelled, and its OK button closes it through ConfirmDialogListener.
        DlgNormal dlgCommonText = new DlgNormal();
        ConfirmPopupInfo pData = new ConfirmPopupInfo();
        pData.setContent("조회시작일자가 조회종료일자 보다 큽니다.\n다시 설정해주세요.");
        pData.setOkText(ShopApplication.Companion.getInstance().getString(R.string.confirm));
        pData.setCancelAble(true);
        pData.setListener(new ConfirmDialogListener());
        dlgCommonText.setDlgData(pData);
        dlgCommonText.show(getChildFragmentManager(), "");
    }

    /**
     * 날짜 문자열을 Milliseconds로 파싱하는 함수
     *
     * @param dateString 변환할 날짜 문자열 (yyyy. MM .dd 형식)
     * @return UTC 시간대 기준 해당 날짜 자정의 Milliseconds 값
     */
    public final long parseDateToMillis(String dateString) {
        // Parsed in UTC, the shown date is midnight UTC of that day, which the picker expects.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Parses with pickerDateFormat even though formatDateOffset writes the text with
        // dateFormat, so the text must be readable by both. A parse failure is thrown on
        // unchanged.
        try {
            calendar.setTime(CommonUtils.pickerDateFormat().parse(dateString));
            Logger.d("dateString : " + dateString + " time " + calendar.getTime());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }

        return calendar.getTimeInMillis();
    }

    public final void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    /**
     * Replaces the adapter's whole list with each list the ViewModel emits.
     */
    public static final void updateAdapterList(FMStatisticsHistoryTab1 fragment, ArrayList it) {
        fragment.getAdapter().setArrayList(it);
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates as it is.
        // The RuntimeException return type only lets callers write throw before the call; this
        // method never returns.
        throw (T) thrown;
    }
}
