/*
 * Exposes ten R.string ids as static final ints, one per field, under camelCase names that map to
 * snake-case resource names, for example confirmKickOut to confirm_kick_out.
 */
package app.resources;

import com.welleno.live.R;

/** Strings the code reads through RoomIds: each is R.string of the name in lower snake case. */
public final class RoomIds {

    public static final int addToBlacklist = R.string.add_to_blacklist;
    public static final int addedToBlacklist = R.string.added_to_blacklist;
    public static final int confirmAddBlacklist = R.string.confirm_add_blacklist;
    public static final int confirmKickOut = R.string.confirm_kick_out;
    public static final int kickedOut = R.string.kicked_out;
    public static final int managerUpdated = R.string.manager_updated;
    public static final int removeFromBlacklist = R.string.remove_from_blacklist;
    public static final int removeManager = R.string.remove_manager;
    public static final int removedFromBlacklist = R.string.removed_from_blacklist;
    public static final int setAsManager = R.string.set_as_manager;

    /**
     * Private, so the class is never instantiated and only holds constants.
     */
    private RoomIds() {
    }
}
