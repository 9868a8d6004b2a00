package app.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The `ed` cipher of the HTTP params/responses and of the room socket frames: AES-128/CBC/PKCS5 of
 * the UTF-8 text, Base64 (no wrap). The servers use the same key and IV.
 */
object CryptoUtils {
    private val edKey = SecretKeySpec("live-ed-key-0001".toByteArray(), "AES")
    private val edIv = IvParameterSpec("live-ed-iv-00001".toByteArray())

    private fun cipher(mode: Int): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, edKey, edIv) }

    fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)

    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))
}
