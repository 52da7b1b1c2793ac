/*
 * Pairs a conversation with a list of AddressWithAdmin entries, both reassignable.
 */
package it.midetra.adam.module.im.domain

import it.midetra.adam.module.im.data.mapper.AddressWithAdmin

data class ConversationWithUsers(
    var conversation : Conversation,
    var users : List<AddressWithAdmin>
)
