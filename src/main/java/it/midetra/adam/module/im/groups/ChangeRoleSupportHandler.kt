package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.services.logging.AdamLogger

/**
 * Handles a role-change response. It checks in turn that the group, user_id, role and member are
 * present. At the first one missing it notifies listeners and stops.
 */
internal class ChangeRoleSupportHandler(
    private val groupConfiguration: GroupConfiguration
) : (EimeMessage, EimeError?) -> Unit {
    override fun invoke(request: EimeMessage, error: EimeError?) {
        // The error is passed to listeners and ends the handler, so the update below does not run.
        error?.let {
            groupConfiguration.notifyListeners { listener -> ChangeRoleErrorNotification(it)(listener) }
            return
        }
        /**
         * Get the current Group
         */
        val group = groupConfiguration.groupFromMessage(request) ?: run {
            AdamLogger.e(
                groupConfiguration.javaClass.canonicalName,
                "Group not found ${request.arguments?.getString("identifier")}"
            )
            // A missing group is only logged, and listeners are not told.
            return
        }

        /**
         * Search for the user that triggered the event
         */
        val triggerUser = groupConfiguration.triggerUserFromMessage(request)
        /**
         * Get the source part of the response message
         */
        val sourceObj = groupConfiguration.getSource(request)

        /**
         * Get the "user_id" value from the source part
         */
        val userId = sourceObj.arguments?.getString("user_id") ?: run {
            groupConfiguration.notifyListeners { MalformedUserIdNotification(it) }
            return
        }

        /**
         * Get the "role" value from the source part
         */
        val role = sourceObj.arguments?.getString("role") ?: run {
            groupConfiguration.notifyListeners { MalformedRoleNotification(it) }
            return
        }

        /**
         * Search the member in the group members list that matches the identifier
         */
        val member = group.members.find { it.user.id == userId } ?: run {
            groupConfiguration.notifyListeners {
                UnknownUserRoleNotification(userId, role)(it)
            }
            return
        }

        /**
         * Create the member with the new role
         */
        val newRole = ChatMember(member.user, MemberRole.fromValue(role))

        /**
         * Create a new user List with the new role
         */
        val userList = mutableListOf<ChatMember>()
        // The old entry is removed and the new one appended, so the changed member ends up last
        // and is listed once.
        userList.addAll(group.members)
        userList.remove(member)
        userList.add(newRole)

        /**
         * Create a new Group with the new role
         */
        val updatedGroup = Chat.Builder.of(group).members(userList).build()

        /**
         * Store the chat in the DB
         */
        groupConfiguration.conversationRepository.chatStore(updatedGroup, true)

        /**
         * Notify the Updated status
         */
        groupConfiguration.notifyListeners(
            group,
            RoleChangeNotification(
                updatedGroup,
                triggerUser,
                newRole
            )
        )

        // The info message records the change. user_id is left out when no trigger user was found.
        groupConfiguration.saveInfoGroupMessage(
            group,
            EimeMessageObject().apply {
                add("event_type", "role_changed")
                triggerUser?.let { add("user_id", it.id) }

                add("role_user_id", member.user.id)
                add("role", role)
            })
    }
}
