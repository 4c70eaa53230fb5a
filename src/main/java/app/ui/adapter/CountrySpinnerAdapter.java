/*
 * Spinner adapter that lists minute values held as strings and shows each with an optional extra
 * delay. getView builds a fresh row on every call. It labels "0" as immediate and other values
 * with a minute suffix, and adds a "+ N" minute line when delayTime is non-zero.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvilia.shop.databinding.ItemSpinnerBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CountrySpinnerAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<String> countryNames;

    public int delayTime;

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getCount() {
        return this.countryNames.size();
    }

    public final ArrayList<String> getCountryNames() {
        return this.countryNames;
    }

    public final int getDelayTime() {
        return this.delayTime;
    }

    @Override
    public String getItem(int i) {
        String countryName = this.countryNames.get(i);
        Intrinsics.checkNotNullExpressionValue(countryName, "countryNames[p0]");
        return countryName;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored and a new row is inflated on each call, which is
        // why the ViewHolder lint warning is suppressed.
        ItemSpinnerBinding inflate = ItemSpinnerBinding.inflate(LayoutInflater.from(this.context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), null, false)");
        String name = this.countryNames.get(i);
        Intrinsics.checkNotNullExpressionValue(name, "countryNames[i]");

        // For example "15" with delayTime 5 shows "15분" and "+ 5분"; "0" with delayTime 0 shows
        // "즉시" and an empty second line.
        inflate.tvPickTime.setText(Intrinsics.areEqual(name, "0") ? "즉시" : name + "분");
        inflate.tvAddDelayTime.setText(this.delayTime == 0 ? "" : "+ " + this.delayTime + "분");
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setCountryNames(ArrayList<String> countryNames) {
        Intrinsics.checkNotNullParameter(countryNames, "<set-?>");
        this.countryNames = countryNames;
    }

    /**
     * Read only inside getView, so the value appears in rows built after this call; nothing here
     * asks the spinner to redraw.
     */
    public final void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public CountrySpinnerAdapter(Context context, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "countryNames");
        this.context = context;
        this.countryNames = arrayList;
    }
}
