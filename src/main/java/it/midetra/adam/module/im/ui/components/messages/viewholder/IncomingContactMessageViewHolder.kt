/*
 * Displays an incoming contact-card message in the chat list using the bubble, name, number and
 * icon views of its layout. The views are looked up once at construction. applyStyle then applies
 * padding, text colours, pixel text sizes, fonts and the icon drawable from a MessagesListStyle.
 * onBind copies the selection flag onto the bubble and gives the style, message and contact
 * payload to the generated binding. Each view reference is nullable, so if the layout lacks one of
 * the ids, that view's styling is skipped.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemIncomingContactMessageBinding
import it.midetra.adam.module.im.domain.ContactMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class IncomingContactMessageViewHolder constructor(binding: ViewDataBinding) : BaseIncomingMessageViewHolder(binding) {
    @Nullable
    private var textViewNameContact : TextView ?= null
    @Nullable
    private var textViewNumberContact : TextView ?= null
    @Nullable
    private var imageViewContactIcon : ImageView ?= null
    @Nullable
    private var mViewGroupBubble : ViewGroup ?= null

    /**
     * This block must follow the field declarations. Kotlin runs property initialisers and init
     * blocks in declaration order, so fields declared below it would be reset to null after the
     * lookup.
     */
    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = this.itemView.findViewById(R.id.bubble)
        textViewNameContact = this.itemView.findViewById(R.id.message_name)
        textViewNumberContact = this.itemView.findViewById(R.id.message_number)
        imageViewContactIcon = this.itemView.findViewById(R.id.message_contact)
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
        if (textViewNameContact != null) {
            textViewNameContact!!.setTextColor(style.incomingContactNameTextColor)
            // COMPLEX_UNIT_PX treats the style value as raw pixels, so a size of 42 renders as 42
            // px whatever the user's font scale.
            textViewNameContact!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingContactNameTextSize.toFloat())
            // ResourcesCompat.getFont loads the font resource synchronously on every applyStyle
            // call and throws Resources.NotFoundException if the id names no font.
            textViewNameContact!!.setTypeface(ResourcesCompat.getFont(textViewNameContact!!.context, style.incomingContactNameTextFontFamily))
        }
        if (textViewNumberContact != null) {
            textViewNumberContact!!.setTextColor(style.incomingContactNumberTextColor)
            textViewNumberContact!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingContactNumberTextSize.toFloat())
            textViewNumberContact!!.setTypeface(ResourcesCompat.getFont(textViewNumberContact!!.context, style.incomingContactNumberTextFontFamily))
        }
        if (imageViewContactIcon != null) {
            imageViewContactIcon!!.setImageDrawable(style.incomingContactImage)
        }
    }


    override fun onBind(@NonNull data : Message) {
        super.onBind(data)
        // Copying the holder's selection flag onto the bubble lets a state-list background show
        // it.
        mViewGroupBubble?.isSelected = isSelected
        if(binding is ItemIncomingContactMessageBinding){
            binding.style = style
            binding.message = data
            // This is an unchecked cast: a payload that is not a ContactMessagePayloadModel throws
            // ClassCastException. If the binding is of another class, no layout variables are
            // assigned.
            binding.payload = data.payload as ContactMessagePayloadModel
        }
    }
}
