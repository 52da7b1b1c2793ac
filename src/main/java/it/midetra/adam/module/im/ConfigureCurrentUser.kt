/*
 * Adds a workflow step that needs USER_ID and USERNAME in the incoming arguments and otherwise
 * throws. It stores a new available, active User stamped with the current time, then a UserProfile
 * wrapping that user. After the step, the workflow is marked as successful.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.UserProfile
import it.midetra.eime.core.component.active.workflow.Workflow

import java.util.Calendar
import java.util.Date

private class ConfigureCurrentUser constructor(private val component: ImComponent) : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec { context ->
            val arguments = context.first.arguments
            if (!arguments.has("USER_ID") || !arguments.has("USERNAME")) throw Exception("Unable to configure current user")
            val userId = arguments.getString("USER_ID")
            val username = arguments.getString("USERNAME")
            // The nickname is read from USERNAME too, so it always equals the username.
            val nickname = arguments.getString("USERNAME")

            val user = User(userId, username, "", nickname, null, "", Date().time, false, false, true, 1, User.UserAvailability.AVAILABLE, User.UserChatState.ACTIVE)

            component.userRepository.insertUser(user)

            val profile = UserProfile(0L, user, Calendar.getInstance().timeInMillis)
            component.userRepository.insertUserProfile(profile)

        }
        builder.success()
    }
}
