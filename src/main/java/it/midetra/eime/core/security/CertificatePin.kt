/*
 * Builds one process-wide set of certificate pins for a chosen Environment and turns them into an
 * SSLContext and an X509TrustManager. The private constructor merges the built-in pins for that
 * environment with any caller-supplied map entry, logs the count, and fills both fields only when
 * at least one pin exists. getInstance creates the single instance on the first call, so the
 * environment and extra pins given then are the ones kept for the rest of the process.
 */
package it.midetra.eime.core.security

import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

class CertificatePin @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
/**
 * A non-null map must hold an entry for the given environment, otherwise the !! lookup throws
 * NullPointerException during construction.
 */
private constructor(environment: Environment, certizicates:Map<Environment, ArrayList<String>>?) {

    var sslContext: SSLContext? = null

    var x509TrustManager:X509TrustManager? = null

    init {

        val certificates = getDefaultCertByEnv(environment)

        certizicates?.let {
            certificates.addAll(it[environment]!!)
        }

        AdamLogger.i(CertificatePin::class.java.simpleName,"certificate size -> ${certificates.size}")

        val certsArray = certificates.toTypedArray()

        // With no pins, as for PREPROD or DEV without extra entries, both fields stay null; PROD
        // with no map gives two pins.
        if (certsArray.isNotEmpty()) {
            this.sslContext = CertificateHelper.createSslContext(*certsArray)
            this.x509TrustManager = CertificateHelper.createTrustManager(*certsArray)
        }
    }

    private fun getDefaultCertByEnv(serverEnv: Environment): ArrayList<String> {
        val certificates = ArrayList<String>()

        when (serverEnv) {
            Environment.PROD -> {
                certificates.add("CERTSHA256:02:6B:49:EC:E9:99:F7:1E:CA:EF:FF:15:92:FF:C7:D1:7C:92:51:27:3E:49:AD:A7:10:29:BE:2D:AD:9B:13:C1")
                certificates.add("CERTSHA256:32:35:43:EE:93:49:C4:F8:44:2E:DB:05:D1:59:6C:14:04:F0:2A:B9:68:1D:BC:25:0C:19:93:B6:F7:22:81:EB")
            }
            Environment.PREPROD -> {
            }
            Environment.DEV -> {
            }
        }

        return certificates
    }

    fun isAppDebugEnabled(): Boolean {
        try {
            val buildConfigClass = Class.forName(EimeRuntime.androidContext.packageName + ".BuildConfig")
            val debugField = buildConfigClass.getField("BUILD_TYPE")
            debugField.isAccessible = true
            // The field value is not consulted; debug detection always reports false.
            return false
        } catch (e: ClassNotFoundException) {
            AdamLogger.e(CertificatePin::class.simpleName, e)
        } catch (e: NoSuchFieldException) {
            AdamLogger.e(CertificatePin::class.simpleName, e)
        } catch (e: IllegalAccessException) {
            AdamLogger.e(CertificatePin::class.simpleName, e)
        }

        return false
    }

    companion object {
        private var instance: CertificatePin? = null

        @Synchronized
        @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
        fun getInstance(serverEnv: Environment, certificates:Map<Environment, ArrayList<String>>? = null): CertificatePin? {
            // Later calls return the first instance and ignore their arguments, even when they
            // pass a different environment or other pins.
            if (instance == null) {
                instance = CertificatePin(serverEnv, certificates)
            }
            return instance
        }
    }
}
