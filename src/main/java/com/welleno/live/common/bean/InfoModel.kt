/*
 * Holds one flat, immutable record of several dozen values and has no logic of its own; equals,
 * hashCode, toString, copy and componentN destructuring all come from its being a data class.
 */
package com.welleno.live.common.bean

/**
 * Only charmLevel, experLevel and headwearName have defaults, so every other argument must be
 * passed. No field type is nullable. affinityUsers and wearLabelList are List<Any>, so their
 * elements carry no type and readers must cast them. diamondNum is a Double, while goldNum and
 * mcoinNum are Long.
 */
data class InfoModel(
        val affinityUsers: List<Any>,
        val avatar: String,
        val birth: Long,
        val carName: String,
        val carUrl: String,
        val charmLevel :Int=0,
        val createTime: Long,
        val defUser: Int,
        val diamondExchangeGoldRate:Int,
        val diamondNum:Double,
        val erbanNo: String,
        val experLevel:Int=0,
        val fansNum: Int,
        val findNewUsers: Int,
        val followNum: Int,
        val gender: Int,
        val goldNum: Long,
        val guildId: Int,
        val guildMedalList:List<GuildMedal>,
        val guildMemberType: Int,
        val guildName: String,
        val hasAuthentication: Boolean,
        val hasHeadwearVgg: Boolean,
        val hasPretty: Boolean,
        val hasPrettyErbanNo: Boolean,
        val hasQq: Boolean,
        val hasWx: Boolean,
        val headwearName: String = "",
        val headwearUrl: String,
        val headwearVggUrl: String,
        val isNewUser: Boolean,
        val liveStatus: Int,
        val liveVerifyStatus: Int,
        val liveness:Int,
        val mcoinNum: Long,
        val mxUrl: String,
        val nick: String,
        val phone: String,
        val privatePhoto: List<PrivatePhoto>,
        val region: String,
        val signture: String,
        val uid: Long,
        val userDesc: String,
        val userVoice: String,
        val visitNum: Int,
        val voiceDura: Int,
        val wearLabelList: List<Any>,
        val role: List<String>

)
