/*
 * Requests Android runtime permissions through TedPermission, configuring a denial message for the
 * library to show. SelectPermission lets the caller supply the listener. Permission always uses
 * FinishOnDenyListener, so a denial there closes the calling activity. Both methods pass the
 * library a copy of the permission array rather than the caller's array.
 */
package app.order.format;

import android.app.Activity;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {


    public static final PermissionHelper INSTANCE = new PermissionHelper();

    /**
     * Instance method called through INSTANCE, unlike the static Permission.
     */
    public final void SelectPermission(Activity ctx, String[] permissions, PermissionListener listener) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TedPermission.with(ctx)
                .setPermissionListener(listener)
                .setDeniedMessage("해당 기능을 이용하기 위한 권한 승인이 필요합니다.")
                .setPermissions(Arrays.copyOf(permissions, permissions.length))
                .check();
    }
    public static void Permission(Activity ctx, String[] permissions) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        TedPermission.with(ctx)
                .setPermissionListener(new FinishOnDenyListener(ctx))
                .setDeniedMessage("서비스 이용을 위해 필수접근권한\n허용 동의가 필요합니다.")
                .setPermissions(Arrays.copyOf(permissions, permissions.length))
                .check();
    }
}
