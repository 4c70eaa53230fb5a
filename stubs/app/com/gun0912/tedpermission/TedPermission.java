// Stand-in for TedPermission 2.x (gun0912.ted:tedpermission; the served 3.x has another API):
// TedPermission.with(ctx).setPermissionListener(..).setDeniedMessage(..).setPermissions(..).check().
// check() asks for the missing permissions through the activity's result registry; when some
// stay denied it shows the denied message (if any) and then reports them to the listener.
package com.gun0912.tedpermission;

import android.app.AlertDialog;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TedPermission extends TedPermissionBase {

    private static final AtomicInteger requestCounter = new AtomicInteger();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private CharSequence deniedMessage;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            if (isGranted(context, permissions)) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            // TedPermission itself starts its own permission activity as a new task from any
            // context; only this stub needs a ComponentActivity to ask.
            if (!(context instanceof ComponentActivity)) {
                // Without an activity nothing can be asked: report what is missing.
                onResult(missing());
                return;
            }
            ComponentActivity activity = (ComponentActivity) context;
            String key = "TedPermission#" + requestCounter.incrementAndGet();
            final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        onResult(missing());
                    });
            holder[0].launch(permissions);
        }

        private List<String> missing() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(context, permission)) denied.add(permission);
            }
            return denied;
        }

        private void onResult(List<String> denied) {
            if (listener == null) return;
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else if (deniedMessage != null && deniedMessage.length() > 0 && context instanceof ComponentActivity) {
                new AlertDialog.Builder(context)
                        .setMessage(deniedMessage)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onPermissionDenied(denied))
                        .show();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
