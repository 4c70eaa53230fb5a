package app.order.format;

import android.app.Activity;
import android.content.Context;

import app.event.EventMessage;
import app.extension.LibFunctionKt;

import java.util.List;

import j5.b;

import org.greenrobot.eventbus.EventBus;

/**
 * 퍼미션 체크 허용 안할 경우 앱 종료
 */
public final class FinishOnDenyListener implements b {

    public final Activity activity;

    public FinishOnDenyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        EventBus.getDefault().post(new EventMessage(EventMessage.BusEventType.INSTANCE.getPERMISSION_GRANTED(), 0, null, 6, null));
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        LibFunctionKt.showToast((Context) activity, "권한을 승인해주세요.");
        activity.finish();
    }
}
