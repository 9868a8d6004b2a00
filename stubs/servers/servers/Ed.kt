package servers

// Stand-in for the app's servers: the `ed` cipher of the API params/answers and of the room socket
// frames, the same as the app's CryptoUtils (AES-128/CBC/PKCS5 of the UTF-8 text, Base64).

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Ed {
    private val key = SecretKeySpec("live-ed-key-0001".toByteArray(), "AES")
    private val iv = IvParameterSpec("live-ed-iv-00001".toByteArray())

    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").also { it.init(mode, key, iv) }

    fun encrypt(text: String): String = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))

    fun decrypt(text: String): String = String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)))
}
