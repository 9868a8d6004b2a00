package app.util

import android.content.Context
import com.welleno.live.common.im.ImManager
import com.welleno.live.common.socket.SocketManager
import com.tencent.mmkv.MMKV

object MmkvUtils {
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return defaultKV.decodeBool(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        defaultKV.encode(key, value)
    }

    fun putString(key: String, value: String) {
        defaultKV.encode(key, value)
    }

    /**
     * Fetched again on every access rather than cached in this object.
     */
    private val defaultKV: MMKV
        get() {
            val kv = MMKV.defaultMMKV()
            return kv
        }

    fun getString(key: String, defaultValue: String = ""): String {
        // The elvis covers a null return, so callers always get a non-null String.
        return defaultKV.decodeString(key, defaultValue) ?: defaultValue
    }

    fun remove(key: String) {
        defaultKV.removeValueForKey(key)
    }

    fun initialize(context: Context) {
        val root = MMKV.initialize(context)
        println("mmkv root: $root")
    }

    /**
     * Keys are written before connect() and login() run, so anything they read from this store
     * sees the new values. OssUploader reads "uid" from here for upload paths.
     */
    fun saveLoginInfo(tokenHead: String, token: String, uid: String, erBanNo: String) {
        putString("TokenHead", tokenHead)
        putString("Token", token)
        putString("uid", uid)
        putString("erBanNo", erBanNo)
        SocketManager.instance.connect()
        ImManager.login()
    }


}
