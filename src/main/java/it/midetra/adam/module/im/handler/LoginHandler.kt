/*
 * Creates the local user and profile after a successful LOGIN result. On the main thread, the USER
 * argument is turned into a User, then a UserProfile stamped with the current time is stored, then
 * USER_PROFILE_CREATED is emitted on OUTPUT. success() is called after the block is handed to
 * runOnMainThread, which may happen before the block has run.
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.UserProfile
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.isResultOf
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.platform.runOnMainThread
import it.midetra.eime.core.runtime.EimeRuntime
import java.util.Calendar

internal class LoginHandler : EimeFutureHandler() {

    private val userRepository = UserRepository(EimeRuntime.androidContext)

    override fun canHandle(element: EimeMessage): Boolean {
        return element.isResultOf {
            it.hasValue("verb", "LOGIN")
        }
    }

    override fun onHandle(element: EimeHandlerContext) {

        val applicationContext = EimeRuntime.androidContext

        if (element.message.isOK) {
            applicationContext.runOnMainThread {

                element.message.arguments.also { loginMessage ->
                    if (loginMessage.has("USER")) {

                        loginMessage.getString("USER").also {
                            // The login name fills the first, second and fourth arguments. The
                            // position where AddUserHandler passes the list index gets -1.
                            val user = User(it, it, "Status", it, null, "", -1L, false, false, true, -1, User.UserAvailability.UNAVAILABLE, User.UserChatState.STARTED)
                            userRepository.insertUser(user)
                            // The profile gets 0L as its first argument, and the creation time is
                            // in epoch milliseconds from Calendar.
                            val userProfile = UserProfile(0L, user, Calendar.getInstance().timeInMillis)
                            userRepository.insertUserProfile(userProfile)
                            // The event is emitted only after both inserts, so anything reacting
                            // to it can already read the stored profile.
                            emitMessage("OUTPUT", EimeMessage("USER_PROFILE_CREATED"))
                        }
                    }
                }
            }
        }
        success()
    }
}
