package it.midetra.eime.core.component.active

/**
 * Installs a feature (handlers and workflows) on an active component.
 */
interface AdamActiveComponentConfigurator {
    fun configure(component: EimeActiveComponent)
}
