/*
 * Declares the HTTP endpoints of a live-streaming backend as a Retrofit service interface. Each
 * method maps one annotated path to a request, and its trailing Continuation parameter makes it a
 * Kotlin suspend function. Callers inside a coroutine get back a decoded envelope: ApiResponse for
 * most endpoints, SocketResponse for the imroom endpoints, or a raw ResponseBody. Paths without a
 * leading slash resolve against the client's base URL, while paths with one resolve from the host
 * root. The nested DefaultImpls class fills in omitted arguments and then calls the matching
 * interface method on the LiveApi instance it is given, so it needs a working implementation.
 */
package live.api;

import com.live.network.entity.ApiResponse;
import com.live.network.entity.SocketResponse;
import com.welleno.live.common.bean.ActionModel;
import com.welleno.live.common.bean.AnchorModel;
import com.welleno.live.common.bean.BillListModel;
import com.welleno.live.common.bean.BindModel;
import com.welleno.live.common.bean.ChatMessageLastActivityBean;
import com.welleno.live.common.bean.ChatRoomMemberModel;
import com.welleno.live.common.bean.CoinModel;
import com.welleno.live.common.bean.ConfigModel;
import com.welleno.live.common.bean.DecorateModel;
import com.welleno.live.common.bean.FansBean;
import com.welleno.live.common.bean.FollowBean;
import com.welleno.live.common.bean.GiftListModel;
import com.welleno.live.common.bean.GiftLuckyFightBean;
import com.welleno.live.common.bean.GiftModel;
import com.welleno.live.common.bean.GiftReceiveModel;
import com.welleno.live.common.bean.GiftTipBannerBean;
import com.welleno.live.common.bean.GuildJoinModel;
import com.welleno.live.common.bean.HallBannerModel;
import com.welleno.live.common.bean.InfoModel;
import com.welleno.live.common.bean.LiveDataModel;
import com.welleno.live.common.bean.LiveDetailsCountModel;
import com.welleno.live.common.bean.LiveDetailsModel;
import com.welleno.live.common.bean.LoginPhoneModel;
import com.welleno.live.common.bean.OpenRoomModel;
import com.welleno.live.common.bean.OrderModel;
import com.welleno.live.common.bean.OtherConfigBean;
import com.welleno.live.common.bean.PayInfoModel;
import com.welleno.live.common.bean.PhoneCodeModel;
import com.welleno.live.common.bean.RandomRoomModel;
import com.welleno.live.common.bean.RankingModel;
import com.welleno.live.common.bean.RankingResultModel;
import com.welleno.live.common.bean.RechargePackageListModel;
import com.welleno.live.common.bean.RefreshTokenModel;
import com.welleno.live.common.bean.ResetAccountModel;
import com.welleno.live.common.bean.RoomEndModel;
import com.welleno.live.common.bean.RoomManagerModel;
import com.welleno.live.common.bean.RoomNeedPriceModel;
import com.welleno.live.common.bean.RoomTagModel;
import com.welleno.live.common.bean.ShowChargeBean;
import com.welleno.live.common.bean.SignupModel;
import com.welleno.live.common.bean.StartPlayModel;
import com.welleno.live.common.bean.StsInfoModel;
import com.welleno.live.common.bean.TabModel;
import com.welleno.live.common.bean.TaskDataModel;
import com.welleno.live.common.bean.TaskV2Model;
import com.welleno.live.common.bean.UpdateModel;
import com.welleno.live.common.bean.UserGiftWallBean;
import com.welleno.live.common.bean.UserLabelBean;
import com.welleno.live.common.bean.UserMedalWallBean;
import com.welleno.live.common.bean.UserModel;
import com.welleno.live.common.bean.VerifyModel;
import com.welleno.live.common.bean.VersionBean;
import com.welleno.live.common.bean.socketbean.RoomInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface LiveApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped for this call only.
     */
    @GET("/client/configure")
    Object getConfig(
            Continuation<? super ApiResponse<ConfigModel>> continuation
    );

    @POST("auth/signup")
    @FormUrlEncoded
    Object signUp(
            @Field("password") String password,
            @Field("phone") String phone,
            @Field("smsCode") String smsCode,
            @Field("invitationCode") String invitationCode,
            Continuation<? super ApiResponse<SignupModel>> continuation
    );

    @GET("auth/refreshToken")
    Object refreshToken(
            Continuation<? super ApiResponse<RefreshTokenModel>> continuation
    );

    /**
     * Fields go into the form body in parameter order, so the body reads password=…&phone=…, and
     * both values are URL-encoded.
     */
    @POST("auth/login/phone")
    @FormUrlEncoded
    Object loginByPhone(
            @Field("password") String password,
            @Field("phone") String phone,
            Continuation<? super ApiResponse<LoginPhoneModel>> continuation
    );

    /**
     * The phone number travels under the key "mobile" here, as it does in bindPhone, while signUp,
     * loginByPhone and resetPassword use "phone". Each key must match what its endpoint expects.
     * ApiResponse<Object> leaves the payload as whatever generic form the converter produces.
     */
    @POST("sms/obtainSmsVerifyCode")
    @FormUrlEncoded
    Object sendSmsCode(
            @Field("mobile") String mobile,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @POST("auth/logout")
    @FormUrlEncoded
    Object logout(
            @Field("uid") String uid,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @POST("feedback")
    @FormUrlEncoded
    Object submitFeedback(
            @Field("feedbackDesc") String feedbackDesc,
            @Field("contact") String contact,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Both passwords are sent as separate fields. The setNewPasswordDefaults bridge below copies
     * password into confirmPassword when the caller omits it.
     */
    @POST("account/forgetPassword")
    @FormUrlEncoded
    Object forgetPassword(
            @Field("password") String password,
            @Field("confirmPassword") String confirmPassword,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @POST("account/bindPhone")
    @FormUrlEncoded
    Object bindPhone(
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The key erBanNo is sent exactly as spelled. A null phone or erBanNo is dropped from the body
     * rather than sent empty.
     */
    @POST("auth/password/reset")
    @FormUrlEncoded
    Object resetPassword(
            @Field("erBanNo") String erBanNo,
            @Field("password") String password,
            @Field("phone") String phone,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The Google idToken is posted as a form field. The payload decodes to a UserModel, unlike
     * loginByPhone, which decodes to LoginPhoneModel.
     */
    @POST("auth/signInWithGoogle")
    @FormUrlEncoded
    Object signInWithGoogle(
            @Field("idToken") String idToken,
            Continuation<? super ApiResponse<UserModel>> continuation
    );

    /**
     * Unlike resetPassword, this call takes an SMS code alongside the phone number, and its
     * payload decodes as a list of ResetAccountModel entries.
     */
    @POST("auth/password/reset/accounts")
    @FormUrlEncoded
    Object getResetAccounts(
            @Field("phone") String phone,
            @Field("smsCode") String smsCode,
            Continuation<? super ApiResponse<List<ResetAccountModel>>> continuation
    );

    @POST("auth/nationCode")
    Object getPhoneCodes(
            Continuation<? super ApiResponse<List<PhoneCodeModel>>> continuation
    );

    /**
     * Same result type as getPhoneCodes but a different path, so the two can return different
     * lists.
     */
    @POST("auth/phoneCode")
    Object getPhoneCodeList(
            Continuation<? super ApiResponse<List<PhoneCodeModel>>> continuation
    );

    /**
     * Retrofit turns the boolean tryLive into the text "true" or "false", while openRoom sends its
     * own tryLive as an int. Changing either type changes what the server receives.
     */
    @POST("live-room/live/verify/save")
    @FormUrlEncoded
    Object saveLiveVerify(
            @Field("liveVideoRecordId") int liveVideoRecordId,
            @Field("materialUrl") String materialUrl,
            @Field("coverUrl") String coverUrl,
            @Field("tryLive") boolean tryLive,
            @Field("materialVideoUrl") String materialVideoUrl,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The three String fields are dropped individually when null, so a request may carry fewer
     * than three fields.
     */
    @POST("live-room/live/verify/add")
    @FormUrlEncoded
    Object addLiveVerify(
            @Field("bgUrl") String bgUrl,
            @Field("guildId") String guildId,
            @Field("uid") String uid,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The leading slash resolves from the host root, as in getConfig.
     */
    @GET("/live-room/live/verify/v2/queryStatus")
    Object getVerifyStatus(
            Continuation<? super ApiResponse<StartPlayModel>> continuation
    );

    @GET("live-room/oss/getStsInfo")
    Object getStsInfo(
            Continuation<? super ApiResponse<StsInfoModel>> continuation
    );

    @GET("v2/home/index")
    Object getHomeBanners(
            Continuation<? super ApiResponse<HallBannerModel>> continuation
    );

    /**
     * The int type becomes a query parameter, e.g. type 2 yields activity/query?type=2. A
     * primitive is never null, so it is always sent.
     */
    @GET("activity/query")
    Object getActivities(
            @Query("type") int type,
            Continuation<? super ApiResponse<List<ActionModel>>> continuation
    );

    /**
     * The search keyword goes in the POST body under the single-letter key "k", so it does not
     * appear in the URL.
     */
    @POST("home/keyword")
    @FormUrlEncoded
    Object searchAnchors(
            @Field("k") String k,
            Continuation<? super ApiResponse<List<AnchorModel>>> continuation
    );

    @GET("v2/home/randomRoom")
    Object getRandomRoom(
            Continuation<? super ApiResponse<RandomRoomModel>> continuation
    );

    @GET("v2/home/attention")
    Object getAttentionAnchors(
            Continuation<? super ApiResponse<List<AnchorModel>>> continuation
    );

    /**
     * The bridge getLivePriceListDefaults supplies "live_room_ticket_price" as dictType when the
     * caller omits it.
     */
    @FormUrlEncoded
    @POST("dict/getDictByType")
    Object getLivePriceList(
            @Field("dictType") String dictType,
            Continuation<? super ApiResponse<List<RoomNeedPriceModel>>> continuation
    );

    /**
     * The uid is appended as ?uid=…. A null uid is skipped, leaving the query empty.
     */
    @GET("live-room/room/getRoomPrice")
    Object getRoomPrice(
            @Query("uid") String uid,
            Continuation<? super ApiResponse<PayInfoModel>> continuation
    );

    @FormUrlEncoded
    @POST("live-room/room/payForRoom")
    Object payForRoom(
            @Field("roomUid") String roomUid,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The payload decodes to a bare boxed Integer inside the envelope, with no model class around
     * it.
     */
    @GET("live-room/room/getRoomLiveStatus")
    Object getRoomLiveStatus(
            @Query("uid") String uid,
            Continuation<? super ApiResponse<Integer>> continuation
    );

    @GET("v2/home/recommendRoom")
    Object getRecommendRooms(
            Continuation<? super ApiResponse<List<AnchorModel>>> continuation
    );
    /**
     * The result decodes as a list of TabModel. getHomeRooms below filters by an int tagId query.
     */
    @GET("room/tag/v2/classification")
    Object getRoomTabs(
            Continuation<? super ApiResponse<List<TabModel>>> continuation
    );

    /**
     * All three ints are primitives, so every request carries pageNum, pageSize and tagId,
     * including zero values; e.g. (1, 20, 0) gives ?pageNum=1&pageSize=20&tagId=0.
     */
    @GET("v2/home/rooms")
    Object getHomeRooms(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("tagId") int tagId,
            Continuation<? super ApiResponse<List<AnchorModel>>> continuation
    );


    /**
     * When roomType is omitted, getRoomTagDefaults sends 3.
     */
    @FormUrlEncoded
    @POST("live-room/room/type/getRoomTypeByTag")
    Object getRoomTag(
            @Field("roomType") int roomType,
            Continuation<? super ApiResponse<List<RoomTagModel>>> continuation
    );

    @FormUrlEncoded
    @POST("live-room/room/type/getRoomInfoTypeByTag")
    Object getRoomInfoTypeByTag(
            @Field("roomId") String roomId,
            @Field("roomType") int roomType,
            Continuation<? super ApiResponse<List<RoomTagModel>>> continuation
    );

    /**
     * The primitive fields tagId, price and tryLive are always sent, 0 included. The String fields
     * are dropped when null, so a null password leaves the password key out of the body entirely.
     */
    @FormUrlEncoded
    @POST("live-room/room/openRoom")
    Object openRoom(
            @Field("title") String title,
            @Field("type") String type,
            @Field("tagId") int tagId,
            @Field("price") int price,
            @Field("viewType") String viewType,
            @Field("password") String password,//房间密码
            @Field("coverUrl") String coverUrl,
            @Field("tryLive") int tryLive,
            Continuation<? super ApiResponse<OpenRoomModel>> continuation
    );

    /**
     * price is a boxed Integer, so passing null drops the price field, unlike openRoom, where the
     * int price is always sent. The updated room decodes into the RoomInfo socket bean.
     */
    @FormUrlEncoded
    @POST("live-room/room/updateRoom")
    Object updateRoom(
            @Field("roomId") String roomId,
            @Field("title") String title,//房间标题
            @Field("coverUrl") String coverUrl,//封面url
            @Field("roomTag") String roomTag,//直播间标签
            @Field("playInfo") String playInfo,//简介
            @Field("roomPwd") String roomPwd,//房间密码
            @Field("price") Integer price,//门票价格
            @Field("viewType") String viewType,
            Continuation<? super ApiResponse<RoomInfo>> continuation
    ) ;

    /**
     * closeByBan and way are plain ints and always sent. Only uid or roomId can be dropped, and
     * only when null.
     */
    @FormUrlEncoded
    @POST("live-room/room/closeRoom")
    Object closeRoom(
            @Field("uid") String uid,
            @Field("roomId") String roomId,
            @Field("closeByBan") int closeByBan,
            @Field("way") int way,
            Continuation<? super ApiResponse<RoomEndModel>> continuation
    );

    /**
     * gender is an int and always sent. Any null String field is left out, so a partial update can
     * send only the fields being changed. The key "signture" is sent as spelled.
     */
    @FormUrlEncoded
    @POST("user/v2/update")
    Object updateUserInfo(
            @Field("birth") String birth,
            @Field("gender") int gender,
            @Field("inviteCode") String inviteCode,
            @Field("nick") String nick,//用户昵称
            @Field("avatar") String avatar,//用户头像
            @Field("ticket") String ticket,
            @Field("uid") String uid,
            @Field("nationCode") String nationCode,
            @Field("signture") String signture,
            Continuation<? super ApiResponse<UpdateModel>> continuation
    );

    /**
     * queryUid is a query parameter; a null value removes it from the URL.
     */
    @GET("user/usersMedalWall")
    Object getUserMedalWall(
            @Query("queryUid") String queryUid,
            Continuation<? super ApiResponse<List<UserMedalWallBean>>> continuation
    );

    @GET("user/v3/get")
    Object getUserInfo(
            @Query("queryUid") String queryUid,
            Continuation<? super ApiResponse<InfoModel>> continuation
    );

    @GET("purse/query")
    Object getCoinBalance(
            Continuation<? super ApiResponse<CoinModel>> continuation
    );

    /**
     * packageId is sent as a decimal int. paymentMethodId and source are dropped when null.
     */
    @POST("live-trade/recharge/app/order")
    @FormUrlEncoded
    Object createRechargeOrder(
            @Field("packageId") int packageId,
            @Field("paymentMethodId") String paymentMethodId,
            @Field("source") String source,
            Continuation<? super ApiResponse<OrderModel>> continuation
    );

    /**
     * Three query parameters. The int type is always present, and the two Strings are skipped when
     * null.
     */
    @GET("live-trade/recharge/package/list")
    Object getRechargePackages(
            @Query("countryCode") String countryCode,
            @Query("showClient") String showClient,
            @Query("type") int type,
            Continuation<? super ApiResponse<List<RechargePackageListModel>>> continuation
    );

    /**
     * This endpoint uses pageNo, while getHomeRooms and the decoration lists use pageNum. date and
     * type are Strings and are omitted when null.
     */
    @GET("higoRecord-center/billrecord/get")
    Object getBillRecords(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("date") String date,
            @Query("type") String type,
            Continuation<? super ApiResponse<BillListModel>> continuation
    );

    /**
     * Posts orderNo and purchaseToken as form fields and decodes the reply as a VerifyModel.
     */
    @POST("googleVerify/v2/setiap")
    @FormUrlEncoded
    Object verifyGooglePurchase(
            @Field("orderNo") String orderNo,
            @Field("purchaseToken") String purchaseToken,
            Continuation<? super ApiResponse<VerifyModel>> continuation
    );

    /**
     * pageSize comes before pageNo in the argument list. Both are ints, so swapped arguments still
     * compile but ask for the wrong page.
     */
    @GET("fans/fanslist")
    Object getFansList(
            @Query("pageSize") int pageSize,
            @Query("pageNo") int pageNo,
            Continuation<? super ApiResponse<FansBean>> continuation
    );

    /**
     * Same argument order as getFansList (pageSize first). The payload is a plain list here rather
     * than a FansBean wrapper.
     */
    @GET("fans/following")
    Object getFollowing(
            @Query("pageSize") int pageSize,
            @Query("pageNo") int pageNo,
            Continuation<? super ApiResponse<List<FollowBean>>> continuation
    );

    @GET("public/charge/isShowCharge")
    Object getShowCharge(
            Continuation<? super ApiResponse<ShowChargeBean>> continuation
    );


    /**
     * The whole photoStr value is URL-encoded into the form body, so its size directly sets the
     * request size.
     */
    @FormUrlEncoded
    @POST("photo/upload")
    Object uploadPhoto(
            @Field("photoStr") String photoStr,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * pid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("photo/delPhoto")
    Object deletePhoto(
            @Field("pid") int pid,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @GET("mcoin/v1/getTaskList")
    Object getMcoinTaskList(
            Continuation<? super ApiResponse<TaskDataModel>> continuation
    );

    /**
     * missionId is a String here but an int in completeDailyTask, so the two mcoin calls are not
     * interchangeable at the type level.
     */
    @FormUrlEncoded
    @POST("mcoin/v1/receiveMcoin")
    Object receiveMcoin(
            @Field("missionId") String missionId,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @GET("client/otherSwitch")
    Object getOtherConfig(
            Continuation<? super ApiResponse<OtherConfigBean>> continuation
    );

    /**
     * Returns the raw OkHttp ResponseBody with no ApiResponse envelope, so the caller must read
     * the JSON itself and close the body to release the connection. The relative path ends in a
     * file name and resolves against the base URL.
     */
    @GET("task/task_language.json")
    Object getTaskLanguage(
            Continuation<? super ResponseBody> continuation
    );

    /**
     * The single url field is posted as form data and URL-encoded once more by Retrofit.
     */
    @FormUrlEncoded
    @POST("client/log/save")
    Object saveClientLog(
            @Field("url") String url,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The fully qualified Continuation is the same type as the imported one; the signature is an
     * ordinary suspend call.
     */
    @POST("user/bind/inviteCode")
    @FormUrlEncoded
    Object bindInviteCode(
            @Field("inviteCode") String inviteCode,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The query key is "datetype" in lowercase, as in getH5Ranking and getMyH5Rank.
     * getRoomContributionRank uses "dataType" instead, and each key must stay spelled as its
     * endpoint reads it.
     */
    @GET("allrank/rank/guild")
    Object getGuildRank(
            @Query("type") int type,
            @Query("datetype") int datetype,
            Continuation<? super ApiResponse<List<RankingModel>>> continuation
    );

    @GET("allrank/geth5")
    Object getH5Ranking(
            @Query("type") int type,
            @Query("datetype") int datetype,
            Continuation<? super ApiResponse<RankingResultModel>> continuation
    );

    /**
     * Uses the camel-case key "dataType", unlike the allrank calls. A null uid is skipped.
     */
    @GET("roomctrb/queryByType")
    Object getRoomContributionRank(
            @Query("type") int type,
            @Query("dataType") int dataType,
            @Query("uid") String uid,
            Continuation<? super ApiResponse<List<RankingModel>>> continuation
    );

    /**
     * Same query keys as getH5Ranking, but the payload is a single RankingModel instead of a
     * result model.
     */
    @GET("allrank/getMeH5Rank")
    Object getMyH5Rank(
            @Query("type") int type,
            @Query("datetype") int datetype,
            Continuation<? super ApiResponse<RankingModel>> continuation
    );

    /**
     * viewType is an int query parameter and always present.
     */
    @GET("banner/findLast")
    Object getLastBanner(
            @Query("viewType") int viewType,
            Continuation<? super ApiResponse<ChatMessageLastActivityBean>> continuation
    );

    @GET("v2/home/giftBanner")
    Object getGiftBanners(
            Continuation<? super ApiResponse<GiftTipBannerBean>> continuation
    );

    /**
     * imroom endpoints use snake_case keys ("room_id") and decode into SocketResponse instead of
     * ApiResponse. limit and start are longs and always sent, e.g. limit 50 and start 0 for the
     * first batch.
     */
    @FormUrlEncoded
    @POST("imroom/v1/fetchRoomMembers")
    Object getRoomMembers(
            @Field("room_id") String roomId,
            @Field("uid") String uid,
            @Field("ticket") String ticket,
            @Field("limit") long limit,
            @Field("start") long start,
            kotlin.coroutines.Continuation<? super SocketResponse<List<ChatRoomMemberModel>>> continuation
    );

    /**
     * Only room_id is posted; a null roomId would leave the form with no fields.
     */
    @FormUrlEncoded
    @POST("imroom/v1/fetchRoomBlackList")
    Object getRoomBlackList(
            @Field("room_id") String roomId,
            Continuation<? super SocketResponse<List<ChatRoomMemberModel>>> continuation
    );

    @FormUrlEncoded
    @POST("imroom/v1/fetchRoomManagers")
    Object getRoomManagers(
            @Field("room_id") String roomId,
            Continuation<? super SocketResponse<List<RoomManagerModel>>> continuation
    );

    /**
     * Besides room_id, the member account and the caller's uid and ticket are sent as form fields.
     */
    @FormUrlEncoded
    @POST("imroom/v1/kickMember")
    Object kickRoomMember(
            @Field("account") String account,
            @Field("room_id") String roomId,
            @Field("uid") String uid,
            @Field("ticket") String ticket,
            kotlin.coroutines.Continuation<? super SocketResponse<Object>> continuation
    );

    /**
     * is_add is an int flag that is always sent. setRoomBlacklist takes the same shape against a
     * different path.
     */
    @FormUrlEncoded
    @POST("imroom/v1/markChatRoomManager")
    Object setRoomManager(
            @Field("is_add") int isAdd,
            @Field("account") String account,
            @Field("room_id") String roomId,
            Continuation<? super SocketResponse<Object>> continuation
    );

    /**
     * The leading slash resolves from the host root, unlike the other imroom paths, which use the
     * base URL path.
     */
    @FormUrlEncoded
    @POST("/imroom/v1/markChatRoomBlackList")
    Object setRoomBlacklist(
            @Field("is_add") int isAdd,
            @Field("account") String account,
            @Field("room_id") String roomId,
            Continuation<? super SocketResponse<Object>> continuation
    );

    @GET("gift/listV3")
    Object getGiftList(
            Continuation<? super ApiResponse<GiftListModel>> continuation
    );

    @GET("gift/getBackPackGift")
    Object getBackPackGifts(
            Continuation<? super ApiResponse<List<GiftModel>>> continuation
    );

    /**
     * Three String query parameters, each skipped when null.
     */
    @GET("giftwall/getUserWall")
    Object getUserGiftWall(
            @Query("queryUid") String queryUid,
            @Query("switchType") String switchType,
            @Query("orderType") String orderType,
            Continuation<? super ApiResponse<UserGiftWallBean>> continuation
    );

    /**
     * Argument order is type then buyType, while renewGiftCar and renewHeadwear take buyType then
     * type. All are ints, so a swap compiles silently.
     */
    @FormUrlEncoded
    @POST("giftCar/v2/purse")
    Object buyGiftCar(
            @Field("carId") String carId,
            @Field("type") int type,
            @Field("buyType") int buyType,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * sendNormalGiftDefaults fills roomId with null and type with 3. A null roomId is then dropped
     * from the body, and giftNum is a long sent as decimal text.
     */
    @FormUrlEncoded
    @POST("v2/gift/sendGift")
    Object sendNormalGift(
            @Field("roomId") String roomId,
            @Field("targetUid") String targetUid,
            @Field("giftId") String giftId,
            @Field("giftNum") long giftNum,
            @Field("type") int type,
            Continuation<? super ApiResponse<GiftReceiveModel>> continuation
    );

    /**
     * Same fields and defaults as sendNormalGift, through sendBackGiftDefaults, but a different
     * path.
     */
    @FormUrlEncoded
    @POST("v2/gift/sendBackPackGift")
    Object sendBackPackGift(
            @Field("roomId") String roomId,
            @Field("targetUid") String targetUid,
            @Field("giftId") String giftId,
            @Field("giftNum") long giftNum,
            @Field("type") int type,
            Continuation<? super ApiResponse<GiftReceiveModel>> continuation
    );

    /**
     * The payload decodes as a String, unlike renewGiftCar and useGiftCar, which use Object.
     */
    @FormUrlEncoded
    @POST("giftCar/give")
    Object giveGiftCar(
            @Field("targetUid") String targetUid,
            @Field("carId") String carId,
            Continuation<? super ApiResponse<String>> continuation
    );

    @FormUrlEncoded
    @POST("giftCar/renewal")
    Object renewGiftCar(
            @Field("carId") String carId,
            @Field("buyType") int buyType,
            @Field("type") int type,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The leading slash resolves from the host root, while the other headwear paths use the base
     * URL path.
     */
    @FormUrlEncoded
    @POST("/headwear/renewal")
    Object renewHeadwear(
            @Field("headwearId") String headwearId,
            @Field("buyType") int buyType,
            @Field("type") int type,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Takes type before buyType, like buyGiftCar. The payload decodes as a String here, while
     * buyGiftCar decodes to Object.
     */
    @FormUrlEncoded
    @POST("headwear/v2/purse")
    Object buyHeadwear(
            @Field("headwearId") String headwearId,
            @Field("type") int type,
            @Field("buyType") int buyType,
            Continuation<? super ApiResponse<String>> continuation
    );

    /**
     * Paging travels in the POST body here, not the query. getUserHeadWearListDefaults supplies
     * pageNum 1 and pageSize 200 when omitted.
     */
    @FormUrlEncoded
    @POST("headwear/user/list")
    Object getUserHeadwearList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("queryUid") String queryUid,
            Continuation<? super ApiResponse<List<DecorateModel>>> continuation
    );

    /**
     * Same shape as getUserHeadwearList. getUserCarListDefaults supplies pageNum 1 and pageSize
     * 200.
     */
    @FormUrlEncoded
    @POST("giftCar/user/list")
    Object getUserGiftCarList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("queryUid") String queryUid,
            Continuation<? super ApiResponse<List<DecorateModel>>> continuation
    );

    /**
     * Paging travels in the body. getHeadWearListDefaults supplies 1 and 200.
     */
    @FormUrlEncoded
    @POST("headwear/v2/list")
    Object getHeadwearList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            Continuation<? super ApiResponse<List<DecorateModel>>> continuation
    );

    /**
     * Paging travels in the body. getGiftCarListDefaults supplies 1 and 200.
     */
    @FormUrlEncoded
    @POST("giftCar/v2/list")
    Object getGiftCarList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            Continuation<? super ApiResponse<List<DecorateModel>>> continuation
    );

    @FormUrlEncoded
    @POST("headwear/give")
    Object giveHeadwear(
            @Field("targetUid") String targetUid,
            @Field("headwearId") String headwearId,
            Continuation<? super ApiResponse<String>> continuation
    );

    @FormUrlEncoded
    @POST("headwear/use")
    Object useHeadwear(
            @Field("headwearId") String headwearId,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @FormUrlEncoded
    @POST("giftCar/use")
    Object useGiftCar(
            @Field("carId") String carId,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @GET("giftLucky/ftDetail")
    Object getLuckyFightDetail(
            Continuation<? super ApiResponse<GiftLuckyFightBean>> continuation
    )  ;

    /**
     * An extra long num sits between giftNum and type, which moves type to argument position five.
     * That is why its bridge tests mask bit 32 rather than 16.
     */
    @FormUrlEncoded
    @POST("giftLucky/send")
    Object sendBelriLor(
            @Field("roomId") String roomId,
            @Field("targetUid") String targetUid,
            @Field("giftId") String giftId,
            @Field("giftNum") long giftNum,
            @Field("num") long num,
            @Field("type") int type,
            Continuation<? super ApiResponse<GiftReceiveModel>> continuation
    );

    /**
     * The payload is a bare boxed Long inside the envelope.
     */
    @GET("giftLucky/getFtCurrWheelCoin")
    Object getLuckyFightWheelCoin(
            Continuation<? super ApiResponse<Long>> continuation
    );

    /**
     * The key is boxId instead of giftId. Otherwise it matches sendNormalGift, including the
     * roomId and type defaults in sendBoxGiftDefaults.
     */
    @FormUrlEncoded
    @POST("user/giftPurse/doGiftBox")
    Object sendBoxGift(
            @Field("roomId") String roomId,
            @Field("targetUid") String targetUid,
            @Field("boxId") String boxId,
            @Field("giftNum") long giftNum,
            @Field("type") int type,
            Continuation<? super ApiResponse<GiftReceiveModel>> continuation
    )  ;

    /**
     * reportType and type are ints and always sent. reportUid, uid and phoneNo are dropped when
     * null.
     */
    @POST("user/report/save")
    @FormUrlEncoded
    Object saveReport(
            @Field("reportType") int reportType,
            @Field("type") int type,
            @Field("reportUid") String reportUid,
            @Field("uid") String uid,
            @Field("phoneNo") String phoneNo,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * All ids travel as one String field, so any list has to be turned into a single string before
     * this call.
     */
    @POST("label/wearLabel")
    @FormUrlEncoded
    Object wearLabels(
            @Field("ids") String ids,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Reads the worn labels for a uid through a query parameter. getLabelList instead posts an int
     * type in a form body.
     */
    @GET("label/wearList")
    Object getWornLabels(
            @Query("uid") String uid,
            Continuation<? super ApiResponse<List<UserLabelBean>>> continuation
    );

    @FormUrlEncoded
    @POST("label/labelList")
    Object getLabelList(
            @Field("type") int type,
            Continuation<? super ApiResponse<List<UserLabelBean>>> continuation
    );

    /**
     * type is a String here, unlike most other type fields in this interface, which are ints.
     */
    @FormUrlEncoded
    @POST("fans/like")
    Object likeFan(
            @Field("type") String type,
            @Field("likedUid") String likedUid,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * The payload decodes to a boxed Boolean inside the envelope.
     */
    @GET("fans/islike")
    Object isLiked(
            @Query("isLikeUid") String isLikeUid,
            Continuation<? super ApiResponse<Boolean>> continuation
    );


    @GET("live-activity/task/findTaskList")
    Object getTaskList(
            @Query("from") String from,
            Continuation<? super ApiResponse<TaskV2Model>> continuation
    );

    @FormUrlEncoded
    @POST("live-activity/task/receive")
    Object receiveTaskReward(
            @Field("code") String code,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * missionId is an int here and a String in receiveMcoin.
     */
    @FormUrlEncoded
    @POST("mcoin/v1/completeDailyTasks")
    Object completeDailyTask(
            @Field("missionId") int missionId,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * dsa is a long and always sent. signDefaults supplies 0 when it is omitted.
     */
    @FormUrlEncoded
    @POST("live-activity/task/sign")
    Object signIn(
            @Field("dsa") long dsa,
            Continuation<? super ApiResponse<Long>> continuation
    );

    /**
     * id is a String and status an int, both posted as form fields.
     */
    @POST("live-guild/guild/join")
    @FormUrlEncoded
    Object updateGuildJoinStatus(
            @Field("id") String id,
            @Field("status") int status,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @POST("live-guild/apiGuild/addGuildMember")
    @FormUrlEncoded
    Object addGuildMember(
            @Field("guildId") String guildId,
            Continuation<? super ApiResponse<GuildJoinModel>> continuation
    );

    @GET("account/third/bind/message")
    Object getThirdBindInfo(
            Continuation<? super ApiResponse<BindModel>> continuation
    );

    @GET
    Object fetchUrl(
            @Url String url,
            Continuation<? super ApiResponse<Object>> continuation
    )  ;

    /**
     * time is a long and always sent. saveUserRecordDefaults fills it with the current time when
     * omitted.
     */
    @FormUrlEncoded
    @POST("basicusers/v3/record")
    Object saveUserRecord(
            @Field("roomId") String roomId,
            @Field("time") long time,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    @GET("live-room/live/data/queryMyLiveDate")
    Object queryMyLiveDate(
            Continuation<? super ApiResponse<LiveDataModel>> continuation
    );

    /**
     * startTime and endTime are Strings and are skipped when null. getLiveDetailsListDefaults
     * supplies only pageSize 20.
     */
    @GET("live-room/live/data/myLiveDateList")
    Object getLiveDataList(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            Continuation<? super ApiResponse<List<LiveDetailsModel>>> continuation
    );

    /**
     * The latest version of the app the server offers to the given app id.
     */
    @GET("client/version")
    Object getVersion(
            @Query("appid") String appid,
            Continuation<? super ApiResponse<VersionBean>> continuation
    );

    /**
     * Takes the same startTime and endTime query pair as getLiveDataList but no paging, and
     * decodes a single count model.
     */
    @GET("live-room/live/data/myLiveDateDetail")
    Object getLiveDataDetail(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            Continuation<? super ApiResponse<LiveDetailsCountModel>> continuation
    );

    // Default-argument bridges; the mask bits mark which arguments take their default value.
    public static final class DefaultImpls {
        /**
         * Every bridge in this class follows one pattern: bit n of mask marks the nth argument,
         * counting from zero, as omitted, and that argument is overwritten with its default before
         * the call is forwarded. Here dsa is argument zero, so mask 1 turns signDefaults(api, 42,
         * c, 1, null) into signIn(0, c).
         */
        public static Object signDefaults(LiveApi liveApi, long dsa, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall aborts with UnsupportedOperationException before any defaults
            // are applied or any request is made, and every bridge below checks this first.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sign");
            }
            // Bits the bridge does not test are ignored, so mask 0 forwards dsa unchanged.
            if ((mask & 1) != 0) {
                dsa = 0;
            }
            return liveApi.signIn(dsa, continuation);
        }

        /**
         * With mask 1 the dictType argument is replaced, e.g. null becomes
         * "live_room_ticket_price" before getLivePriceList is called.
         */
        public static Object getLivePriceListDefaults(LiveApi liveApi, String dictType, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLivePriceList");
            }
            if ((mask & 1) != 0) {
                dictType = "live_room_ticket_price";
            }
            return liveApi.getLivePriceList(dictType, continuation);
        }

        /**
         * Mask bit 1 sets roomType to 3. With mask 0 the caller's value, even 0, is sent as given.
         */
        public static Object getRoomTagDefaults(LiveApi liveApi, int roomType, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRoomTag");
            }
            if ((mask & 1) != 0) {
                roomType = 3;
            }
            return liveApi.getRoomTag(roomType, continuation);
        }

        /**
         * roomId is argument zero (bit 1) and type is argument four (bit 16). Mask 17 applies
         * both: roomId becomes null, so the field is left out, and type becomes 3. targetUid,
         * giftId and giftNum have no defaults and are always taken from the caller.
         */
        public static Object sendNormalGiftDefaults(LiveApi liveApi, String roomId, String targetUid, String giftId, long giftNum, int type, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendNormalGift");
            }
            if ((mask & 1) != 0) {
                // Setting roomId to null means Retrofit omits the roomId field rather than sending
                // an empty value.
                roomId = null;
            }
            if ((mask & 16) != 0) {
                type = 3;
            }
            return liveApi.sendNormalGift(roomId, targetUid, giftId, giftNum, type, continuation);
        }

        /**
         * Same bit layout as sendNormalGiftDefaults, but it forwards to sendBackPackGift; mask 16
         * alone keeps roomId and forces type 3.
         */
        public static Object sendBackGiftDefaults(LiveApi liveApi, String roomId, String targetUid, String giftId, long giftNum, int type, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendBackGift");
            }
            if ((mask & 1) != 0) {
                roomId = null;
            }
            if ((mask & 16) != 0) {
                type = 3;
            }
            return liveApi.sendBackPackGift(roomId, targetUid, giftId, giftNum, type, continuation);
        }

        /**
         * Because num sits before type, type is argument five and is flagged by bit 32, not 16.
         * Mask 33 nulls roomId and sets type to 3.
         */
        public static Object sendBelriLorDefaults(LiveApi liveApi, String roomId, String targetUid, String giftId, long giftNum, long num, int type, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendBelriLor");
            }
            if ((mask & 1) != 0) {
                roomId = null;
            }
            if ((mask & 32) != 0) {
                type = 3;
            }
            return liveApi.sendBelriLor(roomId, targetUid, giftId, giftNum, num, type, continuation);
        }

        /**
         * Same layout as sendNormalGiftDefaults with boxId in place of giftId. Bit 1 nulls roomId,
         * and bit 16 sets type to 3.
         */
        public static Object sendBoxGiftDefaults(LiveApi liveApi, String roomId, String targetUid, String boxId, long giftNum, int type, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendBoxGift");
            }
            if ((mask & 1) != 0) {
                roomId = null;
            }
            if ((mask & 16) != 0) {
                type = 3;
            }
            return liveApi.sendBoxGift(roomId, targetUid, boxId, giftNum, type, continuation);
        }

        /**
         * Bit 1 sets pageNum to 1 and bit 2 sets pageSize to 200. Mask 3 therefore asks for the
         * first 200 entries, and queryUid never has a default.
         */
        public static Object getUserHeadWearListDefaults(LiveApi liveApi, int pageNum, int pageSize, String queryUid, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserHeadWearList");
            }
            if ((mask & 1) != 0) {
                pageNum = 1;
            }
            if ((mask & 2) != 0) {
                pageSize = 200;
            }
            return liveApi.getUserHeadwearList(pageNum, pageSize, queryUid, continuation);
        }

        /**
         * Same paging defaults as the user headwear list. Mask 2 keeps the caller's page number
         * and only forces pageSize to 200.
         */
        public static Object getHeadWearListDefaults(LiveApi liveApi, int pageNum, int pageSize, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHeadWearList");
            }
            if ((mask & 1) != 0) {
                pageNum = 1;
            }
            if ((mask & 2) != 0) {
                pageSize = 200;
            }
            return liveApi.getHeadwearList(pageNum, pageSize, continuation);
        }

        /**
         * Forwards to getUserGiftCarList with the same paging defaults: mask 1 gives page 1, mask
         * 3 gives page 1 of size 200.
         */
        public static Object getUserCarListDefaults(LiveApi liveApi, int pageNum, int pageSize, String queryUid, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserCarList");
            }
            if ((mask & 1) != 0) {
                pageNum = 1;
            }
            if ((mask & 2) != 0) {
                pageSize = 200;
            }
            return liveApi.getUserGiftCarList(pageNum, pageSize, queryUid, continuation);
        }

        /**
         * Same paging defaults as the other list bridges. Mask 0 forwards both numbers exactly as
         * passed.
         */
        public static Object getGiftCarListDefaults(LiveApi liveApi, int pageNum, int pageSize, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGiftCarList");
            }
            if ((mask & 1) != 0) {
                pageNum = 1;
            }
            if ((mask & 2) != 0) {
                pageSize = 200;
            }
            return liveApi.getGiftCarList(pageNum, pageSize, continuation);
        }

        /**
         * confirmPassword is argument one, so mask 2 copies the already supplied password into it.
         * Both form fields then carry the same value, e.g. ("abc", null, mask 2) sends abc twice.
         */
        public static Object setNewPasswordDefaults(LiveApi liveApi, String password, String confirmPassword, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setNewPasswordID");
            }
            if ((mask & 2) != 0) {
                confirmPassword = password;
            }
            return liveApi.forgetPassword(password, confirmPassword, continuation);
        }

        /**
         * Only pageSize, argument three, has a default. Mask 8 sets it to 20, while startTime,
         * endTime and pageNum always come from the caller.
         */
        public static Object getLiveDetailsListDefaults(LiveApi liveApi, String startTime, String endTime, int pageNum, int pageSize, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveDetailsList");
            }
            if ((mask & 8) != 0) {
                pageSize = 20;
            }
            return liveApi.getLiveDataList(startTime, endTime, pageNum, pageSize, continuation);
        }

        /**
         * time is argument one. Mask 2 reads System.currentTimeMillis at the moment of this call,
         * so each omitted-time call records its own millisecond timestamp rather than a shared
         * one.
         */
        public static Object saveUserRecordDefaults(LiveApi liveApi, String roomId, long time, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: basicUsersRecord");
            }
            if ((mask & 2) != 0) {
                time = System.currentTimeMillis();
            }
            return liveApi.saveUserRecord(roomId, time, continuation);
        }
    }
}
