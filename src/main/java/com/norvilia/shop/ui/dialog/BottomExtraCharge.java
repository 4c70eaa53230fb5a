/*
 * Shows a bottom sheet that lists a company's extra charges, with one inflated row per entry from
 * the view model given through setMVmCompanyExtra. onCreateView inflates the sheet layout, and the
 * reflection-based delegate binds that view for getBinding. onViewCreated then wires the close
 * button and builds the rows. Each row gets a title looked up by extra type and, depending on the
 * logged-in user's authority flag, either a price text or a hidden price. When the dialog is
 * shown, dragging of the sheet is switched off, so it cannot be swiped down.
 */
package com.norvilia.shop.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Iterator;

import app.extension.CommonUtils;
import app.model.ExtraInfo;
import app.viewmodel.CompanyExtraViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvilia.shop.R;
import com.norvilia.shop.data.response.LoginResponse;
import com.norvilia.shop.databinding.DialogBottomExtraChargeBinding;
import com.norvilia.shop.databinding.ItemExtraBinding;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.user.UserSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.listener.ClickListener;

public final class BottomExtraCharge extends BottomSheetDialogFragment {
   /**
    * Holds the binding property's reference; getBinding passes element 0 to the delegate.
    */
   public static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(BottomExtraCharge.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/DialogBottomExtraChargeBinding;", 0))};
   /**
    * Created with CreateMethod.BIND, so it binds the view returned by onCreateView instead of
    * inflating its own.
    */
   public final ViewBindingProperty bindingDelegate;
   /**
    * Must be set before the view is created; if it is null, onViewCreated adds no rows.
    */
   public CompanyExtraViewModel mVmCompanyExtra;
   public final ClickListener listener;

   public BottomExtraCharge() {
      super();
      this.bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, DialogBottomExtraChargeBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
      // Only a click on ivClose dismisses the sheet; any other view passed in does nothing.
      this.listener = (ClickListener)(new ClickListener() {
         @Override
         public void onClicked(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            if (Intrinsics.areEqual(v, BottomExtraCharge.this.getBinding().ivClose)) {
                BottomExtraCharge.this.dismiss();
            }

         }
      });
   }

   public final DialogBottomExtraChargeBinding getBinding() {
      return (DialogBottomExtraChargeBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
   }

   public final ClickListener getListener() {
      return this.listener;
   }

   public final CompanyExtraViewModel getMVmCompanyExtra() {
      return this.mVmCompanyExtra;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Runs before super.onCreate so the no-frame style and the bottom sheet theme are in place
      // when the dialog is made.
      this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
      super.onCreate(savedInstanceState);
      // A re-created sheet has lost what it was shown with, so it is closed.
      if (savedInstanceState != null) {
         dismiss();
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
      // Deferred to show time, when the sheet container can be found inside the dialog.
      bottomSheetDialog.setOnShowListener(dialogInterface -> lockBottomSheetDrag(bottomSheetDialog, dialogInterface));
      return bottomSheetDialog;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Returned unattached; the fragment adds it, and the binding delegate binds to it.
      return inflater.inflate(R.layout.dialog_bottom_extra_charge, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().ivClose.setOnClickListener(this.listener);
      CompanyExtraViewModel viewModel = this.mVmCompanyExtra;
      if (viewModel != null) {
         // A null list means no rows are added.
         Iterable dataValue = (Iterable)viewModel.getDataValue();
         if (dataValue != null) {
            Iterator iterator = dataValue.iterator();

            while(iterator.hasNext()) {
               Object element = iterator.next();
               ExtraInfo vo = (ExtraInfo)element;
               ItemExtraBinding itemBinding = ItemExtraBinding.inflate(LayoutInflater.from(this.getContext()), (ViewGroup)null, false);
               Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.from(context), null, false)");
               // Map lookup by extra type; an unknown type gets the fallback title below.
               String title = (String)ExtraInfo.Companion.getTYPE().get(vo.getExtraType());
               if (title == null) {
                  title = "undefined Title";
               }

               Intrinsics.checkNotNullExpressionValue(title, "CompanyExtraResponse.Ext…ype) ?: \"undefined Title\"");
               itemBinding.tvTitle.setText(title);
               UserSession session = UserSession.INSTANCE;
               // showYn stays null when there is no user, no authorities or no flag.
               String showYn = null;
               LoginResponse.UserData userInfo = session.getUserInfo();
               if (userInfo != null) {
                  LoginResponse.UserData.Authorities authorities = userInfo.getAuthorities();
                  if (authorities != null) {
                     showYn = authorities.getManageExtraChargeShowYn();
                  }
               }

               // The price is hidden only when the flag is set to something other than "Y".
               priceVisibility: {
                  if (!Intrinsics.areEqual(showYn, "Y")) {
                     LoginResponse.UserData currentUserInfo = session.getUserInfo();
                     // The flag is read again, and flagEmpty stays true when it is null or empty.
                     // So "N" hides the price, while "" or a null flag falls through to the
                     // visible branch.
                     boolean flagEmpty = true;
                     if (currentUserInfo != null) {
                        LoginResponse.UserData.Authorities authorities = currentUserInfo.getAuthorities();
                        if (authorities != null) {
                           String flag = authorities.getManageExtraChargeShowYn();
                           if (flag != null && flag.length() != 0) {
                              flagEmpty = false;
                           }
                        }
                     }

                     if (!flagEmpty) {
                        // tvPriceTitle is shared by all rows, so the last row processed decides
                        // its visibility.
                        this.getBinding().tvPriceTitle.setVisibility(View.GONE);
                        itemBinding.tvExtraValue.setVisibility(View.GONE);
                        break priceVisibility;
                     }
                  }

                  // Reached when the flag is "Y", null or empty.
                  this.getBinding().tvPriceTitle.setVisibility(View.VISIBLE);
                  itemBinding.tvExtraValue.setVisibility(View.VISIBLE);
                  TextView extraValueView = itemBinding.tvExtraValue;
                  String priceText;
                  // A non-zero fixed charge wins. Otherwise a range is shown when min and max
                  // differ: min 1000 and max 3000 give toComma(1000) + "~" + toComma(3000) + "원".
                  // Equal bounds give one value, including toComma(0) + "원" when all three are
                  // zero.
                  if (vo.getExtraCharge() != 0) {
                     priceText = (new StringBuilder()).append(CommonUtils.toComma(vo.getExtraCharge())).append('원').toString();
                  } else if (vo.getMinCharge() != vo.getMaxCharge()) {
                     priceText = (new StringBuilder()).append(CommonUtils.toComma(vo.getMinCharge())).append('~').append(CommonUtils.toComma(vo.getMaxCharge())).append('원').toString();
                  } else {
                     priceText = (new StringBuilder()).append(CommonUtils.toComma(vo.getMinCharge())).append('원').toString();
                  }

                  extraValueView.setText(priceText);
               }

               // Each row is added in list order, whether or not its price was hidden.
               this.getBinding().layoutExtraContainer.addView(itemBinding.getRoot());
            }
         }
      }

   }

   /**
    * Only the rows built in onViewCreated read this, so setting it after the view exists adds
    * nothing.
    */
   public final void setMVmCompanyExtra(CompanyExtraViewModel viewModel) {
      this.mVmCompanyExtra = viewModel;
   }

   /**
    * Turns off dragging so the sheet cannot be pulled down; does nothing if the
    * design_bottom_sheet container is not found.
    */
   public static final void lockBottomSheetDrag(BottomSheetDialog bottomSheetDialog, DialogInterface dialogInterface) {
      Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
      FrameLayout bottomSheet = (FrameLayout)bottomSheetDialog.findViewById(com.norvilia.shop.R.id.design_bottom_sheet);
      if (bottomSheet != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
         Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
         behavior.setDraggable(false);
      }
   }
}
