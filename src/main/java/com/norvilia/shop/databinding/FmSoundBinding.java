/*
 * Gives typed references to the views of the fm_sound layout: a ConstraintLayout root holding a
 * Guideline, an ImageView, a LinearLayout, two MaterialRadioButtons, a SeekBar and a TextView.
 * Inflation and binding are split so that an existing view tree can also go straight to bind. bind
 * checks all seven children in a fixed order and builds the instance only when every one is
 * present. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norvilia.shop.R;

public final class FmSoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutSoundList;

  @NonNull
  public final MaterialRadioButton rbSelf;

  @NonNull
  public final MaterialRadioButton rbSystem;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  public FmSoundBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutSoundList,
      @NonNull MaterialRadioButton rbSelf, @NonNull MaterialRadioButton rbSystem,
      @NonNull SeekBar seekBar, @NonNull TextView tvTitle) {
    // Assigns fields one to one with no validation. Callers outside bind carry the burden of
    // passing non-null views.
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.layoutSoundList = layoutSoundList;
    this.rbSelf = rbSelf;
    this.rbSystem = rbSystem;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here even when a parent is given. The optional addView below does
    // that, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The id variable is set before each lookup and read only after the block. For example, if the
    // LinearLayout is found but rbSelf is not, the block exits with id equal to R.id.rbSelf and
    // the message names that resource.
    missingId: {
      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutSoundList;
      LinearLayout layoutSoundList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundList == null) {
        break missingId;
      }

      id = R.id.rbSelf;
      MaterialRadioButton rbSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbSelf == null) {
        break missingId;
      }

      id = R.id.rbSystem;
      MaterialRadioButton rbSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the bound
      // view is not a ConstraintLayout.
      return new FmSoundBinding((ConstraintLayout) rootView, glTop, ivBack, layoutSoundList, rbSelf,
          rbSystem, seekBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child. It is a NullPointerException rather than a
    // resource error, and it carries the readable resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
