/*
 * Group event for members joining or leaving; the members list comes before the trigger user.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.foundations.errors.EimeError

class GroupSubscriptionChangeEvent(
    group: Chat,
    val members: List<ChatMember>,
    trigger: User?,
    error: EimeError? = null
) : GroupEvent(group, trigger, error)
