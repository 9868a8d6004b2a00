/*
 * Plays the app's backend inside the test process as a MockWebServer Dispatcher. Each request is
 * matched to a handler by method and path, runs under a lock on the shared State, and gets a JSON
 * envelope. Where a real backend would reach SMS, Google sign-in, Google Play or cloud storage,
 * these handlers only read and change State.
 */
@file:Suppress("UNCHECKED_CAST")

package servers

// Stand-in for the app's HTTP API (test class path): every endpoint of LiveApi, answered from State.
// Requests carry their params plain or `ed`-encrypted (a single `ed` query param / form field);
// answers are {code, message, data} (imroom/*: {errno, errmsg, data}), `ed`-encrypted when the
// request was. The caller is the user of the Authorization token (or of the `ticket` param).

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.UUID
import kotlin.random.Random

class Call(val path: String, val p: Map<String, String>, val state: State, token: String?) {
    val user: User? = state.byToken(token) ?: state.byToken(p["ticket"])
    val me: User get() = user ?: fail(401, "Please log in again")
    fun s(k: String) = p[k] ?: ""
    fun i(k: String) = p[k]?.toIntOrNull() ?: 0
    fun l(k: String) = p[k]?.toLongOrNull() ?: 0L
    fun has(k: String) = !p[k].isNullOrEmpty()
}

/** A body sent as it is: no envelope. */
class Raw(val body: Any?, val type: String = "application/json")

fun <T> List<T>.page(no: Int, size: Int) = if (size <= 0) this else drop((no - 1).coerceAtLeast(0) * size).take(size)

