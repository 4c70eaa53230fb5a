/*
 * Captures the generic list-of-CardPaymentCompany type as a Gson TypeToken for deserializing JSON
 * arrays.
 */
package com.norvilia.van;

import com.google.gson.reflect.TypeToken;
import com.norvilia.shop.data.response.PaymentInfoResponse;

import java.util.List;

public final class PaymentInfoListType extends TypeToken<List<? extends PaymentInfoResponse.PaymentInfo.CardPaymentCompany>> {
}
