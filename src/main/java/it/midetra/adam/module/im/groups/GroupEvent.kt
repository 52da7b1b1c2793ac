/*
 * Base event for a single group, pairing the chat with an optional triggering user and error.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.foundations.errors.EimeError

open class GroupEvent(val group: Chat, user: User? = null, error: EimeError? = null) :
    ChatEvent(user, error)
