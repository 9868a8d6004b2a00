/*
 * Listens on the event bus channel "onGetNewCmdMessageSuccess" for string commands and, when one
 * asks for logs, uploads a log file to object storage and then reports the resulting URL to the
 * server. The single instance registers its observer in init, so listening starts on the first
 * getInstance call. onDestroy removes the observer and drops the instance, and a later getInstance
 * builds a fresh one that registers again. Each upload runs on GlobalScope IO: fetch STS
 * credentials, flush the log, upload, then report the URL in a second coroutine.
 */
package com.welleno.live.model.common.ui.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.utils.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.repository.UserRepository
import app.util.OssUploader

class UploadLogManager private constructor(): DefaultLifecycleObserver {
    companion object {
        @Volatile
        private var instance: UploadLogManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from both constructing one, which
         * would register two observers.
         */
        fun getInstance(): UploadLogManager{
            if (instance == null) {
                synchronized(this) {
                    if (instance == null){
                        instance = UploadLogManager()
                    }
                }
            }
            return instance!!
        }

        fun clearInstance(){
            instance = null
        }
    }

    private val TAG = "后台自动上传日志"
    private val repository = UserRepository()

    private var logObserver: Observer<String>? = null

    init {
        // A message containing "xlog" is passed whole as the log name, so "a.xlog" uploads
        // L.tag("a.xlog"). Exactly "log" becomes an empty name, which uploadLog maps to
        // L.defaultTag(). Any other message is ignored.
        logObserver = Observer<String> {
            if (it.contains("xlog")) {
                L.d(TAG,it)
                autoUpload(it)
            } else if (it == "log") {
                L.d(TAG, it)
                autoUpload("")
            }
        }
        // observeForever is bound to no lifecycle, so the observer stays registered until
        // onDestroy removes it.
        LiveEventBus.get<String>("onGetNewCmdMessageSuccess").observeForever(logObserver!!)
    }

    private fun autoUpload(logName:String) {
        GlobalScope.launch(Dispatchers.IO) {
            val stsInfo = repository.getStsInfo()
            // If the credential request returns no data, nothing is uploaded and nothing is
            // logged.
            if (stsInfo.data != null) {
                L.d(TAG,"获取上传参数")
                uploadLog(stsInfo.data,logName)
            }
        }
    }

    //上传日志文件，成功后上报文件地址
    private suspend fun uploadLog(stsInfo: StsInfoModel?,logName:String) {
        if (stsInfo == null) return
        // The log is written in async mode: what is still buffered goes to the file first.
        L.flush()
        OssUploader.upload(
            stsInfo.accessKeyId,
            stsInfo.accessKeySecret,
            stsInfo.securityToken,
            stsInfo.bucketName,
            if (logName.isEmpty())
                L.defaultTag()
            else
                L.tag(logName),
            "log"
        ) { url ->
            if (url.length > 0) {
                GlobalScope.launch(Dispatchers.IO) {
                    L.d(TAG,"上传日志 $logName")
                    val response = repository.reportLog(url)
                    if (response.data != null) {
                        L.d(TAG,"上传成功")
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        logObserver?.let {
            LiveEventBus.get<String>("onGetNewCmdMessageSuccess").removeObserver(it)
        }

        clearInstance()
    }


}
