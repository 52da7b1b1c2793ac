/*
 * Pairs a user with a role in a chat; data-class equality compares both.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

data class ChatMember(val user: User, val role: MemberRole)
