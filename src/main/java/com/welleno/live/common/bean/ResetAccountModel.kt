/*
 * Holds an account's avatar, nick, erBanNo and numeric uid as immutable values.
 */
package com.welleno.live.common.bean

data class ResetAccountModel(val avatar:String,
                             val erBanNo:String,
                             val nick:String,
                             val uid:Long
)