class Api(private val state: State) : okhttp3.mockwebserver.Dispatcher() {
    private val routes = linkedMapOf<String, (Call) -> Any?>()
    private fun on(method: String, path: String, handler: (Call) -> Any?) { routes["$method $path"] = handler }
    private val seed = state.seed

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.trimStart('/')
        val params = linkedMapOf<String, String>()
        if (request.method == "GET") url.queryParameterNames.forEach { params[it] = url.queryParameter(it) ?: "" }
        else parseForm(request.body.readUtf8(), params, firstWins = false)
        val ed = params.remove("ed")
        if (ed != null) parseForm(Ed.decrypt(ed), params, firstWins = request.method == "GET")
        val token = request.getHeader("Authorization")?.trim()?.substringAfterLast(' ')
        val body: Any? = synchronized(state) {
            val handler = routes["${request.method} $path"]
            try {
                val out = when {
                    handler != null -> handler(Call(path, params, state, token))
                    path.startsWith("h5/") -> Raw(page(path), "text/html")
                    else -> fail(404, "No such endpoint: $path")
                }
                if (out is Raw) out else envelope(out.takeIf { it != Unit })
            } catch (e: ApiError) {
                if (path.startsWith("imroom/")) linkedMapOf("errno" to e.code, "errmsg" to e.message, "data" to null)
                else linkedMapOf("code" to e.code, "message" to e.message, "data" to null)
            }
        }
        if (body is Raw && body.body is String) {
            return MockResponse().setHeader("Content-Type", body.type).setBody(body.body)
        }
        val json = gson.toJson(if (body is Raw) body.body else body)
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(if (ed != null) gson.toJson(mapOf("ed" to Ed.encrypt(json))) else json)
    }

    private fun parseForm(text: String, into: MutableMap<String, String>, firstWins: Boolean) {
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            val v = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            if (!firstWins || k !in into) into[k] = v
        }
    }

    private fun envelope(data: Any?) = linkedMapOf("code" to 200, "message" to "", "data" to data)
    private fun socket(data: Any?) = Raw(linkedMapOf("errno" to 0, "errmsg" to "", "data" to data))
    private fun page(path: String): String {
        val name = path.removePrefix("h5/").removeSuffix(".html")
        return "<!DOCTYPE html><html><head><title>$name</title></head><body><h1>$name</h1></body></html>"
    }

    /** Passwords come `ed`-encrypted (CryptoHelper.encrypt); plain ones are taken as they are. */
    private fun password(c: Call, k: String = "password") = runCatching { Ed.decrypt(c.s(k)) }.getOrDefault(c.s(k))

    private fun checkSms(phone: String, code: String) {
        if (code.isEmpty() || state.smsCodes[phone] != code) fail(1001, "Wrong verification code")
        state.smsCodes.remove(phone)
    }

    private fun day(text: String, end: Boolean): Long = text.toLongOrNull()
        ?: runCatching { SimpleDateFormat("yyyy-MM-dd").parse(text).time + if (end) DAY - 1 else 0 }.getOrDefault(0L)

    init {
        // ---- sign-up, login, account ----
        on("POST", "sms/obtainSmsVerifyCode") { c ->
            val code = Random.nextInt(100000, 1000000).toString()
            // No SMS is sent: the six-digit code (100000 to 999999) is only stored in
            // state.smsCodes and printed to standard output.
            state.smsCodes[c.s("mobile")] = code
            println("[servers] SMS code for ${c.s("mobile")}: $code")
            mapOf("mobile" to c.s("mobile"))
        }
        on("POST", "auth/signup") { c ->
            val phone = c.s("phone")
            checkSms(phone, c.s("smsCode"))
            if (state.users.values.any { it.phone == phone }) fail(1002, "This phone number is already registered")
            val u = state.newUser(phone = phone, password = password(c))
            u.inviteCode = c.s("invitationCode")
            state.shape("SignupModel", "avatar" to u.avatar, "erBanNo" to u.erbanNo, "hasMobile" to true, "hasNews" to true,
                "nick" to u.nick, "token" to state.login(u), "tokenHead" to "Bearer", "uid" to u.uid.toString())
        }
        on("POST", "auth/login/phone") { c ->
            val u = state.users.values.firstOrNull { it.phone == c.s("phone") && it.password == password(c) && it.password.isNotEmpty() }
                ?: fail(1003, "Wrong phone number or password")
            state.shape("LoginPhoneModel", "avatar" to u.avatar, "erBanNo" to u.erbanNo, "hasMobile" to true,
                "nick" to u.nick, "token" to state.login(u), "tokenHead" to "Bearer", "uid" to u.uid.toString())
        }
        on("GET", "auth/refreshToken") { c ->
            val u = c.me
            state.tokens.entries.removeIf { it.value == u.uid }
            state.shape("RefreshTokenModel", "hasMobile" to u.phone.isNotEmpty(), "token" to state.login(u),
                "tokenHead" to "Bearer", "uid" to u.uid.toString(), "erBanNo" to u.erbanNo)
        }
        on("POST", "auth/logout") { c -> state.tokens.entries.removeIf { it.value == c.me.uid }; null }
        // No Google ID token is checked. Google issues these as signed JWTs, but this route
        // accepts any text of the form google:<address> whose address holds an @, and it signs up
        // a new user for an address it has not seen.
        on("POST", "auth/signInWithGoogle") { c ->
            val email = c.s("idToken").takeIf { it.startsWith("google:") }?.removePrefix("google:")?.takeIf { '@' in it }
                ?: fail(1004, "Invalid Google ID token")
            val u = state.users.values.firstOrNull { it.email == email }
                ?: state.newUser(email = email).also { it.nick = email.substringBefore('@'); state.registerIm(it) }
            state.shape("UserModel", "avatar" to u.avatar, "erBanNo" to u.erbanNo.toLong(), "nick" to u.nick, "uid" to u.uid,
                "token" to state.login(u), "tokenHead" to "Bearer", "hasMobile" to u.phone.isNotEmpty(),
                "hasNews" to u.hasNews, "roomUid" to (state.rooms[u.uid]?.uid ?: 0))
        }
        on("POST", "auth/password/reset/accounts") { c ->
            checkSms(c.s("phone"), c.s("smsCode"))
            state.verifiedPhones += c.s("phone")
            state.users.values.filter { it.phone == c.s("phone") }.map {
                state.shape("ResetAccountModel", "avatar" to it.avatar, "erBanNo" to it.erbanNo, "nick" to it.nick, "uid" to it.uid)
            }
        }
        on("POST", "auth/password/reset") { c ->
            if (!state.verifiedPhones.remove(c.s("phone"))) fail(1005, "Verify the phone number first")
            val u = state.users.values.firstOrNull { it.phone == c.s("phone") && it.erbanNo == c.s("erBanNo") }
                ?: fail(1006, "No such account")
            u.password = password(c); null
        }
        on("POST", "account/forgetPassword") { c ->
            if (password(c) != password(c, "confirmPassword")) fail(1007, "The passwords differ")
            c.me.password = password(c); null
        }
        on("POST", "account/bindPhone") { c -> checkSms(c.s("mobile"), c.s("smsCode")); c.me.phone = c.s("mobile"); null }
        on("GET", "account/third/bind/message") { c ->
            val u = c.me
            state.shape("BindModel", "phoneStatus" to u.phone.isNotEmpty(), "idPassword" to u.password.isNotEmpty(),
                "googleStatus" to u.email.isNotEmpty(), "googleName" to u.email)
        }
        on("POST", "auth/nationCode") { _ -> seed.nationCodes }
        on("POST", "auth/phoneCode") { _ -> seed.phoneCodes }
        on("POST", "user/bind/inviteCode") { c ->
            state.users.values.firstOrNull { it.erbanNo == c.s("inviteCode") } ?: fail(1008, "No such invite code")
            c.me.inviteCode = c.s("inviteCode"); null
        }

        // ---- config, texts, version, logs ----
        on("GET", "client/configure") { _ -> state.fit("ConfigModel", seed.config) }
        on("GET", "client/otherSwitch") { _ -> state.fit("OtherConfigBean", seed.otherSwitch) }
        on("GET", "task/task_language.json") { _ -> Raw(seed.taskLanguage) }
        on("GET", "client/version") { c ->
            val latest = seed.app.str("version")
            val current = c.s("appVersion") == latest
            // below minVersion the update is forced (status 3), else offered (4)
            val forced = older(c.s("appVersion"), seed.app.str("minVersion"))
            state.shape("VersionBean", "os" to "android", "version" to c.s("appVersion"),
                "status" to when { current -> 1; forced -> 3; else -> 4 },
                "versionDesc" to seed.app.str("versionDesc"), "updateVersion" to if (current) "" else latest,
                "downloadUrl" to seed.app.str("downloadUrl"))
        }
        on("POST", "feedback") { c -> state.feedback += linkedMapOf("uid" to c.me.uid, "desc" to c.s("feedbackDesc"), "contact" to c.s("contact")); null }
        on("POST", "client/log/save") { c -> state.logs += linkedMapOf("uid" to c.me.uid, "url" to c.s("url")); null }
        on("POST", "user/report/save") { c -> state.reports += LinkedHashMap<String, Any?>(c.p).apply { put("by", c.me.uid) }; null }
        on("POST", "basicusers/v3/record") { c -> count(c.me, "WATCH_LIVE", 1); null }
        on("GET", "banner/findLast") { c ->
            val banner = seed.banners.lastOrNull { it.long("viewType").toInt() == c.i("viewType") } ?: seed.banners.lastOrNull()
            state.shape("ChatMessageLastActivityBean", "bannerVO" to banner?.let { state.fit("BannerVO", it) }, "unreadNum" to 0)
        }

        // ---- users ----
        on("GET", "user/v3/get") { c -> state.info(target(c, "queryUid")) }
        on("POST", "user/v2/update") { c ->
            val u = c.me
            if (c.has("nick")) u.nick = c.s("nick")
            if (c.has("avatar")) u.avatar = c.s("avatar")
            if (c.has("gender")) u.gender = c.i("gender")
            if (c.has("birth")) u.birth = day(c.s("birth"), false)
            if (c.has("signture")) u.signture = c.s("signture")
            if (c.has("nationCode")) u.nationCode = c.s("nationCode")
            if (c.has("inviteCode")) u.inviteCode = c.s("inviteCode")
            u.hasNews = false
            state.registerIm(u)
            state.fit("UpdateModel", state.info(u), "erbanNo" to u.erbanNo.toLong(), "uid" to u.uid.toString())
        }
        on("GET", "user/usersMedalWall") { c ->
            val spent = state.spent(target(c, "queryUid"))
            seed.medals.map { state.fit("UserMedalWallBean", it, "hasLightUp" to (spent >= it.long("minGold"))) }
        }
        on("GET", "giftwall/getUserWall") { c ->
            val got = state.gifts.filter { it.to == target(c, "queryUid").uid }.groupBy { it.giftId }
            val walls = seed.gifts.map { g ->
                val n = got[g.long("giftId").toInt()]?.sumOf { it.num } ?: 0
                state.shape("UsersGiftWall", "giftId" to g["giftId"], "giftName" to g.str("giftName"), "picUrl" to g.str("giftUrl"),
                    "reciveCount" to n, "hasLightUp" to (n > 0), "starNum" to minOf(n, 3), "hasShow" to 1)
            }
            state.shape("UserGiftWallBean", "giftTotal" to walls.size, "lightUpStar" to walls.count { it["hasLightUp"] == true },
                "receiveGiftTotal" to got.values.sumOf { l -> l.sumOf { it.num } }, "starTotal" to walls.size * 3, "usersGiftWalls" to walls)
        }
        on("GET", "purse/query") { c ->
            val u = c.me
            state.shape("CoinModel", "uid" to u.uid, "goldNum" to u.goldNum, "diamondNum" to u.diamondNum.toString(),
                "depositNum" to u.recharged, "amount" to u.goldNum)
        }
        on("GET", "fans/fanslist") { c ->
            val fans = state.fans(c.me)
            val size = c.i("pageSize").coerceAtLeast(1)
            state.shape("FansBean", "fansList" to fans.page(c.i("pageNo"), size).map {
                state.fit("Fans", state.info(it), "erbanNo" to it.erbanNo.toLong(), "valid" to true, "userDesc" to it.signture)
            }, "pageCount" to (fans.size + size - 1) / size)
        }
        on("GET", "fans/following") { c ->
            c.me.following.mapNotNull { state.users[it] }.page(c.i("pageNo"), c.i("pageSize")).map { state.followBean(it) }
        }
        on("POST", "fans/like") { c ->
            val target = state.user(c.l("likedUid"))
            if (target.uid == c.me.uid) fail(2001, "You cannot follow yourself")
            if (c.s("type") == "1") { if (c.me.following.add(target.uid)) count(c.me, "FOLLOW_LIVE", 1) }
            else c.me.following.remove(target.uid)
            null
        }
        on("GET", "fans/islike") { c -> c.l("isLikeUid") in c.me.following }
        on("POST", "photo/upload") { c ->
            val u = c.me
            u.photos += Photo((u.photos.maxOfOrNull { it.pid } ?: 0) + 1, c.s("photoStr"), System.currentTimeMillis()); null
        }
        on("POST", "photo/delPhoto") { c -> if (!c.me.photos.removeIf { it.pid == c.i("pid") }) fail(2002, "No such photo"); null }
        on("GET", "label/wearList") { c -> state.info(target(c, "uid"))["wearLabelList"] }
        on("POST", "label/labelList") { c -> seed.labels.filter { c.i("type") == 0 || it.long("type").toInt() == c.i("type") } }
        on("POST", "label/wearLabel") { c ->
            val ids = c.s("ids").split(',').mapNotNull { it.trim().toIntOrNull() }
            if (ids.any { id -> seed.labels.none { it.long("id").toInt() == id } }) fail(2003, "No such label")
            c.me.labels = ids.toMutableList(); null
        }

        // ---- home, search, ranks ----
        on("GET", "room/tag/v2/classification") { _ -> seed.roomTabs.map { state.fit("TabModel", it) } }
        on("GET", "v2/home/rooms") { c ->
            val tab = seed.roomTabs.firstOrNull { it.long("id").toInt() == c.i("tagId") }
            val rooms = byOnline(state.liveRooms().filter { tab == null || tab.long("type") == 0L || it.tagId == c.i("tagId") })
            rooms.page(c.i("pageNum"), c.i("pageSize")).map { anchor(it, c.user) }
        }
        on("GET", "v2/home/index") { c ->
            state.shape("HallBannerModel", "banners" to seed.banners,
                "recommendRooms" to byOnline(state.liveRooms()).take(3).map { state.roomMap(it, c.user) })
        }
        on("GET", "v2/home/recommendRoom") { c -> byOnline(state.liveRooms()).map { anchor(it, c.user) } }
        on("GET", "v2/home/attention") { c ->
            // followed anchors: the live ones first (the page dims the others and opens their profile)
            val live = byOnline(state.liveRooms().filter { it.uid in c.me.following })
            live.map { anchor(it, c.user) } + c.me.following.filter { uid -> live.none { it.uid == uid } }.mapNotNull { state.users[it] }
                .map { u -> state.rooms[u.uid]?.let { anchor(it, c.user) } ?: state.fit("AnchorModel", state.info(u), "uid" to u.uid.toString(), "erBanNo" to u.erbanNo, "roomId" to "") }
        }
        on("GET", "v2/home/randomRoom") { c ->
            state.fit("RandomRoomModel", state.liveRooms().filter { it.uid != c.me.uid }.randomOrNull()?.let { state.roomMap(it) } ?: mapOf())
        }
        on("POST", "home/keyword") { c ->
            val k = c.s("k").trim()
            state.users.values.filter { k.isNotEmpty() && (it.nick.contains(k, true) || it.erbanNo == k) }.map { u ->
                state.rooms[u.uid]?.let { anchor(it, c.user) }
                    ?: state.fit("AnchorModel", state.info(u), "uid" to u.uid.toString(), "erBanNo" to u.erbanNo, "roomId" to "")
            }
        }
        on("GET", "activity/query") { c -> seed.activities.filter { it.long("type").toInt() == c.i("type") }.map { state.fit("ActionModel", it) } }
        on("GET", "allrank/geth5") { c -> state.shape("RankingResultModel", "rankVoList" to ranking(c.i("type"), c.i("datetype"))) }
        on("GET", "allrank/getMeH5Rank") { c ->
            ranking(c.i("type"), c.i("datetype")).firstOrNull { it["uid"] == c.me.uid }
                ?: rankRow(c.me, 0, 0, 0)
        }
        on("GET", "allrank/rank/guild") { c ->
            val since = periodStart(c.i("datetype"))
            seed.guilds.map { g ->
                g to state.gifts.filter { e -> e.time >= since && state.users[e.to]?.guildId == g.long("id") }.sumOf { it.gold }
            }.sortedByDescending { it.second }.let { totals ->
                totals.mapIndexed { i, (g, total) ->
                    state.fit("RankingModel", g, "totalNum" to total, "rank" to i + 1,
                        "distance" to if (i == 0) 0.0 else (totals[i - 1].second - total).toDouble())
                }
            }
        }
        on("GET", "roomctrb/queryByType") { c ->
            val since = periodStart(c.i("dataType"))
            state.gifts.filter { it.to == c.l("uid") && it.time >= since }.groupBy { it.from }
                .map { (uid, l) -> uid to l.sumOf { it.gold } }.sortedByDescending { it.second }
                .mapIndexed { i, (uid, gold) -> rankRow(state.user(uid), i + 1, gold, 0, "ctrbUid" to uid, "sumGold" to gold) }
        }

        // ---- going live: verification, uploads, live data ----
        on("GET", "live-room/live/verify/v2/queryStatus") { c ->
            val u = c.me
            state.shape("StartPlayModel", "id" to u.uid.toString(), "status" to u.liveVerifyStatus, "uid" to u.uid.toString(),
                "level" to state.level(state.received(u)), "canTryLive" to if (u.liveVerifyStatus == 2 || state.sessions.any { it.uid == u.uid }) 0 else 1)
        }
        on("POST", "live-room/live/verify/add") { c ->
            state.verifyRequests += LinkedHashMap<String, Any?>(c.p).apply { put("by", c.me.uid) }
            if (c.me.liveVerifyStatus != 2) c.me.liveVerifyStatus = 1
            null
        }
        on("POST", "live-room/live/verify/save") { c ->
            state.verifyRequests += LinkedHashMap<String, Any?>(c.p).apply { put("by", c.me.uid) }
            if (c.me.liveVerifyStatus != 2) c.me.liveVerifyStatus = 1
            null
        }
        on("GET", "live-room/oss/getStsInfo") { c ->
            c.me
            // No real temporary credential is issued: the key id and the secret are random UUID
            // text, and the endpoint is state.storeUrl. Only the key id and its security token are
            // kept, in state.stsKeys.
            val id = "STS.${UUID.randomUUID().toString().take(8)}"
            val token = UUID.randomUUID().toString()
            state.stsKeys[id] = token
            state.shape("StsInfoModel", "accessKeyId" to id, "accessKeySecret" to UUID.randomUUID().toString(),
                "bucketName" to seed.app.str("bucket"), "durationSeconds" to 3600, "endPoint" to state.storeUrl,
                "expiration" to java.time.Instant.now().plusSeconds(3600).toString(), "securityToken" to token)
        }
        on("GET", "live-room/live/data/queryMyLiveDate") { c ->
            val u = c.me
            val diamonds = state.received(u)
            val level = state.level(diamonds)
            state.shape("LiveDataModel", "avatar" to u.avatar, "nick" to u.nick, "guildName" to state.guild(u)?.str("name"),
                "guildPicture" to state.guild(u)?.str("picture"), "levelName" to "Lv.$level", "nextLevelName" to "Lv.${level + 1}",
                "myDiamond" to diamonds, "nextDiamond" to level * 1000L,
                "today" to liveItem(u, periodStart(1)), "thisWeek" to liveItem(u, periodStart(2)), "currentMonth" to liveItem(u, periodStart(3)))
        }
        on("GET", "live-room/live/data/myLiveDateList") { c ->
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sessionsOf(c).page(c.i("pageNum"), c.i("pageSize")).map {
                state.shape("LiveDetailsModel", "audience" to it.audience, "coinNum" to it.gold, "diamond" to it.gold,
                    "personalDiamond" to it.gold.toDouble(), "fans" to it.fans, "openTime" to fmt.format(it.open),
                    "endTime" to fmt.format(it.close), "valid" to true, "validTime" to (it.close - it.open) / 60000,
                    "sendGiftUserNum" to it.senders, "liveNum" to 1)
            }
        }
        on("GET", "live-room/live/data/myLiveDateDetail") { c ->
            val list = sessionsOf(c)
            state.shape("LiveDetailsCountModel", "allAudience" to list.sumOf { it.audience }.toString(),
                "allDiamond" to list.sumOf { it.gold }.toString(), "allPersonalDiamond" to list.sumOf { it.gold }.toString())
        }

        // ---- rooms ----
        on("POST", "live-room/room/type/getRoomTypeByTag") { _ -> seed.roomTags.map { state.fit("RoomTagModel", it) } }
        on("POST", "live-room/room/type/getRoomInfoTypeByTag") { c ->
            val room = state.roomById(c.l("roomId"))
            seed.roomTags.map { state.fit("RoomTagModel", it, "isSelected" to (room?.tagId == it.long("id").toInt())) }
        }
        on("POST", "dict/getDictByType") { c -> seed.ticketPrices.filter { it.str("dictType") == c.s("dictType") }.map { state.fit("RoomNeedPriceModel", it) } }
        on("POST", "live-room/room/openRoom") { c ->
            val u = c.me
            val tryLive = c.i("tryLive") == 1
            if (u.liveVerifyStatus != 2 && state.guild(u) == null && !tryLive) fail(3001, "You may not go live yet")
            if (c.s("viewType") == "2" && c.s("password").isEmpty()) fail(3002, "Set a password for the room")
            val r = state.roomOf(u.uid)
            r.title = c.s("title"); r.type = c.s("type").toIntOrNull() ?: 10; r.tagId = c.i("tagId"); r.price = c.l("price")
            r.viewType = c.s("viewType").toIntOrNull() ?: 1; r.password = c.s("password"); r.coverUrl = c.s("coverUrl").ifEmpty { u.avatar }
            r.tryLive = tryLive; r.liveStatus = if (tryLive) 3 else 1; r.openTime = System.currentTimeMillis()
            r.audience.clear(); r.payers.clear(); r.charm = 0; r.fansAtOpen = state.fans(u).size
            state.fit("OpenRoomModel", state.roomMap(r, u))
        }
        on("POST", "live-room/room/updateRoom") { c ->
            val r = state.roomById(c.l("roomId"))?.takeIf { it.uid == c.me.uid } ?: fail(3003, "Not your room")
            if (c.has("title")) r.title = c.s("title")
            if (c.has("coverUrl")) r.coverUrl = c.s("coverUrl")
            // the settings screen sends the id of the chosen tag as roomTag
            if (c.has("roomTag")) { r.roomTag = c.s("roomTag"); c.s("roomTag").toIntOrNull()?.let { r.tagId = it } }
            if (c.has("playInfo")) r.playInfo = c.s("playInfo")
            if (c.has("roomPwd")) r.password = c.s("roomPwd")
            if (c.has("price")) r.price = c.l("price")
            if (c.has("viewType")) r.viewType = c.i("viewType")
            state.push(r.members, "ChatRoomInfoUpdated", mapOf("room_info" to state.roomInfo(r)))
            state.roomInfo(r, c.me)
        }
        on("POST", "live-room/room/closeRoom") { c ->
            val r = state.roomById(c.l("roomId"))?.takeIf { it.uid == c.me.uid } ?: fail(3003, "Not your room")
            if (!state.isLive(r)) fail(3004, "The room is not live")
            state.closeRoom(r, c.i("closeByBan") == 1)
        }
        on("GET", "live-room/room/getRoomLiveStatus") { c -> state.rooms[c.l("uid")]?.liveStatus ?: 0 }
        on("GET", "live-room/room/getRoomPrice") { c ->
            val r = state.rooms[c.l("uid")] ?: fail(3005, "No such room")
            val host = state.user(r.uid)
            state.shape("PayInfoModel", "avatar" to host.avatar, "nick" to host.nick, "price" to r.price)
        }
        on("POST", "live-room/room/payForRoom") { c ->
            val r = state.rooms[c.l("roomUid")]?.takeIf { state.isLive(it) } ?: fail(3005, "No such room")
            val u = c.me
            if (u.uid !in r.payers && u.uid != r.uid) {
                val host = state.user(r.uid)
                state.pay(u, r.price, "Room ticket", other = host, code = 20008)
                state.creditDiamonds(host, r.price.toDouble(), "Room ticket", "", 1, u)
                r.payers += u.uid
            }
            mapOf("roomUid" to r.uid, "price" to r.price)
        }
        on("POST", "imroom/v1/fetchRoomMembers") { c ->
            val r = state.roomById(c.l("room_id")) ?: fail(100201, "No such room")
            socket(r.members.mapNotNull { state.users[it] }.drop(c.i("start")).take(c.i("limit").takeIf { it > 0 } ?: 20)
                .map { state.fit("ChatRoomMemberModel", state.member(it, r), "uid" to it.uid.toString()) })
        }
        on("POST", "imroom/v1/fetchRoomBlackList") { c ->
            val r = state.roomById(c.l("room_id"))
            socket(r?.blacklist.orEmpty().mapNotNull { state.users[it] }
                .map { state.fit("ChatRoomMemberModel", state.member(it, r), "uid" to it.uid.toString()) })
        }
        on("POST", "imroom/v1/fetchRoomManagers") { c ->
            val r = state.roomById(c.l("room_id")) ?: fail(100201, "No such room")
            socket(r.managers.mapNotNull { state.users[it] }.map { state.fit("RoomManagerModel", state.member(it, r)) })
        }
        on("POST", "imroom/v1/kickMember") { c ->
            val (r, target) = moderate(c, hostOnly = false)
            r.members.remove(target.uid)
            state.push(listOf(target.uid), "ChatRoomMemberKicked", mapOf("room_id" to r.roomId))
            socket(null)
        }
        on("POST", "imroom/v1/markChatRoomManager") { c ->
            val (r, target) = moderate(c, hostOnly = true)
            val add = c.i("is_add") == 1
            if (add) r.managers += target.uid else r.managers -= target.uid
            state.push(r.members, if (add) "ChatRoomManagerAdd" else "ChatRoomManagerRemove",
                mapOf("member" to state.fit("MemberX", state.member(target, r), "uid" to target.uid), "room_id" to r.roomId.toString()))
            socket(null)
        }
        on("POST", "imroom/v1/markChatRoomBlackList") { c ->
            val (r, target) = moderate(c, hostOnly = false)
            if (c.i("is_add") == 1) {
                r.blacklist += target.uid
                if (r.members.remove(target.uid)) state.push(listOf(target.uid), "ChatRoomMemberKicked", mapOf("room_id" to r.roomId))
            } else r.blacklist -= target.uid
            socket(null)
        }

        // ---- gifts ----
        on("GET", "gift/listV3") { _ -> mapOf("gift" to seed.gifts.map { state.fit("GiftModel", it) }, "giftVersion" to seed.app.str("giftVersion")) }
        on("GET", "gift/getBackPackGift") { c ->
            c.me.backpack.filter { it.value > 0 }.mapNotNull { (id, n) -> gift(id)?.let { state.fit("GiftModel", it, "userGiftPurseNum" to n) } }
        }
        on("POST", "v2/gift/sendGift") { c -> send(c, c.i("giftId"), pay = true) }
        on("POST", "v2/gift/sendBackPackGift") { c ->
            val held = c.me.backpack[c.i("giftId")] ?: 0
            if (c.l("giftNum") <= 0 || held < c.l("giftNum")) fail(2104, "Not enough of this gift in the backpack")
            c.me.backpack[c.i("giftId")] = held - c.l("giftNum")
            send(c, c.i("giftId"), pay = false)
        }
        on("POST", "giftLucky/send") { c -> send(c, c.i("giftId"), pay = true, lucky = true) }
        on("POST", "user/giftPurse/doGiftBox") { c ->
            val box = gift(c.i("boxId"))?.takeIf { it.long("giftType") == 2L } ?: fail(2105, "No such gift box")
            val inside = seed.gifts.filter { it.long("giftType") == 8L }.random()
            send(c, inside.long("giftId").toInt(), pay = true, box = box)
        }
        on("GET", "giftLucky/ftDetail") { c ->
            state.shape("GiftLuckyFightBean", "rewardConfigList" to seed.app["wheel"], "currWheelCoin" to c.me.wheelCoin,
                "currWheel" to wheel().count { c.me.wheelCoin >= it.long("targetCoin") }, "rewardUserList" to state.wheelWins)
        }
        on("GET", "giftLucky/getFtCurrWheelCoin") { c -> c.me.wheelCoin }
        on("GET", "v2/home/giftBanner") { _ -> state.shape("GiftTipBannerBean", "banners" to seed.giftBanners.map { state.fit("GiftTipBanner", it) }) }
        on("GET", "public/charge/isShowCharge") { c -> state.shape("ShowChargeBean", "type" to if (c.me.recharged == 0L) 1 else 0) }

        // ---- decorations: headwear and cars ----
        for ((kind, items, key) in listOf(Triple("headwear", seed.headwear, "headwearId"), Triple("giftCar", seed.cars, "carId"))) {
            val owned = { u: User -> if (kind == "headwear") u.headwear else u.cars }
            on("POST", if (kind == "headwear") "headwear/v2/list" else "giftCar/v2/list") { c ->
                items.map { decorate(it, key, c.user?.let(owned), c.user) }
            }
            on("POST", "$kind/user/list") { c ->
                val u = target(c, "queryUid")
                items.filter { (owned(u)[it.long(key).toInt()] ?: 0) > System.currentTimeMillis() }.map { decorate(it, key, owned(u), u) }
            }
            on("POST", "$kind/v2/purse") { c -> buy(c, items, key, c.me, owned(c.me), c.i("type"), renew = false); if (kind == "headwear") "SUCCESS" else null }
            on("POST", "$kind/renewal") { c -> buy(c, items, key, c.me, owned(c.me), c.i("buyType"), renew = true); null }
            on("POST", "$kind/give") { c ->
                val target = state.user(c.l("targetUid"))
                buy(c, items, key, target, owned(target), 0, renew = false); "SUCCESS"
            }
            on("POST", "$kind/use") { c ->
                val id = c.i(key)
                if (id != -1 && (owned(c.me)[id] ?: 0) <= System.currentTimeMillis()) fail(2201, "You do not own this item")
                if (kind == "headwear") c.me.wornHeadwear = id else c.me.wornCar = id
                null
            }
        }

        // ---- wallet ----
        on("GET", "live-trade/recharge/package/list") { _ ->
            seed.packages.map { p -> state.fit("RechargePackageListModel", p,
                "packageInfoList" to (p["packageInfoList"] as List<*>).map { state.fit("PackageInfoModel", it as Map<String, Any?>) }) }
        }
        on("POST", "live-trade/recharge/app/order") { c ->
            val item = seed.packages.flatMap { it["packageInfoList"] as List<*> }.map { it as Map<String, Any?> }
                .firstOrNull { it.long("id") == c.l("packageId") } ?: fail(4002, "No such package")
            val order = Order("R${System.currentTimeMillis()}${Random.nextInt(1000, 9999)}", c.me.uid, item.long("coins"), item.str("prodId"))
            state.orders[order.orderNo] = order
            state.shape("OrderModel", "orderNo" to order.orderNo)
        }
        on("POST", "googleVerify/v2/setiap") { c ->
            val order = state.orders[c.s("orderNo")]?.takeIf { it.uid == c.me.uid } ?: fail(4003, "No such order")
            if (order.token == null) {
                // The purchase token is not sent to Google Play for verification. It passes only
                // if it is already in state.paidPurchases; a refused token is recorded in
                // state.refusedPurchases before the 4001 error.
                if (c.s("purchaseToken") !in state.paidPurchases) {
                    state.refusedPurchases += c.s("purchaseToken")
                    fail(4001, "The purchase could not be verified")
                }
                order.token = c.s("purchaseToken")
                state.credit(c.me, order.coins, "Recharge", channel = "Google Play")
                c.me.recharged += order.coins
                count(c.me, "RECHARGE", order.coins)
            } else if (order.token != c.s("purchaseToken")) fail(4004, "The order was paid with another purchase")
            // These are fixed fields in the shape of Google Play's ProductPurchase, whatever the
            // purchase: purchaseState 0 (purchased), acknowledgementState 1 (acknowledged) and
            // consumptionState 1 (consumed). purchaseTimeMillis is the time of this call, and
            // orderId carries the app's own order number rather than a Google Play order id, which
            // starts with GPA.
            state.shape("VerifyModel", "acknowledgementState" to 1, "consumptionState" to 1, "kind" to "androidpublisher#productPurchase",
                "orderId" to order.orderNo, "purchaseState" to 0, "purchaseTimeMillis" to System.currentTimeMillis().toString())
        }
        on("GET", "higoRecord-center/billrecord/get") { c ->
            val me = c.me
            val until = dayStart(c.l("date").takeIf { it > 0 } ?: System.currentTimeMillis()) + DAY
            // type 1: the gifts the user sent, with their receivers; 4: the user's recharges, with their channels
            val list = when (c.i("type")) {
                1 -> state.gifts.filter { it.from == me.uid }.map { e ->
                    val g = gift(e.giftId)
                    Bill(me.uid, 1, -e.gold.toDouble(), g?.str("giftName").orEmpty(), g?.str("giftUrl").orEmpty(), e.num, state.user(e.to), e.time)
                }
                4 -> state.bills.filter { it.uid == me.uid && it.channel.isNotEmpty() }
                else -> emptyList()
            }.filter { it.time < until }.sortedByDescending { it.time }
            val size = c.i("pageSize").coerceAtLeast(1)
            val fmt = SimpleDateFormat("HH:mm")
            state.shape("BillListModel", "pageCount" to (list.size + size - 1) / size,
                "billList" to list.page(c.i("pageNo"), size).groupBy { dayStart(it.time) }.map { (day, bills) ->
                    mapOf(day.toString() to bills.map { b ->
                        state.shape("BillModel", "userAvatar" to me.avatar, "userNick" to me.nick, "targetAvatar" to b.other?.avatar,
                            "targetNick" to b.other?.nick, "diamondNum" to if (b.kind == 4) b.amount else 0.0, "recordTime" to b.time,
                            "gainType" to if (b.amount > 0) 1 else 0, "expendType" to if (b.amount < 0) 1 else 0, "giftNum" to b.num,
                            "time" to fmt.format(b.time), "giftPict" to b.pic, "giftName" to b.name, "showStr" to b.name,
                            "goldNum" to (if (b.amount > 0) "+" else "") + b.amount.toLong(), "channel" to b.channel)
                    })
                })
        }

        // ---- tasks, sign-in, mcoin missions ----
        on("GET", "live-activity/task/findTaskList") { c ->
            val u = c.me
            val week = weekDays()
            state.shape("TaskV2Model",
                "signTask" to state.shape("SignModel", "today" to dayStart(),
                    "signTaskDetails" to week.map { state.shape("SignTaskDetail", "data" to it, "signFlag" to (it in u.signDays)) }),
                "dailyTaskList" to tasks(u, "daily"), "rechargeTaskList" to tasks(u, "recharge"),
                "totalSignTaskList" to tasks(u, "sign"), "todayRechargeCoin" to progress(u, "RECHARGE"))
        }
        on("POST", "live-activity/task/sign") { c ->
            val u = c.me
            if (dayStart() in u.signDays) fail(5001, "Already signed in today")
            u.signDays += dayStart()
            val reward = seed.signRewards[weekDays().indexOf(dayStart())]
            state.credit(u, reward, "Sign-in reward")
            reward
        }
        on("POST", "live-activity/task/receive") { c ->
            val u = c.me
            val task = seed.tasks.firstOrNull { it.str("code") == c.s("code") } ?: fail(5002, "No such task")
            if (taskStatus(u, task) != 1) fail(5003, "The task is not complete")
            u.claimed += claimKey(task)
            state.credit(u, task.long("reward"), "Task reward")
            null
        }
        on("GET", "mcoin/v1/getTaskList") { c ->
            val u = c.me
            // Day n of the week's check-in is the n-th day signed this week (3 = signed, on completeDate).
            val signed = weekDays().filter { it in u.signDays }
            state.shape("TaskDataModel", "mcoinNum" to u.mcoinNum, "dayNum" to signed.size,
                "isDaySign" to (dayStart() in u.signDays),
                "weeklyMissions" to seed.signRewards.indices.map { i ->
                    state.shape("WeeklyMissionsModel", "missionId" to i + 1, "missionName" to "Day ${i + 1}",
                        "mcoinAmount" to seed.signRewards[i], "completeDate" to (signed.getOrNull(i) ?: 0L),
                        "lastDayIsSign" to (i == signed.size && dayStart() !in u.signDays),
                        "missionStatus" to if (i < signed.size) 3 else 0)
                },
                "beginnerMissions" to missions(u, "beginner"), "dailyMissions" to missions(u, "daily"))
        }
        on("POST", "mcoin/v1/receiveMcoin") { c ->
            val m = seed.missions.firstOrNull { it.long("missionId") == c.l("missionId") } ?: fail(5002, "No such mission")
            if (missionStatus(c.me, m) != 2) fail(5003, "The mission is not complete")
            c.me.claimed += missionKey(m)
            c.me.mcoinNum += m.long("mcoinAmount"); null
        }
        on("POST", "mcoin/v1/completeDailyTasks") { c ->
            val u = c.me
            val i = weekDays().count { it in u.signDays }
            if (dayStart() in u.signDays) fail(5001, "Already signed in today")
            if (c.i("missionId") != i + 1) fail(5004, "Today is day ${i + 1}")
            u.signDays += dayStart()
            u.mcoinNum += seed.signRewards[i]; null
        }

        // ---- guilds ----
        on("POST", "live-guild/apiGuild/addGuildMember") { c ->
            val g = seed.guilds.firstOrNull { it.long("id") == c.l("guildId") } ?: fail(6001, "No such guild")
            c.me.guildId = g.long("id")
            state.fit("GuildJoinModel", g)
        }
        on("POST", "live-guild/guild/join") { c ->
            val g = seed.guilds.firstOrNull { it.long("id") == c.l("id") } ?: fail(6001, "No such guild")
            if (c.i("status") == 2) c.me.guildId = g.long("id")
            null
        }
        // the clientInvokeUrl of a guild's BD (agent) invite: accepting joins the guild as its agent
        on("GET", "live-guild/guild/agent/accept") { c ->
            val g = seed.guilds.firstOrNull { it.long("id") == c.l("id") } ?: fail(6001, "No such guild")
            c.me.guildId = g.long("id")
            c.me.guildAgent = true
            null
        }
    }

    // ---- helpers of the routes ----
    private fun target(c: Call, key: String) = if (c.has(key)) state.user(c.l(key)) else c.me
    private fun byOnline(rooms: List<Room>) = rooms.sortedByDescending { it.members.size }
    private fun anchor(r: Room, viewer: User?) = state.fit("AnchorModel", state.roomMap(r, viewer), "uid" to r.uid.toString(), "roomId" to r.roomId.toString())
    private fun gift(id: Int) = seed.gifts.firstOrNull { it.long("giftId").toInt() == id }
    private fun wheel() = (seed.app["wheel"] as? List<*>).orEmpty().map { it as Map<String, Any?> }

    private fun rankRow(u: User, rank: Int, total: Long, distance: Long, vararg more: Pair<String, Any?>) =
        state.fit("RankingModel", state.info(u), "uid" to u.uid, "erbanNo" to u.erbanNo, "totalNum" to total,
            "rank" to rank, "distance" to distance.toDouble(), *more)

    /** type 1: anchors by gold received (charm); 2: users by gold spent (wealth). */
    private fun ranking(type: Int, dateType: Int): List<Json> {
        val since = periodStart(dateType)
        val totals = state.gifts.filter { it.time >= since }.groupBy { if (type == 1) it.to else it.from }
            .map { (uid, l) -> uid to l.sumOf { it.gold } }.sortedByDescending { it.second }
        return totals.mapIndexed { i, (uid, total) ->
            rankRow(state.user(uid), i + 1, total, if (i == 0) 0 else totals[i - 1].second - total)
        }
    }

    /** The room and the target of a moderation call; the caller must be the host (or a manager). */
    private fun moderate(c: Call, hostOnly: Boolean): Pair<Room, User> {
        val r = state.roomById(c.l("room_id")) ?: fail(100201, "No such room")
        val me = c.me
        if (me.uid != r.uid && (hostOnly || me.uid !in r.managers)) fail(100301, "You are not allowed to do this")
        val target = state.user(c.l("account"))
        if (target.uid == r.uid) fail(100302, "The host cannot be managed")
        return r to target
    }

    private fun send(c: Call, giftId: Int, pay: Boolean, lucky: Boolean = false, box: Map<String, Any?>? = null): Json {
        val me = c.me
        val g = gift(giftId) ?: fail(2106, "No such gift")
        val num = c.l("giftNum").takeIf { it > 0 } ?: fail(2107, "Choose how many")
        val target = state.user(c.l("targetUid"))
        val room = state.roomById(c.l("roomId"))
        val price = (box ?: g).long("goldPrice")
        val gold = price * num
        if (pay) state.pay(me, gold, (box ?: g).str("giftName"), (box ?: g).str("giftUrl"), num, target)
        val worth = g.long("goldPrice") * num
        var won = 0L
        var multiple = 0.0
        if (lucky) {
            val multiples = (seed.app["luckyMultiples"] as List<*>).map { (it as Number).toDouble() }
            multiple = multiples.random()
            won = (gold * multiple).toLong()
            if (won > 0) state.credit(me, won, "Lucky gift win")
            count(me, "SINGLE_LUCKY_GIFT_WIN_COIN", won)
            val before = me.wheelCoin
            me.wheelCoin += gold
            wheel().forEachIndexed { i, w ->
                if (before < w.long("targetCoin") && me.wheelCoin >= w.long("targetCoin")) {
                    state.credit(me, w.long("rewardCoin"), "Lucky wheel reward")
                    state.wheelWins += linkedMapOf("wheel" to i + 1, "nick" to me.nick, "avatar" to me.avatar,
                        "targetCoin" to w.long("targetCoin"), "rewardCoin" to w.long("rewardCoin"), "createTime" to System.currentTimeMillis())
                }
            }
        }
        state.creditDiamonds(target, worth.toDouble(), g.str("giftName"), g.str("giftUrl"), num, me)
        state.gifts += GiftEvent(me.uid, target.uid, room?.uid ?: target.uid, giftId, num, worth, won)
        if (pay) count(me, "SEND_GIFT_CONSUME_COIN", gold)
        room?.let { it.charm += worth }
        return state.shape("GiftReceiveModel", "uid" to me.uid, "targetUid" to target.uid, "giftId" to giftId, "giftNum" to num,
            "targetNick" to target.nick, "targetAvatar" to target.avatar, "nick" to me.nick, "avatar" to me.avatar,
            "roomId" to (room?.roomId ?: 0), "userNo" to me.erbanNo.toLong(), "userGiftPurseNum" to (me.backpack[giftId] ?: 0),
            "giftSendTime" to System.currentTimeMillis(), "experLevel" to state.level(state.spent(me)),
            "giftVggUrl" to g.str("vggUrl"), "giftName" to g.str("giftName"), "giftUrl" to g.str("giftUrl"),
            "giftPic" to g.str("giftUrl"), "giftType" to (box ?: g).long("giftType"), "goldPrice" to price,
            "giftBoxName" to box?.str("giftName").orEmpty(), "giftBoxPrice" to (box?.long("goldPrice") ?: 0),
            "giftBoxVggUrl" to box?.str("vggUrl").orEmpty(), "userWalletGold" to me.goldNum.toDouble(),
            "members" to listOf(mapOf("sendToHost" to (room?.uid == target.uid), "targetAvatar" to target.avatar,
                "targetNick" to target.nick, "targetUid" to target.uid)),
            "isBelriLor" to lucky, "totalMultiple" to multiple, "totalGoldNum" to won, "totalDiamondNum" to worth.toDouble())
    }

    private fun decorate(item: Map<String, Any?>, key: String, owned: Map<Int, Long>?, u: User?): Json {
        val id = item.long(key).toInt()
        val left = ((owned?.get(id) ?: 0) - System.currentTimeMillis()).coerceAtLeast(0)
        val worn = if (key == "headwearId") u?.wornHeadwear else u?.wornCar
        return state.fit("DecorateModel", item, "isPurse" to if (left > 0) 1 else 0, "daysRemaining" to (left + DAY - 1) / DAY,
            "isSelect" to (worn == id && left > 0), "effectiveTime" to item.long("days"))
    }

    /** Buys [c]'s item for [target] (the caller or a gift's receiver), in coins (0) or mcoin (1). */
    private fun buy(c: Call, items: List<Json>, key: String, target: User, owned: MutableMap<Int, Long>, currency: Int, renew: Boolean) {
        val id = c.i(key)
        val item = items.firstOrNull { it.long(key).toInt() == id } ?: fail(2202, "No such item")
        val now = System.currentTimeMillis()
        if (renew && (owned[id] ?: 0) <= now) fail(2201, "You do not own this item")
        val price = item.long("goldPrice")
        val name = item.str(if (key == "headwearId") "headwearName" else "carName")
        if (currency == 1) {
            if (price > c.me.mcoinNum) fail(2103, "Not enough mcoin")
            c.me.mcoinNum -= price
        } else state.pay(c.me, price, name, item.str("picUrl"), 1, target.takeIf { it != c.me })
        owned[id] = maxOf(owned[id] ?: 0, now) + item.long("days") * DAY
    }

    private fun liveItem(u: User, since: Long): Json {
        val list = state.sessions.filter { it.uid == u.uid && it.open >= since }
        return state.shape("LiveDataItemModel", "audience" to list.sumOf { it.audience }, "coinNum" to list.sumOf { it.gold },
            "diamond" to list.sumOf { it.gold }, "personalDiamond" to list.sumOf { it.gold }, "fans" to list.sumOf { it.fans },
            "valid" to list.count { it.close - it.open >= 3600_000 }, "sendGiftUserNum" to list.sumOf { it.senders }, "liveNum" to list.size)
    }

    private fun sessionsOf(c: Call): List<Session> {
        val from = day(c.s("startTime"), false)
        val to = if (c.has("endTime")) day(c.s("endTime"), true) else Long.MAX_VALUE
        return state.sessions.filter { it.uid == c.me.uid && it.open in from..to }.sortedByDescending { it.open }
    }

    /** The seven days of this week's sign-in cycle, as start-of-day times. */
    private fun weekDays(): List<Long> = (0 until 7).map { periodStart(2) + it * DAY }.map(::dayStart)

    private fun older(version: String, than: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = than.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    private fun count(u: User, code: String, n: Long) {
        val key = "$code@${dayStart()}"
        u.counters[key] = if (code == "SINGLE_LUCKY_GIFT_WIN_COIN") maxOf(u.counters[key] ?: 0, n) else (u.counters[key] ?: 0) + n
    }

    private fun progress(u: User, code: String) = when {
        code.startsWith("SIGN_DAYS") -> weekDays().count { it in u.signDays }.toLong()
        code == "SIGN" -> if (dayStart() in u.signDays) 1L else 0L
        else -> u.counters["$code@${dayStart()}"] ?: 0
    }

    private fun claimKey(task: Map<String, Any?>) =
        "${task.str("code")}@${if (task.str("group") == "sign") weekDays().first() else dayStart()}"

    private fun taskStatus(u: User, task: Map<String, Any?>) = when {
        claimKey(task) in u.claimed -> 2
        progress(u, task.str("code")) >= task.long("need") -> 1
        else -> 0
    }

    private fun tasks(u: User, group: String) = seed.tasks.filter { it.str("group") == group }.map { t ->
        state.shape("TaskItemModel", "code" to t.str("code"), "completedNum" to minOf(progress(u, t.str("code")), t.long("need")),
            "needCompletedNum" to t.long("need"), "iconUrl" to t.str("iconUrl"), "status" to taskStatus(u, t), "type" to t["type"],
            "rewardInfoList" to listOf(state.shape("RewardModel", "num" to t.long("reward"), "rewardIconUrl" to t.str("iconUrl"))))
    }

    private fun missionKey(m: Map<String, Any?>) = "M${m.long("missionId")}@${if (m.str("group") == "beginner") 0 else dayStart()}"

    /** As the app reads it: 1 to do, 2 done (its reward to receive), 3 received. */
    private fun missionStatus(u: User, m: Map<String, Any?>) = when {
        missionKey(m) in u.claimed -> 3
        progress(u, m.str("code")) >= m.long("need") -> 2
        else -> 1
    }

    private fun missions(u: User, group: String) = seed.missions.filter { it.str("group") == group }.map {
        state.fit("CommonMissions", it, "missionStatus" to missionStatus(u, it))
    }
}
