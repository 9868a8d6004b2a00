package tls

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

/**
 * Configures TLS extensions (ALPN) on a socket and reads the protocol it selected.
 */
interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean
    fun supportsAlpn(): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
