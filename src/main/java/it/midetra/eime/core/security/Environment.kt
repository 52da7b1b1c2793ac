/*
 * Selects which default certificate pins CertificatePin loads.
 */
package it.midetra.eime.core.security

enum class Environment {
    PROD, PREPROD, DEV
}
