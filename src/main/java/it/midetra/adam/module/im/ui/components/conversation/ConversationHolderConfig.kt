/*
 * Pairs a conversation view holder class with the row layout it inflates, and both can be
 * reassigned later.
 */
package it.midetra.adam.module.im.ui.components.conversation

import androidx.annotation.LayoutRes

import it.midetra.adam.module.im.ui.components.conversation.viewholder.BaseConversationViewHolder

class ConversationHolderConfig(var holder: Class<out BaseConversationViewHolder>,
                               @LayoutRes var layout: Int)
