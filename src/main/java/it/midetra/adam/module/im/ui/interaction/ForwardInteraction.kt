package it.midetra.adam.module.im.ui.interaction

import it.midetra.adam.module.im.domain.ForwardData

/** What a forward row reports: a tap or a long press on a conversation. */
interface ForwardInteraction {
    fun onForwardConversationSelected(forwardData: ForwardData)
    fun onForwardConversationOptionsSelected(forwardData: ForwardData)
}
