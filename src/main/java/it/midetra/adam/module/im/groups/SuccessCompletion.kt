/*
 * Reports success by calling the optional completion callback with the last workflow message and a
 * null error. Listeners are not notified here, and nothing happens without a callback.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal class SuccessCompletion(
    private val onCompleted: ((EimeMessage, EimeError?) -> Unit)?) : (AdamWorkflowContext) -> Unit {

    override fun invoke(context: AdamWorkflowContext) {
        onCompleted?.invoke(context.last, null)
    }
}
