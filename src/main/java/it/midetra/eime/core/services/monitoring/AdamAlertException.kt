/*
 * Exception type that AdamMonitor.error attaches to events built from a message alone.
 */
package it.midetra.eime.core.services.monitoring

class AdamAlertException : Exception()
