/*
 * Reloads the current user through UserManager only when the code is 200.
 */
package com.welleno.live.model.user.ui.photos

import com.welleno.live.model.common.ui.manager.UserManager

internal val RefreshUserOnOk: (Int?) -> Unit = { code ->
    if (code == 200) {
        UserManager.getInstance().updateUser()
    }
}
