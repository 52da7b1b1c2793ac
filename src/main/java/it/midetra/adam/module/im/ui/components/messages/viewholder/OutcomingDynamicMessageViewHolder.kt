/*
 * Shows an outgoing message with a dynamic payload, where the code handles only the bubble. Its
 * padding comes from the style and its selected state from the holder. All content is left to the
 * generated binding, which onBind fills with the style, the message and the payload.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemOutcomingDynamicMessageBinding
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class OutcomingDynamicMessageViewHolder(binding: ViewDataBinding)
    : BaseOutcomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null

    /**
     * The bubble property is declared above this block, so its null initializer has already run
     * when init assigns the view.
     */
    init {
        init()
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        mViewGroupBubble?.setPadding(
            style.outcomingDefaultBubblePaddingLeft,
            style.outcomingDefaultBubblePaddingTop,
            style.outcomingDefaultBubblePaddingRight,
            style.outcomingDefaultBubblePaddingBottom)
    }

    override fun onBind(data: Message) {
        super.onBind(data)

        mViewGroupBubble?.isSelected = isSelected

        if (binding is ItemOutcomingDynamicMessageBinding) {
            binding.style = style
            binding.message = data
            // The cast throws if the payload is null or not a DynamicMessagePayloadModel.
            binding.payload = (data.payload as DynamicMessagePayloadModel)
        }
    }

    private fun init() {
        // Looked up through binding.root; the field stays null if the layout has no bubble id.
        mViewGroupBubble = binding.root.findViewById(R.id.bubble)
    }
}
