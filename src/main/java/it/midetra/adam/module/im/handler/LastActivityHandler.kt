/*
 * Records when a chat contact was last active. On an OK result of a chat LAST_ACTIVITY request,
 * the LAST_ACTIVITY argument is stored as seconds for the user named by the original request's
 * recipient. Non-OK results and a missing value write nothing.
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.isResult
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime
import unnamed.toEimeMessage

internal class LastActivityHandler : EimeFutureHandler() {
    override fun canHandle(element: EimeMessage): Boolean {
        return element.isResult && element.source.hasValue("verb", "LAST_ACTIVITY") && element.source.hasValue("domain", "chat")
    }

    override fun onHandle(element: EimeHandlerContext) {

        val applicationContext = EimeRuntime.androidContext

        if (element.message.isOK) {
            element.message.arguments?.getLong("LAST_ACTIVITY")?.let { lastActivity ->
                val userId = element.message.source?.toEimeMessage()?.recipient ?: ""
                UserRepository(applicationContext).setLastActivity(userId = userId, seconds = lastActivity)
            }
        }

        success()

    }
}
