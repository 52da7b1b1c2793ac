/*
 * Binds a group conversation row. A RowGroupConversationBinding receives the item, the style
 * stored by applyStyle and the selection flag, which is also set on the root view, and any other
 * binding is ignored.
 */
package it.midetra.adam.module.im.ui.components.conversation.viewholder

import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.RowGroupConversationBinding
import it.midetra.adam.module.im.ui.components.conversation.ConversationListAdapter

open class GroupConversationViewHolder(binding: ViewDataBinding) : BaseConversationViewHolder(binding) {

    override fun onBind(data: ConversationListAdapter.ConversationWrapper) {
        (binding as? RowGroupConversationBinding)?.let {
            it.item = data.item
            it.style = style
            it.setSelected(isSelected)
            it.root.isSelected = isSelected
        }
    }
}
