/*
 * Holds one room member's profile, level, decoration and status data as carried in socket
 * messages; as a data class it derives equals, hashCode and copy from every field, and
 * Serializable lets it travel through Java serialization.
 */
package com.welleno.live.common.bean.socketbean

import java.io.Serializable

/**
 * Only erbanNo is non-nullable, so it is the one value every Member must have; fields with
 * defaults may be omitted, and Any? fields must hold serializable objects or serialization fails.
 */
data class Member(val account: Int?
		, val avatar: String?
		, val bubbleFontColor: String?
		, val bubbleNameColor: String?
		, val bubblePicUrl: String?
		, val bubblePicUrlAndroid: String?
		, val bubbleVggUrl: String?
		, val carName: String?
		, val carUrl: String?
		, val charmLevel: Int?
		, val charmLevelUrl: Any?
		, val defUser: Int?
		, val erbanNo: Long
		, val enterTime: Long? = null//用户进入服务器时间
		, val experLevel: Int?
		, val experLevelUrl: Any?
		, val gender: Int?
		, val hasBubbleVggUrl: Boolean?
		, val hasHeadwearVgg: Boolean?
		, val hasTaillightVgg: Boolean?
		, val hasShenhao: Any?
		, val headwearVggUrl: String?
		, val headwearName: String?
		, val headwearUrl: String?
		, val isAdmission: Int?
		, val isBlackList: Boolean? = null//用户是否在小黑屋
		, val isManager: Boolean?
		, val isMute: Boolean? = null//用户是否被禁言
		, val isNewUser: Boolean?
		, val isOnline: Boolean?
		, val mxUrl: String?
		, val nick: String?
		, val onlineNum: Int? = null//在线人数
		, val roomPicUrl: Any?
		, val shenhaoUrl: String?
		, val taillightPicUrl: String?
		, val taillightVggUrl: String?
		, val timestamp: Int?
		, val uid: Long?) : Serializable
