/*
 * Compound input field: a vertical layout with a framed EditText on top and a hint label below it
 * that shows error or ok text. Settings come from defaults or from the Cst XML attributes and are
 * stored in fields. setViewInit then reads those fields to build both children, so they must be
 * set before it runs. setState records the state and restyles the text colour, the background
 * drawable and the hint. The focus listener restyles the background unless the field is in error,
 * and hides the keyboard when focus leaves.
 */
package com.norvilia.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.extension.CommonUtils;

import com.norvilia.shop.R;

import app.order.format.KeyboardUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonEditText extends LinearLayout {
   public static final Companion Companion = new CommonEditText.Companion((DefaultConstructorMarker) null);
   /**
    * Gravity applied to the EditText; defaults to start and vertically centred.
    */
   public int gravity;
   public EditText inputEdit;
   /**
    * One of the STATE_ constants; only NORMAL, ERROR and OK change the view in setState.
    */
   public int currentState;
   public String hintText;
   public String hintErrorText;
   public TextView hintView;
   public String hintOkText;
   public boolean password;
   public boolean singleLine;
   public boolean number;
   public int lineHeight;
   /**
    * A negative value means no length filter; the -100 default keeps input unlimited.
    */
   public int maxLength;
   /**
    * Selects the background drawable, the input height and the padding; see setEditTypeBackground
    * and setViewInit.
    */
   public String designType;
   public static final int STATE_NORMAL = 0;
   public static final int STATE_FOCUS = 1;
   public static final int STATE_ERROR = 2;
   public static final int STATE_ENABLE = 3;
   public static final int STATE_OK = 4;

   /**
    * Focus listener for the EditText. A field in STATE_ERROR keeps its background, so gaining or
    * losing focus does not restyle it. Whenever focus leaves, the keyboard is hidden for that
    * view.
    */
   public static final void onFocusChanged(final CommonEditText field, final View v, final boolean hasFocus) {
      Intrinsics.checkNotNullParameter(field, "field");
      if (field.currentState != STATE_ERROR) {
         field.setEditTypeBackground(hasFocus);
      }

      if (!hasFocus) {
         Context context = v.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "v.context");
         Intrinsics.checkNotNullExpressionValue(v, "v");
         KeyboardUtils.hideKeyboard(context, v);
      }

   }

   /**
    * The drawable depends only on designType, not on hasFocus: "1", "2" and "3" choose the t1, t2
    * and t3 highlight ripples, and null or any other value falls back to t1.
    */
   private final void setEditTypeBackground(boolean hasFocus) {
      EditText edit;
      int background;
      resolved: {
         String type = this.designType;
         if (type != null) {
            // The cases 49, 50 and 51 are the hash codes of "1", "2" and "3". The equals checks
            // confirm the match, and a failed check breaks out to the t1 fallback.
            switch(type.hashCode()) {
            case 49:
               if (type.equals("1")) {
                  edit = this.getInputEdit();
                  background = R.drawable.ripple_edit_t1_highlight;
                  break resolved;
               }
               break;
            case 50:
               if (type.equals("2")) {
                  edit = this.getInputEdit();
                  background = R.drawable.ripple_edit_t2_highlight;
                  break resolved;
               }
               break;
            case 51:
               if (type.equals("3")) {
                  edit = this.getInputEdit();
                  background = R.drawable.ripple_edit_t3_highlight;
                  break resolved;
               }
            }
         }

         edit = this.getInputEdit();
         background = R.drawable.ripple_edit_t1_highlight;
      }

      edit.setBackgroundResource(background);
   }

   public final String editToString() {
      return this.getInputEdit().getText().toString();
   }

   public final int getCurrentState() {
      return this.currentState;
   }

   public final void setCurrentState(int currentState) {
      this.currentState = currentState;
   }

   public final String getHintText() {
      return this.hintText;
   }

   public final void setHintText(String hintText) {
      this.hintText = hintText;
   }

   public final String getHintErrorText() {
      return this.hintErrorText;
   }

   public final void setHintErrorText(String hintErrorText) {
      this.hintErrorText = hintErrorText;
   }

   public final String getHintOkText() {
      return this.hintOkText;
   }

   public final void setHintOkText(String hintOkText) {
      this.hintOkText = hintOkText;
   }

   public final boolean isPassword() {
      return this.password;
   }

   public final void setPassword(boolean password) {
      this.password = password;
   }

   public final boolean getSingleLine() {
      return this.singleLine;
   }

   public final void setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
   }

   public final boolean isNumber() {
      return this.number;
   }

   public final void setNumber(boolean number) {
      this.number = number;
   }

   public final int getLineHeight() {
      return this.lineHeight;
   }

   public final void setLineHeight(int lineHeight) {
      this.lineHeight = lineHeight;
   }

   public final int getMaxLength() {
      return this.maxLength;
   }

   public final void setMaxLength(int maxLength) {
      this.maxLength = maxLength;
   }

   public final String getDesignType() {
      return this.designType;
   }

   public final void setDesignType(String designType) {
      this.designType = designType;
   }

   /**
    * Returns the same value as getCurrentState.
    */
   public final int getState() {
      return this.currentState;
   }

   /**
    * Passes no error text, so an ERROR state falls back to hintErrorText.
    */
   public final void setState(int state) {
      this.setState(state, (String)null);
   }

   public final void setState(int state, String errorText) {
      // Stored before any restyling, so the focus listener triggered by requestFocus below already
      // sees STATE_ERROR and leaves the background alone.
      this.currentState = state;
      switch(state) {
      case STATE_NORMAL:
         this.getInputEdit().setEnabled(true);
         this.getInputEdit().setTextColor(this.getResources().getColor(R.color.black));
         // The drawable set by setEditTypeBackground on the next lines becomes the background in
         // place of this colour.
         this.getInputEdit().setBackgroundColor(this.getResources().getColor(R.color.white));
         EditText normalEdit = this.getInputEdit();
         this.setEditTypeBackground(normalEdit.hasFocus());
         TextView normalHint = this.hintView;
         if (normalHint != null) {
            normalHint.setVisibility(View.GONE);
         }
         break;
      // These states and any unknown value only record currentState and leave the view as it is.
      case STATE_FOCUS:
      case STATE_ENABLE:
      default:
         break;
      case STATE_ERROR:
         this.getInputEdit().setEnabled(true);
         this.getInputEdit().setTextColor(this.getResources().getColor(R.color.error_text));
         EditText errorEdit = this.getInputEdit();
         this.setEditTypeBackground(errorEdit.hasFocus());
         // Moves focus to the field that is in error.
         this.getInputEdit().requestFocus();
         TextView errorHint = this.hintView;
         if (errorHint != null) {
            errorHint.setVisibility(View.VISIBLE);
         }

         int noErrorText;
         textSet: {
            // noErrorText is 0 when a non-empty text was passed, and that text then replaces the
            // hint; null or "" shows hintErrorText instead. For example, setState(STATE_ERROR,
            // "Too short") shows "Too short", while setState(STATE_ERROR) shows hintErrorText.
            if (errorText != null && errorText.length() != 0) {
               noErrorText = 0;
            } else {
               noErrorText = 1;
            }

            if (noErrorText == 0) {
               TextView givenHint = this.hintView;
               if (givenHint != null) {
                  givenHint.setText(errorText);
               }
               break textSet;
            }

            TextView defaultHint = this.hintView;
            if (defaultHint != null) {
               defaultHint.setText(this.hintErrorText);
            }
         }

         TextView styledHint = this.hintView;
         if (styledHint != null) {
            // Reapplies the error style to the hint each time an error is shown.
            CommonUtils.TextAppearance(styledHint, R.style.ts_edit_des_error);
            break;
         }
         break;
      case STATE_OK:
         // Unlike NORMAL and ERROR, OK leaves the enabled flag as it was.
         this.getInputEdit().setTextColor(this.getResources().getColor(R.color.black));
         EditText okEdit = this.getInputEdit();
         this.setEditTypeBackground(okEdit.hasFocus());
         TextView okHint = this.hintView;
         if (okHint != null) {
            okHint.setVisibility(View.GONE);
         }

         // The ok text is written into the hint while the hint stays hidden.
         okHint = this.hintView;
         if (okHint != null) {
            okHint.setText(this.hintOkText);
         }
      }

   }

   /**
    * Throws UninitializedPropertyAccessException while inputEdit is unset, that is before
    * setViewInit; the null return is never reached.
    */
   public final EditText getInputEdit() {
      EditText edit = this.inputEdit;
      if (edit != null) {
         return edit;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("inputEdit");
         return null;
      }
   }

   public final void setInputEdit(EditText inputEdit) {
      Intrinsics.checkNotNullParameter(inputEdit, "<set-?>");
      this.inputEdit = inputEdit;
   }

   /**
    * Builds the children once from the current fields, and both constructors call it last. Setters
    * only store values, so changing fields afterwards does not rebuild these views.
    */
   public final void setViewInit() {
      this.setBackgroundColor(Color.TRANSPARENT);
      FrameLayout inputLayout = new FrameLayout(this.getContext());
      LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      // Weight 1 lets the input frame take the layout's spare height.
      layoutParams.weight = 1f;
      inputLayout.setLayoutParams(layoutParams);
      EditText editText = new EditText(inputLayout.getContext());
      // Design "3" gets a 31dp input; every other value, null included, gets 38dp.
      int inputDrawableHeight = Intrinsics.areEqual(this.designType, "3") ? 31 : 38;
      android.widget.FrameLayout.LayoutParams editParams = new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(inputDrawableHeight));

      CharSequence hint = this.hintText;
      boolean hintEmpty;
      // A null or empty hint leaves the EditText without one.
      if (hint != null && hint.length() != 0) {
         hintEmpty = false;
      } else {
         hintEmpty = true;
      }

      if (!hintEmpty) {
         editText.setHint(this.hintText);
      }

      editText.setSingleLine(this.singleLine);

      if (this.password) {
         editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      }

      // Checked after password and replaces its input type, so with both flags set the field is
      // numeric and not masked.
      if (this.number) {
         editText.setInputType(InputType.TYPE_CLASS_NUMBER);
      }

      // Only a non-negative maxLength adds a filter: 0 would accept no characters, and the -100
      // default adds none.
      if (this.maxLength >= 0) {
         editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
      }

      editText.setLayoutParams(editParams);
      if (Intrinsics.areEqual(this.designType, "3")) {
         editText.setPadding(CommonUtils.dpToPx(8), CommonUtils.dpToPx(1), CommonUtils.dpToPx(8), CommonUtils.dpToPx(1));
      } else {
         editText.setPadding(CommonUtils.dpToPx(16), CommonUtils.dpToPx(1), CommonUtils.dpToPx(16), CommonUtils.dpToPx(1));
      }

      // The listener passes this field so onFocusChanged can read its state.
      editText.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(this, view, hasFocus));
      editText.setGravity(this.gravity);
      this.setInputEdit(editText);
      inputLayout.addView(this.getInputEdit());
      this.addView(inputLayout);
      TextView hintLabel = new TextView(this.getContext());
      LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      hintParams.setMargins(0, CommonUtils.dpToPx(12), 0, 0);
      hintLabel.setLayoutParams(hintParams);
      // Starts hidden, with the error style and error text already applied, ready for
      // setState(STATE_ERROR).
      CommonUtils.TextAppearance(hintLabel, R.style.ts_edit_des_error);
      hintLabel.setVisibility(View.GONE);
      hintLabel.setText(this.hintErrorText);
      this.hintView = hintLabel;
      this.addView(hintLabel);
      // Applies the initial state, which is NORMAL unless currentState was changed. The children
      // exist by now, so getInputEdit does not throw.
      this.setState(this.currentState);
   }

   public CommonEditText(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      // The defaults are set before setViewInit, which reads them.
      this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
      this.lineHeight = 1;
      this.maxLength = -100;
      this.designType = "1";
      this.setOrientation(LinearLayout.VERTICAL);
      this.setViewInit();
   }

   public CommonEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
      this.lineHeight = 1;
      this.maxLength = -100;
      this.designType = "1";
      this.setOrientation(LinearLayout.VERTICAL);
      // Absent attributes keep the fallbacks given below. The design type reads null when unset and
      // replaces the "1" default. Null then acts as "1" for the drawable and as not "3" for height
      // and padding.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Cst);
      Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026s(attrs, R.styleable.Cst)");
      this.hintText = array.getString(R.styleable.Cst_cst_hint);
      this.hintErrorText = array.getString(R.styleable.Cst_cst_hint_error);
      this.hintOkText = array.getString(R.styleable.Cst_cst_hint_ok);
      this.password = array.getBoolean(R.styleable.Cst_cst_password, false);
      this.singleLine = array.getBoolean(R.styleable.Cst_cst_single_line, false);
      this.number = array.getBoolean(R.styleable.Cst_cst_number, false);
      // The -100 fallback keeps the no-filter default when the attribute is absent.
      this.maxLength = array.getInteger(R.styleable.Cst_cst_max_length, -100);
      this.designType = array.getString(R.styleable.Cst_cst_design_type);
      // A value of -1 marks an absent gravity attribute, so the start and centre-vertical default
      // stays.
      if (array.getInt(R.styleable.Cst_android_gravity, -1) != -1) {
         this.gravity = array.getInt(R.styleable.Cst_android_gravity, -1);
      }

      // All values are copied into fields before the array is recycled, and setViewInit reads only
      // those fields.
      array.recycle();
      this.setViewInit();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
