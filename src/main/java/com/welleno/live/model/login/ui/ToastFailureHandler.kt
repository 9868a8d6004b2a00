/*
 * Shows a failed request's message as a toast; code is ignored.
 */
package com.welleno.live.model.login.ui

import app.util.ToastUtils

/**
 * 以提示形式展示接口请求失败信息。
 *
 * 当前实现会把服务端返回的失败消息直接展示给用户。
 */
internal object ToastFailureHandler : (Int?, String?) -> Unit {
    override fun invoke(
        code: Int?,
        message: String?
    ) {
        ToastUtils.show("$message")
    }

}
