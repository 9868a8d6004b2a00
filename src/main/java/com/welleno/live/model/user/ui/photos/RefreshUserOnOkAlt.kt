/*
 * Asks UserManager to update the user when the code equals 200; null skips it.
 */
package com.welleno.live.model.user.ui.photos

import com.welleno.live.model.common.ui.manager.UserManager

internal val RefreshUserOnOkAlt: (Int?) -> Unit = { code ->
    if (code == 200) {
        UserManager.getInstance().updateUser()
    }
}
