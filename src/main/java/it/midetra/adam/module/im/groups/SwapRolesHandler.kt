/*
 * Applies the result of a role swap between two group members. The group and trigger user come
 * from the result message, the arguments from its source message, and the first and second entries
 * are decoded into members with their new roles. Both old entries are replaced, the chat is
 * stored, and listeners get one notification and one saved role_changed record per member. A
 * missing group is only logged; missing arguments or an unmatched member are reported to listeners
 * and end processing.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.services.logging.AdamLogger

internal class SwapRolesHandler(val configuration: GroupConfiguration)
 : Function2<EimeMessage, EimeError?, Unit>
{
    /**
     * Reads user_id and role from arguments[key] and pairs the matching member's user with
     * MemberRole.fromValue(role); with no matching member, listeners get RoleMemberNotFound and
     * null is returned.
     */
    private fun decodeMember(configuration: GroupConfiguration, arguments: EimeMessageObject?, group: Chat, rootArguments: EimeMessageObject, key: String): ChatMember? {
        // The result of this shape check is not used
        if (rootArguments.has(key, EimeMessageObject::class.java)) {
            val firstMember = rootArguments.getObject(key)
            if (firstMember.has("user_id", String::class.java) && firstMember.has("role", String::class.java)) {
            }
        }
        val member = arguments?.getObject(key)
        val userId = member?.getString("user_id")
        val roleName = member?.getString("role")
        val mem = group.members.firstOrNull { it.user.id == userId }
        mem?.apply {
            return ChatMember(this.user, MemberRole.fromValue(roleName!!))
        }
        configuration.notifyListeners(null, RoleMemberNotFound(userId, roleName))
        return null
    }

    override fun invoke(message: EimeMessage, error: EimeError?) {
        // A reported error reaches listeners wrapped in SwapErrorAction.
        error?.also {
            configuration.notifyListeners(null, SwapErrorAction(it))
        }
        // The arguments come from the source message that the configuration resolves, not from the
        // result message itself.
        val arguments = configuration.getSource(message).arguments
        val group = configuration.groupFromMessage(message)
        group ?: run {
            AdamLogger.e(
                configuration.javaClass.canonicalName,
                "Group not found ${message.arguments?.getString("identifier")}"
            )
            return
        }
        val triggerUser = configuration.triggerUserFromMessage(message)
        arguments ?: run {
            configuration.notifyListeners(null, MalformedResultAction(arguments))
            return
        }
        // A null from either decode has already notified listeners, so returning is enough; the
        // first is decoded before the second.
        val firstMember = decodeMember(configuration, arguments, group, arguments, "first") ?: return
        val secondMember = decodeMember(configuration, arguments, group, arguments, "second") ?: return
        // Replace the current entries of both members with their new roles
        val currentFirstEntry = group.members.firstOrNull { it.user.id == firstMember.user.id }
        val currentSecondEntry = group.members.firstOrNull { it.user.id == secondMember.user.id }
        // Removing each looked-up entry drops one item per user, so the size is kept: for [A, B,
        // C], swapping A and C gives [B, A', C'].
        val members = group.members.toMutableList()
        members.remove(currentFirstEntry)
        members.remove(currentSecondEntry)
        members.add(firstMember)
        members.add(secondMember)
        // The rebuilt chat is stored before any listener is notified.
        val chat = Chat.Builder.of(group).members(members).build()
        configuration.conversationRepository.chatStore(chat, true)
        // Notifications are addressed by the old group but carry the rebuilt chat, the first
        // member before the second.
        configuration.notifyListeners(group, RoleChangeNotification(chat, triggerUser, firstMember))
        configuration.notifyListeners(group, RoleChangeNotification(chat, triggerUser, secondMember))
        // Each swapped member gets its own role_changed record; user_id is added only when a
        // trigger user was found.
        EimeMessageObject().apply {
            add("event_type", "role_changed")
            triggerUser?.apply {
                add("user_id", this.id)
            }
            add("role_user_id", firstMember.user.id)
            add("role", firstMember.role.toString())
            configuration.saveInfoGroupMessage(group, this)
        }
        EimeMessageObject().apply {
            add("event_type", "role_changed")
            triggerUser?.apply {
                add("user_id", this.id)
            }
            add("role_user_id", secondMember.user.id)
            add("role", secondMember.role.toString())
            configuration.saveInfoGroupMessage(group, this)
        }

    }
}
