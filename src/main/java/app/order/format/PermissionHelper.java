package app.order.format;

import android.app.Activity;

import j5.e_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {


    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public final void SelectPermission(Activity ctx, String[] permissions, j5.b listener) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(listener, "listener");
        e_2.with(ctx)
                .setPermissionListener(new ToastOnDenyListener(ctx))
                .setDeniedMessage("해당 기능을 이용하기 위한 권한 승인이 필요합니다.")
                .setPermissions(Arrays.copyOf(permissions, permissions.length))
                .check();
    }
    public final void Permission(Activity ctx, String[] permissions) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        e_2.with(ctx)
                .setPermissionListener(new FinishOnDenyListener(ctx))
                .setDeniedMessage("서비스 이용을 위해 필수접근권한\n허용 동의가 필요합니다.")
                .setPermissions(Arrays.copyOf(permissions, permissions.length))
                .check();
    }
}
