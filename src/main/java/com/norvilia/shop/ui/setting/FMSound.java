/*
 * Lets the user pick between system and self-managed volume, set the self volume with a seek bar,
 * and turn each listed sound on or off, storing every choice in preferences through PrefsHelper.
 * onViewCreated reads the stored values into the views and attaches listeners. It then builds one
 * inflated item per entry of SoundPlayer's sound list. Item clicks go through onPlayClick or
 * onStateClick, which write the sound's flag and then redraw the item with updateSoundItem. Radio
 * clicks reach onRadioButtonClicked through the shared clickListener.
 */
package com.norvilia.shop.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.navigation.ViewKt;

import java.util.Iterator;

import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.norvilia.shop.R;
import com.norvilia.shop.base.BaseFragment;
import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.databinding.FmSoundBinding;
import com.norvilia.shop.databinding.ItemSoundBinding;

import app.order.FileEntry;
import app.order.SoundPlayer;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.prefs.PrefsHelper;

import app.log.Logger;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.ui.listener.ClickListener;

public final class FMSound extends BaseFragment {
   /**
    * Holds the property reference handed to the binding delegate's getValue; index 0 is the only
    * entry.
    */
   public static final KProperty[] $$delegatedProperties;
   /**
    * Binds FmSoundBinding to this fragment's view, so getBinding is usable only while that view
    * exists.
    */
   public final ViewBindingProperty binding$delegate;
   public final ClickListener clickListener;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FMSound.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/FmSoundBinding;", 0))};
      $$delegatedProperties = properties;
   }

   public FMSound() {
      super(R.layout.fm_sound);
      this.binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(this, FmSoundBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
      // One listener serves the back arrow and both radio buttons, telling them apart by identity
      // against the current binding's views.
      this.clickListener = (ClickListener)(new ClickListener() {
         public void onClicked(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            if (Intrinsics.areEqual(v, FMSound.this.getBinding().ivBack)) {
               ViewKt.findNavController(v).popBackStack();
            } else if (Intrinsics.areEqual(v, FMSound.this.getBinding().rbSelf) || Intrinsics.areEqual(v, FMSound.this.getBinding().rbSystem)) {
               // Radio clicks are forwarded with the clicked view so onRadioButtonClicked can
               // switch on its id.
               FMSound.this.onRadioButtonClicked(v);
            }

         }
      });
   }

   public final FmSoundBinding getBinding() {
      return (FmSoundBinding)this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * Marks the sound as on before redrawing, so updateSoundItem reads the new value, then asks
    * SoundPlayer to play the file by name through the activity.
    */
   public static final void onPlayClick(FMSound fragment, FileEntry data, ItemSoundBinding soundItem, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(data, "$data");
      Intrinsics.checkNotNullParameter(soundItem, "$soundItem");
      PrefsHelper.INSTANCE.putString(fragment.getContext(), data.getFileName(), "Y");
      updateSoundItem(fragment, data, soundItem);
      SoundPlayer.INSTANCE.playSound(fragment.getActivity(), data.getFileName());
   }

   /**
    * Stores "N" under the sound's file name and redraws the item; nothing is played.
    */
   public static final void onStateClick(FMSound fragment, FileEntry data, ItemSoundBinding soundItem, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(data, "$data");
      Intrinsics.checkNotNullParameter(soundItem, "$soundItem");
      PrefsHelper.INSTANCE.putString(fragment.getContext(), data.getFileName(), "N");
      updateSoundItem(fragment, data, soundItem);
   }

   // Shows the stored on/off state of a sound ("Y" by default) on its item's buttons.
   public static final void updateSoundItem(FMSound fragment, FileEntry data, ItemSoundBinding binding) {
      // The preference key is the file name, so two entries with the same file name share one
      // flag. Any stored value other than "Y" reads as off.
      boolean isOn = Intrinsics.areEqual(PrefsHelper.INSTANCE.getString(fragment.getContext(), data.getFileName(), "Y"), "Y");
      TextView playView;
      String playText;
      if (isOn) {
         binding.tvSoundPlay.setSelected(true);
         binding.tvSoundState.setSelected(false);
         playView = binding.tvSoundPlay;
         playText = "내레이션";
      } else {
         binding.tvSoundPlay.setSelected(false);
         binding.tvSoundState.setSelected(true);
         playView = binding.tvSoundPlay;
         playText = "켜기";
      }

      // Both branches point playView at tvSoundPlay; only its text and the two selected flags
      // differ, while tvSoundState's text is fixed.
      playView.setText(playText);
      binding.tvSoundState.setText("끄기");
   }

   public final void onRadioButtonClicked(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // A click that leaves the radio unchecked, or comes from a view that is not a RadioButton,
      // changes nothing.
      if (view instanceof RadioButton && ((RadioButton)view).isChecked()) {
         String key;
         String value;
         switch(view.getId()) {
         case R.id.rbSelf:
            this.getBinding().seekBar.setEnabled(true);
            key = "volume_type";
            value = "1";
            break;
         case R.id.rbSystem:
            this.getBinding().seekBar.setEnabled(false);
            key = "volume_type";
            value = "0";
            break;
         default:
            return;
         }

         // Writes through the application instance rather than the fragment's context, so the save
         // does not depend on the fragment being attached.
         PrefsHelper.INSTANCE.putString(ShopApplication.Companion.getInstance(), key, value);
      }

   }

   public void onViewCreated(final View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().ivBack.setOnClickListener(this.clickListener);
      this.getBinding().rbSystem.setOnClickListener(this.clickListener);
      this.getBinding().rbSelf.setOnClickListener(this.clickListener);
      // A missing volume_type is treated as "0", system volume. Any other stored value selects the
      // self volume.
      if (Intrinsics.areEqual(PrefsHelper.INSTANCE.getString(this.getContext(), "volume_type", "0"), "0")) {
         // The click listeners are attached above first, so performClick checks the radio and runs
         // onRadioButtonClicked, which saves the same type back.
         this.getBinding().rbSystem.performClick();
         this.getBinding().seekBar.setEnabled(false);
      } else {
         this.getBinding().rbSelf.performClick();
         this.getBinding().seekBar.setEnabled(true);
      }

      // The stored volume is 0.0..1.0; the seek bar works in tenths.
      String volume = PrefsHelper.INSTANCE.getString(this.getContext(), "volume", "1.0");
      // For example, "0.7" gives progress 7 and the default "1.0" gives 10. The cast truncates, so
      // "0.75" becomes 7.
      int volumeInt = (int)(Float.parseFloat(volume) * (float)10);
      this.getBinding().seekBar.setProgress(volumeInt);
      this.getBinding().rbSelf.setText("자체 볼륨 " + volumeInt);
      // The listener is set after setProgress, so restoring the saved value does not write it
      // back.
      this.getBinding().seekBar.setOnSeekBarChangeListener((OnSeekBarChangeListener)(new OnSeekBarChangeListener() {
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            StringBuilder message = new StringBuilder();
            Logger.d(message.append("change value ").append((float)progress / (float)10).toString());
            FMSound.this.getBinding().rbSelf.setText("자체 볼륨 " + progress);
            // Saves progress divided by ten on every change, so progress 3 is stored as "0.3". The
            // radio label shows the raw progress.
            PrefsHelper.INSTANCE.putString(FMSound.this.getContext(), "volume", String.valueOf((float)progress / (float)10));
         }

         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         public void onStopTrackingTouch(SeekBar seekBar) {
         }
      }));
      // Clears earlier items so that creating the view again does not add a second copy of each
      // row.
      this.getBinding().layoutSoundList.removeAllViews();
      Iterator soundIterator = SoundPlayer.INSTANCE.getSoundList().iterator();

      while(soundIterator.hasNext()) {
         FileEntry data = (FileEntry)soundIterator.next();
         // Inflated without a parent and added to layoutSoundList at the end of the loop.
         ItemSoundBinding soundItem = ItemSoundBinding.inflate(LayoutInflater.from(this.getContext()), (ViewGroup)null, false);
         Intrinsics.checkNotNullExpressionValue(soundItem, "inflate(LayoutInflater.from(context), null, false)");
         soundItem.tvSoundDes.setText(data.getDisplayName());
         updateSoundItem(this, data, soundItem);
         // Each item's listeners capture that item's own entry and binding, so a click redraws
         // only its own row.
         soundItem.tvSoundPlay.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View v) {
               FMSound.onPlayClick(FMSound.this, data, soundItem, v);
            }
         }));
         soundItem.tvSoundState.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            public final void onClick(View v) {
               FMSound.onStateClick(FMSound.this, data, soundItem, v);
            }
         }));
         this.getBinding().layoutSoundList.addView(soundItem.getRoot());
      }

   }
}
