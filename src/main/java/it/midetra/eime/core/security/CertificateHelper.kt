package it.midetra.eime.core.security

import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds the pinned TLS objects of [CertificatePin]. A pin is "CERTSHA256:" and the colon-separated
 * hex SHA-256 of a certificate; a chain is trusted when the platform trusts it and one of its
 * certificates matches a pin.
 */
object CertificateHelper {

    fun createTrustManager(vararg pins: String): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val platform = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val fingerprints = pins.map { it.removePrefix("CERTSHA256:").replace(":", "").lowercase() }.toSet()
        return object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
                platform.checkClientTrusted(chain, authType)

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                platform.checkServerTrusted(chain, authType)
                val digest = MessageDigest.getInstance("SHA-256")
                if (chain.none { cert -> digest.digest(cert.encoded).joinToString("") { "%02x".format(it) } in fingerprints }) {
                    throw CertificateException("No certificate of the chain matches a pin")
                }
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
        }
    }

    fun createSslContext(vararg pins: String): SSLContext =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(createTrustManager(*pins)), null) }
}
