/*
 * Lets web pages running in a WebView call into the app and get results back. The pages can read
 * app and session values, close the screen, open wallet, room and trial-live pages, and pick a
 * photo or video. A media pick first checks the read-media permission, asking through a confirm
 * dialog if needed. It then opens a single-item gallery picker, gets upload credentials from
 * userRepository and uploads the file with OssUploader. Finally it calls onSelectPhotoResult or
 * onSelectVideoResult in the page with the uploaded url. Bridge methods run on the WebView's
 * JavaScript thread, so work that touches views is moved to the main thread.
 */
package com.welleno.live.model.common.ui.webview

import android.Manifest
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.App
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyVideoActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.dialog.ConfirmDialog
import io.agora.utils2.internal.DeviceUtils
import app.json.JsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.api.WebUrls
import manager.RoomManager
import org.json.JSONObject
import app.util.permission.PermissionHelper
import app.util.permission.PermissionListener
import app.user.repository.UserRepository
import app.resources.Strings
import app.util.CompressEngine
import app.util.ImageEngineProvider
import app.util.MmkvUtils
import app.util.OssUploader
import app.util.AppInfo as PackageUtils
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.getResString

/**
 * Either host or fragment may be given; when fragment is set, its context is preferred over host.
 * Uploads still need host, because they are launched in host's lifecycleScope. tryliveStatus is
 * handed to the page unchanged.
 */
