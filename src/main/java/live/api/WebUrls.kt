package live.api

/**
 * Addresses of the app's servers and of its web pages.
 *
 * One setting gives them all: the system property [SETTING] ("live.server"), of the form
 * `host:apiPort:socketPort:storePort` (HTTP API, room WebSocket, object store). It defaults to this
 * machine, [DEFAULT_SERVER]. It is read on every call, so a test can point the app at the servers
 * it started before the app asks.
 */
object WebUrls {
    const val SETTING = "live.server"
    const val DEFAULT_SERVER = "127.0.0.1:8080:8081:8082"

    /** Bucket the uploads go to; the STS info of the API names the same one. */
    const val OSS_BUCKET = "live-assets"

    private fun part(index: Int): String = (System.getProperty(SETTING) ?: DEFAULT_SERVER).split(':')[index]

    /** Base URL of the HTTP API, no path, ending with "/". */
    fun baseUrl(): String = "http://${part(0)}:${part(1)}/"

    fun socketUrl(): String = "ws://${part(0)}:${part(2)}/"

    /** Endpoint of the object store (an IP endpoint, so the OSS SDK uses path-style URLs). */
    fun ossEndpoint(): String = "http://${part(0)}:${part(3)}"

    /** Public prefix of uploaded objects; the object key follows it. */
    val ossAssets: String get() = "${ossEndpoint()}/$OSS_BUCKET/"

    private fun page(name: String): String = "${baseUrl()}h5/$name.html"

    fun homeUrl() = page("home")
    fun userAgreementUrl() = page("userAgreement")
    fun privacyPolicyUrl() = page("privacyPolicy")
    fun levelUrl() = page("level")
    fun arraignUrl() = page("arraign")
    fun liveCenterUrl() = page("liveCenter")
    fun extraMenuUrl() = page("extraMenu")
    fun verifyUrl() = page("verify")
    fun startPlayUrl() = page("startPlay")
    fun helpUrl() = page("help")
    fun getAccountManageUrl() = page("accountManage")
    fun firstItemUrl() = page("about1")
    fun secondItemUrl() = page("about2")
    fun thirdItemUrl() = page("about3")
    fun fourthItemUrl() = page("about4")
    val gameUrl: String get() = page("game")
    val ggmmTrilateralUrl: String get() = page("ggmmTrilateral")
}
