/*
 * Displays an incoming image message with a bubble and a caption label. Both views are resolved in
 * the constructor. applyStyle pads the bubble and gives the caption the incoming-image colour,
 * pixel size and font from MessagesListStyle. onBind sets the bubble's selected state and binds
 * the style, message and image payload to the generated layout binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemIncomingImageMessageBinding
import it.midetra.adam.module.im.domain.ImageMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class IncomingImageMessageViewHolder constructor(binding: ViewDataBinding) : BaseIncomingMessageViewHolder(binding) {

    @Nullable
    private var mViewGroupBubble : ViewGroup ?= null
    @Nullable
    private var textViewImage : TextView ?= null
    /**
     * Declared after the fields, so the lookups are not overwritten by the fields' null
     * initialisers.
     */
    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = binding!!.root.findViewById(R.id.bubble)
        textViewImage = itemView.findViewById(R.id.message_caption)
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
        if (textViewImage != null) {
            textViewImage!!.setTextColor(style.incomingImageTextColor)
            // The size is interpreted in pixels and ignores the user's font scale.
            textViewImage!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingImageTextSize.toFloat())
            textViewImage!!.setTypeface(ResourcesCompat.getFont(textViewImage!!.context, style.incomingImageTextFontFamily))
        }
    }

    override fun onBind(@NonNull data : Message) {
        super.onBind(data)
        // Has no effect when the layout holds no R.id.bubble.
        mViewGroupBubble?.isSelected = isSelected
        if(binding is ItemIncomingImageMessageBinding){
            binding.style = style
            binding.message = data
            // Requires an ImageMessagePayloadModel payload, otherwise ClassCastException is
            // thrown; another binding class skips these assignments.
            binding.payload = (data.payload as ImageMessagePayloadModel)
        }
    }
}
