/*
 * Lists an order's payment records and lets the user cancel one. PaymentViewHolder fills each row
 * from a PaymentHistoryItem and shows a cancel button unless the record is already a cancel
 * transaction. The button opens a confirm dialog through showCancelDialog, and
 * CancelDialogListener carries out the cancel on OK. Card payments are cancelled by card company,
 * either by starting KCPReqActivity with the record serialized as JSON or through PayCardHelper.
 * Other payment types are cancelled with a server request whose reply is shown as a toast. The
 * order id given to the constructor goes with every cancel request.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvilia.shop.base.BaseResponse;
import com.norvilia.shop.data.response.PaymentHistoryResponse;
import com.norvilia.shop.databinding.ItemFooterBinding;
import com.norvilia.shop.databinding.ItemPayHistoryBinding;
import com.norvilia.shop.ui.dialog.DlgNormal;
import com.norvilia.van.KCPReqActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.extension.CommonUtils;
import app.extension.LibFunctionKt;
import app.mqtt.order.ConfirmPopupInfo;
import app.network.BaseCallback;
import app.order.PaymentHelper;
import app.order2.PaymentResult;
import app.shop.api.ShopApi;
import app.dialog.DialogListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.listener.ClickListener;
import payment.PayCardHelper;
import retrofit2.Call;
import retrofit2.Response;

public final class PaymentHistoryAdapter extends EmptyStateAdapter {
    public final Fragment ctx;
    /**
     * Rows are held as plain Objects. Only PaymentHistoryItem entries get filled in; anything else
     * binds as a blank row.
     */
    public final ArrayList<Object> adapterArrayList = new ArrayList<Object>();
    /**
     * The order id passed to every cancel path; it is fixed for the adapter's lifetime.
     */
    public final String orderIdx;

    public PaymentHistoryAdapter(Fragment ctx, String mOrderIdx) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(mOrderIdx, "mOrderIdx");
        this.ctx = ctx;
        this.orderIdx  = mOrderIdx ;
    }

    public final void setArrayList(List<? extends Object> adapterList) {
        Intrinsics.checkNotNullParameter(adapterList, "adapterList");
        adapterArrayList.clear();
        // Replaces the contents rather than appending, then redraws the whole list.
        adapterArrayList.addAll(adapterList);
        notifyDataSetChanged();
    }

    public final ArrayList<Object> getAdapterArrayList() {return this.adapterArrayList;}

    public final Fragment getCtx() {
        return this.ctx;
    }

    public final String getMOrderIdx() {
        return this.orderIdx;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if(adapterArrayList.size() == 0){
            itemCount = 0;
        } else {
            itemCount = adapterArrayList.size() ;
        }

        int emptyViewCount = itemCount;
        View emptyView = getMEmptyView();
        // With no records the base class's empty views are shown and the content views hidden, and
        // the reverse otherwise. This runs on every count query.
        if (emptyViewCount == 0) {
            if(emptyView != null) emptyView.setVisibility(View.VISIBLE);
            if(getMEmptyViews() != null) for (View v : getMEmptyViews()) v.setVisibility(View.VISIBLE);
            if(getMNotEmptyViews() != null) for (View v : getMNotEmptyViews()) v.setVisibility(View.GONE);
        } else {
            if(emptyView != null) emptyView.setVisibility(View.GONE);
            if(getMEmptyViews() != null) for (View v : getMEmptyViews()) v.setVisibility(View.GONE);
            if(getMNotEmptyViews() != null) for (View v : getMNotEmptyViews()) v.setVisibility(View.VISIBLE);
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position){
        // One past the last record maps to the footer type.
        return position == adapterArrayList.size() ? EmptyStateAdapter.Companion.getTYPE_FOOTER() : EmptyStateAdapter.Companion.getTYPE_ITEM();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if(viewType == EmptyStateAdapter.Companion.getTYPE_FOOTER()){
            ItemFooterBinding binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new FooterViewHolder(binding);
        } else {
            ItemPayHistoryBinding binding = ItemPayHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new PaymentViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PaymentViewHolder) {
            PaymentViewHolder viewHolder = (PaymentViewHolder)holder;
            viewHolder.bindTo(this, adapterArrayList.get(position));
        } else if (holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.bindTo("");
        }

    }

    /**
     * Builds a confirm popup with the prompt, the OK and cancel labels, and a CancelDialogListener
     * bound to the chosen record. It shows the popup through the fragment's child fragment
     * manager, so the dialog is nested in that fragment.
     */
    public final void showCancelDialog(PaymentHistoryResponse.PaymentHistoryItem item) {

        DlgNormal dlgNormal = new DlgNormal();

        ConfirmPopupInfo confirmPopupInfo = new ConfirmPopupInfo();
        confirmPopupInfo.setContent("결제를 취소 하시겠습니까?");
        confirmPopupInfo.setOkText("확인");
        confirmPopupInfo.setCancelText("취소");
        // The listener keeps the dialog so it can later launch from it and dismiss it.
        confirmPopupInfo.setListener((DialogListener)(new CancelDialogListener(item, dlgNormal, this)));
        dlgNormal.setDlgData(confirmPopupInfo);
        dlgNormal.show(this.ctx.getChildFragmentManager(), "");
    }

    public  final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final ItemPayHistoryBinding binding;

        public PaymentViewHolder(ItemPayHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Click handler for the cancel button. The cast always holds, because this listener is
         * only attached inside the PaymentHistoryItem branch of bindTo.
         */
        private  final class CancelClickListener implements ClickListener {
            private final PaymentHistoryAdapter adapter;
            private final Object item;

            public CancelClickListener(PaymentHistoryAdapter adapter, Object item) {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public void onClicked(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                adapter.showCancelDialog((PaymentHistoryResponse.PaymentHistoryItem)item);
            }
        }

        public final void bindTo(PaymentHistoryAdapter rAdapter, Object item) {
            Intrinsics.checkNotNullParameter(rAdapter, "rAdapter");
            Intrinsics.checkNotNullParameter(item, "item");
            // Every field is cleared and the cancel button hidden first. Holders are recycled, so
            // otherwise an entry that is not a PaymentHistoryItem would keep an earlier row's
            // values.
            this.binding.tvPaymentType.setText("");
            this.binding.tvCardNumber.setText("");
            this.binding.tvCardApproveNm.setText("");
            this.binding.tvPaymentCost.setText("");
            this.binding.tvCancel.setVisibility(View.GONE);
            String status = "취소";
            if (item instanceof PaymentHistoryResponse.PaymentHistoryItem) {
                PaymentHistoryResponse.PaymentHistoryItem p = (PaymentHistoryResponse.PaymentHistoryItem)item;
                // Card rows show the card name, number and approval number; other rows show only
                // type and status. Example: a card record with an empty cancel datetime shows the
                // approved word, and one with a datetime shows the cancel word.
                if (Intrinsics.areEqual(p.getPaymentType(), "CARD")){
                    String cancelDatetime = p.getPaymentCancelDatetime();

                    // A null or empty cancel datetime counts as not cancelled.
                    if (cancelDatetime != null && cancelDatetime.length() != 0) {
                        status = "취소";
                    } else {
                        status = "승인";
                    }

                    // The type label comes from PaymentHelper, followed by a space and the status
                    // word.
                    this.binding.tvPaymentType.setText(PaymentHelper.INSTANCE.toDisplay(p.getPaymentType()) + " " + status);
                    this.binding.tvCardNumber.setText(p.getCardName() + " " + p.getCardNumber());
                    this.binding.tvCardApproveNm.setText("승인번호 : " + p.getPaymentApproveNumber());
                } else {
                    String cancelDatetime = p.getPaymentCancelDatetime();

                    // Non-card records show the completed word instead of the approved word when
                    // not cancelled.
                    if (cancelDatetime != null && cancelDatetime.length() != 0) {
                        status = "취소";
                    } else {
                        status = "완료";
                    }

                    this.binding.tvPaymentType.setText(PaymentHelper.INSTANCE.toDisplay(p.getPaymentType()) + " " + status);
                }

                // The cost is passed through Integer.valueOf and CommonUtils.toComma, then the won
                // unit is appended.
                this.binding.tvPaymentCost.setText(CommonUtils.toComma(Integer.valueOf(p.getPaymentCost())) + "원");

                // cancelled payments can't be cancelled again
                this.binding.tvCancel.setVisibility(StringsKt.contains(p.getPaymentTranType(), "cancel", true) ? View.GONE: View.VISIBLE);
                // The match ignores case, so tran types such as "Cancel" or "CARD_CANCEL" hide the
                // button. The listener is set either way, but a GONE view takes no taps.
                this.binding.tvCancel.setOnClickListener((View.OnClickListener)(new CancelClickListener(PaymentHistoryAdapter.this, item)));
            }

        }

        public final ItemPayHistoryBinding getBinding() {
            return this.binding;
        }
    }


    /**
     * Runs the cancel once the user confirms, routing by payment type and, for cards, by card
     * company. Pressing the dialog's cancel button just falls back to the interface's default
     * handling.
     */
    private final class CancelDialogListener implements DialogListener {
        private final PaymentHistoryResponse.PaymentHistoryItem item;
        private final DlgNormal dlgNormal;
        private final PaymentHistoryAdapter adapter;

        public CancelDialogListener(PaymentHistoryResponse.PaymentHistoryItem item, DlgNormal dlgNormal, PaymentHistoryAdapter adapter) {
            this.item = item;
            this.dlgNormal = dlgNormal;
            this.adapter = adapter;
        }

        @Override
        public void btnCancel(Dialog dialog, ConfirmPopupInfo data) {
            DialogListener.DefaultImpls.btnCancel(this, dialog, data);
        }

        @Override
        public void btnOK(Dialog dialog, ConfirmPopupInfo cData) {
            Intrinsics.checkNotNullParameter(cData, "cData");

            // Cards whose company is neither of the two handled here are only dismissed; no cancel
            // is sent.
            if (Intrinsics.areEqual(this.item.getPaymentType(), "CARD")) {
                if (Intrinsics.areEqual(this.item.getCardPaymentCompanyType(), "NHNKCP")) {
                    // The intent is created and started before the dialog is dismissed, because
                    // requireContext throws when the fragment is not attached.
                    Intent intent = new Intent(this.dlgNormal.requireContext(), KCPReqActivity.class);
                    PaymentHistoryResponse.PaymentHistoryItem item = this.item;
                    PaymentHistoryAdapter adapter = this.adapter;
                    Fragment ctx = this.dlgNormal;
                    // Extras handed to KCPReqActivity: a "Y" cancel flag, the full record as Gson
                    // JSON, the order id and the payment sequence.
                    intent.putExtra("isCancel", "Y");
                    intent.putExtra("payHistory", (new Gson()).toJson(this.item));
                    intent.putExtra("orderIdx", adapter.getMOrderIdx());
                    intent.putExtra("paymentSeq", item.getPaymentSeq());
                    ctx.startActivity(intent);
                }else if (Intrinsics.areEqual(this.item.getCardPaymentCompanyType(), "KICC")) {
                    PayCardHelper payCardHelper = PayCardHelper.INSTANCE;
                    // KICC cancels go through PayCardHelper with the order id and the record;
                    // nothing here waits for a result.
                    payCardHelper.cancelKICC(adapter.getMOrderIdx(),this.item);
                }

                this.dlgNormal.dismiss();
            } else {

                // For non-card payments the dialog closes before the request, so the callback
                // below takes the host fragment's activity rather than the dialog's.
                this.dlgNormal.dismiss();

                PaymentResult paymentResult = new PaymentResult();
                paymentResult.setOrderIdx(adapter.getMOrderIdx());
                // Each of these fields is converted with toString(), so a null sequence, tran type
                // or result code throws here before any request is sent.
                paymentResult.setPaymentSeq(item.getPaymentSeq().toString());
                paymentResult.setPaymentTranType(item.getPaymentTranType().toString());
                paymentResult.setPaymentResultCode(item.getPaymentResultCode().toString());
                // The cancel time is the device's current local time in yyyy-MM-dd HH:mm:ss form,
                // using a new formatter on each call.
                paymentResult.setPaymentCancelDatetime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()));
                FragmentActivity activity = adapter.getCtx().requireActivity();
                // Sends the cancel request; the reply arrives in
                // CancelRequestCallback.onResponsed.
                ShopApi.INSTANCE.paymentCancel(paymentResult, new CancelRequestCallback(this.dlgNormal, activity));
            }

        }

        /**
         * Shows the server's response as a toast through the pay-history tab; the dialog is
         * already closed by the time the reply arrives.
         */
        private  final class CancelRequestCallback extends BaseCallback<BaseResponse> {
            private final DlgNormal dlgNormal;

            public CancelRequestCallback(DlgNormal dlgNormal, FragmentActivity activity) {
                super(activity, true, true);
                this.dlgNormal = dlgNormal;
            }

            @Override
            public void onResponsed(Call<BaseResponse> call, Response<BaseResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The whole Response is handed to showToast with the adapter's fragment. The row
                // list is not reloaded here.
                LibFunctionKt.showToast(PaymentHistoryAdapter.this.getCtx(), response);
            }
        }

    }
}
