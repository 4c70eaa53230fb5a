/*
 * Handles the response of the password check started from FMPwCheck. A true result in the body's
 * meta opens the next password screen in change mode. Anything else marks the input as wrong and
 * shows a toast built from the response.
 */
package com.norvilia.shop.ui.setting.pw;

import com.norvilia.shop.view.CommonEditText;
import app.model.ResponseMeta;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.ViewKt;

import app.extension.LibFunctionKt;

import app.network.BaseCallback;

import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseResponse;

import kotlin.TuplesKt;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordCheckCallback extends BaseCallback<BaseResponse> {
   /**
    * Used only on failure, to reach the input field and as the context for the toast.
    */
   public final FMPwCheck check;
   /**
    * The confirm button that was clicked; its nav controller performs the navigation.
    */
   public final View view;

   public PasswordCheckCallback(View view, FMPwCheck check) {
      this.view = view;
      this.check = check;
   }

   // On a confirmed password moves on to changing it; otherwise flags the input and shows the response's message.
   @Override
   public void onResponsed(Call<BaseResponse> call, Response<BaseResponse> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      BaseResponse body = response.body();
      // A missing body or missing meta both count as a failed check.
      ResponseMeta meta = body != null ? body.getMeta() : null;
      boolean result;
      if (meta != null) {
         result = meta.getResult();
      } else {
         result = false;
      }

      if (result) {
         // The argument pw_type "change_pw" is passed under that key to the destination screen.
         ViewKt.findNavController(this.view).navigate(R.id.action_FMPwCheck_to_FMPw2, BundleKt.bundleOf(TuplesKt.to("pw_type", "change_pw")));
      } else {
         this.check.getBinding().etPW.setState(CommonEditText.STATE_ERROR);
         // The toast text is taken from the response by showToast.
         LibFunctionKt.showToast(this.check, response);
      }

   }
}
