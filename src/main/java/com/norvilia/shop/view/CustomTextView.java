/*
 * Text view that switches to the bundled font resource and scales the text size from its
 * attributes by a factor from SettingDataStore.
 */
package com.norvilia.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.norvilia.shop.R;

import kotlin.jvm.internal.Intrinsics;

import app.order.format.SettingDataStore;

public final class CustomTextView extends AppCompatTextView {
   public CustomTextView(Context context, AttributeSet attrs) throws InterruptedException {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      this.setTypeface(ResourcesCompat.getFont(context, R.font.spoqa_han_sans));
      // Size is in pixels; for example, 42px with a factor of 1.2 becomes 50.4px.
      this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getTextSize() * SettingDataStore.INSTANCE.getSize());
   }
}
