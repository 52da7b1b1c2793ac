package it.midetra.adam.module.im.ui.components.conversation.viewholder

import it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle

/**
 * Lets a holder receive the list style once it is known.
 */
interface DefaultConversationViewHolder {
    /**
     * Apply the style set in the layout of the view holder.
     *
     * @param style  the [ConversationListStyle] set in the layout.
     */
    fun applyStyle(style: ConversationListStyle)
}
