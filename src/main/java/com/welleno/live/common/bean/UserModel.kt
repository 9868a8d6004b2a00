/*
 * Mutable user record; every property has a default, so UserModel() yields empty strings, zero ids
 * and false flags.
 */
package com.welleno.live.common.bean

data class UserModel(
    var avatar:String="",
    var erBanNo:Long=0L,
    var nick:String="",
    var uid:Long =0L,
    var token:String="",
    var tokenHead:String="",
    var fakeToken:String="",
    var hasMobile:Boolean = false,
    var netEaseToken:String="",
    var hasNews:Boolean= false,
    var roomUid:Long =0L,
)
