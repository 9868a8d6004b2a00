package app.util

/**
 * Passwords go to the servers `ed`-encrypted (the servers decrypt them); the decoration and car
 * URLs the servers send are plain URLs, or `ed`-encrypted text that [decrypt] turns into one.
 */
object CryptoHelper {

    fun encrypt(password: String): String = CryptoUtils.encrypt(password)

    /**
     * The URL behind [text]: a plain http(s) URL as it is, else the `ed`-decrypted text; null when
     * there is none. [key] names the caller's key slot; every slot uses the `ed` key.
     */
    fun decrypt(text: String?, key: String): String? = when {
        text.isNullOrEmpty() -> null
        text.startsWith("http://") || text.startsWith("https://") -> text
        else -> runCatching { CryptoUtils.decrypt(text) }.getOrNull()
    }

    fun resolve(text: String?, key: String): String? = decrypt(text, key)
}
