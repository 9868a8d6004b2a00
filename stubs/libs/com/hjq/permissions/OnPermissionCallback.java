// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (getActivity/XXPermissions,
// not served by Maven Central here): the answer to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; allGranted: every requested permission is among them. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: the system will not ask for one of them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
