/*
 * Displays an outgoing location message. The constructor caches the caption view and the bubble.
 * applyStyle pads the bubble and sets the caption's color, pixel size and font from the style.
 * onBind copies the selection flag onto the bubble and passes the style, message and location
 * payload to the data binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.ItemOutcomingLocationMessageBinding
import it.midetra.adam.module.im.domain.LocationMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class OutcomingLocationMessageViewHolder(binding: ViewDataBinding) :
    BaseOutcomingMessageViewHolder(binding) {

    private var textViewLocation: TextView? = null
    private var mViewGroupBubble: ViewGroup? = null

    init {
        init()
    }

    private fun init() {
        textViewLocation = itemView.findViewById(R.id.message_caption)
        mViewGroupBubble = itemView.findViewById(R.id.bubble)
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
        textViewLocation?.apply {
            setTextColor(style.outcomingLocationTextColor)
            // The size is in pixels, so the style must hold an already converted value that font
            // scaling will not change.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingLocationTextSize.toFloat())
            // getFont throws if this id is not a font resource.
            typeface = ResourcesCompat.getFont(context, style.outcomingLocationTextFontFamily)
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        // The selection flag is copied onto the bubble on each bind, so recycled rows do not show
        // a stale selected state.
        mViewGroupBubble?.isSelected = isSelected
        if (binding is ItemOutcomingLocationMessageBinding) {
            binding.style = style
            binding.message = data
            // Any payload other than LocationMessagePayloadModel makes this cast throw; a binding
            // of another class leaves the layout unbound here.
            binding.payload = (data.payload as LocationMessagePayloadModel)
        }
    }
}
