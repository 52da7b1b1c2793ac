/*
 * Shows an outgoing contact message with a bubble, the contact's name and number, and a contact
 * icon. The constructor looks up these four views once. applyStyle pads the bubble and styles the
 * name and number independently, each with its own colour, pixel size and font, then sets the icon
 * from the style. onBind mirrors selection onto the bubble and pushes the style, message and
 * contact payload into the generated binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemOutcomingContactMessageBinding
import it.midetra.adam.module.im.domain.ContactMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class OutcomingContactMessageViewHolder(binding: ViewDataBinding)
    : BaseOutcomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var textViewNameContact: TextView? = null
    private var textViewNumberContact: TextView? = null
    private var imageViewContactIcon: ImageView? = null

    /**
     * Runs after the four null initializers above, so the views found in init are kept.
     */
    init {
        init()
    }

    private fun init() {
        // Each field stays null if the layout lacks its id, and every later use is null-safe.
        mViewGroupBubble = itemView.findViewById(R.id.bubble)
        textViewNameContact = itemView.findViewById(R.id.message_name)
        textViewNumberContact = itemView.findViewById(R.id.message_number)
        imageViewContactIcon = itemView.findViewById(R.id.message_contact)
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        mViewGroupBubble?.setPadding(
            style.outcomingDefaultBubblePaddingLeft,
            style.outcomingDefaultBubblePaddingTop,
            style.outcomingDefaultBubblePaddingRight,
            style.outcomingDefaultBubblePaddingBottom)

        textViewNameContact?.let {
            it.setTextColor(style.outcomingContactNameTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingContactNameTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.outcomingContactNameTextFontFamily)
        }

        // The number has its own colour, size and font, so it can differ from the name.
        textViewNumberContact?.let {
            it.setTextColor(style.outcomingContactNumberTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingContactNumberTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.outcomingContactNumberTextFontFamily)
        }

        // The icon drawable comes entirely from the style and replaces anything the layout set.
        imageViewContactIcon?.setImageDrawable(style.outcomingContactImage)
    }

    override fun onBind(data: Message) {
        super.onBind(data)

        mViewGroupBubble?.isSelected = isSelected

        // For any other binding type, nothing is pushed and the payload cast is skipped.
        if (binding is ItemOutcomingContactMessageBinding) {
            binding.style = style
            binding.message = data
            // The cast throws if the payload is null or not a ContactMessagePayloadModel, so only
            // contact messages may be bound here.
            binding.payload = data.payload as ContactMessagePayloadModel
        }
    }
}
