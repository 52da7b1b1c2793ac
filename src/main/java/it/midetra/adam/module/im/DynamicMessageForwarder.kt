/*
 * Relays each dynamic message send event to the component cast to ImFacade, with all four
 * arguments unchanged. A component that is not an ImFacade throws ClassCastException.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.helper.DynamicMessageRenderer

class DynamicMessageForwarder (private val component: ImComponent) : DynamicMessageRenderer.DynamicMessageEvent {
    override fun onSendDynamicMessage(
        conversationId: String,
        content: List<DMContent>,
        action: String,
        selectedChoices: List<String>
    ) {
        (component as ImFacade).onSendDynamicMessage(conversationId, content, action, selectedChoices)
    }
}
