/*
 * Saves a contact's presence from a RECV PRESENCE notification. The type argument is stored as
 * availability for the message's recipient, but only when it matches one of the two known
 * availability values.
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime

internal class PresenceHandler : EimeFutureHandler() {

    override fun canHandle(element: EimeMessage): Boolean {
        return element.verb == "RECV" && element.subject == "PRESENCE"
    }

    override fun onHandle(element: EimeHandlerContext) {
        val applicationContext = EimeRuntime.androidContext
        element.message.arguments?.getString("type")?.let {
            // The comparison is case-insensitive through uppercase(). For example, "available"
            // becomes "AVAILABLE" and matches if that is the enum's toString, and the uppercased
            // form is what gets stored. Any other type is ignored.
            if (it.uppercase() == User.UserAvailability.AVAILABLE.toString() || it.uppercase() == User.UserAvailability.UNAVAILABLE.toString()) {
                UserRepository(applicationContext).setAvailability(element.message.recipient, it.uppercase())
            }
        }
        success()
    }
}
