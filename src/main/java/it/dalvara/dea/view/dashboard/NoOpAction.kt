/*
 * Function object that does nothing when invoked: an empty callback.
 */
package it.dalvara.dea.view.dashboard

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Empty action
    }
}
