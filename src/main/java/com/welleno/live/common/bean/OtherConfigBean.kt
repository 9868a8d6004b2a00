package com.welleno.live.common.bean

/**
 * The default is false, so a no-argument instance keeps the switch off.
 */
data class OtherConfigBean(
    val ggmmTrilateralSwitch:Boolean = false //开关 true开通 false关闭
)
