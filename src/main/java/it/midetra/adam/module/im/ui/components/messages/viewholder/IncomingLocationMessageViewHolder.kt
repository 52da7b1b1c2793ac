/*
 * Displays an incoming location message with a bubble and a caption label found once in the
 * constructor. applyStyle pads the bubble from the incoming bubble values and styles the caption
 * from the location-specific colour, pixel size and font. onBind sets the bubble's selected state
 * and passes the style, message and location payload to the generated binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemIncomingLocationMessageBinding
import it.midetra.adam.module.im.domain.LocationMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class IncomingLocationMessageViewHolder  constructor(binding: ViewDataBinding) : BaseIncomingMessageViewHolder(binding) {

    @Nullable
    private var mViewGroupBubble : ViewGroup ?= null
    @Nullable
    private var textViewLocation : TextView ?= null

    /**
     * The field declarations come first, so their null initialisers have already run when this
     * lookup assigns the views.
     */
    init {
        init()
    }

    private fun init() {
        // Uses the same R.id.message_caption id as the image holder, so each layout supplies its
        // own caption view under that id.
        textViewLocation = itemView.findViewById(R.id.message_caption)
        mViewGroupBubble = itemView.findViewById(R.id.bubble)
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
        if (textViewLocation != null) {
            textViewLocation!!.setTextColor(style.incomingLocationTextColor)
            // A style size of 30 becomes exactly 30 px, because COMPLEX_UNIT_PX bypasses sp
            // scaling.
            textViewLocation!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingLocationTextSize.toFloat())
            textViewLocation!!.setTypeface(ResourcesCompat.getFont(textViewLocation!!.context, style.incomingLocationTextFontFamily))
        }
    }

    override fun onBind(@NonNull data : Message) {
        super.onBind(data)
        mViewGroupBubble?.isSelected = isSelected
        if(binding is ItemIncomingLocationMessageBinding){
            binding.style = style
            binding.message = data
            // The payload must be a LocationMessagePayloadModel, otherwise the cast throws
            // ClassCastException.
            binding.payload = (data.payload as LocationMessagePayloadModel)
        }
    }
}
