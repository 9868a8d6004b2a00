// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (getActivity/XXPermissions, not
// served by Maven Central here): checks Android runtime permissions, asks for the missing ones
// through the Activity (its activity-result registry) and answers with what the platform gives.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger requestCount = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * All already granted: onGranted(all, true) at once. Else the system is asked; then onDenied(denied,
     * doNotAskAgain) and, for those granted, onGranted(granted, false) - or onGranted(all, true).
     */
    public void request(OnPermissionCallback callback) {
        // Nothing here checks that each permission is declared in the manifest. XXPermissions
        // throws for undeclared permissions in debuggable builds.
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        ComponentActivity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("The context must be an Activity to request permissions");
        }
        final List<String> requested = new ArrayList<>(permissions);
        if (isGranted(activity, requested.toArray(new String[0]))) {
            callback.onGranted(requested, true);
            return;
        }
        @SuppressWarnings({"unchecked", "rawtypes"})
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    answer(activity, requested, result, callback);
                });
        // Every permission goes to the system's runtime permission dialog, special ones included.
        // XXPermissions sends special permissions, such as SYSTEM_ALERT_WINDOW or
        // MANAGE_EXTERNAL_STORAGE, to their own settings screens, because the runtime dialog
        // cannot grant them.
        launcher[0].launch(requested.toArray(new String[0]));
    }

    private static void answer(Activity activity, List<String> requested, Map<String, Boolean> result,
                               OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            Boolean answer = result.get(permission);
            boolean isGranted = answer != null ? answer : isGranted(activity, permission);
            (isGranted ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean doNotAskAgain = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                doNotAskAgain = true;
            }
        }
        callback.onDenied(denied, doNotAskAgain);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // This always opens the app's details page. The library opens the settings page of a
        // refused special permission when there is one.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
