/*
 * Holds one bill record; every field defaults to an empty string or zero, so instances can be
 * built from only some arguments.
 */
package com.welleno.live.common.bean

/**
 * Amounts differ in type: diamondNum is a Double, money a Long and goldNum a String.
 */
data class BillModel(
    val userAvatar: String = "",
    val userNick: String = "",
    val targetAvatar: String = "",
    val targetNick: String = "",
    val diamondNum: Double = 0.0,
    val recordTime: Long = 0,
    val gainType: Int = 0,
    val expendType: Int = 0,
    val pageCount: Int = 0,
    val itemType: Int = 0,
    val giftNum: Int = 0,
    val time: String = "",
    val giftPict: String = "",
    val giftName: String = "",
    val money: Long = 0,
    val goldNum: String = "",
    val showStr: String = "",
    val channel: String = ""
)
