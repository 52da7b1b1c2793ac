package it.midetra.eime.core.component.active.workflow

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.EimeActiveComponent

/**
 * State of one workflow run: the message that started it ([first]), the latest message it got
 * ([last]: the start message, then each awaited result) and data shared between the steps.
 */
class AdamWorkflowContext(val first: EimeMessage, val component: EimeActiveComponent) {
    var last: EimeMessage = first
        internal set
    val data: EimeMessageObject = EimeMessageObject()
}
