/*
 * Imports a contact list from the result of a GET USERS request. When the result is OK and it
 * carries a non-empty USERS array, each entry becomes a User row. The entry's KEY and VALUE fill
 * that row, fixed defaults fill the other fields, and the row is inserted through one
 * UserRepository that the handler keeps. The handler reports success() whether or not anything was
 * inserted.
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.isResultOf
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime

internal class AddUserHandler : EimeFutureHandler() {

    /**
     * The runtime's Android context is read once, when the handler is constructed, and this single
     * repository serves every later onHandle call.
     */
    private val userRepository = UserRepository(EimeRuntime.androidContext)

    override fun canHandle(element: EimeMessage): Boolean {
        return element.isResultOf {
            it.hasValue("verb", "GET") && it.hasValue("subject", "USERS")
        }
    }

    override fun onHandle(element: EimeHandlerContext) {
        if (element.message.isOK) {
            // If the arguments are null, the USERS key is missing or the array is empty, the chain
            // stops and nothing is written.
            element.message.arguments?.takeIf { it.has("USERS") }?.getArray("USERS")?.takeIf { it.length > 0 }?.let { users ->
                for (index in 0 until users.length) {
                    val user = users.getObject(index)
                    // VALUE fills the second and fourth constructor arguments, and KEY fills the
                    // first.
                    val userName = user.getString("VALUE")
                    // The position in the list is used as the user's priority
                    userRepository.insertUser(
                        User(
                            user.getString("KEY"),
                            userName,
                            "Disponibile a chattare",
                            userName,
                            null,
                            "",
                            -1L,
                            false,
                            false,
                            true,
                            index,
                            User.UserAvailability.UNAVAILABLE,
                            User.UserChatState.STARTED
                        )
                    )
                }
            }
        }
        // This is reached for non-OK results too, so a failed request still completes the handler
        // normally.
        success()
    }
}
