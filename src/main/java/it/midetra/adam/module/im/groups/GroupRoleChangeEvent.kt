/*
 * Group event for a role change, naming the affected member, which may be null.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.foundations.errors.EimeError

class GroupRoleChangeEvent(
    group: Chat,
    triggerUser: User?,
    val member: ChatMember?,
    error: EimeError? = null
) : GroupEvent(group, triggerUser, error)
