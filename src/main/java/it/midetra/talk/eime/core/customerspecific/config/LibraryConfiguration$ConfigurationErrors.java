/*
 * Error codes that are passed by name to initialization listeners on failure.
 */
package it.midetra.talk.eime.core.customerspecific.config;

enum LibraryConfiguration$ConfigurationErrors {
    DOMAIN_CONFIGURATION_ERROR
}
