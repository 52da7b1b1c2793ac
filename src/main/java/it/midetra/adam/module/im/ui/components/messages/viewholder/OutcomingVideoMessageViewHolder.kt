/*
 * Displays an outgoing video message. The constructor caches the bubble, the caption and the play
 * icon view. applyStyle pads the bubble, styles the caption and sets the play icon from the style.
 * onBind copies the selection flag onto the bubble and passes the style, message and video payload
 * to the data binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.ItemOutcomingVideoMessageBinding
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class OutcomingVideoMessageViewHolder(binding: ViewDataBinding) :
    BaseOutcomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var textViewVideo: TextView? = null
    private var imageViewVideoPlayIcon: ImageView? = null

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
        mViewGroupBubble?.apply {
            setPadding(
                style.outcomingDefaultBubblePaddingLeft,
                style.outcomingDefaultBubblePaddingTop,
                style.outcomingDefaultBubblePaddingRight,
                style.outcomingDefaultBubblePaddingBottom
            )
        }
        textViewVideo?.apply {
            setTextColor(style.outcomingVideoTextColor)
            // The size is in pixels, so a value of 36 gives 36 px text regardless of font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingVideoTextSize.toFloat())
            // getFont throws unless this id names a font resource.
            typeface = ResourcesCompat.getFont(context, style.outcomingVideoTextFontFamily)
        }
        imageViewVideoPlayIcon?.apply {
            // The icon comes from the style rather than the layout, so changing the style changes
            // the play icon on every video row styled with it.
            setImageDrawable(style.videoPlayIcon)
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        // The selection flag is copied onto the bubble on each bind, so a recycled row reflects
        // the current item.
        mViewGroupBubble?.isSelected = isSelected
        if (binding is ItemOutcomingVideoMessageBinding) {
            binding.style = style
            binding.message = data
            // The payload must be a VideoMessagePayloadModel, or this cast throws; with another
            // binding class nothing here is bound.
            binding.payload = (data.payload as VideoMessagePayloadModel)
        }
    }
}
