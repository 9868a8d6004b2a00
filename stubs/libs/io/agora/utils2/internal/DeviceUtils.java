// Stand-in for Agora's device helper (io.agora.utils2.internal.DeviceUtils, called by the web
// bridge's getDeviceId): the device identity built from the build properties.
package io.agora.utils2.internal;

import android.os.Build;

public class DeviceUtils {

    public static String getDeviceId() {
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.PRODUCT + "/" + Build.DEVICE + "/"
                + Build.VERSION.SDK_INT + "/" + System.getProperty("os.version");
    }
}
