/*
 * Displays an outgoing image message and opens it full screen when the bubble is tapped. The
 * constructor caches the bubble and the caption view. applyStyle sets the bubble padding and the
 * caption's color, pixel size and font. onBind copies the selection flag, fills the data binding
 * with the image payload and attaches a tap handler for that message.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.content.Intent
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.ItemOutcomingImageMessageBinding
import it.midetra.adam.module.im.domain.ImageMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.activity.FullscreenActivity
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class OutcomingImageMessageViewHolder(binding: ViewDataBinding) :
    BaseOutcomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var textViewImage: TextView? = null

    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = binding.root.findViewById(R.id.bubble)
        textViewImage = itemView.findViewById(R.id.message_caption)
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

        textViewImage?.apply {
            setTextColor(style.outcomingImageTextColor)
            // The size is in raw pixels, so a value of 36 gives 36 px text whatever the font
            // scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingImageTextSize.toFloat())
            typeface = ResourcesCompat.getFont(context, style.outcomingImageTextFontFamily)
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        mViewGroupBubble?.isSelected = isSelected
        if (binding is ItemOutcomingImageMessageBinding) {
            binding.style = style
            binding.message = data
            // The payload must be an ImageMessagePayloadModel, otherwise this cast throws before
            // the click listener is attached.
            binding.payload = data.payload as ImageMessagePayloadModel
            // The listener is replaced on every bind and captures this bind's data, so a recycled
            // row opens the message it is showing now; with another binding class no new listener
            // is set and the old one stays.
            mViewGroupBubble?.setOnClickListener { view ->
                val intent = Intent(view.context, FullscreenActivity::class.java)
                // Only the two ids go into the Intent, under the keys conversationId and
                // messageId; the image itself is not passed.
                intent.putExtra("conversationId", data.conversationId)
                intent.putExtra("messageId", data.id)
                view.context.startActivity(intent)
            }
        }
    }
}
