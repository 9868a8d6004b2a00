package servers

// Stand-in for the app's servers (test class path): the one in-memory state the HTTP API, the room
// WebSocket and the object store share. Seeded from seed.json beside this file; everything else is
// made by the requests. JSON only: no app classes (the IM stand-in alone is told of each user).

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMUserInfoManager
import java.io.File
import java.util.Calendar
import java.util.UUID

class ApiError(val code: Int, message: String) : RuntimeException(message)

fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

typealias Json = MutableMap<String, Any?>

class Photo(var pid: Int = 0, var photoUrl: String = "", var createTime: Long = 0)

class User(
    var uid: Long = 0, var erbanNo: String = "", var phone: String = "", var email: String = "",
    var password: String = "", var nick: String = "", var avatar: String = "", var gender: Int = 1,
    var birth: Long = 0, var signture: String = "", var nationCode: String = "", var region: String = "",
    var goldNum: Long = 0, var diamondNum: Double = 0.0, var mcoinNum: Long = 0,
    var liveVerifyStatus: Int = 0, var guildId: Long = 0, var guildAgent: Boolean = false, var inviteCode: String = "",
    var createTime: Long = 0, var hasNews: Boolean = false,
    var labels: MutableList<Int> = mutableListOf(), var photos: MutableList<Photo> = mutableListOf(),
    var following: MutableSet<Long> = linkedSetOf(),
    var headwear: MutableMap<Int, Long> = linkedMapOf(), var cars: MutableMap<Int, Long> = linkedMapOf(),
    var wornHeadwear: Int = -1, var wornCar: Int = -1,
    var backpack: MutableMap<Int, Long> = linkedMapOf(),
    var signDays: MutableList<Long> = mutableListOf(), var claimed: MutableSet<String> = linkedSetOf(),
    var counters: MutableMap<String, Long> = linkedMapOf(), var recharged: Long = 0, var wheelCoin: Long = 0,
)

class Room(val uid: Long, val roomId: Long) {
    var title = ""; var type = 10; var tagId = 0; var price = 0L; var viewType = 1; var password = ""
    var coverUrl = ""; var playInfo = ""; var roomTag = ""; var liveStatus = 0; var tryLive = false; var openTime = 0L
    val members = linkedSetOf<Long>(); val managers = linkedSetOf<Long>(); val blacklist = linkedSetOf<Long>()
    val payers = linkedSetOf<Long>(); val audience = linkedSetOf<Long>()
    var charm = 0L; var fansAtOpen = 0
}

/** A closed live session of a room: what the live-data pages show. */
class Session(val uid: Long, val open: Long, val close: Long, val audience: Int, val gold: Long,
              val senders: Int, val fans: Int, val recordId: Int)

class GiftEvent(val from: Long, val to: Long, val roomUid: Long, val giftId: Int, val num: Long, val gold: Long,
                val won: Long, val time: Long = System.currentTimeMillis())

/** kind 1: coins, 4: diamonds; amount signed; a recharge names its payment channel. */
class Bill(val uid: Long, val kind: Int, val amount: Double, val name: String, val pic: String, val num: Long,
           val other: User?, val time: Long = System.currentTimeMillis(), val channel: String = "")

class Order(val orderNo: String, val uid: Long, val coins: Long, val prodId: String, var token: String? = null)

class Seed(
    val app: Json = linkedMapOf(), val config: Json = linkedMapOf(), val otherSwitch: Json = linkedMapOf(),
    val nationCodes: List<Json> = listOf(), val phoneCodes: List<Json> = listOf(),
    val users: List<User> = listOf(), val labels: List<Json> = listOf(), val medals: List<Json> = listOf(),
    val roomTabs: List<Json> = listOf(), val roomTags: List<Json> = listOf(), val ticketPrices: List<Json> = listOf(),
    val gifts: List<Json> = listOf(), val headwear: List<Json> = listOf(), val cars: List<Json> = listOf(),
    val packages: List<Json> = listOf(), val banners: List<Json> = listOf(), val giftBanners: List<Json> = listOf(),
    val activities: List<Json> = listOf(), val guilds: List<Json> = listOf(), val tasks: List<Json> = listOf(),
    val signRewards: List<Long> = listOf(), val missions: List<Json> = listOf(),
    val taskLanguage: Json = linkedMapOf(), val shapes: Map<String, Json> = mapOf(),
)