class JSInterface(
    val host: FragmentActivity? = null,
    private val fragment: WebViewFragment? = null,
    private val tryliveStatus: String = "",
    val userRepository: UserRepository = UserRepository(),
    private val webView: WebView? = null,
    private val statusBarListener: StatusBarListener? = null
) {

    // region 媒体选择

    private fun pictureSelect(context: Context) {
        // Opens an image-only gallery in single-select mode with compression, so the result list
        // carries at most one picked item.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.get())
            .setSandboxFileEngine(SandboxFileEngine())
            .setCompressEngine(CompressEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result ends the flow, so the page gets no callback.
                    result ?: return
                    val json = JsonMapper().toJson(result)
                    L.log("相册选择-图片", json)

                    if (result.isNotEmpty()) {
                        val media = result[0]
                        // The compressed file is preferred; the sandbox copy is used only when
                        // compressPath is null or empty.
                        val path = if (!media.compressPath.isNullOrEmpty()) {
                            media.compressPath
                        } else {
                            media.sandboxPath
                        }
                        // With no host the upload never starts, even though the picker was shown
                        // through fragment's context.
                        host?.lifecycleScope?.launch {
                            val stsResponse = userRepository.getStsInfo()
                            // If the credentials response has no data, nothing is uploaded and the
                            // page is never called back.
                            val stsInfo = stsResponse.data ?: return@launch
                            OssUploader.upload(
                                accessKeyId = stsInfo.accessKeyId,
                                accessKeySecret = stsInfo.accessKeySecret,
                                securityToken = stsInfo.securityToken,
                                bucketName = stsInfo.bucketName,
                                filePath = path
                            ) { url ->
                                CoroutineScope(Dispatchers.Main).launch {
                                    // evaluateJavascript must run on the WebView's UI thread, so
                                    // the url is posted to Main from whatever thread the upload
                                    // callback arrives on.
                                    sendImageToWeb(url)
                                }
                            }

                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun videoSelect(context: Context) {
        // Video-only picker with the camera entry hidden and a size cap of 100 * 1024 * 1024 =
        // 104,857,600 bytes. No compression engine is set, so no compressed path is used.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofVideo())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.get())
            .isDisplayCamera(false)
            .setSelectMaxFileSize(100 * 1024 * 1024L)
            .setSandboxFileEngine(SandboxFileEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result ?: return
                    val json = JsonMapper().toJson(result)
                    L.log("相册选择-视频", json)

                    if (result.isNotEmpty()) {
                        val media = result[0]
                        // The sandbox copy is preferred, and realPath is the fallback, unlike the
                        // image flow, which reads compressPath first.
                        val path = if (!media.sandboxPath.isNullOrEmpty()) {
                            media.sandboxPath
                        } else {
                            media.realPath
                        }

                        host?.lifecycleScope?.launch {
                            val stsResponse = userRepository.getStsInfo()
                            val stsInfo = stsResponse.data ?: return@launch
                            OssUploader.upload(
                                accessKeyId = stsInfo.accessKeyId,
                                accessKeySecret = stsInfo.accessKeySecret,
                                securityToken = stsInfo.securityToken,
                                bucketName = stsInfo.bucketName,
                                filePath = path
                            ) { url ->
                                CoroutineScope(Dispatchers.Main).launch {
                                    sendVideoToWeb(url)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    // endregion

    // region 权限请求

    private fun requestMediaAndSelect(type: String) {
        // fragment.context is null once the fragment is detached, and then the return below ends
        // the request.
        val context = if (fragment == null) host else fragment.context
        val fragmentManager = fragment?.childFragmentManager ?: host?.supportFragmentManager
        context ?: return
        // Any type other than "image" is treated as video.
        val mediaPermission = if (type == "image") {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_MEDIA_VIDEO
        }
        // When the permission is already held, the picker opens at once and no dialog is shown.
        if (PermissionHelper.isGranted(context, mediaPermission)) {
            if (type == "image") {
                pictureSelect(context)
            } else {
                videoSelect(context)
            }
        } else {
            val permissionText = context.getString(
                if (type == "image") {
                    Strings.permissionTipImage
                } else {
                    Strings.permissionTipVideo
                }
            )
            // With neither a fragment nor a host there is no manager to show the dialog, so the
            // request silently does nothing.
            if (fragmentManager != null) {
                ConfirmDialog()
                    .setMessage(permissionText)
                    .setLeftCancelVisible(true)
                    .setOnConfirm {
                        // The system permission request starts only after the user confirms the
                        // explanation dialog.
                        PermissionHelper.request(context)
                            .permission(mediaPermission)
                            .listener(object : PermissionListener {
                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    // never means the user blocked further prompts, so the app's
                                    // settings page is opened instead of only showing a toast.
                                    if (never) {
                                        PermissionHelper.openSettings(context, permissions)
                                    } else {
                                        ToastUtils.show(
                                            getResString(
                                                Strings.permissionDenied
                                            )
                                        )
                                    }
                                }

                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    if (allGranted) {
                                        if (type == "image") {
                                            pictureSelect(context)
                                        } else {
                                            videoSelect(context)
                                        }
                                    } else {
                                        // On a partial grant the whole check runs again, which may
                                        // show the dialog once more.
                                        requestMediaAndSelect(type)
                                    }
                                }
                            })
                    }
                    .show(fragmentManager, "")
            }
        }
    }

    // endregion

    // region 回调h5

    fun sendImageToWeb(url: String) {
        L.log("回调照片给h5", url)
        // JSONObject.quote turns the url into a quoted, escaped JS string. For example, a url
        // containing a double quote becomes a literal with that quote escaped, so the script text
        // stays valid.
        webView?.evaluateJavascript("onSelectPhotoResult(${JSONObject.quote(url)})") { }
    }

    fun sendVideoToWeb(url: String) {
        L.log("回调视频给h5", url)
        webView?.evaluateJavascript("onSelectVideoResult(${JSONObject.quote(url)})") { }
    }

    // endregion

    // region Js方法

    @JavascriptInterface
    fun downloadBase64Image(base64: String) {
        fragment?.context
    }

    /**
     * Read through the App instance, so it works even without a host or fragment.
     */
    @JavascriptInterface
    fun  getVersionCode() = PackageUtils.getVersionCode(App.getInstance())

    // 获取唯一设备号
    @JavascriptInterface
    fun getDeviceId(): String = DeviceUtils.getDeviceId()

    // 获取试播状态
    @JavascriptInterface
    fun getTryLiveStatus() = tryliveStatus

    /**
     * Reads the stored "uid"; the shown code sets no default for it.
     */
    @JavascriptInterface
    fun getUid() = MmkvUtils.getString("uid")

    /**
     * The page shown, set by the web view's client as each page starts (the bridge runs off the
     * web view's thread, which alone may read its url).
     */
    @Volatile
    var pageUrl: String? = null

    // The session goes only to the app's own pages, not to a site that a link leads to.
    @JavascriptInterface
    fun getTicket() = if (pageUrl?.startsWith(WebUrls.baseUrl()) == true) MmkvUtils.getString("Token") else ""

    /**
     * Returns "en" when no language has been stored.
     */
    @JavascriptInterface
    fun getLanguage(): String? =  MmkvUtils.getString("Language", "en")

    // The main screen's observer of "logout" takes a non-null value, as the "kickoff" one does.
    @JavascriptInterface
    fun logout_app() = LiveEventBus.get<Any>("logout").post(true)

    @JavascriptInterface
    fun noTitleBar() {
        // The listener is called on the JavaScript bridge thread, not the main thread.
        statusBarListener?.hideTitleBar()
    }

    @JavascriptInterface
    fun Cdup() {
        // Cdup, quit and onCloseWebviewDialog all share closeActivity, so each closes both a host
        // activity and a dialog fragment, whichever is present.
        closeActivity()
    }

    @JavascriptInterface
    fun quit() {
        closeActivity()
    }

    @JavascriptInterface
    fun onCloseWebviewDialog() {
        closeActivity()
    }

    @JavascriptInterface
    fun recharge() {
        // The event carries the fragment's context or else host; it may be null when neither is
        // available. recharge and openChargePage post the same event.
        val context = fragment?.context ?: host
        (LiveEventBus.get<Any>("openWalletActivity")).post(context)
    }

    @JavascriptInterface
    fun openChargePage() {
        val context = fragment?.context ?: host
        (LiveEventBus.get<Any>("openWalletActivity")).post(context)
    }

    @JavascriptInterface
    fun addStatusBar() {
        statusBarListener?.showStatusBar()
    }

    @JavascriptInterface
    fun openRoom(uid: String) {
        // Nothing happens when no context is available.
        val context = fragment?.context ?: host
        context?.let {
            RoomManager.peekInstance().enterRoom(uid, it)
        }
    }

    @JavascriptInterface
    fun openRoomCreateShowActivity() {
        val context = fragment?.context ?: host
        context?.let {
            StarLiveActivity.start(it)
        }
    }

    @JavascriptInterface
    fun getAppId(): String = "live"

    /**
     * Returns 3 when there is no user info or no guildMemberType.
     */
    @JavascriptInterface
    fun getGuildRole(): Int = UserManager.getInstance().info?.guildMemberType ?: 3

    @JavascriptInterface
    fun openTryLiveApplyActivity(type: Int) {
        val context = fragment?.context ?: host
        // Only 1 and 2 open a screen; any other number is ignored.
        when (type) {
            1 -> context?.let {
                TryLiveApplyActivity.start(it, "无目标")
            }
            2 -> context?.let {
                TryLiveApplyVideoActivity.start(it, "无目标")
            }
            else -> {}
        }
    }

    // 选择图片
    @JavascriptInterface
    fun selectPhoto() = requestMediaAndSelect("image")

    @JavascriptInterface
    fun selectVideo() = requestMediaAndSelect("video")

    // 状态栏、标题栏样式回调
    interface StatusBarListener {
        fun showStatusBar()
        fun hideTitleBar()
    }

    // 关闭activity
    private fun closeActivity() {
        // Finishing the activity needs no view thread. Dismissing the fragment is posted to the
        // WebView's thread, and the state-loss variant lets it run even after state was saved.
        host?.finish()
        webView?.post { fragment?.dismissAllowingStateLoss() }
    }

}
