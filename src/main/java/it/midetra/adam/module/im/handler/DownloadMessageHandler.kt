/*
 * Refreshes a stored chat message after a chat DOWNLOAD request returns, excluding requests whose
 * subject is avatar. The originating request is converted back into an EimeMessage and handed to
 * MessageRepository.update. The handler always completes with success().
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isResult
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime
import unnamed.toEimeMessage

internal class DownloadMessageHandler : EimeFutureHandler() {

    override fun canHandle(element: EimeMessage): Boolean {
        return element.isResult && element.source.hasValue("verb", "DOWNLOAD") && element.source.hasValue("domain", "chat") && !element.source.hasValue("subject", "avatar")
    }

    override fun onHandle(element: EimeHandlerContext) {
        val applicationContext = EimeRuntime.androidContext
        // The identifier only decides whether the update runs; its value is not passed on, and the
        // repository receives the whole converted source instead.
        element.message.source.getString("identifier")?.let {
            MessageRepository(applicationContext).update(element.message.source.toEimeMessage())
        }
        success()
    }
}
