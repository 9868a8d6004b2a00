/*
 * Shows the message as a toast and ignores the code argument.
 */
package com.welleno.live.model.user.ui.photos

import app.util.ToastUtils

internal val ShowErrorToast: (Int?, String?) -> Unit = { code, message ->
    ToastUtils.show(message.toString())
}
