/*
 * Shows an incoming video message with a bubble, a caption text view and a play icon. The
 * constructor looks these views up once. applyStyle pads the bubble, sets the caption's colour,
 * pixel size and font, and replaces the play icon drawable. onBind marks the bubble selected and
 * pushes the style, the message and its video payload into the generated binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemIncomingVideoMessageBinding
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class IncomingVideoMessageViewHolder(binding: ViewDataBinding)
    : BaseIncomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var textViewVideo: TextView? = null
    private var imageViewVideoPlayIcon: ImageView? = null

    /**
     * Property initializers above run first, so the views found here are not overwritten with
     * null.
     */
    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = itemView.findViewById(R.id.bubble)
        textViewVideo = itemView.findViewById(R.id.message_caption)
        imageViewVideoPlayIcon = itemView.findViewById(R.id.message_play)
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        mViewGroupBubble?.setPadding(
            style.incomingDefaultBubblePaddingLeft,
            style.incomingDefaultBubblePaddingTop,
            style.incomingDefaultBubblePaddingRight,
            style.incomingDefaultBubblePaddingBottom)

        textViewVideo?.let {
            it.setTextColor(style.incomingVideoTextColor)
            // Size is applied in raw pixels, not scaled pixels.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingVideoTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.incomingVideoTextFontFamily)
        }

        // The icon comes entirely from the style, so each call to applyStyle replaces whatever
        // drawable the layout set.
        imageViewVideoPlayIcon?.setImageDrawable(style.videoPlayIcon)
    }

    override fun onBind(data: Message) {
        super.onBind(data)

        mViewGroupBubble?.isSelected = isSelected

        // With any other binding type, nothing is pushed and the payload cast below is skipped.
        if (binding is ItemIncomingVideoMessageBinding) {
            binding.style = style
            binding.message = data
            // The cast throws if the payload is null or not a VideoMessagePayloadModel, so this
            // holder must only be bound to video messages.
            binding.payload = data.payload as VideoMessagePayloadModel
        }
    }
}
