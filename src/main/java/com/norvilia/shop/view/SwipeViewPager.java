/*
 * ViewPager whose swiping can be turned off. With pagingEnabled false, both touch hooks return
 * false without calling ViewPager, so drags are neither intercepted from children nor able to move
 * pages. It starts enabled.
 */
package com.norvilia.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {
   public boolean pagingEnabled;

   public SwipeViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.pagingEnabled = true;
   }

   public boolean onInterceptTouchEvent(MotionEvent event) {
      return this.pagingEnabled ? super.onInterceptTouchEvent(event) : false;
   }

   public boolean onTouchEvent(MotionEvent event) {
      return this.pagingEnabled ? super.onTouchEvent(event) : false;
   }

   public void setPagingEnabled(boolean enabled) {
      this.pagingEnabled = enabled;
   }
}
