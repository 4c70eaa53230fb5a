/*
 * Asks the user for the current password before allowing a password change. A text watcher enables
 * the confirm button only while the field holds text and clears any error state as the user types.
 * Confirm sends the text to ShopApi.passwordCheck. PasswordCheckCallback then either navigates on
 * or marks the field as wrong.
 */
package com.norvilia.shop.ui.setting.pw;

import com.norvilia.shop.view.CommonEditText;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.navigation.ViewKt;

import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.databinding.FmPwCheckBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.shop.api.ShopApi;

import app.ui.listener.ClickListener;

public final class FMPwCheck extends BaseFragment {
   public static final KProperty[] $$delegatedProperties;
   public final ViewBindingProperty binding$delegate;
   public final ClickListener clickListener;
   /**
    * Created in the constructor but only attached to the edit field in onViewCreated, so it never
    * fires before the binding exists.
    */
   public final TextWatcher textWatcher;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FMPwCheck.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/FmPwCheckBinding;", 0))};
      $$delegatedProperties = properties;
   }

   public FMPwCheck() {
      super(R.layout.fm_pw_check);
      this.binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(this, FmPwCheckBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
      this.textWatcher = (TextWatcher)(new TextWatcher() {
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed on every edit, so deleting the last character disables confirm again.
            FMPwCheck.this.getBinding().tvConfirm.setEnabled(FMPwCheck.this.hasPassword());
            // Clears an error state left by a failed check as soon as the input changes.
            FMPwCheck.this.getBinding().etPW.setState(CommonEditText.STATE_NORMAL);
         }

         public void afterTextChanged(Editable s) {
         }
      });
      this.clickListener = (ClickListener)(new ClickListener() {
         public void onClicked(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            if (Intrinsics.areEqual(v, FMPwCheck.this.getBinding().ivBack)) {
               ViewKt.findNavController(v).popBackStack();
            } else if (Intrinsics.areEqual(v, FMPwCheck.this.getBinding().tvConfirm)) {
               // The callback gets the clicked view for navigation and this fragment to reach its
               // input field once the response arrives.
               ShopApi.INSTANCE.passwordCheck(FMPwCheck.this.getBinding().etPW.editToString(), new PasswordCheckCallback(v, FMPwCheck.this));
            }

         }
      });
   }

   public final FmPwCheckBinding getBinding() {
      return (FmPwCheckBinding)this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * A null or empty input gives false; for example "" gives false and "a" gives true.
    */
   public final boolean hasPassword() {
      CharSequence password = this.getBinding().etPW.editToString();
      boolean isEmpty;
      if (password != null && password.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // XOR with true negates isEmpty.
      return isEmpty ^ true;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().ivBack.setOnClickListener(this.clickListener);
      this.getBinding().tvConfirm.setOnClickListener(this.clickListener);
      // The watcher goes on the inner edit view returned by getInputEdit, not on the
      // CommonEditText itself.
      this.getBinding().etPW.getInputEdit().addTextChangedListener(this.textWatcher);
      // Sets the initial button state, since the watcher reacts only to later edits.
      this.getBinding().tvConfirm.setEnabled(this.hasPassword());
   }
}
