/*
 * Shows a list of strings in a bottom sheet, reports the chosen item and its index to a listener,
 * then closes itself. The constructor wires one lazily resolved owner (the dialog itself) into the
 * store, extras and factory getters, so BottomChooseViewModel is created only on the first
 * getViewModel call. onViewCreated builds a ChooseAdapter over the values and gives it the view
 * model. It then observes the view model's itemClick pairs, and each pair is routed through
 * handleItemClick to the listener before dismissing.
 */
package com.norvilia.rider.ui.dialog.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvilia.shop.R;
import com.norvilia.shop.databinding.DialogBottomChooseBinding;

import app.order.format.CommonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import viewmodel.BottomChooseViewModel;
import choose.ChooseAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BottomChooseDialog extends BottomSheetDialogFragment {

  /**
   * Rows handed to a fresh adapter each time the view is created.
   */
  public final String[] values;
  /**
   * When true, the list gets a 65 dp bottom padding; otherwise its padding is cleared to zero.
   */
  public final boolean withPadding;

  /**
   * Assigned in onCreateView; reading it through getDataBinding before then throws.
   */
  public DialogBottomChooseBinding dataBinding;
  public ChooseAdapter adapter;
  /**
   * Called once for each observed click, just before the dialog dismisses.
   */
  public ItemClickListener itemClickListener;

  public final Lazy viewModelLazy;

  public static interface ItemClickListener {

    public abstract void onItemClick(String item, int index);
  }

  public BottomChooseDialog(String title, String[] values, ItemClickListener itemClickListener,
      boolean withPadding) {
    super();
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(values, "values");
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");

    this.values = values;
    this.itemClickListener = itemClickListener;
    this.withPadding = withPadding;

    Function0 ownerProducer = new BottomChooseDialog$FragmentOwner(this);

    // NONE mode skips locking, so this owner Lazy must only be read from one thread.
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new BottomChooseDialog$ViewModelStoreOwnerGetter(ownerProducer));

    // All three getters share the one owner Lazy, so the store, extras and factory come from the
    // same resolved owner. The view model is not created here.
    this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(BottomChooseViewModel.class),
        new BottomChooseDialog$ViewModelStoreGetter(owner), new BottomChooseDialog$CreationExtrasGetter(null, owner),
        new BottomChooseDialog$ViewModelFactoryGetter(this, owner));
  }

  public BottomChooseDialog(String title, String[] values, ItemClickListener itemClickListener) {
    this(title, values, itemClickListener, false);
  }

  // Used by the fragment manager when it re-creates the sheet; the values and listener are not kept.
  public BottomChooseDialog() {
    this("", new String[0], (item, index) -> { }, false);
  }

  // Default-arguments constructor: bit 1 defaults the title, bit 8 defaults withPadding.
  public BottomChooseDialog(java.lang.String title, java.lang.String[] values,
      com.norvilia.rider.ui.dialog.bottom.BottomChooseDialog.ItemClickListener itemClickListener, boolean withPadding,
      int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // For example, mask 9 (1 plus 8) gives the empty title and withPadding false whatever was
    // passed, while mask 0 keeps both arguments.
    this((mask & 1) != 0 ? "" : title, values, itemClickListener, (mask & 8) != 0 ? false : withPadding);
  }

  /**
   * Unpacks the click pair as (label, index); a pair whose parts are not a String and a Number
   * throws ClassCastException. Dismissing after the callback means a single pick closes the sheet.
   */
  public static final void handleItemClick(BottomChooseDialog dialog, Pair pair) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    dialog.itemClickListener.onItemClick((String) pair.getFirst(),
        ((Number) pair.getSecond()).intValue());
    dialog.dismiss();
  }

  /**
   * Throws UninitializedPropertyAccessException when read before onViewCreated sets the adapter;
   * the null return is never reached.
   */
  public final ChooseAdapter getAdapter() {
    ChooseAdapter adapter = this.adapter;
    if (adapter != null) {
      return adapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    return null;
  }

  public final DialogBottomChooseBinding getDataBinding() {
    DialogBottomChooseBinding dataBinding = this.dataBinding;
    if (dataBinding != null) {
      return dataBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
    return null;
  }

  /**
   * The first call creates or retrieves the view model through the getters wired in the
   * constructor; later calls return the same instance.
   */
  public final BottomChooseViewModel getViewModel() {
    return (BottomChooseViewModel) viewModelLazy.getValue();
  }

  public final void setAdapter(ChooseAdapter chooseAdapter) {
    Intrinsics.checkNotNullParameter(chooseAdapter, "<set-?>");
    this.adapter = chooseAdapter;
  }

  public final void setDataBinding(DialogBottomChooseBinding dialogBottomChooseBinding) {
    Intrinsics.checkNotNullParameter(dialogBottomChooseBinding, "<set-?>");
    this.dataBinding = dialogBottomChooseBinding;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style is set in onCreate so it is in place before the dialog and its frame are built.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    // A re-created sheet has no values or listener, so it is closed.
    if (savedInstanceState != null) {
      dismiss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_choose,
        container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…choose, container, false)");

    setDataBinding((DialogBottomChooseBinding) inflate);
    // With a lifecycle owner set, LiveData bound in the layout updates only while the dialog is
    // active.
    getDataBinding().setLifecycleOwner(this);

    return getDataBinding().getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // The adapter receives the view model and its items before it is attached to the RecyclerView.
    setAdapter(new ChooseAdapter());
    getAdapter().setViewModel(getViewModel());
    getAdapter().addItems(this.values);
    getDataBinding().recyclerList.setAdapter(getAdapter());
    BottomChooseDialog dialog = this;
    // Observed with the fragment as lifecycle owner, so delivery stops once the dialog is
    // destroyed.
    getViewModel().getItemClick().observe(this, pair -> handleItemClick(dialog, pair));

    if (this.withPadding) {
      ViewGroup viewGroup = getDataBinding().recyclerList;
      Context requireContext = requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      // Only the bottom edge is padded, leaving 65 dp of space below the last row.
      viewGroup.setPadding(0, 0, 0, CommonUtils.dpToPx(requireContext, 65.0f));
    } else {
      // The padding is set explicitly in both branches, so any padding from the layout is always
      // replaced.
      getDataBinding().recyclerList.setPadding(0, 0, 0, 0);
    }
  }

}
