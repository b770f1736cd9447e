/*
 * Configures an OkHttpClient.Builder for TLS 1.2. It wraps the socket factory of a TLSv1.2
 * SSLContext in Tls12SocketFactory, pairs it with the platform's default X509 trust manager, and
 * sets the allowed connection specs. Any exception is logged, and the builder keeps whatever was
 * applied before the failure.
 */
package pch.apps.pchsweeps.utils

import java.security.KeyStore
import java.util.ArrayList
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import pch.apps.pchsweeps.dagger.modules.Tls12SocketFactory
import timber.log.Timber

object OkHttpClientTLS {
    /**
     * Enables TLS v1.2 when creating SSLSockets.
     */
    fun enableTls12(builder: OkHttpClient.Builder) {
        try {
            val sc = SSLContext.getInstance("TLSv1.2")
            // Null arguments select the default key managers, trust managers and SecureRandom.
            sc.init(null, null, null)

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // the first X509 trust manager of the default factory, if any
            var trustManager: X509TrustManager? = null
            for (manager in trustManagers) {
                if (manager is X509TrustManager) {
                    trustManager = manager
                    break
                }
            }

            // If no X509 trust manager was found, the builder keeps its default socket factory.
            if (trustManager != null) {
                builder.sslSocketFactory(Tls12SocketFactory(sc.socketFactory), trustManager)
            }

            val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()

            val specs = ArrayList<ConnectionSpec>()
            specs.add(cs)
            specs.add(ConnectionSpec.COMPATIBLE_TLS)
            specs.add(ConnectionSpec.CLEARTEXT)

            builder.connectionSpecs(specs)
        } catch (exc: Exception) {
            Timber.tag("OkHttpTLSCompat").e(exc, "Error while setting TLS 1.2")
        }
    }
}
