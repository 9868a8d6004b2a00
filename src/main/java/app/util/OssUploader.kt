/*
 * Uploads a local file to Alibaba Cloud OSS with temporary STS credentials and reports the
 * resulting public URL through a callback. upload builds the object key from the file type, the
 * uid stored in MmkvUtils, the current date and a random id. It then starts an asynchronous put,
 * and UploadCallback rebuilds the URL from the same key parts. Both failure paths, setup
 * exceptions and SDK failures, call the callback with an empty string.
 */
package app.util

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.welleno.live.common.utils.L
import app.ui.App
import live.api.WebUrls
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object OssUploader {
    fun upload(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        bucketName: String,
        filePath: String,
        fileType: String = "image",
        onCallback: (ossUrl: String) -> Unit
    ) {
        L.info("文件上传", filePath)
        try {
            val credentialProvider =
                OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
            val oss = OSSClient(
                App.instance,
                WebUrls.ossEndpoint(),
                credentialProvider
            )
            // Falls back to an empty string when no uid is stored, which gives a key such as
            // "image/users//<date>/<id>".
            val uid = MmkvUtils.getString("uid")

            val imgPos = filePath.lastIndexOf('.')
            // The extension includes its dot and is kept only when the last dot comes after the
            // last slash. For example, "/a/pic.jpg" gives ".jpg", while "/a.b/pic" gives "".
            val ext = if (imgPos > filePath.lastIndexOf('/')) filePath.substring(imgPos) else ""
            // The same prefix and extension are passed to UploadCallback, so the reported URL
            // matches the stored object key.
            val assetsPath = "$fileType/users/${uid}/${todayDate()}/${randomId()}"
            val put =
                PutObjectRequest(bucketName, "$assetsPath$ext", filePath)
            put.progressCallback =
                OSSProgressCallback { request, currentSize, totalSize ->
                    onProgress(request, currentSize, totalSize)
                }
            oss.asyncPutObject(
                put,
                UploadCallback(
                    pathPrefix = assetsPath,
                    extension = ext,
                    onCallback = onCallback
                )
            )
        } catch (e: Exception) {
            // Setup errors reach the callback as an empty string, the same value as an upload
            // failure, so callers should treat empty as failure.
            L.error("文件上传失败", e.message.toString())
            onCallback.invoke("")
        }
    }

    private fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {

    }

    private fun todayDate(): String {
        val date = Date()
        // Formats the date in the device's default time zone as eight digits.
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        return dateFormat.format(date)
    }

    private fun randomId(): String {
        val uuid = UUID.randomUUID()
        // A UUID without its dashes is 32 hex characters.
        return uuid.toString().replace("-", "")
    }

    class UploadCallback(
        private val pathPrefix: String,
        private val extension: String,
        private val onCallback: (ossUrl: String) -> Unit
    ) :
        OSSCompletedCallback<PutObjectRequest,
                PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
            // 上传成功
            val url = "${WebUrls.ossAssets}${pathPrefix}${extension}"
            L.info("文件上传", "onSuccess:$url")
            onCallback.invoke(url)
        }

        override fun onFailure(
            request: PutObjectRequest, clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // 上传失败
            L.error("文件上传", "onFailure")
            // The callback runs before the toast and the logging. Either exception argument may be
            // null.
            onCallback.invoke("");
            // The toast is launched on the main dispatcher because this completion callback is not
            // guaranteed to run on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.show("Upload fail")
            }
            L.error("文件上传", "onFailure:" + clientException?.message)
            clientException?.printStackTrace()
            if (serviceException != null) {
                L.error("文件上传", "ErrorCode:" + serviceException.errorCode)
                L.error("文件上传", "RequestId:" + serviceException.requestId)
                L.error("文件上传", "HostId:" + serviceException.hostId)
                L.error("文件上传", "RawMessage:" + serviceException.rawMessage)
            }
        }
    }
}
