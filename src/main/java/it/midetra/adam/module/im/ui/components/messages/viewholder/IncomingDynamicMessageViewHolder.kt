/*
 * Shows an incoming message with a dynamic payload, and the bubble is the only view it keeps. The
 * bubble is found at construction, padded from the style's incoming bubble values in applyStyle,
 * and marked selected in onBind. onBind then gives the style, message and payload to the generated
 * binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemIncomingDynamicMessageBinding
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class IncomingDynamicMessageViewHolder constructor(binding: ViewDataBinding) : BaseIncomingMessageViewHolder(binding) {

    @Nullable
    private var mViewGroupBubble : ViewGroup ?= null

    init {
        init()
    }

    override fun applyStyle(@NonNull style: MessagesListStyle) {
        super.applyStyle(style)

        if(mViewGroupBubble !=null) {
            mViewGroupBubble!!.setPadding(
                style.incomingDefaultBubblePaddingLeft,
                style.incomingDefaultBubblePaddingTop,
                style.incomingDefaultBubblePaddingRight,
                style.incomingDefaultBubblePaddingBottom
            )
        }
    }

    override fun onBind(@NonNull data : Message) {
        super.onBind(data)
        mViewGroupBubble?.isSelected = isSelected
        if(binding is ItemIncomingDynamicMessageBinding){
            binding.style = style
            binding.message = data
            // Throws ClassCastException if the payload is not a DynamicMessagePayloadModel; with
            // another binding class, these assignments are skipped.
            binding.payload = (data.payload as DynamicMessagePayloadModel)
        }
    }

    private fun init() {
        // If the layout has no R.id.bubble, the field stays null and both padding and selection
        // are skipped.
        mViewGroupBubble = binding.root.findViewById(R.id.bubble)
    }

}
