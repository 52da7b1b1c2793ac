/*
 * Does nothing when invoked; serves as RestartFinalFragment's back callback.
 */
package it.dalvara.dea.view.dashboard

internal object RestartNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
