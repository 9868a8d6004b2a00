package app.util.permission;

import java.util.List;

/**
 * The answer to a PermissionHelper request. A Java interface, so implementations may declare the
 * lists as List, MutableList or List of nullable strings.
 */
public interface PermissionListener {
    /** @param all whether every requested permission was granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never whether the user chose not to be asked again (only Settings can grant them) */
    void onDenied(List<String> permissions, boolean never);
}
