/*
 * Holds the data for a hall screen: a list of banners and a list of recommended rooms, each item a
 * nested data class. Every property has a default, so each class can be built with no arguments,
 * and a missing list comes out empty rather than null.
 */
package com.welleno.live.common.bean

/**
 * As data classes, two models with equal contents compare equal, and copy() gives a changed
 * instance while leaving the original as it was.
 */
data class HallBannerModel(

	val banners: List<BannersModel> = listOf(),

	val recommendRooms: List<RecommendRoomsBean> = listOf()
) {

	data class BannersModel(
		/**
		 * banner id
		 * */
		val bannerId: Int = 0,
		/**
		 * banner名称
		 * */
		val bannerName: String = "",
		/**
		 * banner 图片
		 * */
		val bannerPic: String = "",
		/**
		 * 跳转类型
		 * */
		val skipType: Int = 0,
		/**
		 * 跳转链接
		 * */
		val skipUri: String = "",
		/**
		 * banner 序号
		 * */
		val seqNo: Int = 0,
		/**
		 * 是否是新用户
		 * */
		val isNewUser: Int = 0
	)

	/**
	 * userInRoom nests another RecommendRoomsBean. It defaults to null, so a default-built room
	 * carries no nested room and the chain ends there.
	 */
	data class RecommendRoomsBean(

		val uid: Long = 0,

		val officeUser: Int = 0,
		/**
		 * 房间号
		 * */
		val roomId: Long = 0,
		/**
		 * 房间标题
		 * */
		val title: String = "",
		/**
		 * 房间类型
		 * */
		val type: Int = 0,
		/**
		 * 会议室名称
		 * */
		val meetingName: String = "",
		/**
		 * 房间可用
		 * */
		val valid: Boolean = false,
		/**
		 * 经营状态
		 * */
		val operatorStatus: Int = 0,
		/**
		 * 用户avatar
		 * */
		val avatar: String = "",
		/**
		 * 房间描述
		 * */
		val roomDesc: String = "",
		/**
		 * 背景图
		 * */
		val backPic: String = "",
		/**
		 * 开播时间
		 * */
		val openTime: Long = 0,
		/**
		 * 房间在线人数
		 * */
		val onlineNum: Int = 0,

		val seqNo: Int = 0,

		val abChannelType: Int = 0,
		/**
		 * 用户性别
		 * */
		val gender: Int = 0,
		/**
		 * 房间用户nick
		 * */
		val nick: String = "",
		/**
		 * 用户编号
		 * */
		val erbanNo: Long = 0,
		/**
		 * 房间密码
		 * */
		val roomPwd: String = "",
		/**
		 * 房间tag
		 * */
		val roomTag: String = "",
		/**
		 * 当日流水档位
		 * */
		val calcSumDataIndex: Int = 0,

		val tagId: Int = 0,

		val tagPict: String = "",
		/**
		 * 是否允许进入直播间
		 * */
		val isPermitRoom: Int = 0,
		/**
		 * 是否推荐
		 * */
		val isRecom: Int = 0,

		val count: Int = 0,

		val factor: Int = 0,

		val badge: String = "",

		val isRecommend: Boolean = false,

		val userInRoom: RecommendRoomsBean? = null

	)
}
