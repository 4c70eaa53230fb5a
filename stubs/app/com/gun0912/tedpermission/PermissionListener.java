// Stand-in for TedPermission 2.x (gun0912.ted:tedpermission; the served 3.x has another API):
// the callback of a permission check.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
