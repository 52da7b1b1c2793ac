package it.midetra.eime.core.component.active.data

import it.midetra.eime.core.component.active.EimeActiveComponent

/**
 * Data kept by an active component and refreshed through its messages.
 */
abstract class ActiveComponentDataProvider<T>(protected val component: EimeActiveComponent) {
    abstract fun update(value: T)
}
