/*
 * User profile record whose fields are mostly mutable and have defaults.
 */
package com.welleno.live.common.bean

/**
 * userDesc comes last and has no default, so every call must pass it, by name if it skips the
 * defaults before it.
 */
data class FollowBean(

    val erbanNo: Long = 0L,
    var nick: String ="",
    var fansNum: Long = 0L,
    var uid: Long = 0L,
    var avatar : String = "",
    var valid : Boolean = false,
    var gender: Int = 0,
    var experLevel: Int = 0,
    var charmLevel: Int = 0,


    val userDesc: String
)
