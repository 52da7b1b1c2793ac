/*
 * Acknowledges INITIALIZE messages by logging them and succeeding at once, with no other work.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.services.logging.AdamLogger

internal class InitializeHandler() : EimeFutureHandler() {
    override fun onHandle(element: EimeHandlerContext) {
        AdamLogger.i("Imcomponent", "INITIALIZE received")
        this.success()
    }

    /**
     * Matches the lowercase domain chat, not the IM domain that the other handlers use.
     */
    override fun canHandle(element: EimeMessage): Boolean = element.verb == "INITIALIZE" && element.domain == "chat"
}