fun Map<String, Any?>.long(k: String) = (this[k] as? Number)?.toLong() ?: this[k]?.toString()?.toLongOrNull() ?: 0L
fun Map<String, Any?>.str(k: String) = this[k]?.toString() ?: ""

val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

const val DAY = 24 * 3600 * 1000L

fun dayStart(t: Long = System.currentTimeMillis()): Long = Calendar.getInstance().run {
    timeInMillis = t; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0); timeInMillis
}

/** Start of the rank period: 1 today, 2 this week, 3 this month. */
fun periodStart(dateType: Int): Long = Calendar.getInstance().run {
    timeInMillis = dayStart()
    when (dateType) { 2 -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek); 3 -> set(Calendar.DAY_OF_MONTH, 1) }
    timeInMillis
}

class State(val seed: Seed) {
    val users = linkedMapOf<Long, User>()
    val tokens = linkedMapOf<String, Long>()
    val smsCodes = linkedMapOf<String, String>()
    /** Phones whose SMS code was checked by password/reset/accounts: password/reset trusts them. */
    val verifiedPhones = linkedSetOf<String>()
    val rooms = linkedMapOf<Long, Room>()
    val sessions = mutableListOf<Session>()
    val gifts = mutableListOf<GiftEvent>()
    val bills = mutableListOf<Bill>()
    val orders = linkedMapOf<String, Order>()
    /** Purchase tokens Google Play knows as paid: none, unless test code adds them. */
    val paidPurchases = linkedSetOf<String>()
    /** Purchase tokens whose verification was refused (not paid), one entry a refusal. */
    val refusedPurchases = mutableListOf<String>()
    val stsKeys = linkedMapOf<String, String>()
    val feedback = mutableListOf<Json>()
    val logs = mutableListOf<Json>()
    val reports = mutableListOf<Json>()
    val verifyRequests = mutableListOf<Json>()
    /** The lucky wheel rewards won (wheel, nick, avatar, targetCoin, rewardCoin, createTime): the lucky-fight list. */
    val wheelWins = mutableListOf<Json>()
    /** The object store's endpoint, named in the STS info. */
    var storeUrl = ""
    /** Server pushes over the room socket: (uids, route, req_data). Set by the socket server. */
    var push: (Collection<Long>, String, Any?) -> Unit = { _, _, _ -> }
    private var nextRoomId = 10001L
    private var nextRecordId = 1

    init {
        // a deep copy, so each State starts from the seed as written
        gson.fromJson(gson.toJson(seed.users), Array<User>::class.java).forEach { users[it.uid] = it; registerIm(it) }
    }

    fun shape(bean: String, vararg values: Pair<String, Any?>): Json =
        LinkedHashMap(seed.shapes[bean] ?: error("no shape $bean in seed.json")).apply { putAll(values) }

    /** Every field of [bean], each taken from [src] under its own name or its camelCase form. */
    fun fit(bean: String, src: Map<String, Any?>, vararg values: Pair<String, Any?>): Json = shape(bean).also { s ->
        for (k in s.keys.toList()) {
            val camel = k.replace(Regex("_(\\w)")) { it.groupValues[1].uppercase() }
            when { src.containsKey(k) -> s[k] = src[k]; src.containsKey(camel) -> s[k] = src[camel] }
        }
        s.putAll(values)
    }

