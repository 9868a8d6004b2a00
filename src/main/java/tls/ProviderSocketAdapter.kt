/*
 * Hands protocol work to a delegate adapter that the factory creates on the first call with a
 * supported socket. That delegate is then reused for every later socket. When no delegate exists,
 * the selected protocol is null and configuration does nothing.
 */
package tls

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

class ProviderSocketAdapter(private val socketAdapterFactory: AdapterFactory) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    override fun isSupported(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.isSupported(sslSocket)

    /**
     * Synchronized so that concurrent first calls create only one delegate.
     */
    @Synchronized
    private fun initDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.isSupported(sslSocket)) {
            delegate = socketAdapterFactory.createDelegate(sslSocket)
        }
        return delegate
    }

    override fun supportsAlpn(): Boolean = true

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return initDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        return initDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols) ?: Unit
    }

    interface AdapterFactory {
        fun isSupported(sslSocket: SSLSocket): Boolean
        fun createDelegate(sslSocket: SSLSocket): SocketAdapter
    }
}
