/*
 * Permission callback: on grant it posts PERMISSION_GRANTED on the default EventBus. On denial it
 * only shows a toast asking the user to approve from app info. Unlike FinishOnDenyListener, it
 * leaves the activity open.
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
 *
 * 퍼미션 체크 허용 안할 경우 메시지 노출
 */
public final class ToastOnDenyListener implements PermissionListener {

    public final Activity activity;

    public ToastOnDenyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        EventBus.getDefault().post(new EventMessage(EventMessage.BusEventType.INSTANCE.getPERMISSION_GRANTED(), null, null));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        LibFunctionKt.showToast((Context) activity,"권한 승인에 실패하였습니다. 앱 정보에서 승인해 주세요.");
    }
}
