/*
 * Binds a one-to-one conversation row. A RowP2pConversationBinding receives the item, the stored
 * style and the selection flag, which is mirrored on the root view, and other bindings are left
 * untouched.
 */
package it.midetra.adam.module.im.ui.components.conversation.viewholder

import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.RowP2pConversationBinding
import it.midetra.adam.module.im.ui.components.conversation.ConversationListAdapter

open class P2PConversationViewHolder constructor(binding: ViewDataBinding) : BaseConversationViewHolder(binding) {

    override fun onBind(data: ConversationListAdapter.ConversationWrapper) {
        (binding as? RowP2pConversationBinding)?.let {
            it.item = data.item
            it.style = style
            it.setSelected(isSelected)
            it.root.isSelected = isSelected
        }
    }
}