    // ---- users ----
    fun user(uid: Long) = users[uid] ?: fail(404, "User not found")
    fun byToken(token: String?) = token?.let { tokens[it] }?.let { users[it] }
    fun login(u: User): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = u.uid }
    fun newUser(phone: String = "", email: String = "", password: String = ""): User {
        val uid = (users.keys.maxOrNull() ?: 100000L) + 1
        return User(uid = uid, erbanNo = (uid + 900000).toString(), phone = phone, email = email, password = password,
            nick = "User$uid", createTime = System.currentTimeMillis(), hasNews = true).also { users[uid] = it; registerIm(it) }
    }

    /** Registers [u]'s nickname and avatar with the IM service, as the app's server does for its users. */
    fun registerIm(u: User) = EMUserInfoManager.register(u.uid.toString(), u.nick, u.avatar)

    fun fans(u: User) = users.values.filter { u.uid in it.following }
    fun spent(u: User) = gifts.filter { it.from == u.uid }.sumOf { it.gold }
    fun received(u: User) = gifts.filter { it.to == u.uid }.sumOf { it.gold }
    fun level(gold: Long) = (1 + gold / 1000).toInt()
    fun decoration(list: List<Json>, key: String, id: Int) = list.firstOrNull { it.long(key).toInt() == id }
    fun guild(u: User) = seed.guilds.firstOrNull { it.long("id") == u.guildId }

    fun info(u: User): Json {
        val hw = decoration(seed.headwear, "headwearId", u.wornHeadwear)
        val car = decoration(seed.cars, "carId", u.wornCar)
        return shape("InfoModel",
            "uid" to u.uid, "erbanNo" to u.erbanNo, "nick" to u.nick, "avatar" to u.avatar, "gender" to u.gender,
            "birth" to u.birth, "signture" to u.signture, "userDesc" to u.signture, "region" to u.region,
            "phone" to u.phone, "goldNum" to u.goldNum, "diamondNum" to u.diamondNum, "mcoinNum" to u.mcoinNum,
            "experLevel" to level(spent(u)), "charmLevel" to level(received(u)),
            "fansNum" to fans(u).size, "followNum" to u.following.size, "liveVerifyStatus" to u.liveVerifyStatus,
            "liveStatus" to (rooms[u.uid]?.liveStatus ?: 0), "createTime" to u.createTime, "isNewUser" to u.hasNews,
            "guildId" to u.guildId, "guildName" to guild(u)?.str("name").orEmpty(), "guildMemberType" to (if (guild(u) != null) 1 else 0),
            "privatePhoto" to u.photos.map { shape("PrivatePhoto", "pid" to it.pid, "photoUrl" to it.photoUrl,
                "createTime" to it.createTime, "photoStatus" to 1, "seqNo" to it.pid) },
            "wearLabelList" to seed.labels.filter { it.long("id").toInt() in u.labels },
            "headwearName" to hw?.str("headwearName").orEmpty(), "headwearUrl" to hw?.str("picUrl").orEmpty(),
            "headwearVggUrl" to hw?.str("vggUrl").orEmpty(), "hasHeadwearVgg" to (hw != null),
            "carName" to car?.str("carName").orEmpty(), "carUrl" to car?.str("vggUrl").orEmpty())
    }

    /** The socket's room member (camelCase); [fit] turns it into the snake_case forms. */
    fun member(u: User, room: Room?): Json = fit("Member", info(u), "account" to u.uid, "erbanNo" to u.erbanNo.toLong(),
        "isManager" to (room != null && u.uid in room.managers), "isBlackList" to (room != null && u.uid in room.blacklist),
        "isOnline" to true, "enterTime" to System.currentTimeMillis(), "timestamp" to (System.currentTimeMillis() / 1000).toInt(),
        "onlineNum" to (room?.members?.size ?: 0), "defUser" to 1)

    fun followBean(u: User) = fit("FollowBean", info(u), "userDesc" to u.signture, "valid" to true)

    // ---- coins ----
    fun pay(u: User, gold: Long, name: String, pic: String = "", num: Long = 1, other: User? = null, code: Int = 2103) {
        if (gold > u.goldNum) fail(code, "Not enough coins")
        u.goldNum -= gold
        bills += Bill(u.uid, 1, -gold.toDouble(), name, pic, num, other)
    }

    fun credit(u: User, gold: Long, name: String, other: User? = null, channel: String = "") {
        u.goldNum += gold
        bills += Bill(u.uid, 1, gold.toDouble(), name, "", 1, other, channel = channel)
    }

    fun creditDiamonds(u: User, diamonds: Double, name: String, pic: String, num: Long, other: User?) {
        u.diamondNum += diamonds
        bills += Bill(u.uid, 4, diamonds, name, pic, num, other)
    }

    // ---- rooms ----
    fun roomOf(uid: Long) = rooms.getOrPut(uid) { Room(uid, nextRoomId++) }
    fun roomById(roomId: Long) = rooms.values.firstOrNull { it.roomId == roomId }
    fun isLive(r: Room?) = r != null && (r.liveStatus == 1 || r.liveStatus == 3)
    fun liveRooms() = rooms.values.filter { isLive(it) }

    fun roomMap(r: Room, viewer: User? = null): Json {
        val host = user(r.uid)
        return linkedMapOf("uid" to r.uid, "roomId" to r.roomId, "title" to r.title, "type" to r.type, "tagId" to r.tagId,
            "price" to r.price, "viewType" to r.viewType, "roomPwd" to r.password, "coverUrl" to r.coverUrl,
            "backPic" to r.coverUrl, "backPicUrl" to r.coverUrl, "avatar" to host.avatar, "nick" to host.nick,
            "erbanNo" to host.erbanNo, "erBanNo" to host.erbanNo, "gender" to host.gender, "playInfo" to r.playInfo,
            "roomDesc" to r.playInfo, "roomTag" to r.roomTag, "liveStatus" to r.liveStatus, "openTime" to r.openTime,
            "onlineNum" to r.members.size, "charm" to r.charm, "valid" to true, "agoraKey" to "",
            "tagPict" to (seed.roomTags.firstOrNull { it.long("id").toInt() == r.tagId }?.str("pict") ?: ""),
            "hasPay" to (viewer != null && (viewer.uid in r.payers || viewer.uid == r.uid)),
            "attentionStatus" to (viewer != null && r.uid in viewer.following))
    }

    fun roomInfo(r: Room, viewer: User? = null) = fit("RoomInfo", roomMap(r, viewer))

    /** A finished live session; pushes the end to the viewers. */
    fun closeRoom(r: Room, byBan: Boolean): Json {
        val host = user(r.uid)
        val during = gifts.filter { it.to == r.uid && it.time >= r.openTime }
        val gold = during.sumOf { it.gold }
        val fansNow = fans(host).size
        val record = if (r.tryLive) nextRecordId++ else 0
        sessions += Session(r.uid, r.openTime, System.currentTimeMillis(), r.audience.size, gold,
            during.map { it.from }.toSet().size, fansNow - r.fansAtOpen, record)
        val viewers = r.members.filter { it != r.uid }
        push(viewers, "sendMessageReport", mapOf("custom" to mapOf("first" to 82, "second" to if (byBan) 2 else 1,
            "data" to mapOf("alertMsg" to if (byBan) "The anchor was banned" else "The live has ended"))))
        r.liveStatus = 0; r.members.clear()
        return shape("RoomEndModel", "uid" to r.uid, "roomId" to r.roomId, "nick" to host.nick, "avatar" to host.avatar,
            "audience" to r.audience.size, "coins" to gold, "diamond" to gold, "gainDiamond" to gold.toDouble(),
            "fans" to fansNow - r.fansAtOpen, "liveDuration" to (System.currentTimeMillis() - r.openTime) / 1000,
            "sendGiftUserNum" to during.map { it.from }.toSet().size, "liveVideoRecordId" to record,
            "tryLiveVideoUrl" to if (r.tryLive) "$storeUrl/${seed.app.str("bucket")}/video/try-live/$record.mp4" else "",
            "level" to level(received(host)).toString())
    }

    fun dayOf(t: Long) = dayStart(t)
}

/** seed.json (a class path resource, the file named by -Dlive.seed, or the one beside this file),
 *  with "{api}" and "{store}" standing for the base URLs of the API and of the object store. */
fun loadSeed(api: String, store: String): Seed {
    val text = State::class.java.getResourceAsStream("/servers/seed.json")?.reader()?.readText()
        ?: listOfNotNull(System.getProperty("live.seed"), "stubs/servers/servers/seed.json")
            .map(::File).first { it.exists() }.readText()
    return gson.fromJson(text.replace("{api}", api).replace("{store}", store), Seed::class.java)
}
