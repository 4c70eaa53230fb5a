/*
 * Turns a tap in the pay-app chooser dialog into a store page for the matching payment app.
 * Position 0 opens the KICC package and position 1 the KCP package, the same order as the labels
 * passed in by PaymentHelper.showInstallPayApp. Any exception from starting the store is printed
 * and not rethrown.
 */
package app.order;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.norvilia.rider.ui.dialog.bottom.BottomChooseDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PayAppInstallListener implements BottomChooseDialog.ItemClickListener {

    public final AppCompatActivity activity;

    public PayAppInstallListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String item, int position) {
        // A null item throws here even though only the position is used afterward.
        Intrinsics.checkNotNullParameter(item, "str");

        String packageName;
        switch (position) {
            case 0:
                packageName = PaymentHelper.APP_KICC_PN;
                break;
            case 1:
                packageName = PaymentHelper.APP_KCP_PN;
                break;
            // Any other position still launches the store, with an empty package id in the URI.
            default:
                packageName = "";
                break;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
