package it.midetra.eime.core.module

/**
 * A module of the eime runtime that holds resources to release at shutdown.
 */
abstract class EimeModule {
    abstract fun shutdown(force: Boolean = false)
}
