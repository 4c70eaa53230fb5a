/*
 * Permission callback: on grant it posts a PERMISSION_GRANTED event with null extras on the
 * default EventBus. On denial it shows a toast asking the user to approve and then finishes the
 * activity it was built with. PermissionHelper.Permission installs it, so refusing a required
 * permission closes that screen.
 */
package app.order.format;

import android.app.Activity;
import android.content.Context;

import app.event.EventMessage;
import app.extension.LibFunctionKt;

import java.util.List;

import com.gun0912.tedpermission.PermissionListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 퍼미션 체크 허용 안할 경우 앱 종료
 */
public final class FinishOnDenyListener implements PermissionListener {

    public final Activity activity;

    public FinishOnDenyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        EventBus.getDefault().post(new EventMessage(EventMessage.BusEventType.INSTANCE.getPERMISSION_GRANTED(), null, null));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        LibFunctionKt.showToast((Context) activity, "권한을 승인해주세요.");
        activity.finish();
    }
}
